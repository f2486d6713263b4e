package com.solroro.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroro.core.R;

/**
 * Confirm dialog with an optional title and message and a cancel/ok button row. Which parts
 * appear is decided in show() from the texts stored by the setters. Both buttons close the
 * dialog: ok dismisses and then calls onOk, cancel calls onCancel and then dismisses.
 */
public class DialogDef extends BaseDialog {
    private OnBtnClickListener listener;

    private String title, sureStr, cancelStr, message;

    private LinearLayout ll_btn_two, ll_btn_one;
    private TextView tv_title, tv_message, tv_cancel, tv_ok, tv_btn_one;
    private View view_line;

    public DialogDef(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.core_test_dialog_def;
    }

    @Override
    protected void initView() {
        ll_btn_two = findViewById(R.id.ll_btn_two);
        ll_btn_one = findViewById(R.id.ll_btn_one);
        tv_title = findViewById(R.id.tv_title);
        view_line = findViewById(R.id.view_line);
        tv_message = findViewById(R.id.tv_message);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_btn_one = findViewById(R.id.tv_btn_one);

        tv_cancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });

        // 确定后自动关闭，调用方无需再dismiss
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

    public DialogDef setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
        return this;
    }

    public DialogDef setMessage(String message) {
        this.message = message;
        tv_message.setText(message);
        return this;
    }

    public DialogDef setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        tv_cancel.setText(cancelStr);
        return this;
    }

    public DialogDef setSureStr(String sureStr) {
        this.sureStr = sureStr;
        tv_ok.setText(sureStr);
        return this;
    }

    public DialogDef setCancelBg(int resId) {
        tv_cancel.setBackgroundResource(resId);
        return this;
    }

    public DialogDef setSureBg(int resId) {
        tv_ok.setBackgroundResource(resId);
        return this;
    }

    /**
     * A null listener is allowed; the buttons then just dismiss.
     */
    public DialogDef setOnBtnCLickListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // An empty title hides the title and its divider line; the one-button row is never used.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        view_line.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        ll_btn_one.setVisibility(View.GONE);
        ll_btn_two.setVisibility(TextUtils.isEmpty(cancelStr) && TextUtils.isEmpty(sureStr) ? View.GONE : View.VISIBLE);
        super.show();
    }

    /**
     * A class with empty bodies, so callers override only the callbacks they need.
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
