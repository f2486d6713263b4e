package com.custom.home.bean;

/**
 * One day's use of a water, gas, heat or cold system. quantity is boxed and may be null.
 */
public class OtherStatisticQuantity {

    private String date;        //日期
    private Float quantity;     //用量

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }
}
