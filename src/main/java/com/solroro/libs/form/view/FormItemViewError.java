/*
 * Shows a placeholder row that only displays an error text in the layout's value field. It always
 * passes checkResult, yields no result map, scores 0 and counts as normal.
 */
package com.solroro.libs.form.view;

import android.content.Context;
import android.widget.TextView;

import com.solroro.libs.R;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.data.ItemData;

import java.util.Map;

//作为键项的错误提示
public class FormItemViewError extends FormItemViewBase{

    private TextView tv_value;

    public FormItemViewError(Context context, Indicator indicator, String reportNo, FormClient.Builder builder, String errMsg) {
        super(context, indicator, reportNo, builder, builder.layoutError);

        // tv_value is assigned only in initView, so initView must have run before this line or it
        // throws NullPointerException.
        tv_value.setText(errMsg);
    }

    @Override
    public void initView() {
        tv_value = itemView.findViewById(R.id.id_form_value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public boolean checkResult() {
        return true;
    }

    @Override
    public Map<String, String> getFormResult() {
        return null;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public boolean isNormal() {
        return true;
    }

    @Override
    public void setValue(ItemData itemData) {
        // Loading stored data clears the message instead of showing that data.
        tv_value.setText("");
    }

    @Override
    public void setUnFinish(String msg) {
        tv_value.setText(msg);
    }
}
