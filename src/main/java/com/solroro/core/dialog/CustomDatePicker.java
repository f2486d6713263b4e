package com.solroro.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.solroro.core.R;
import com.solroro.core.bean.CommonWheelPickerEntity;
import com.solroro.core.view.WheelPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date and time picker: wheels for year, month, day, hour and minute, limited to the range given
 * to the constructor ("yyyy-MM-dd HH:mm"). show(time) opens it on that time (from "yyyy-MM-dd",
 * "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss"; a time outside the range opens on its nearest end).
 * Commit hands "yyyy-MM-dd HH:mm:00" to the ResultHandler. Wheels hidden by showSpecificTime or
 * showSpecificDate keep the value show() was given.
 */
public class CustomDatePicker {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    private static final Pattern TIME = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:\\s+(\\d{1,2}):(\\d{1,2}))?.*");

    private Dialog datePickerDialog;
    private ResultHandler handler;
    private WheelPickerView[] wheels = new WheelPickerView[5];

    private int[] start, end;
    /** 当前选中的年、月、日、时、分 */
    private int[] values = new int[5];
    /** 每列第一项的值 */
    private int[] mins = new int[5];

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        start = parse(startDate);
        end = parse(endDate);
        datePickerDialog = new Dialog(context, 0);
        datePickerDialog.setCancelable(false);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.core_custom_date_picker);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lib_core_shape_dialog_bg));

        int[] ids = {R.id.wpv_year, R.id.wpv_month, R.id.wpv_day, R.id.wpv_hour, R.id.wpv_minute};
        for (int i = 0; i < ids.length; i++) {
            final int column = i;
            wheels[i] = datePickerDialog.findViewById(ids[i]);
            wheels[i].setIsLoop(false);
            wheels[i].setOnSelectListener(data -> {
                values[column] = mins[column] + wheels[column].getDatas().indexOf(data);
                // 上一列变了，下一列的范围跟着变
                if (column < MINUTE) {
                    fill(column + 1);
                }
            });
        }
        datePickerDialog.findViewById(R.id.cancel).setOnClickListener(v -> datePickerDialog.dismiss());
        datePickerDialog.findViewById(R.id.commit).setOnClickListener(v -> {
            datePickerDialog.dismiss();
            handler.handle(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:00",
                    values[YEAR], values[MONTH], values[DAY], values[HOUR], values[MINUTE]));
        });
    }

    /**
     * Opens the picker on time; an unreadable time opens it on now.
     */
    public void show(String time) {
        int[] t = parse(time);
        if (t == null) {
            Calendar now = Calendar.getInstance();
            t = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        }
        if (compare(t, start) < 0) {
            t = start.clone();
        } else if (compare(t, end) > 0) {
            t = end.clone();
        }
        values = t;
        fill(YEAR);
        datePickerDialog.show();
    }

    public void showSpecificTime(boolean show) {
        wheels[HOUR].setVisibility(show ? View.VISIBLE : View.GONE);
        wheels[MINUTE].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSpecificDate(boolean show) {
        wheels[YEAR].setVisibility(show ? View.VISIBLE : View.GONE);
        wheels[MONTH].setVisibility(show ? View.VISIBLE : View.GONE);
        wheels[DAY].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        for (WheelPickerView wheel : wheels) {
            wheel.setIsLoop(isLoop);
        }
    }

    /**
     * Fills one column with the values the range allows after the columns before it, keeps its
     * value inside them and selects it; the wheel's listener then fills the next column.
     */
    private void fill(int column) {
        int min = sameUpTo(start, column) ? start[column] : (column == YEAR ? start[YEAR] : column <= DAY ? 1 : 0);
        int max;
        if (sameUpTo(end, column)) {
            max = end[column];
        } else if (column == YEAR) {
            max = end[YEAR];
        } else if (column == MONTH) {
            max = 12;
        } else if (column == DAY) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(values[YEAR], values[MONTH] - 1, 1);
            max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            max = column == HOUR ? 23 : 59;
        }
        mins[column] = min;
        int value = Math.max(min, Math.min(max, values[column]));
        ArrayList<CommonWheelPickerEntity> list = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            list.add(new CommonWheelPickerEntity(String.format(Locale.US, column == YEAR ? "%04d%s" : "%02d%s", v, UNITS[column])));
        }
        values[column] = value;
        wheels[column].setData(list);
        wheels[column].setSelected(value - min);
    }

    /**
     * Whether the columns before column hold the same values as limit.
     */
    private boolean sameUpTo(int[] limit, int column) {
        for (int i = 0; i < column; i++) {
            if (values[i] != limit[i]) {
                return false;
            }
        }
        return true;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * "yyyy-MM-dd[ HH:mm[:ss]]" to {year, month 1-12, day, hour, minute}; null when unreadable.
     */
    private static int[] parse(String time) {
        if (time == null) {
            return null;
        }
        Matcher m = TIME.matcher(time.trim());
        if (!m.matches()) {
            return null;
        }
        int[] t = new int[5];
        for (int i = 0; i < 5; i++) {
            t[i] = m.group(i + 1) == null ? 0 : Integer.parseInt(m.group(i + 1));
        }
        return t;
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
