package com.custom.home.bean;

import java.util.List;

/**
 * One curve of a line chart answer: the metric's code, its unit and its points in time order.
 * dataPoints is null unless set.
 */
public class ElectricLineChartLine {

    private String metricName;  //指标编码
    private String unit;        //单位
    private List<ElectricLineChartPoint> dataPoints;    //曲线上的点

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<ElectricLineChartPoint> getDataPoints() {
        return dataPoints;
    }

    public void setDataPoints(List<ElectricLineChartPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }
}
