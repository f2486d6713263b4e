/*
 * A section title row inflated from lib_report_form_info_title, with a divider line above and
 * below the title. getInfoTitleView sets the text and a text appearance. The line setters show or
 * hide each divider and size its height in pixels.
 */
package com.solroro.libs.view.formview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroro.libs.R;

public class ReportInfoTitleLayout extends LinearLayout {

    private TextView tv_title;
    /**
     * Default text shown until setTitleStr is called.
     */
    private String titleStr="标题" ;
    private View line_top;
    private View line_bottom;


    public ReportInfoTitleLayout(Context context) {
        this(context, null);
    }

    public ReportInfoTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportInfoTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lib_report_form_info_title, this, true);
        tv_title = findViewById(R.id.tv_title);
        line_top = findViewById(R.id.line_top);
        line_bottom = findViewById(R.id.line_bottom);
        tv_title.setText(titleStr);
    }

    public static ReportInfoTitleLayout getInfoTitleView(Context context, String titleStr,int styleId) {
        ReportInfoTitleLayout layout = new ReportInfoTitleLayout(context);
        layout.setTitleStr(titleStr);
        // A styleId of zero or less selects text_style_def.
        layout.getTv_title().setTextAppearance(context,styleId<=0?R.style.text_style_def:styleId);
        return layout;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String title) {
        this.titleStr = title;
       tv_title.setText(titleStr);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    /**
     * A height of zero or less hides the top line, and a positive value shows it at that many
     * pixels. The cast expects LinearLayout.LayoutParams, which holds only when line_top's parent
     * in the inflated layout is a LinearLayout.
     */
    public void setTopLineHight(int lineHight) {
        line_top.setVisibility(lineHight<=0?GONE:VISIBLE);
        if(lineHight>0){
            LayoutParams layoutParams = (LayoutParams) line_top.getLayoutParams();
            layoutParams.height=lineHight;
            line_top.setLayoutParams(layoutParams);
        }

    }
    /**
     * Same rules as setTopLineHight, applied to the bottom line.
     */
    public void setBottomLineHight(int lineHight) {
        line_bottom.setVisibility(lineHight<=0?GONE:VISIBLE);
        if(lineHight>0){
            LayoutParams layoutParams = (LayoutParams) line_bottom.getLayoutParams();
            layoutParams.height=lineHight;
            line_bottom.setLayoutParams(layoutParams);
        }

    }
}
