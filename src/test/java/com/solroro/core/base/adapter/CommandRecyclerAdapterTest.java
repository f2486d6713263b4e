/*
 * Checks how CommandRecyclerAdapter reports list state through its data observer as lists are set
 * and appended. Five data calls produce four observer reports, so one of the two addData calls
 * stays silent. The test also checks that handing back the list from getData keeps the rows.
 */
package com.solroro.core.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommandRecyclerAdapterTest {

    @Test
    public void dataObserverTellsEmptyFromFailed() {
        // Empty convert and onItemClick are enough, since the test never creates or binds view
        // holders.
        CommandRecyclerAdapter<String> adapter = new CommandRecyclerAdapter<String>(RuntimeEnvironment.getApplication(), 0, null) {
            @Override
            public void convert(ViewHolder holder, String data, int position) {
            }

            @Override
            public void onItemClick(String data, int position) {
            }
        };
        List<String> seen = new ArrayList<>();
        // Each report is recorded as isEmpty/netError, so the whole order is compared in one
        // assertion.
        adapter.setDataObserver((isEmpty, netError) -> seen.add(isEmpty + "/" + netError));

        adapter.setData(new ArrayList<>());
        // A null list counts as empty with a network error and leaves zero items.
        adapter.setData(null);
        assertEquals(0, adapter.getItemCount());
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        // a later page that failed leaves the rows
        adapter.addData((List<String>) null);
        adapter.addData(Arrays.asList("c"));
        // Empty gives true/false, null gives true/true and the two rows give false/false; only one
        // more false/false follows the two addData calls.
        assertEquals(Arrays.asList("true/false", "true/true", "false/false", "false/false"), seen);

        // callers refill the list they got from getData and hand it back
        adapter.setData(adapter.getData());
        // Passing the adapter's own list back keeps a, b and c rather than emptying it. getItem at
        // index 3 of 3 returns null instead of throwing.
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.getItem(3) == null);
    }
}
