/*
 * Registers a fragment route with ARouter at runtime and has FragmentActivity.start launch it from
 * a plain activity. It then builds a FragmentActivity from the captured intent. The test checks
 * that the routed fragment is created, attached to fl_content and given the postcard's extras as
 * arguments.
 */
package com.solroro.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentActivityTest {

    /**
     * Public and static with a default constructor, so the fragment can be created from its class
     * alone.
     */
    public static class HostedFragment extends Fragment {
    }

    @Test
    public void hostsRoutedFragmentWithPostcardExtras() {
        // Adding the group by hand makes /coretest/hosted resolve to HostedFragment as a FRAGMENT
        // route in group coretest.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/coretest/hosted",
                RouteMeta.build(RouteType.FRAGMENT, HostedFragment.class, "/coretest/hosted", "coretest", null, -1, Integer.MIN_VALUE)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // 50 is the request code; start launches for a result, which is why the intent is read
        // with getNextStartedActivityForResult.
        FragmentActivity.start(caller, ARouter.getInstance().build("/coretest/hosted").withString("Title", "合同"), 50);

        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(50, started.requestCode);
        // Robolectric only records the started intent, so the host is built by hand from a copy of
        // it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, new Intent(started.intent)).setup().get();
        Fragment fragment = host.getFragment();
        assertTrue(fragment instanceof HostedFragment);
        assertTrue(fragment.isAdded());
        assertEquals(R.id.fl_content, fragment.getId());
        assertEquals("合同", fragment.getArguments().getString("Title"));
    }
}
