/*
 * Horizontally scrolling white strip that holds a row of `Spinner` dropdowns inside one inner
 * `LinearLayout`. Each `addSpinner` overload funnels into the four-argument form. That form
 * inflates a `Spinner`, appends it at wrap-content size, and attaches an adapter over the given
 * list together with the caller's action. Two static helpers build date label lists: twelve months
 * counting back from a given `yyyyMM` month or the current month, and thirty days counting back
 * from today.
 */
package com.lib.hk.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solroro.core.utils.FTimeUtils;
import com.lib.hk.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Spinners extends HorizontalScrollView {

    private String TAG = "Spinners";
    /**
     * The single direct child a `HorizontalScrollView` holds; every spinner is added here.
     */
    private LinearLayout linearLayout;

    public Spinners(Context context) {
        this(context, null);
    }

    public Spinners(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Spinners(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setBackgroundColor(Color.WHITE);
        linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // `FrameLayout.LayoutParams` are used because `HorizontalScrollView` extends
        // `FrameLayout`.
        addView(linearLayout,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    }

    /**
     * 移除已添加的下拉菜单项
     */
    @Override
    public void removeAllViews() {
        // Only the spinners are cleared; the inner layout stays attached, so later `addSpinner`
        // calls still show up.
        linearLayout.removeAllViews();
    }

    public <T> Spinner addSpinner(List<T> data, Spinner.SpinnersAction<T> action) {
        return addSpinner(R.layout.hk_spinner_item, data, action);
    }

    public <T> Spinner addSpinner(int itemLayoutId, List<T> data, Spinner.SpinnersAction<T> action) {
        // The same layout serves both the closed item and the dropdown rows.
        return addSpinner(itemLayoutId, itemLayoutId, data, action);
    }

    public <T> Spinner addSpinner(int itemLayoutId, int dropdownLayoutId, List<T> data, Spinner.SpinnersAction<T> action) {
        // Inflated without attaching, so the layout params below are the ones that apply.
        Spinner spinner = (Spinner) LayoutInflater.from(getContext()).inflate(R.layout.hk_spinner, linearLayout,false);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only the first spinner in the row gets the side margin. After `removeAllViews` the next
        // one added counts as first again.
        if (linearLayout.getChildCount()==0) layoutParams.leftMargin=(int )getContext().getResources().getDimension(R.dimen.home_sides_margin);
        linearLayout.addView(spinner, layoutParams);
        spinner.setAdapter(new Spinner.MySpinnerAdapter(getContext(), itemLayoutId, dropdownLayoutId, data), action);
        return spinner;
    }

    /**
     * 返回月份集合
     * @return
     */
    public static List<String> getMonthList(String time){
        Calendar calendar = Calendar.getInstance();
        try {
            // A null or empty time, or a parse failure, leaves the calendar at the current time.
            // For example, "202403" yields March 2024 back to April 2023.
            if (!TextUtils.isEmpty(time)) calendar.setTime(FTimeUtils.str2Date(time,"yyyyMM"));
        }catch (Exception e){
            e.printStackTrace();
        }
        List<String> mounthList=new ArrayList<String>();
        for (int i = 0; i < 12; i++) {
            mounthList.add(FTimeUtils.getHkShowMonth(calendar.getTime()));//格式个性化，自定义
            // Stepping back by calendar month keeps each entry one month apart, even from a day
            // such as the 31st.
            calendar.add(Calendar.MONTH,-1);
        }
        return mounthList;
    }

    /**
     * 返回日集合
     * @return
     */
    public static List<String> getDateList(String time){
        // Here `time` is the date format pattern. The list starts with today: entry 0 is today and
        // entry 29 is 29 days earlier.
        Calendar calendar = Calendar.getInstance();
        List<String> mounthList=new ArrayList<String>();
        for (int i = 0; i < 30; i++) {
            mounthList.add(FTimeUtils.date2Str(calendar.getTime(),time));//格式个性化，自定义
            calendar.add(Calendar.DAY_OF_MONTH,-1);
        }
        return mounthList;
    }
}
