/*
 * A labelled single-line input row for forms, inflated from lib_report_form_edit. Callers usually
 * build it through getEditLayout and may then narrow what can be typed with setInputType or
 * setIntegerTypeWithRange. getValue and isEmpty read the trimmed text back. The stored hint is
 * reapplied whenever the row is enabled and blanked when it is disabled, so a read-only row shows
 * no placeholder.
 */
package com.solroro.libs.view.formview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solroro.libs.R;
import com.solroro.libs.form.DigitInputFilter;
import com.solroro.libs.view.ClearEditText;

public class ReportEditLayout extends RelativeLayout {

    private TextView tv_lable;
    private ClearEditText et_value;
    private View view_line;
    private String hintStr="请输入";
    private String lable;


    public ReportEditLayout(Context context) {
        this(context, null);
    }

    public ReportEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    /**
     * Runs from the constructor before any subclass field initialisers, so an override must not
     * rely on subclass fields.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lib_report_form_edit, this, true);
        tv_lable = findViewById(R.id.tv_lable);
        et_value = findViewById(R.id.et_value);
        view_line = findViewById(R.id.view_line);
        et_value.setHint(hintStr);
    }

    public static ReportEditLayout getEditLayout(Context context, String lable, String hintStr, String value, boolean enabled) {

        ReportEditLayout layout = new ReportEditLayout(context);
        // setString runs before setEnabled so that the hint setEnabled restores is the new one,
        // not the default.
        layout.setString(lable, hintStr);
        layout.setValue(value);
        layout.setEnabled(enabled);
        return layout;
    }

    public EditText getEt_value() {
        return et_value;
    }

    public void setValue(String value) {
        et_value.setText(value);
    }


    public void setString(String lable, String hintStr) {
        this.lable=lable;
        this.hintStr=hintStr;
        tv_lable.setText(lable);
        et_value.setHint(hintStr);
    }

    /**
     * Whitespace-only text counts as empty because of the trim.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }
    public String getValue() {
        return et_value.getText().toString().trim();
    }

    public void isEnd() {
        view_line.setVisibility(GONE);
    }


    @Override
    public void setEnabled(boolean enabled) {
        // hintStr itself is kept when the row is disabled, so enabling it again brings the
        // placeholder back.
        et_value.setHint(enabled?hintStr:"");
        et_value.setEnabled(enabled);
        et_value.setFocusable(enabled);
        super.setEnabled(enabled);
    }

    /**
     * Each case replaces the whole filter array, so a filter set by an earlier call does not
     * survive once another type is chosen. This includes the 50-character limit of type 1. Values
     * other than 1, 2 and 3 change nothing.
     */
    public void setInputType(int type) {
        switch (type) {
            case 1:
                et_value.setInputType(InputType.TYPE_CLASS_TEXT);
                InputFilter[] filters = {new InputFilter.LengthFilter(50)};
                et_value.setFilters(filters);
                break;
            case 2:
                // DigitInputFilter takes the upper bound first and the lower bound second here,
                // the same order setIntegerTypeWithRange passes them, so this type spans -999 to
                // 999.
                InputFilter[] filters2 = {new DigitInputFilter(999F, -999F)};
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                et_value.setFilters(filters2);
                break;
            case 3:
                // Unlike type 2, no signed flag is added here, while the filter gets a lower bound
                // of -1 and a third argument of 2.
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                InputFilter[] filters3 = {new DigitInputFilter(999F, -1F, 2)};
                et_value.setFilters(filters3);
                break;
        }
    }

    public void setIntegerTypeWithRange(float minRange,float maxRange){
        // The arguments arrive as minimum then maximum but are passed to DigitInputFilter swapped,
        // as maximum then minimum, matching the constant pair used for type 2.
        InputFilter[] filters2 = {new DigitInputFilter(maxRange, minRange)};
        et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        et_value.setFilters(filters2);
    }



}
