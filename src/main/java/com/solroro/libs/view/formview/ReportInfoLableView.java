/*
 * A plain text view that shows a note between form rows. getInfoLableView builds a full-width
 * white block with side padding and top spacing only. isEnd(true) adds matching bottom spacing for
 * the last item of a group.
 */
package com.solroro.libs.view.formview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.solroro.libs.R;

/**
 * 表单中间的文字提示控件
 */
public class ReportInfoLableView extends AppCompatTextView {


    public ReportInfoLableView(Context context) {
        this(context, null);
    }

    public ReportInfoLableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportInfoLableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {

    }

    public static ReportInfoLableView getInfoLableView(Context context, CharSequence lable,int styleId) {
        ReportInfoLableView view=new ReportInfoLableView(context);
        // These are LinearLayout parameters, which fit only when the view is added to a
        // LinearLayout parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) context.getResources().getDimension(R.dimen.activity_sides_margin);
        int topPadding = (int)context.getResources().getDimension(R.dimen.form_info_lable_space);
        view.setPadding(padding,topPadding,padding,0);
        view.setText(lable);
        view.setBackgroundColor(Color.WHITE);
        // A styleId of zero or less falls back to text_style_form.
        view.setTextAppearance(context,styleId<=0?R.style.text_style_form:styleId);
        return view;
    }

    /**
     * Passing false leaves the padding as it is; it does not remove a bottom padding set by an
     * earlier call with true.
     */
    public void isEnd(boolean isEnd) {
        if(isEnd){
            int padding = (int) getResources().getDimension(R.dimen.activity_sides_margin);
            int topPadding = (int)getResources().getDimension(R.dimen.form_info_lable_space);
            // The bottom spacing reuses form_info_lable_space, the same value as the top.
            int bottom = (int)getResources().getDimension(R.dimen.form_info_lable_space);
            setPadding(padding,topPadding,padding,bottom);
        }

    }
}
