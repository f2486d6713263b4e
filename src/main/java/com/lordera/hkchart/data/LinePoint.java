package com.lordera.hkchart.data;

/**
 * 折线上的一个点
 */
public class LinePoint {
    /** x 轴显示的文字 */
    public String xLabel;
    /** Full time of the point, formatted by the focus header pattern; null uses xLabel. */
    public String key;
    public float value;

    public LinePoint(String xLabel, String key, float value) {
        this.xLabel = xLabel;
        this.key = key;
        this.value = value;
    }

    public LinePoint(String xLabel, float value) {
        this(xLabel, null, value);
    }
}
