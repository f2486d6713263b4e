/*
 * Opens the host warning screen through ARouter with a region, picks another region from the host
 * dialog and confirms. It checks that SharedData changes only at confirm, and that the screen then
 * finishes with RESULT_OK.
 */
package com.solroro.libs.hostselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.config.SharedData;
import com.solroro.libs.R;
import com.solroro.libs.hostselect.bean.HostEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The host warning page (/libbase/hostWarn): shows the region handed in, another is chosen, confirm stores it. */
@RunWith(RobolectricTestRunner.class)
public class HostWarnActivityTest {

    @Test
    public void chosenRegionIsStoredOnConfirm() throws Exception {
        // A known starting host, so that the unchanged address before confirm can be told apart
        // from the chosen one.
        SharedData.getInstance().setHostInfo("127.0.0.1", 8080, 999);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity.start(caller, ARouter.getInstance().build("/libbase/hostWarn")
                .withParcelable("HostEntity", new HostEntity("北京市", "host-bj.example", 8001, 20)), HostWarnActivity.REQUEST_HOST_WARN);
        // Robolectric records the start instead of launching it, so the screen is built from the
        // intent that the caller's shadow captured.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView shown = screen.findViewById(R.id.tv_warn);
        assertEquals("北京市", shown.getText().toString());

        screen.findViewById(R.id.core_title_right_text).performClick();
        // Runs posted work so the host dialog is already shown when ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hosts = ShadowDialog.getLatestDialog();
        ((RecyclerView) hosts.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row at adapter position 1 is the one the later checks show as 江苏省, host-js.example,
        // port 8001, tag 30; tv_select applies it to the screen only.
        hosts.findViewById(R.id.tv_select).performClick();
        assertEquals("江苏省", shown.getText().toString());
        // nothing is stored before confirm
        assertEquals("127.0.0.1", SharedData.getInstance().getAddress());

        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals("host-js.example", SharedData.getInstance().getAddress());
        assertEquals(8001, SharedData.getInstance().getPort());
        assertEquals(30, SharedData.getInstance().getHostTag());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
