/*
 * A labelled radio-button row whose buttons come from any list of objects. Builder collects the
 * context, label, divider flag, the name of the field to display and the data list. build creates
 * the view, links the builder to it and calls setDataList. setDataList adds one weighted button
 * per item, reads each caption by reflection and wires the button to the listener. The first
 * button is checked at the end, so the listener already receives the first item before build
 * returns.
 */
package com.solroro.libs.view.formview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solroro.core.utils.FLog;
import com.solroro.libs.R;

import java.lang.reflect.Field;
import java.util.List;

public class ReportRadioGroupLayout<T> extends RelativeLayout {

    private TextView tvLable;
    private RadioGroup radioGroup;
    protected View view_line;
    /**
     * Supplies context, showName and listener to setDataList. It stays null until Builder.build
     * assigns it, so setDataList cannot run before that.
     */
    private Builder builder;

    public ReportRadioGroupLayout(Context context) {
        this(context, null);
    }

    public ReportRadioGroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportRadioGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lib_report_form_radiogroup, this, true);
        tvLable = findViewById(R.id.tv_lable);
        radioGroup = findViewById(R.id.radio_group);
        view_line = findViewById(R.id.view_line);
    }

    /**
     * A null list adds nothing. A second call appends buttons after the existing ones and checks
     * the very first button again.
     */
    public void setDataList(List<T> dataList) {
        if (dataList == null) return;
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        lp.weight=1;
        for (final T data : dataList) {
            RadioButton rb = new RadioButton(builder.context);
            rb.setButtonDrawable(R.drawable.res_radio_selector);
            rb.setTextAppearance(builder.context,R.style.text_style_form);
            rb.setPadding(builder.context.getResources().getDimensionPixelSize(R.dimen.activity_sides_margin) , 0, 0, 0);//设置文字与按钮的左侧距离
            try {
                // getDeclaredField sees only fields declared on the item's own class, not
                // inherited ones. With showName("name") and new RadioItem("Yes", "1"), the button
                // reads "Yes". A missing field or a null value is logged, and the button stays
                // blank.
                Field field1 = data.getClass().getDeclaredField(builder.showName);
                field1.setAccessible(true);
                rb.setText(field1.get(data).toString());
            } catch (Exception e) {
                FLog.e(e.getMessage());
            }
            rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // 只回调选中的一项，取消选中的一项不回调
                if (isChecked) {
                    builder.listener.checked(data);
                }
            });
            radioGroup.addView(rb, lp);
        }
        //默认选择第一项
        if (radioGroup.getChildCount() > 0) {
            ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
        }
    }

    @Override
    public void setEnabled(boolean isEditable) {

        // Only this container's own flag changes; this code does not enable or disable the
        // buttons.
        super.setEnabled(isEditable);
    }

    public static class Builder {
        Context context;
        String lable;
        boolean isEnd;
        String showName;
        List dataList;
        Listener listener;


        public Builder() {

        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }
        public Builder lable(String lable) {
            this.lable = lable;
            return this;
        }
        public Builder isEnd(boolean isEnd) {
            this.isEnd = isEnd;
            return this;
        }
        public Builder showName(String showName) {
            this.showName = showName;
            return this;
        }
        public Builder dataList(List list) {
            this.dataList = list;
            return this;
        }
        /**
         * The listener must be given here, because setDataList, called at the end, already fires
         * it for the first item. The view is typed with RadioItem whatever the list holds, since
         * items are only read through reflection.
         */
        public ReportRadioGroupLayout build(Listener listener) {
            this.listener = listener;
            ReportRadioGroupLayout<RadioItem> radioGroupLayout = new ReportRadioGroupLayout<>(context);
            radioGroupLayout.tvLable.setText(lable);
            radioGroupLayout.view_line.setVisibility(isEnd?GONE:VISIBLE);
            radioGroupLayout.radioGroup.removeAllViews();
            radioGroupLayout.builder=this;
            radioGroupLayout.setDataList(dataList);
            return radioGroupLayout;
        }
    }

    /**
     * A name and code pair usable as a list item; passing "name" as showName displays the name.
     */
    public static class RadioItem {
        private String name;
        private String code;

        public RadioItem(String name,String code) {
            this.name = name;
            this.code=code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Receives the data object of the button that became checked; unchecking calls nothing.
     */
    public interface Listener<T> {
        public void checked(T obj);
    }
}
