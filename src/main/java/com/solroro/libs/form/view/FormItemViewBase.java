/*
 * Common base for one form row. The constructor inflates the row layout, labels it with the
 * indicator's display name, shows or hides a completion checkbox according to builder.checkShow
 * and then calls the subclass hook initView. Ticking the checkbox enables the row and unticking
 * disables it. getFormResult returns the indicator's identity fields, which subclasses extend with
 * their own values.
 */
package com.solroro.libs.form.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solroro.libs.R;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;

import java.util.HashMap;
import java.util.Map;

/**
 * 表单项基类
 */
public abstract class FormItemViewBase implements IFormItemView {

    protected ViewGroup itemView;
    protected Context mContext;
    protected String TAG;
    protected String dataType;

    public Indicator indicator;
    protected TextView tv_lable;
    protected CheckBox cb_onoff;
    protected FormClient.Builder builder;

    public FormItemViewBase(Context context, Indicator indicator, String dataType, FormClient.Builder builder,
                            int layout) {
        this.mContext = context;
        this.indicator = indicator;
        this.dataType = dataType;
        this.builder = builder;

        // Inflated without a parent, so the form adds it to its layout; every item layout needs
        // id_form_check and id_form_lable, which the next lines use without a null check.
        this.itemView = (ViewGroup) LayoutInflater.from(context).inflate(layout, null, false);

        cb_onoff = itemView.findViewById(R.id.id_form_check);
        tv_lable = itemView.findViewById(R.id.id_form_lable);
        tv_lable.setText(indicator.getDisplayName());
        // 是否显示检查按钮
        cb_onoff.setVisibility(builder.checkShow ? View.VISIBLE : View.GONE);
        // initView runs inside this constructor, before subclass field initializers execute, so
        // fields a subclass assigns in initView must have no initializer or they would be
        // overwritten.
        initView();
        // Attached after initView, so nothing done during initView triggers it.
        cb_onoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setEnabled(isChecked);
        });
    }


    @Override
    public void setEnabled(boolean enabled) {
        itemView.setEnabled(enabled);
        if (!enabled) {
            hideSoftInput(itemView);
        }
    }

    @Override
    public ViewGroup getItemView() {
        return itemView;
    }


    @Override
    public Map<String, String> getFormResult() {
        // With the checkbox shown, an unticked row returns null and the form leaves it out of the
        // XML.
        if (builder.checkShow && !cb_onoff.isChecked()) {
            // 未完成检查
            return null;
        }
        // Each field is copied, or replaced by an empty string when null or empty, so the map
        // never holds a null value.
        Map<String, String> datas = new HashMap<>();
        datas.put("IndicatorID", TextUtils.isEmpty(indicator.getIndicatorID()) ? "" : indicator.getIndicatorID());
        datas.put("IndicatorName", TextUtils.isEmpty(indicator.getIndicatorName()) ? "" : indicator.getIndicatorName());
        datas.put("ParentIndicatorID", TextUtils.isEmpty(indicator.getParentIndicatorID()) ? "" : indicator.getParentIndicatorID());
        datas.put("IndicatorCode", TextUtils.isEmpty(indicator.getIndicatorCode()) ? "" : indicator.getIndicatorCode());
        datas.put("ModelItemID", TextUtils.isEmpty(indicator.getModelItemID()) ? "" : indicator.getModelItemID());
        datas.put("DisplayName", TextUtils.isEmpty(indicator.getDisplayName()) ? "" : indicator.getDisplayName());
        datas.put("CountUnitName", TextUtils.isEmpty(indicator.getCountUnitName()) ? "" : indicator.getCountUnitName());
        datas.put("IsCounter", TextUtils.isEmpty(indicator.getIsCounter()) ? "" : indicator.getIsCounter());
        return datas;
    }

    protected void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
