/*
 * A form row that picks a date and then a time through two chained pickers, and shows the result
 * as "yyyy-MM-dd HH:mm:ss". mCalendar holds the confirmed value, and a click opens the date picker
 * at it. The date picker's result is staged in mPendingCalendar and opens the time picker. Only
 * the time picker's result writes mCalendar and the shown text. Neither handler sets seconds or
 * milliseconds, so those keep the values from when the view was created.
 */
package com.solroro.libs.view.formview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solroro.core.dialog.CustomDatePicker;
import com.solroro.core.utils.FTimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择控件
 */
public class ReportDateLayout extends ReportEnumLayout {

    private CustomDatePicker customDatePicker1;
    private CustomDatePicker customDatePicker2;
    private Calendar mCalendar;
    private Calendar mPendingCalendar;
    public Date selectedDate;

    public ReportDateLayout(Context context) {
        this(context, null);
    }

    public ReportDateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mCalendar must exist before initDatePicker runs, because initDatePicker formats it as the
     * starting text.
     */
    public ReportDateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCalendar=Calendar.getInstance();
        initDatePicker();
        setClickable(true);
        setOnClickListener(v -> customDatePicker1.show(FTimeUtils.date2Str(mCalendar.getTime(),"yyyy-MM-dd")));

    }

    public static ReportDateLayout getDateLayout(Context context, String lable, String hintStr) {
        ReportDateLayout layout = new ReportDateLayout(context);
        layout.setString(lable, hintStr);
        return layout;
    }



    private void initDatePicker() {
        // The row starts out showing the creation time, so isEmpty is false until a caller clears
        // the value.
        setValue(FTimeUtils.date2Str(mCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
        // Both pickers receive the same pair of bound strings. customDatePicker2 is assigned
        // further down, but it is only read when this handler runs, which is after initDatePicker
        // has finished.
        customDatePicker1 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                Date selectedDate= FTimeUtils.str2Date(time,"yyyy-MM-dd HH:mm:ss");
                mPendingCalendar = (Calendar) mCalendar.clone();
                // Date.getYear counts years from 1900, so 1900 is added back. getMonth is
                // zero-based like Calendar.MONTH and is copied unchanged.
                mPendingCalendar.set(Calendar.YEAR,selectedDate.getYear() + 1900);
                mPendingCalendar.set(Calendar.MONTH,selectedDate.getMonth());
                mPendingCalendar.set(Calendar.DATE,selectedDate.getDate());
                // The new date is held aside here and only copied into mCalendar once the time
                // is confirmed, so cancelling the time picker keeps the old value.
                customDatePicker2.show(FTimeUtils.date2Str(mPendingCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
            }
        }, "2010-01-01 00:00", "2036-12-31 23:59");
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);
        customDatePicker2 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                Date selectedDate= FTimeUtils.str2Date(time,"yyyy-MM-dd HH:mm:ss");
                // Starting from the staged date keeps the chosen day and the creation-time
                // seconds; the picked hour and minute are then laid over it.
                mCalendar.setTime(mPendingCalendar.getTime());
                mCalendar.set(Calendar.HOUR_OF_DAY,selectedDate.getHours());
                mCalendar.set(Calendar.MINUTE,selectedDate.getMinutes());
                setValue(FTimeUtils.date2Str(mCalendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
            }
        }, "2010-01-01 00:00", "2036-12-31 23:59");
        customDatePicker2.showSpecificDate(false);
        customDatePicker2.setIsLoop(true);

    }

    /**
     * Checks the displayed text rather than mCalendar, which always holds a time.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(tv_value.getText().toString().trim());
    }

    /**
     * Returns the last confirmed date and time, or the creation time if nothing has been picked.
     */
    public Date getDate(){
        return mCalendar.getTime();
    }
}
