/*
 * Base for dialogs that inflate a layout chosen by the subclass and position their window each
 * time they are shown. The constructor removes the title bar, lets a touch outside close the
 * dialog, keeps the context as an Activity, inflates the layout from getDialogLayout and then
 * calls initView. Because initView runs inside this constructor, fields that a subclass sets in
 * its own constructor or initializers are not yet set at that point. show() applies windowDeploy
 * with the stored offsets and then calls the platform show.
 */
package com.solroro.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {

    protected View view;
    protected Activity activity;

    protected Window window = null;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);//点击弹窗外区域可关闭弹窗
        // The cast throws ClassCastException for any context that is not an Activity; windowDeploy
        // later needs this activity.
        activity = (Activity) context;
        int layoutId = getDialogLayout();
        // A layout id of 0 skips inflation and initView, so view stays null and no content view is
        // set.
        if (layoutId == 0) return;
        view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(view);
        initView();
    }

    /**
     * 获取布局id，为0时不加载布局
     */
    protected abstract int getDialogLayout();

    /**
     * 控件初始化，绑定，以及使用
     */
    protected abstract void initView();

    protected void hideSoftInput() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // Where show() places the window; showDialog sets it for one showing only.
    private int showX, showY;

    @Override
    public void show() {
        // showX and showY are 0 unless showDialog has set them for this call, so a plain show()
        // centers the window.
        windowDeploy(showX, showY);
        super.show();

    }

    /**
     * Stores the offsets, shows, then resets them to 0, so a later plain show() is not shifted.
     */
    public void showDialog(int x, int y) {
        showX = x;
        showY = y;
        show();
        showX = 0;
        showY = 0;
    }

    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setGravity(Gravity.CENTER); // 设置重力
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置窗口背景
        // With CENTER gravity, x and y shift the window from its centered spot by that many
        // pixels; showDialog(0, 0) leaves it centered.
        WindowManager.LayoutParams wl = window.getAttributes();
        activity.getWindowManager().getDefaultDisplay();
        wl.x = x; // 这两句设置了窗体的显示位置
        wl.y = y;

        // Dims the content behind the dialog to 40%.
        wl.dimAmount = 0.4f;
        window.setAttributes(wl);
    }

}
