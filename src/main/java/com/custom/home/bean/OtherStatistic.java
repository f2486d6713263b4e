/*
 * Groups one set of other statistics: a list of alarm records, a list of per-day quantity entries
 * and a single OtherStatisticStat monthly summary. Each setter stores the reference it is given,
 * so edits to a passed-in list show through this object, and null stays null.
 */
package com.custom.home.bean;

import java.util.List;

/**
 * 其他统计:统计数据
 */

public class OtherStatistic {

    /**
     * 历史报警统计
     */
    private List<AlarmStatistic> alarmStats;
    /**
     * 按日电量统计分布
     */
    private List<OtherStatisticQuantity> dailyQuantityList;
    /**
     * 按统计月,汇总返回信息
     */
    private OtherStatisticStat monthlyStat;

    public List<AlarmStatistic> getAlarmStats() {
        return alarmStats;
    }

    public void setAlarmStats(List<AlarmStatistic> alarmStats) {
        this.alarmStats = alarmStats;
    }

    public List<OtherStatisticQuantity> getDailyQuantityList() {
        return dailyQuantityList;
    }

    public void setDailyQuantityList(List<OtherStatisticQuantity> dailyQuantityList) {
        this.dailyQuantityList = dailyQuantityList;
    }

    public OtherStatisticStat getMonthlyStat() {
        return monthlyStat;
    }

    public void setMonthlyStat(OtherStatisticStat monthlyStat) {
        this.monthlyStat = monthlyStat;
    }
}
