/*
 * Shows DialogDef confirms on a plain activity, clicking ok on one and cancel on another. The test
 * checks that each button closes its own dialog and that the listener callbacks are recorded in
 * click order.
 */
package com.solroro.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.solroro.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogDefTest {

    /**
     * Shared by both dialogs, so the final assertion sees ok from the first and cancel from the
     * second.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds and shows a confirm with title, message and both button labels; the listener only
     * records which button ran.
     */
    private DialogDef showConfirm(Activity activity) {
        DialogDef dialog = new DialogDef(activity).setTitle("提示").setMessage("确定要变更服务器地址吗？")
                .setCancelStr("取消").setSureStr("确定")
                .setOnBtnCLickListener(new DialogDef.OnBtnClickListener() {
                    @Override
                    public void onOk() {
                        calls.add("ok");
                    }

                    @Override
                    public void onCancel() {
                        calls.add("cancel");
                    }
                });
        // Shown before it is returned, so callers can look up views and check isShowing at once.
        dialog.show();
        return dialog;
    }

    /** SystemSettingFragment's confirm never dismisses: ok must close the dialog itself. */
    @Test
    public void okRunsOnOkAndCloses_cancelRunsOnCancelAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialogDef confirm = showConfirm(activity);
        View ok = confirm.findViewById(R.id.tv_ok);
        // ok has to be visible, not just present in the layout, before it is clicked.
        assertTrue(ok.isShown());
        ok.performClick();
        // onOk here does not dismiss, so the closed state comes from DialogDef itself.
        assertFalse(confirm.isShowing());

        // A fresh dialog, because the first is already closed.
        DialogDef second = showConfirm(activity);
        second.findViewById(R.id.tv_cancel).performClick();
        assertFalse(second.isShowing());
        // One callback per click, in click order.
        assertEquals("[ok, cancel]", calls.toString());
    }
}
