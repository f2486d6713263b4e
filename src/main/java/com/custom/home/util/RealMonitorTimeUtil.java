/*
 * Computes time ranges for monitoring queries and returns each one as a two-element list of
 * epoch-millisecond strings, with the start first and the end second, in the device's default time
 * zone. Each method builds one Calendar from the current moment or from a parsed date, moves it to
 * a boundary, logs it, and records getTimeInMillis() as a decimal string. Closed ranges end at
 * 23:59:59.999 of their last day. The this-week and this-month ranges end at the current moment
 * instead.
 */
package com.custom.home.util;

import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 实时监控时间工具类
 */
public class RealMonitorTimeUtil {

    /**
     * Parses content with formatStyle and returns the whole day that contains it: midnight of that
     * day, then 23:59:59.999 of the same day. Only the time fields change between the two reads,
     * so both values fall on the same date.
     */
    public static List<String> getTimeByDate(String content, String formatStyle) {
        List<String> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(FTimeUtils.str2Date(content, formatStyle));
        cal.set(Calendar.HOUR_OF_DAY, 0);// 小时数
        cal.set(Calendar.MINUTE, 0);// 分钟数
        cal.set(Calendar.SECOND, 0);//秒数
        cal.set(Calendar.MILLISECOND, 0);//毫秒数
        FLog.w("开始时间：" + FTimeUtils.date2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        list.add(cal.getTimeInMillis() + "");

        cal.set(Calendar.HOUR_OF_DAY, 23);// 小时数
        cal.set(Calendar.MINUTE, 59);// 分钟数
        cal.set(Calendar.SECOND, 59);//秒数
        cal.set(Calendar.MILLISECOND, 999);//毫秒数
        FLog.w("结束时间：" + FTimeUtils.date2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        list.add(cal.getTimeInMillis() + "");
        return list;
    }

    /**
     * 获取本周
     */
    public static List<String> getThisWeekTime() {
        List<String> list = new ArrayList<>();
        //获取当前时间
        Calendar cal = Calendar.getInstance();
        // The current moment is recorded before the calendar is moved, so it becomes the end value
        // once the Monday value is inserted ahead of it.
        list.add(cal.getTimeInMillis() + "");
        // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday stays inside the
        // current Monday-to-Sunday week. On a Sunday it goes back six days rather than forward
        // one.
        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置每周的第一天是周一
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//设置周一的时间
        cal.set(Calendar.HOUR_OF_DAY, 0);// 小时数
        cal.set(Calendar.MINUTE, 0);// 分钟数
        cal.set(Calendar.SECOND, 0);//秒数
        cal.set(Calendar.MILLISECOND, 0);//毫秒数
        FLog.w("本周周一：" + FTimeUtils.date2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        // Inserting at index 0 puts Monday 00:00:00.000 ahead of the current moment, so the list
        // reads [start, end].
        list.add(0, cal.getTimeInMillis() + "");
        return list;
    }

    /**
     * 获取上周
     */
    public static List<String> getLastWeekTime() {
        List<String> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置每周的第一天是周一
        // Stepping back seven days first lands in the previous week, so the Monday set next is
        // last week's Monday. For example, from a Wednesday it moves to the Wednesday before, then
        // to the Monday two days earlier.
        cal.add(Calendar.DAY_OF_MONTH, -7);//设置上周的时间
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//设置周一的时间
        cal.set(Calendar.HOUR_OF_DAY, 0);// 小时数
        cal.set(Calendar.MINUTE, 0);// 分钟数
        cal.set(Calendar.SECOND, 0);//秒数
        cal.set(Calendar.MILLISECOND, 0);//毫秒数
        FLog.w("上周一：" + FTimeUtils.date2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        list.add(cal.getTimeInMillis() + "");
        // The day moves to Sunday and the time is set to 23:59:59.999, so the second value is the
        // end of that Sunday.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);//设置周日的时间
        cal.set(Calendar.HOUR_OF_DAY, 23);// 小时数
        cal.set(Calendar.MINUTE, 59);// 分钟数
        cal.set(Calendar.SECOND, 59);//秒数
        cal.set(Calendar.MILLISECOND, 999);//毫秒数
        FLog.w("上周日：" + FTimeUtils.date2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        list.add(cal.getTimeInMillis() + "");
        return list;
    }

    /**
     * 获取本月
     */
    public static List<String> getThisMonthTime() {
        List<String> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        list.add(cal.getTimeInMillis() + "");

        // The current moment is already stored, so moving to day 1 at midnight only produces the
        // start, which index 0 then places first.
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置当前为第一天
        cal.set(Calendar.HOUR_OF_DAY, 0);// 小时数
        cal.set(Calendar.MINUTE, 0);// 分钟数
        cal.set(Calendar.SECOND, 0);//秒数
        cal.set(Calendar.MILLISECOND, 0);//毫秒数
        FLog.w("本月1号：" + FTimeUtils.date2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        list.add(0, cal.getTimeInMillis() + "");
        return list;
    }

    /**
     * 获取上月
     */
    public static List<String> getLastMonthTime() {
        List<String> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();

        // Moving back one month before setting day 1 keeps the result in the previous month even
        // when today's day number does not exist there, because day 1 is set right after.
        cal.add(Calendar.MONTH, -1);//设置上月
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置为第一天
        cal.set(Calendar.HOUR_OF_DAY, 0);// 小时数
        cal.set(Calendar.MINUTE, 0);// 分钟数
        cal.set(Calendar.SECOND, 0);//秒数
        cal.set(Calendar.MILLISECOND, 0);//毫秒数
        FLog.w("上月1号：" + FTimeUtils.date2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        list.add(cal.getTimeInMillis() + "");

        // getActualMaximum reads the length of the month the calendar now holds, for example 28 or
        // 29 for February and 31 for a 31-day month. The end is therefore that last day at
        // 23:59:59.999.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));//设置为最后一天
        cal.set(Calendar.HOUR_OF_DAY, 23);// 小时数
        cal.set(Calendar.MINUTE, 59);// 分钟数
        cal.set(Calendar.SECOND, 59);//秒数
        cal.set(Calendar.MILLISECOND, 999);//毫秒数
        FLog.w("上月最后：" + FTimeUtils.date2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        list.add(cal.getTimeInMillis() + "");
        return list;
    }

}
