package com.custom.home.bean;

/**
 * One point of a curve. timestamp is epoch milliseconds kept as text, so callers parse it with
 * Long.valueOf; value is a primitive float and reads 0 when unset.
 */
public class ElectricLineChartPoint {

    private String timestamp;   //时间戳(毫秒)
    private float value;        //值

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
