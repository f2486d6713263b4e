/*
 * A labelled selection row from lib_report_form_enum whose value is a TextView rather than an
 * input. It serves enumerations and is the base of ReportDateLayout, which reaches tv_value
 * through the protected fields. setArrow can set the right-hand arrow icon directly, but
 * setEnabled rewrites it. Enabling shows the srcId arrow with a pressable background; disabling
 * removes the icon and paints the row white.
 */
package com.solroro.libs.view.formview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solroro.core.utils.FConversUtils;
import com.solroro.libs.R;

public class ReportEnumLayout extends RelativeLayout {


    protected TextView tv_lable;
    protected TextView tv_value;
    protected View view_line;
    protected String hintStr="请选择";
    protected String lable;
    /**
     * Arrow resource for the enabled state. It is only assigned inside setEnabled, where a value
     * of zero or less is replaced by the default down arrow, which is then kept.
     */
    private int srcId;
    private Context mContext;


    public ReportEnumLayout(Context context) {
        this(context, null);
    }

    public ReportEnumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportEnumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        // Kept for the colour lookups in setRedStyle.
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.lib_report_form_enum, this, true);
        tv_lable = findViewById(R.id.tv_lable);
        tv_value = findViewById(R.id.tv_value);
        view_line = findViewById(R.id.view_line);
        tv_value.setHint(hintStr);

    }
    public void setValue(String value) {
        tv_value.setText(value);
    }


    public void setString(String lable, String hintStr) {
        this.lable=lable;
        this.hintStr=hintStr;
        tv_lable.setText(lable);
        tv_value.setHint(hintStr);
    }

    public String getLable() {
        return lable;
    }

    public void setArrow(int arrowId){
        // A positive id shows that drawable on the right with 10dp padding. Zero or a negative id
        // removes both the icon and the padding.
        if(arrowId>0){
            Drawable drawable = getResources().getDrawable(arrowId);
            // setCompoundDrawables uses the bounds already on the drawable, so they are set here
            // from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_value.setCompoundDrawablePadding(FConversUtils.dip2px(getContext(),10));
            tv_value.setCompoundDrawables(null,null,drawable,null);
        }else{
            tv_value.setCompoundDrawablePadding(FConversUtils.dip2px(getContext(),0));
            tv_value.setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * Hides the divider, for the last row of a group.
     */
    public void isEnd() {
        view_line.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean isEditable) {
        if (isEditable) {
            if (srcId <= 0) {
                srcId = R.mipmap.lib_core_icon_arrow_down;
            }

            Drawable drawable = getResources().getDrawable(srcId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_value.setCompoundDrawablePadding(FConversUtils.dip2px(getContext(),10));
            tv_value.setCompoundDrawables(null, null, drawable, null);
            // The selector background is only applied while the row is editable; the disabled
            // branch replaces it with plain white.
            setBackgroundResource(R.drawable.lib_core_selector_item_bg);

        } else {
            tv_value.setCompoundDrawablePadding(FConversUtils.dip2px(getContext(),0));
            tv_value.setCompoundDrawables(null, null, null, null);
            setBackgroundColor(Color.WHITE);
        }
        // Calling super last makes the row's own enabled flag follow the look set above.
        super.setEnabled(isEditable);
    }

    /**
     * Makes the label and value bold and red, while giving the hint its own colour so an empty
     * value still looks like a placeholder.
     */
    public void setRedStyle(){
        tv_lable.setTextColor(mContext.getResources().getColor(R.color.color_red));
        tv_lable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_value.setTextColor(mContext.getResources().getColor(R.color.color_red));
        tv_value.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_value.setHintTextColor(mContext.getResources().getColor(R.color.edit_hint_color));
    }
}
