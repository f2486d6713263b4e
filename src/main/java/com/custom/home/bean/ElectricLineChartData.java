/*
 * Wraps a list of ElectricLineChartLine entries, null until set.
 */
package com.custom.home.bean;

import java.util.List;

public class ElectricLineChartData {

    private List<ElectricLineChartLine> datas;

    public List<ElectricLineChartLine> getDatas() {
        return datas;
    }

    public void setDatas(List<ElectricLineChartLine> datas) {
        this.datas = datas;
    }
}
