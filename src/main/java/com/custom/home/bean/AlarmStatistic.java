/*
 * Holds one alarm count with its level name; ElectricStatistic keeps a list of these.
 */
package com.custom.home.bean;

public class AlarmStatistic {
    private int
            alarmNum;

    private String
            levelName;

    public int getAlarmNum() {
        return alarmNum;
    }

    public void setAlarmNum(int alarmNum) {
        this.alarmNum = alarmNum;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
