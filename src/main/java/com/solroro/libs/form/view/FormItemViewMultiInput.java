/*
 * Shows a multi-line free-text row that may start from the indicator's default value. For
 * MultilineType it accepts up to 500 characters. checkResult requires non-blank text unless the
 * shown on/off switch is off. getFormResult sends the trimmed text with Counter "1", Score 0 and
 * IsNormal always "1". setUnFinish swaps the editor for the tv_unfinish label.
 */
package com.solroro.libs.form.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.libs.R;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.data.ItemData;
import com.solroro.libs.view.ClearEditText;

import java.util.Map;

public class FormItemViewMultiInput extends FormItemViewBase {

    private ClearEditText et_value;
    private TextView tv_unfinish;

    public FormItemViewMultiInput(Context context, Indicator indicator, String reportNo, FormClient.Builder builder) {
        super(context, indicator, reportNo, builder, builder.layoutMultiInput);
    }

    @Override
    public void initView() {
        tv_unfinish = itemView.findViewById(R.id.tv_unfinish);
        // The unfinished label stays hidden until setUnFinish shows it in place of the editor.
        tv_unfinish.setVisibility(View.GONE);

        et_value = itemView.findViewById(R.id.id_form_value);
        et_value.setHint("请输入");
        et_value.clearFocus();

        // Only MultilineType configures the field. Any other dataType keeps the layout's input
        // type and has no length cap.
        switch (dataType) {
            case "MultilineType":
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                et_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
                break;
        }

        if (!TextUtils.isEmpty(indicator.getDefaultValue())) {
            et_value.setText(indicator.getDefaultValue());
        }
        // Tapping anywhere on the row focuses the editor and raises the keyboard.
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
        if (enabled) {
            // An enabled editor keeps at least 100dp of height for typing. When disabled, both the
            // TextView and the View minimums drop to 0, so read-only text takes only the height it
            // needs.
            et_value.setMinHeight(FConversUtils.dip2px(mContext, 100));
            et_value.setMinimumHeight(FConversUtils.dip2px(mContext, 100));
        }else{
            et_value.setMinHeight(0);
            et_value.setMinimumHeight(0);
        }
    }

    @Override
    public boolean checkResult() {
        // A row whose shown switch is off passes without any text.
        if (builder.checkShow && builder.checkShow && !cb_onoff.isChecked()) {
            return true;
        }

        String value = et_value.getText().toString().trim();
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

        // Trimmed here as in checkResult, so whitespace-only input fails the check.
        map.put("Value", et_value.getText().toString().trim());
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
        // Free text has no limits, so this row is always normal and its getScore is always 0.
        return true;
    }

    @Override
    public void setValue(ItemData itemData) {
        et_value.setText(TextUtils.isEmpty(itemData.getValue()) ? "":itemData.getValue());
        // The hint is cleared once stored data is loaded, even when that data is empty.
        et_value.setHint("");
    }

    @Override
    public void setUnFinish(String msg) {
        et_value.setVisibility(View.GONE);
        tv_unfinish.setVisibility(View.VISIBLE);
        tv_unfinish.setText(msg);
    }
}
