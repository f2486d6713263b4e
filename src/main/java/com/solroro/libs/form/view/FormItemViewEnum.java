/*
 * Shows a form row whose answer is picked from the indicator's enum list in a popup, plus a
 * numeric count when IsCounter is "1". The popup callback, the default chosen in initView and
 * setValue all write selectedItem, which checkResult, getFormResult, getScore and isNormal then
 * read. In count mode the score is the chosen option's score times the count, and the base class's
 * on/off switch cb_onoff decides whether the row counts.
 */
package com.solroro.libs.form.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.core.view.EnumMenuPopwindow;
import com.solroro.libs.R;
import com.solroro.libs.form.DigitInputFilter;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.data.IndicatorEnum;
import com.solroro.libs.form.data.ItemData;
import com.solroro.libs.view.ClearEditText;

import java.util.Map;

public class FormItemViewEnum extends FormItemViewBase {

    private RelativeLayout rl_enum;
    private TextView tv_unit;
    private TextView tv_value;
    private ClearEditText et_unitvalue; //数量

    private EnumMenuPopwindow<IndicatorEnum> popwindow;
    /**
     * Null until the popup, a default or setValue sets it.
     */
    private IndicatorEnum selectedItem;

    public FormItemViewEnum(Context context, Indicator indicator, String reportNo, FormClient.Builder builder) {
        super(context, indicator, reportNo, builder, builder.layoutEnum);
    }

