/*
 * Shows a fixed-score row scored from the indicator's StandardScore. When IsCounter is "1", a
 * signed numeric count field multiplies that score, and checkResult requires the count. Otherwise
 * the count field is hidden and a switched-on row earns the plain standard score. getFormResult
 * puts the field text under Counter in count mode and under Value otherwise, and isNormal is
 * always true.
 */
package com.solroro.libs.form.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.libs.R;
import com.solroro.libs.form.DigitInputFilter;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.data.ItemData;
import com.solroro.libs.view.ClearEditText;

import java.util.Map;

public class FormItemViewStatic extends FormItemViewBase {

    /**
     * Holds the count in count mode. In other modes it is hidden but is still read by
     * getFormResult and written by setValue.
     */
    private ClearEditText et_value;
    private TextView tv_unit;

    public FormItemViewStatic(Context context, Indicator indicator, String reportNo, FormClient.Builder builder) {
        super(context, indicator, reportNo, builder, builder.layoutStatic);
    }

    @Override
    public void initView() {
        et_value = itemView.findViewById(R.id.id_form_value);
        tv_unit = itemView.findViewById(R.id.id_form_unit);
        et_value.setHint("请输入");
        et_value.clearFocus();

        // Only an exact "1" turns on count mode. Other values hide the field, yet a default value
        // is still written into it below and may be sent as Value.
        if ("1".equals(indicator.getIsCounter())) {
            tv_unit.setText(indicator.getCountUnitName());
            tv_unit.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.form_content_space),0,0,0);

            DigitInputFilter digitFilter = new DigitInputFilter(999,-999);
            et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            et_value.setFilters( new InputFilter[]{  digitFilter});
        } else {
            tv_unit.setText("");
            tv_unit.setPadding(0,0,0,0);
            et_value.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(indicator.getDefaultValue())) {
            et_value.setText(indicator.getDefaultValue());
        }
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
        // Passes when the shown switch is off. Outside count mode nothing is required.
        if (builder.checkShow && builder.checkShow && !cb_onoff.isChecked()) {
            return true;
        }

        if ("1".equals(indicator.getIsCounter())) {
            String value = et_value.getText().toString();
            if (TextUtils.isEmpty(value)) {
                FLog.e("请填写："+indicator.getDisplayName());
                FToast.warning("请填写："+indicator.getDisplayName());
                return false;
            }
        }

        return true;
    }

    @Override
    public Map<String, String> getFormResult() {
        Map<String, String> map = super.getFormResult();
        if (map == null) {
            return null;
        }

        map.put("IsNormal", isNormal() ? "1" : "0");
        map.put("Score", getScore()+"");
        // An empty IsCounter puts neither Counter nor Value. A value of "1" sends the count, and
        // any other value sends the hidden field's text as Value.
        if (!TextUtils.isEmpty(indicator.getIsCounter())) {
            if ("1".equals(indicator.getIsCounter())) {
                map.put("Counter", et_value.getText().toString());
            }else{
                map.put("Value", et_value.getText().toString());
            }
        }

        return map;
    }

    @Override
    public double getScore() {
        if (!cb_onoff.isChecked()) {
            return 0;
        }

        // A switched-off row scores 0. In count mode a standard score of "5" with a count of "3"
        // gives 15.0, and an empty or unparsable count is caught and gives 0. Outside count mode
        // "5" gives 5.0.
        if("1".equals(indicator.getIsCounter())) {
            try {
                double score = Double.valueOf(indicator.getStandardScore());
                double count = Double.valueOf(et_value.getText().toString());

                return score * count;

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                return Double.valueOf(indicator.getStandardScore());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    @Override
    public boolean isNormal() {
        return true;
    }

    @Override
    public void setValue(ItemData itemData) {
        // Prefers the stored Value and falls back to Counter, matching the two keys getFormResult
        // writes. The hint is cleared only when both are empty.
        String strValue = "";
        if(!TextUtils.isEmpty(itemData.getValue())){
            strValue = itemData.getValue();
        }else{
            strValue = itemData.getCounter();
        }

        et_value.setText(TextUtils.isEmpty(strValue)? "" : strValue);
        if(TextUtils.isEmpty(strValue)){
            et_value.setHint("");
        }

    }

    @Override
    public void setUnFinish(String msg) {
        // The field is made visible with the message even outside count mode, and the unit label
        // is blanked and its padding removed.
        et_value.setVisibility(View.VISIBLE);
        et_value.setText(msg);

        tv_unit.setText("");
        tv_unit.setPadding(0,0,0,0);
    }

}
