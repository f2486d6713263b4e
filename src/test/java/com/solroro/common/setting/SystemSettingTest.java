/*
 * Tests the system settings screen, opened through FragmentActivity.start with request code 50
 * from a throwaway caller; no server is involved. The intent is read from the caller's shadow and
 * built into its own FragmentActivity. idle() advances the main looper one second after taps so
 * that delayed work and dialogs appear.
 */
package com.solroro.common.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.common.R;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.config.SharedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The system settings screen picks a preset region through the host dialog and sets the push
 * switch; no request is sent from here.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {

    /**
     * idleFor runs every task due within the next second of looper time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void regionFromHostDialogAndPushSwitchAreStored() {
        SharedData.getInstance().clear();
        SharedData.getInstance().setHostInfo("127.0.0.1", 8080, 999);
        // Push starts as "0"; one tap on the switch must store "1".
        SharedData.getInstance().setPushChannel("0");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity.start(caller, ARouter.getInstance().build("/module_common/systemSet"), 50);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        assertEquals("自定义", ((TextView) screen.findViewById(R.id.tv_addr)).getText().toString());

        screen.findViewById(R.id.tv_addr).performClick();
        idle();
        Dialog hosts = ShadowDialog.getLatestDialog();
        RecyclerView list = hosts.findViewById(R.id.rv_content);
        // Picks preset 0 in the host dialog, then confirms it with tv_select.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        hosts.findViewById(R.id.tv_select).performClick();
        assertEquals("北京市", ((TextView) screen.findViewById(R.id.tv_addr)).getText().toString());

        screen.findViewById(R.id.ch_push).performClick();
        idle();
        screen.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Preset 0 is the default host, so address, port and tag must all equal SharedData's
        // defaults after save.
        assertEquals(SharedData.DEFAULT_ADDRESS, SharedData.getInstance().getAddress());
        assertEquals(SharedData.DEFAULT_PORT, SharedData.getInstance().getPort());
        assertEquals(SharedData.DEFAULT_HOST_TAG, SharedData.getInstance().getHostTag());
        assertEquals("1", SharedData.getInstance().getPushChannel());
    }

    @Test
    public void versionRowShowsInstalledVersionName() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 装的是另一个版本
        shadowOf(caller.getPackageManager()).getInternalMutablePackageInfo(caller.getPackageName()).versionName = "2.3.1";
        // Started after the package info change so the screen reads the altered versionName.
        FragmentActivity.start(caller, ARouter.getInstance().build("/module_common/systemSet"), 50);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        // The row shows a fixed prefix and the installed versionName, not a value fixed at build
        // time.
        assertEquals("FPC_Android_V 2.3.1", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
    }
}
