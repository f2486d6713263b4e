/*
 * Groups electric statistics into four parts: alarm counts by level, a cost breakdown, a monthly
 * general figure set and a quantity breakdown.
 */
package com.custom.home.bean;

import java.util.List;

public class ElectricStatistic {
    /**
     * Every part defaults to null, so a response missing any part leaves that getter returning
     * null.
     */
    private List<AlarmStatistic>
            alarmStats;

    private ElectricStatisticCost
            costCategory;

    private ElectricStatisticGeneral
            monthlyGeneralStat;

    private ElectricStatisticQuantity
            quantityCategory;

    public List<AlarmStatistic> getAlarmStats() {
        return alarmStats;
    }

    public void setAlarmStats(List<AlarmStatistic> alarmStats) {
        this.alarmStats = alarmStats;
    }

    public ElectricStatisticCost getCostCategory() {
        return costCategory;
    }

    public void setCostCategory(ElectricStatisticCost costCategory) {
        this.costCategory = costCategory;
    }

    public ElectricStatisticGeneral getMonthlyGeneralStat() {
        return monthlyGeneralStat;
    }

    public void setMonthlyGeneralStat(ElectricStatisticGeneral monthlyGeneralStat) {
        this.monthlyGeneralStat = monthlyGeneralStat;
    }

    public ElectricStatisticQuantity getQuantityCategory() {
        return quantityCategory;
    }

    public void setQuantityCategory(ElectricStatisticQuantity quantityCategory) {
        this.quantityCategory = quantityCategory;
    }
}
