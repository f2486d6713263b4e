/*
 * Text-input dialog with an EditText, an optional title with a divider line, and either a
 * two-button row, a single-button row or both. The fluent setters store each text and write it
 * into its view; show() then hides the title and divider when the title is empty, hides the
 * single-button row when its text is empty, and hides the two-button row when both the cancel and
 * sure texts are empty. The views are bound in initView during the BaseDialog constructor, so the
 * setters work right after construction but must be called before show() for the visibility to
 * match. OK passes the typed text to OnContentCompleted; cancel and the single button call
 * OnBtnClickListener.
 */
package com.solroro.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroro.core.R;

public class ContentDialog extends BaseDialog {


    private TextView tv_cancel, tv_ok;
    private LinearLayout ll_btn_two, ll_btn_one;
    private String title, message, cancelStr, sureStr, oneBtnStr;
    private TextView tv_title, tv_btn_one;
    private View view_line;
    private OnBtnClickListener listener;
    private EditText et_content;
    private OnContentCompleted onContentCompleted;

    public ContentDialog(Context context) {
        super(context);
        // Overrides the outside-touch close that BaseDialog turns on; the back key can still
        // cancel.
        setCanceledOnTouchOutside(false);
    }

    public ContentDialog setOnContentCompletedListener(OnContentCompleted onContentCompleted) {
        this.onContentCompleted = onContentCompleted;
        return this;

    }


    @Override
    protected int getDialogLayout() {
        return R.layout.core_dialog_content;
    }

    @Override
    protected void initView() {
        et_content = findViewById(R.id.et_content);
        ll_btn_two = findViewById(R.id.ll_btn_two);
        ll_btn_one = findViewById(R.id.ll_btn_one);
        tv_title = findViewById(R.id.tv_title);

        view_line = findViewById(R.id.view_line);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_btn_one = findViewById(R.id.tv_btn_one);
        tv_cancel.setOnClickListener(v -> {
            // The listener runs before dismiss, and the dialog closes whether or not a listener is
            // set.
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        tv_btn_one.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOneBtn();
            }
            dismiss();
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no OnContentCompleted set, tapping OK neither reports anything nor closes
                // the dialog.
                if (onContentCompleted != null) {
                    // The text is passed as typed, so it may be an empty string.
                    onContentCompleted.OnContentCompleted(et_content.getText().toString());
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        // Visibility depends on the stored strings, not on the views' text, so only setTitle
        // affects it.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        view_line.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ll_btn_one.setVisibility(TextUtils.isEmpty(oneBtnStr) ? View.GONE : View.VISIBLE);
        // The row stays visible when at least one of the two texts is non-empty, e.g. when only
        // setSureStr("OK") was called.
        if (TextUtils.isEmpty(cancelStr) && TextUtils.isEmpty(sureStr)) {
            ll_btn_two.setVisibility(View.GONE);
        } else {
            ll_btn_two.setVisibility(View.VISIBLE);
        }
        super.show();

    }

    /**
     * A String argument selects this overload rather than Dialog.setTitle(CharSequence), and this
     * one also updates the stored title that show() checks.
     */
    public ContentDialog setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
        return this;
    }

    public ContentDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        tv_cancel.setText(cancelStr);
        return this;
    }

    public ContentDialog setSureStr(String sureStr) {
        this.sureStr = sureStr;
        tv_ok.setText(sureStr);
        return this;
    }

    public ContentDialog setOneBtnStr(String oneBtnStr) {
        this.oneBtnStr = oneBtnStr;
        tv_btn_one.setText(oneBtnStr);
        return this;
    }

    /**
     * The background setters change only the views, not any state that show() reads.
     */
    public ContentDialog setCancelBg(int res) {
        tv_cancel.setBackgroundResource(res);
        return this;
    }

    public ContentDialog setSureBg(int res) {
        tv_ok.setBackgroundResource(res);
        return this;
    }

    public ContentDialog setOneBtnBg(int res) {
        tv_btn_one.setBackgroundResource(res);
        return this;
    }

    public ContentDialog setOnBtnCLickListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every method has an empty default, so callers override only the buttons they care about.
     */
    public static class OnBtnClickListener {
        public void onOk() {

        }

        public void onCancel() {

        }

        public void onOneBtn() {

        }
    }

    public interface OnContentCompleted {
        void OnContentCompleted(String content);
    }

}