    @Override
    public void initView() {
        rl_enum = itemView.findViewById(R.id.rl_enum);
        tv_value = itemView.findViewById(R.id.id_form_value);
        et_unitvalue = itemView.findViewById(R.id.id_form_unitvalue);
        tv_unit = itemView.findViewById(R.id.id_form_unit);

        tv_lable.setText(indicator.getDisplayName());
        tv_value.setHint("请选择");
        // Count mode needs IsCounter to be exactly "1"; otherwise the count field and unit are
        // hidden.
        if (!TextUtils.isEmpty(indicator.getIsCounter()) && "1".equals(indicator.getIsCounter())) {
            et_unitvalue.setVisibility(View.VISIBLE);
            tv_unit.setVisibility(View.VISIBLE);

            DigitInputFilter digitFilter = new DigitInputFilter(999,-999);
            et_unitvalue.setInputType(InputType.TYPE_CLASS_NUMBER );
            et_unitvalue.setFilters( new InputFilter[]{  digitFilter});

            if (!TextUtils.isEmpty(indicator.getCountUnitName())) {
                tv_unit.setText(indicator.getCountUnitName());
                // The left padding separates the unit from the count only when there is a unit
                // name.
                tv_unit.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.form_content_space),0,0,0);
            }else{
                tv_unit.setText("");
                tv_unit.setPadding(0,0,0,0);
            }
            et_unitvalue.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, boolean hasFocus) {
                    if(hasFocus) {
                        et_unitvalue.setSelection(et_unitvalue.getText().toString().length());
                    }
                }
            });
        } else {
            et_unitvalue.setVisibility(View.GONE);
            tv_unit.setVisibility(View.GONE);
        }

        //POP弹窗选择枚举值
        popwindow = new EnumMenuPopwindow<>(mContext, ((Activity)mContext).getWindow().getDecorView(), indicator.getDisplayName(),
                indicator.getEnumList(), "EnumValue", null, "", false, (checkResultLis, multiItems, item, position) -> {

            // The popup is anchored to the Activity's decor view, so mContext must be an Activity
            // or the cast throws ClassCastException. Picking an option records it and shows its
            // value.
            selectedItem = item;
            tv_value.setText(item.getEnumValue());

        });
        rl_enum.setOnClickListener(v -> {
            // FClickUtil.isNotFastClick gates the popup, and the soft keyboard is hidden first so
            // it does not cover the list.
            if (FClickUtil.isNotFastClick()){
                hideSoftInput(rl_enum);
                popwindow.show();
            }
        });

        // The loop has no break, so the last option marked IsNormal "1" becomes the default: for
        // [A normal, B, C normal] the row starts on C.
        if (indicator.getEnumList() != null)
        for (IndicatorEnum enumItem: indicator.getEnumList()){
            if ("1".equals(enumItem.getIsNormal())) {
                selectedItem = enumItem;
                tv_value.setText(enumItem.getEnumValue());
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        Drawable drawable = null;
        if (enabled) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they must be set
            // here. When disabled, a null drawable removes the arrow.
            drawable = mContext.getResources().getDrawable(R.mipmap.lib_core_icon_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tv_value.setCompoundDrawables(null, null, drawable, null);

        et_unitvalue.setEnabled(enabled);
        rl_enum.setEnabled(enabled);
    }

    @Override
    public boolean checkResult() {
        // When the switch is shown and off, the empty branch falls through to return true.
        // Otherwise an option is required, and in count mode a non-empty count is also required.
        if (builder.checkShow && builder.checkShow && !cb_onoff.isChecked()) {

        } else if (selectedItem == null) {
            FLog.e("请选择：" + indicator.getDisplayName());
            FToast.warning("请选择："+indicator.getDisplayName());
            return false;
        } else {
            if (!TextUtils.isEmpty(indicator.getIsCounter())
                    && "1".equals(indicator.getIsCounter())
                    && TextUtils.isEmpty(et_unitvalue.getText().toString())) {
                FLog.e("请填写：" + indicator.getDisplayName());
                FToast.warning("请输入完整" );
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

        map.put("RiskLevel", indicator.getRiskLevel());

        if (selectedItem != null) {
            map.put("EnumID", selectedItem.getEnumID());
            map.put("Value", selectedItem.getEnumValue());
            map.put("IsNormal", selectedItem.getIsNormal());
            map.put("Score", selectedItem.getScore());

            // Score becomes the option score times the count, written as a double string: "2" and
            // "3" give "6.0". An empty or non-numeric count throws NumberFormatException, and then
            // the whole result becomes null.
            if (!TextUtils.isEmpty(indicator.getIsCounter()) && "1".equals(indicator.getIsCounter()) ) {
                String count = et_unitvalue.getText().toString().trim();
                map.put("Counter", TextUtils.isEmpty(count)? "":count);

                try {
                    double score = Double.valueOf(selectedItem.getScore()) * Double.valueOf(count);
                    map.put("Score", String.valueOf(score));
                } catch (NumberFormatException e) {
                    return null;
                }
            }

        }

        return map;
    }

    @Override
    public double getScore() {
        // Outside count mode the count is 1. In count mode, "2.5" with count "4" gives 10.0. A
        // null selection or an unparsable number is caught and gives 0.
        if (!cb_onoff.isChecked()) {
            return 0;
        }

        try {
            double score = Double.valueOf(selectedItem.getScore());
            double unit = 1;
            if ("1".equals(indicator.getIsCounter())) {
                unit = Double.valueOf(et_unitvalue.getText().toString().trim());
            }

            return score * unit;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public boolean isNormal() {
        if (!cb_onoff.isChecked()) {
            return true;
        }

        try {
            // With no selection this line throws and the exception is caught, so a switched-on row
            // with no answer is not normal.
            return "1".equals(selectedItem.getIsNormal());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setValue(ItemData itemData) {
        String value = itemData.getValue();
        tv_value.setText(value);

        // The shown text need not match any option. Matching stops at the first EnumValue equal to
        // it, and with no match selectedItem keeps its previous value.
        try {
            for (IndicatorEnum indicatorEnum : indicator.getEnumList()) {
                if (indicatorEnum.getEnumValue().equals(itemData.getValue())) {
                    selectedItem = indicatorEnum;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(indicator.getIsCounter()) && "1".equals(indicator.getIsCounter())) {
            et_unitvalue.setText(itemData.getCounter());
        }
    }

    @Override
    public void setUnFinish(String msg) {
        tv_value.setText(msg);

        // The count widgets are hidden in any mode while the unfinished message is shown.
        et_unitvalue.setVisibility(View.GONE);
        tv_unit.setVisibility(View.GONE);
    }

}
