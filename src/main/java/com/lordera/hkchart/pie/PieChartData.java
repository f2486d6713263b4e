/*
 * Holds one pie slice as a mutable public value and name pair.
 */
package com.lordera.hkchart.pie;

/**
 * 扇形图的一块：值和名称
 */
public class PieChartData {
    public float value;
    public String name;

    public PieChartData(float value, String name) {
        this.value = value;
        this.name = name;
    }
}
