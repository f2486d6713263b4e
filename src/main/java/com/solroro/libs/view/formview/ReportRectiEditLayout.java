/*
 * A labelled text entry row from lib_report_form_rect_edit with an optional label, built like
 * ReportMultiEditLayout but without a minimum height. setString sets the label's visibility, the
 * label text and the hint. setEnabled(false) hides the hint and blocks editing and both kinds of
 * focus, and true restores them with the stored hint. getValue and isEmpty read the trimmed text.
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

import com.solroro.libs.R;

public class ReportRectiEditLayout extends LinearLayout {

    private TextView tv_lable;
    private EditText et_value;
    private View view_line;
    private String hintStr = "请输入";


    public ReportRectiEditLayout(Context context) {
        this(context, null);
    }

    public ReportRectiEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportRectiEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lib_report_form_rect_edit, this, true);
        tv_lable = findViewById(R.id.tv_lable);
        et_value = findViewById(R.id.et_value);
        view_line = findViewById(R.id.view_line);
        et_value.setHint(hintStr);
    }


    public void setValue(String value) {
        et_value.setText(value);
    }


    /**
     * The label text is shown but not stored; isShowLable only toggles its visibility.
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

    /**
     * Text made only of spaces counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }

    public String getValue() {
        return et_value.getText().toString().trim();
    }


    @Override
    public void setEnabled(boolean isEditable) {
        // hintStr survives a disable, so enabling again shows the last hint given to setString, or
        // the default.
        et_value.setHint(isEditable?hintStr:"");
        et_value.setEnabled(isEditable);
        et_value.setFocusable(isEditable);
        et_value.setFocusableInTouchMode(isEditable);
        super.setEnabled(isEditable);
    }


}
