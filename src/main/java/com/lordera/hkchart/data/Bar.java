package com.lordera.hkchart.data;

import java.util.List;

/**
 * 柱状图的一项：x 轴文字和一组值（每个值一根柱子，颜色按序号取）
 */
public class Bar {
    public String xLabel;
    /** A null value counts as 0. */
    public List<Float> values;

    public Bar(String xLabel, List<Float> values) {
        this.xLabel = xLabel;
        this.values = values;
    }
}
