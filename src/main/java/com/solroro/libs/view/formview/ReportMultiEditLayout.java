/*
 * A labelled multi-line text entry from lib_report_form_multi_eidt whose label can be hidden.
 * While editable, the box keeps a minimum height of 100dp and shows the stored hint. When
 * disabled, it drops the hint, cannot take focus and shrinks to its content.
 */
package com.solroro.libs.view.formview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroro.core.utils.FConversUtils;
import com.solroro.libs.R;

public class ReportMultiEditLayout extends LinearLayout {

    private TextView tv_lable;
    private EditText et_value;
    private View view_line;
    private String hintStr = "请输入";


    public ReportMultiEditLayout(Context context) {
        this(context, null);
    }

    public ReportMultiEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportMultiEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lib_report_form_multi_eidt, this, true);
        tv_lable = findViewById(R.id.tv_lable);
        et_value = findViewById(R.id.et_value);
        view_line = findViewById(R.id.view_line);
        et_value.setHint(hintStr);
    }


    public void setValue(String value) {
        et_value.setText(value);
    }


    /**
     * Unlike the single-line rows, this one does not store the label text; it only shows or hides
     * the label according to isShowLable.
     */
    public void setString(boolean isShowLable,String lable, String hintStr) {
        tv_lable.setVisibility(isShowLable?VISIBLE:GONE);
        this.hintStr=hintStr;
        tv_lable.setText(lable);
        et_value.setHint(hintStr);
    }

    public void isEnd() {
        view_line.setVisibility(GONE);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }

    public String getValue() {
        return et_value.getText().toString().trim();
    }


    @Override
    public void setEnabled(boolean isEditable) {
        et_value.setHint(isEditable?hintStr:"");
        et_value.setEnabled(isEditable);
        et_value.setFocusable(isEditable);
        // Both focus flags follow isEditable, so enabling the box again restores touch focus as
        // well as plain focus.
        et_value.setFocusableInTouchMode(isEditable);
        // TextView.setMinHeight and View.setMinimumHeight each keep their own minimum. Setting
        // both to 0 when disabled lets a read-only box wrap its content.
        et_value.setMinHeight(isEditable?FConversUtils.dip2px(getContext(),100):0);
        et_value.setMinimumHeight(isEditable?FConversUtils.dip2px(getContext(),100):0);
        super.setEnabled(isEditable);
    }


}
