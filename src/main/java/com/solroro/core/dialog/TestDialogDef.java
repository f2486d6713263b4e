/*
 * Shows a configurable dialog with a title, a message, a two-button row (cancel and ok), a
 * single-button row and a container listing file upload details. Each setter stores its value and
 * writes it straight into the views found in initView, so setters rely on initView having already
 * run. show() then uses the stored strings to decide which rows are visible. Button clicks dismiss
 * the dialog and forward to an optional OnBtnClickListener.
 */
package com.solroro.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroro.core.R;
import com.solroro.core.bean.FpcFileInfoEntity;

public class TestDialogDef extends BaseDialog {
    /**
     * Optional; each click handler checks it for null, so a dialog with no listener just
     * dismisses.
     */
    private OnBtnClickListener listener;

    /**
     * Kept alongside the view text because show() reads these to decide visibility; the colour and
     * background setters store nothing and never affect visibility.
     */
    private String title, sureStr, cancelStr, message, oneBtnStr;

    private Context context;

    public TestDialogDef(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.core_test_dialog_def;
    }

    private LinearLayout ll_btn_two, ll_btn_one, ll_container;
    private TextView tv_title, tv_message, tv_cancel, tv_ok, tv_btn_one;
    private View view_line;
    private FpcFileInfoEntity data;

    @Override
    protected void initView() {
        ll_btn_two = findViewById(R.id.ll_btn_two);
        ll_btn_one = findViewById(R.id.ll_btn_one);
        ll_container = findViewById(R.id.ll_container);
        tv_title = findViewById(R.id.tv_title);
        view_line = findViewById(R.id.view_line);
        tv_message = findViewById(R.id.tv_message);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_btn_one = findViewById(R.id.tv_btn_one);

        // Cancel notifies the listener before dismissing, while ok and the single button dismiss
        // first and notify after.
        tv_cancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });

        tv_ok.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onOk();
            }
        });

        tv_btn_one.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onOneBtn();
            }
        });
    }

    /**
     * Clears the container first, so repeated calls replace the content instead of appending. It
     * adds one summary view (network status, upload status, start and end time, total time,
     * average speed, file count, file key), then one view per list entry numbered from 1: index 0
     * shows as "1、".
     */
    public TestDialogDef setData(FpcFileInfoEntity data) {
        this.data = data;
        ll_container.removeAllViews();
        TextView tv = new TextView(context);
        tv.setText("网络状态：" + data.getNetEnv() +
                "\n上传状态：" + data.getStatus() +
                "\n开始时间：" + data.getStartTime() +
                "\n结束时间：" + data.getEndTime() +
                "\n总共用时：" + data.getTimeDifference() +
                "\n平均网速：" + data.getNetSpeed() +
                "\n文件数目：" + data.getFileSize() +
                "\n文件key：" + data.getFileKey()
        );

        ll_container.addView(tv);

        for (int i = 0; i < data.getList().size(); i++) {
            TextView tvall = new TextView(context);
            int k = i + 1;
            tvall.setText(k + "、文件名：" + data.getList().get(i).getName() + "    文件大小：" + data.getList().get(i).getSize());
            ll_container.addView(tvall);
        }
        return this;

    }


    public TestDialogDef setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
        return this;
    }

    public TestDialogDef setMessage(String message) {
        this.message = message;
        tv_message.setText(message);
        return this;
    }

    public TestDialogDef setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        tv_cancel.setText(cancelStr);
        return this;
    }

    public TestDialogDef setSureStr(String sureStr) {
        this.sureStr = sureStr;
        tv_ok.setText(sureStr);
        return this;
    }

    public TestDialogDef setCancelTextColor(int color) {
        tv_cancel.setTextColor(color);
        return this;
    }

    public TestDialogDef setOkTextColor(int color) {
        tv_ok.setTextColor(color);
        return this;
    }

    public TestDialogDef setOneBtnStr(String oneBtnStr) {
        this.oneBtnStr = oneBtnStr;
        tv_btn_one.setText(oneBtnStr);
        return this;
    }

    public TestDialogDef setCancelBg(int resId) {
        tv_cancel.setBackgroundResource(resId);
        return this;
    }

    public TestDialogDef setSureBg(int resId) {
        tv_ok.setBackgroundResource(resId);
        return this;
    }

    public TestDialogDef setOneBtnBg(int resId) {
        tv_btn_one.setBackgroundResource(resId);
        return this;
    }

    public TestDialogDef setOneBtnBgColor(int color) {
        tv_btn_one.setBackgroundColor(color);
        return this;
    }

    public TestDialogDef setOneBtnTextColor(int color) {
        tv_btn_one.setTextColor(color);
        return this;
    }

    /**
     * Blocks both outside-touch dismissal and back-key cancellation, leaving the buttons as the
     * only way to close.
     */
    public TestDialogDef setNotDismiss() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return this;
    }

    /**
     * A missing title also hides the divider line. The two-button row shows if either label is
     * set, so setSureStr("OK") alone shows that row with an empty cancel button.
     */
    @Override
    public void show() {
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        view_line.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        ll_btn_one.setVisibility(TextUtils.isEmpty(oneBtnStr) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(cancelStr) && TextUtils.isEmpty(sureStr)) {
            ll_btn_two.setVisibility(View.GONE);
        } else {
            ll_btn_two.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    public TestDialogDef setOnBtnCLickListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class OnBtnClickListener {
        public void onOk() {
        }

        public void onCancel() {
        }

        public void onOneBtn() {
        }
    }

}
