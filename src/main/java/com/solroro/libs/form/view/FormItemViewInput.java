/*
 * Shows a single-line entry whose keyboard, input filter and default value are chosen by dataType:
 * IntType, DecimalType or StringType. checkResult only needs the text to be non-empty.
 * getFormResult sends the text with a fixed Counter of "1", a Score of 0 and an IsNormal flag from
 * isNormal. isNormal checks numeric values against the indicator's optional upper and lower
 * limits, and a row whose switch is off is always normal.
 */
package com.solroro.libs.form.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.libs.R;
import com.solroro.libs.form.DigitInputFilter;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.data.ItemData;
import com.solroro.libs.view.ClearEditText;

import java.util.Map;

public class FormItemViewInput extends FormItemViewBase {

    private ClearEditText et_value;

    public FormItemViewInput(Context context, Indicator indicator, String reportNo, FormClient.Builder builder) {
        super(context, indicator, reportNo, builder, builder.layoutInput);
    }

    @Override
    public void initView() {
        et_value = itemView.findViewById(R.id.id_form_value);
        et_value.setHint("请输入");
        et_value.clearFocus();

        // A dataType outside the three cases leaves the field with its layout defaults and no
        // default value.
        switch (dataType) {
            case "IntType":
                DigitInputFilter digitFilter = new DigitInputFilter(999,-999);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_FLAG_SIGNED);
                et_value.setFilters( new InputFilter[]{  digitFilter});
                try {
                    // An integer default such as "12" is written as "12". A null or non-integer
                    // default such as "12.5" throws, is logged, and leaves the field empty.
                    et_value.setText(""+Integer.parseInt(indicator.getDefaultValue()));
                }catch (Exception e){
                    FLog.w(e.getMessage());
                }
                break;
            case "DecimalType":
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // A given precision limits the number of decimal digits through the filter. A
                // non-numeric precision throws from initView, because this parse is not inside a
                // try.
                if(!TextUtils.isEmpty(indicator.getPrecision())) {
                    int dot = Integer.valueOf(indicator.getPrecision());
                    DigitInputFilter digitFilter2 = new DigitInputFilter(999,-1,dot);
                    et_value.setFilters( new InputFilter[]{  digitFilter2});
                }

                try {
                    // Float.parseFloat normalises the default, so "5" appears as "5.0".
                    et_value.setText(""+Float.parseFloat(indicator.getDefaultValue()));
                }catch (Exception e){
                    FLog.w(e.getMessage());
                }

                break;
            case "StringType":
                et_value.setInputType(InputType.TYPE_CLASS_TEXT);
                et_value.setFilters( new InputFilter[]{  new InputFilter.LengthFilter(50)});
                et_value.setText(TextUtils.isEmpty(indicator.getDefaultValue()) ? "":indicator.getDefaultValue());
                break;
        }
        // Tapping anywhere on the row focuses the field and raises the keyboard.
        itemView.setOnClickListener(v -> {
            et_value.requestFocus();
            showSoftInput(et_value);
        });
        et_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if(hasFocus) {
                    et_value.setSelection(et_value.getText().toString().length());
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        et_value.setEnabled(enabled);
    }

    @Override
    public boolean checkResult() {
        if (builder.checkShow && builder.checkShow && !cb_onoff.isChecked()) {
            return true;
        }

        // The text is not trimmed, so a value made only of spaces passes.
        String value = et_value.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            return true;
        }

        FLog.e("请填写："+indicator.getDisplayName());
        FToast.warning("请填写："+indicator.getDisplayName());
        return false;
    }

    @Override
    public Map<String, String> getFormResult() {
        Map<String, String> map = super.getFormResult();
        if (map == null) {
            return null;
        }

        map.put("Value", et_value.getText().toString());
        // Counter is always "1" and Score is always "0.0" for this row type.
        map.put("IsNormal", isNormal() ? "1" : "0");
        map.put("Counter", "1");
        map.put("Score", getScore()+"");
        return map;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public boolean isNormal() {
        if (!cb_onoff.isChecked()) {
            return true;
        }

        try {
            if ("IntType".equals(dataType) || "DecimalType".equals(dataType)) {
                // Empty or non-numeric text throws here, and the outer catch then returns true.
                // With an upper limit of "100" and a lower limit of "10", a value of 5 is not
                // normal and 50 is.
                double value = Double.valueOf(et_value.getText().toString());

                boolean canNormal = true;
                if (!TextUtils.isEmpty(indicator.getUpperLimit())) {
                    canNormal = value <= Double.valueOf(indicator.getUpperLimit());
                }
                if (!TextUtils.isEmpty(indicator.getLowerLimit())) {
                    // an unparsable lower limit keeps the upper limit result
                    try {
                        canNormal = canNormal && value >= Double.valueOf(indicator.getLowerLimit());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return canNormal;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void setValue(ItemData itemData) {
        et_value.setText(TextUtils.isEmpty(itemData.getValue()) ? "":itemData.getValue());
        // The hint is cleared once stored data is shown, even when that data is empty.
        et_value.setHint("");
    }

    @Override
    public void setUnFinish(String msg) {
        et_value.setText(msg);
    }

}
