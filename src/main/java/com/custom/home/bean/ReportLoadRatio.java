package com.custom.home.bean;

/**
 * Transformer load of one day. load is a fraction (0.5 means 50%) and reads 0 when unset;
 * capacity is the transformer's rated capacity as the server writes it.
 */
public class ReportLoadRatio {

    private String date;        //日期
    private float load;         //负荷率
    private String capacity;    //变压器容量

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getLoad() {
        return load;
    }

    public void setLoad(float load) {
        this.load = load;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }
}
