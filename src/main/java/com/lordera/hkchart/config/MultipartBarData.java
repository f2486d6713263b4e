/*
 * One stacked column: its segment values in stacking order and its axis label, both stored as
 * given.
 */
package com.lordera.hkchart.config;

import java.util.List;

/**
 * 多段柱状图的一列：每个值一段，自下而上堆叠
 */
public class MultipartBarData {
    /** A null segment counts as 0. */
    public List<Float> segments;
    public String xLabel;

    public MultipartBarData(List<Float> segments, String xLabel) {
        this.segments = segments;
        this.xLabel = xLabel;
    }
}
