/*
 * Holds one date's quantity total and its peak, flat, valley and spire parts.
 */
package com.custom.home.bean;

public class DailyQuantity {
    /**
     * Primitive floats default to 0, so an unset part looks the same as zero. Nothing here checks
     * that the parts add up to quantities.
     */
    private float /*统计用电量*/
    quantities,
            peakQuantities,        //峰
            flatQuantities,        //平
            valleyQuantities,    //谷
            spireQuantities;        //尖

    private String
            date;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getFlatQuantities() {
        return flatQuantities;
    }

    public void setFlatQuantities(float flatQuantities) {
        this.flatQuantities = flatQuantities;
    }

    public float getPeakQuantities() {
        return peakQuantities;
    }

    public void setPeakQuantities(float peakQuantities) {
        this.peakQuantities = peakQuantities;
    }

    public float getQuantities() {
        return quantities;
    }

    public void setQuantities(float quantities) {
        this.quantities = quantities;
    }

    public float getSpireQuantities() {
        return spireQuantities;
    }

    public void setSpireQuantities(float spireQuantities) {
        this.spireQuantities = spireQuantities;
    }

    public float getValleyQuantities() {
        return valleyQuantities;
    }

    public void setValleyQuantities(float valleyQuantities) {
        this.valleyQuantities = valleyQuantities;
    }
}
