/*
 * One row of HorizontalBarChart: its label and its signed value.
 */
package com.lordera.hkchart.data;

/**
 * 横向柱状图的一项：左侧分类文字和值，值可以为负
 */
public class HBar {
    public String label;
    public float value;

    public HBar(String label, float value) {
        this.label = label;
        this.value = value;
    }
}
