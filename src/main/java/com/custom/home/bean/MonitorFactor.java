package com.custom.home.bean;

/**
 * One row of a max/min table under a chart: the series name, its largest and smallest value as
 * display text (value and unit), and the time of each.
 */
public class MonitorFactor {

    private String name;        //名称
    private String max;         //最大值
    private String maxTime;     //最大值时间
    private String min;         //最小值
    private String minTime;     //最小值时间

    public MonitorFactor(String name, String max, String maxTime, String min, String minTime) {
        this.name = name;
        this.max = max;
        this.maxTime = maxTime;
        this.min = min;
        this.minTime = minTime;
    }

    public String getName() {
        return name;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }
}
