/*
 * Shows and edits a date, a time or both, chosen by dataType. mCalendar holds the value: initView
 * seeds it from the indicator's default or the current time, the pickers write into it, setValue
 * parses stored text into it and getFormResult formats it into the Value field. The text view
 * mirrors mCalendar except after setUnFinish or a setValue whose text does not parse.
 */
package com.solroro.libs.form.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solroro.core.dialog.FixedDatePickerDialog;
import com.solroro.core.dialog.FixedTimePickerDialog;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.libs.R;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.data.ItemData;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 日期时间
 */
public class FormItemViewDate extends FormItemViewBase {

    private TextView tv_value;
    /**
     * The pickers never set seconds, so the seconds here stay as initialization or setValue left
     * them.
     */
    private Calendar mCalendar;

    public FormItemViewDate(Context context, Indicator indicator, String dataType, FormClient.Builder builder) {
        super(context, indicator, dataType, builder, builder.layoutDate);
    }

    @Override
    public void initView() {
        tv_value = itemView.findViewById(R.id.id_form_value);
        tv_lable.setText(indicator.getDisplayName());
        mCalendar = Calendar.getInstance();

        // An empty default or "now" keeps the current time from Calendar.getInstance(). Any other
        // default is parsed with the full pattern for this dataType, and a parse failure falls
        // back to the current time; a DateType default, for example, must match yyyy-MM-dd.
        if (!TextUtils.isEmpty(indicator.getDefaultValue()) && !"now".equals(indicator.getDefaultValue())) {
            String time = indicator.getDefaultValue();
            String format = getDateFormat(true);
            FLog.w("格式化默认时间：" + time + "    " + format);
            try {
                mCalendar.setTime(FTimeUtils.str2Date(time, format));
            } catch (Exception e) {
                e.printStackTrace();
                mCalendar.setTime(new Date());
            }
        }

        tv_value.setText(FTimeUtils.date2Str(mCalendar.getTime(), getDateFormat(true)));

        itemView.setOnClickListener(v -> {
            // Debounced so a quick double tap does not open two pickers; a dataType other than the
            // three handled opens nothing.
            if (FClickUtil.isNotFastClick()) {
                hideSoftInput(itemView);
                switch (dataType) {
                    case "DateTimeType":
                    case "DateType":
                        selectDate();
                        break;
                    case "TimeType":
                        selectTime();
                        break;
                }
            }
        });
    }


    private void selectDate() {
        // Calendar.MONTH is zero-based like the picker's month, so it is passed in and stored back
        // without adjustment.
        Dialog dialog = new FixedDatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, mDateSetListener,
                mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    /**
     * The picker uses the 24-hour clock, matching the HH in the patterns.
     */
    private void selectTime() {
        Dialog dialog = new FixedTimePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, mTimeSetListener,
                mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
        dialog.setTitle("请选择时间");
        dialog.show();
    }


    /**
     * Maps dataType to a pattern, and isSecond adds seconds for DateTimeType and TimeType; an
     * unknown type gives an empty pattern. Every call passes true, so DateTimeType always uses
     * yyyy-MM-dd HH:mm:ss and TimeType HH:mm:ss.
     */
    private String getDateFormat(boolean isSecond) {
        String format = "";
        switch (dataType) {
            case "DateTimeType":
                format = isSecond ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
                break;
            case "DateType":
                format = "yyyy-MM-dd";
                break;
            case "TimeType":
                format = isSecond ? "HH:mm:ss" : "HH:mm";
                break;
        }

        return format;
    }


    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DATE, dayOfMonth);
            tv_value.setText(FTimeUtils.date2Str(mCalendar.getTime(), getDateFormat(true)));
            // For DateTimeType a time picker follows the date picker, so one tap sets both parts,
            // and the text refreshes after each step.
            if (dataType.equals("DateTimeType")) selectTime();

        }
    };

    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only hour and minute change, so a TimeType value keeps the seconds from its default,
            // from setValue or from the time the row was created.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            tv_value.setText(FTimeUtils.date2Str(mCalendar.getTime(), getDateFormat(true)));

        }
    };


    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public Map<String, String> getFormResult() {
        Map<String, String> datas = super.getFormResult();
        if (datas == null) {
            return null;
        }
        // isNormal always returns true here, so IsNormal is always "1".
        datas.put("IsNormal", isNormal() ? "1" : "0");
        // Value always comes from mCalendar; setValue fills it, text from setUnFinish does not.
        datas.put("Value", FTimeUtils.date2Str(mCalendar.getTime(), getDateFormat(true)));
        return datas;
    }

    @Override
    public void setValue(ItemData itemData) {
        // The stored string is shown as it is and, when it matches the format, also becomes
        // mCalendar, which the result sends.
        tv_value.setText(itemData.getValue());
        try {
            mCalendar.setTime(FTimeUtils.str2Date(itemData.getValue(), getDateFormat(true)));
        } catch (Exception e) {
            // On a parse failure the message is logged, the text shows the raw string and
            // mCalendar keeps its previous value.
            FLog.w(e.getMessage());
        }
    }

    @Override
    public void setUnFinish(String value) {
        // The placeholder stays in place of the date until a picker or setValue rewrites the text.
        tv_value.setText(value);
    }

    @Override
    public boolean checkResult() {
        // Date rows never fail the form check and add zero to a scored form's total.
        return true;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public boolean isNormal() {
        return true;
    }
}
