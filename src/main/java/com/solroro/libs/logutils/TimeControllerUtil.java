/*
 * Holds log retention settings and decides whether periodic log cleanup is due, by comparing the
 * current time with the last cleanup time stored in SharedData.
 */
package com.solroro.libs.logutils;

import android.content.Context;

import com.solroro.core.config.SharedData;

public class TimeControllerUtil {
    private static TimeControllerUtil timeControllerUtil;

    static {
        timeControllerUtil = new TimeControllerUtil();
    }

    //时间控制
    private static Context myContext;
    //运行状态日志删除天数
    private static int statusDelayDay=7;
    //缓存的日志删除条件
    public static int clearDelayDay=2;

    public static TimeControllerUtil getInstance(Context context){
        TimeControllerUtil.myContext=context;
        return timeControllerUtil;
    }
    /**
     * 判断运行状态日志是否已超过保留期限
     */
    public static boolean judgeOutTime() {
        // With statusDelayDay 7 the limit is 7*24*60*60*1000 = 604,800,000 ms. The trailing L
        // makes the final multiply long.
        long lastClearTime = SharedData.getInstance().getLogStatusTime();
        //运行日志的时效性判断
        return System.currentTimeMillis() - lastClearTime > statusDelayDay * 24 * 60 * 60 * 1000L;
    }
}
