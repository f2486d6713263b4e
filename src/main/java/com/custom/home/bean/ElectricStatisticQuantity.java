/*
 * Holds electricity quantity split across four tariff periods, spire, peak, flat and valley, with
 * plain getters and setters and no derived total.
 */
package com.custom.home.bean;

/**
 * 用电统计的尖峰平谷电量详情
 */

public class ElectricStatisticQuantity {

    /**
     * Primitive float defaults to 0, so an unset period reads as 0 and cannot be told from a real
     * zero; callers sum the four fields themselves.
     */
    private float flatQuantity;           //平电量
    private float peakQuantity;           //峰电量
    private float spireQuantity;          //尖电量
    private float valleyQuantity;         //谷电量

    public float getFlatQuantity() {
        return flatQuantity;
    }

    public void setFlatQuantity(float flatQuantity) {
        this.flatQuantity = flatQuantity;
    }

    public float getPeakQuantity() {
        return peakQuantity;
    }

    public void setPeakQuantity(float peakQuantity) {
        this.peakQuantity = peakQuantity;
    }

    public float getSpireQuantity() {
        return spireQuantity;
    }

    public void setSpireQuantity(float spireQuantity) {
        this.spireQuantity = spireQuantity;
    }

    public float getValleyQuantity() {
        return valleyQuantity;
    }

    public void setValleyQuantity(float valleyQuantity) {
        this.valleyQuantity = valleyQuantity;
    }
}
