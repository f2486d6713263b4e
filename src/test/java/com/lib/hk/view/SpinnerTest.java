/*
 * Checks that a Spinner created by Spinners.addSpinner reports a selection through its
 * SpinnersAction only once data arrives: nothing while the adapter is empty, position 0 on the
 * first fill, and position 0 again when the list is emptied and refilled before the main looper
 * runs.
 */
package com.lib.hk.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {

    @Test
    public void filledListSelectsFirstItemAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Spinners spinners = new Spinners(activity);
        activity.setContentView(spinners);
        List<String> picked = new ArrayList<>();
        Spinner spinner = spinners.addSpinner(null, new Spinner.SpinnersAction<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                picked.add(position + ":" + item);
            }

            @Override
            public String getItemStr(String item) {
                return item;
            }
        });
        // The adapter is cast to the library's own type so setDataList can be called on it.
        Spinner.MySpinnerAdapter<String> adapter = (Spinner.MySpinnerAdapter<String>) spinner.getAdapter();
        // Idling runs any selection posted while the spinner was built; none may be reported for
        // an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, picked.size());

        // empty -> filled: item 0 is chosen and reported
        adapter.setDataList(Arrays.asList("202403", "202402"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0:202403"), picked);

        // emptied and filled again in one pass (a new account's meters): reported again
        adapter.setDataList(null);
        // There is no idle between the two calls, so both changes reach the spinner in one looper
        // pass and the refill must still be reported.
        adapter.setDataList(Arrays.asList("202312"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0:202403", "0:202312"), picked);
        // The selection follows the new list: its first item, not the old "202403".
        assertEquals("202312", spinner.getSelectedItem());
    }
}
