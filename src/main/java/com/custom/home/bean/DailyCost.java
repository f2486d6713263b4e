/*
 * Holds one date's cost figures: a total, an average and four per-period costs.
 */
package com.custom.home.bean;

public class DailyCost {
    /**
     * Primitive floats, so a value that is never set reads as 0 and cannot be told apart from a
     * real zero.
     */
    private float /*统计日均费用*/
            avgCost,//统计日期天数的费用平均数
            cost,//统计日期天数的费用
    /******************统计日的各时段费用*******************/
            flatCost,
            peakCost,
            spireCost,
            valleyCost;

    /**
     * Kept as the raw string; nothing here parses or checks its format.
     */
    private String
            date;


    public float getAvgCost() {
        return avgCost;
    }

    public void setAvgCost(float avgCost) {
        this.avgCost = avgCost;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getFlatCost() {
        return flatCost;
    }

    public void setFlatCost(float flatCost) {
        this.flatCost = flatCost;
    }

    public float getPeakCost() {
        return peakCost;
    }

    public void setPeakCost(float peakCost) {
        this.peakCost = peakCost;
    }

    public float getSpireCost() {
        return spireCost;
    }

    public void setSpireCost(float spireCost) {
        this.spireCost = spireCost;
    }

    public float getValleyCost() {
        return valleyCost;
    }

    public void setValleyCost(float valleyCost) {
        this.valleyCost = valleyCost;
    }
}
