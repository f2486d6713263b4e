/*
 * Carries the data for one electricity meter-reading record: cost and quantity splits by tariff
 * period, a ReportStat summary, and per-date K-ratio and load-ratio lists. Getters return the
 * stored references themselves, so editing a returned list changes the report's own list.
 */
package com.custom.home.bean;

import java.util.List;

/**
 * 用于显示 用电信息抄表记录单
 */

public class Report {

    private ElectricStatisticCost costCategory;        //尖峰平谷电费详情
    private ElectricStatisticQuantity quantityCategory;//尖峰平谷电量详情
    private ReportStat generalStat;                    //概述
    /**
     * Entries keep whatever order the setter received; nothing here sorts them by date or removes
     * duplicate dates.
     */
    private List<ReportKRatio> kratioList;             //K比详情
    private List<ReportLoadRatio> loadRatioList;       //负载率详情


    public ElectricStatisticCost getCostCategory() {
        return costCategory;
    }

    public void setCostCategory(ElectricStatisticCost costCategory) {
        this.costCategory = costCategory;
    }

    public ElectricStatisticQuantity getQuantityCategory() {
        return quantityCategory;
    }

    public void setQuantityCategory(ElectricStatisticQuantity quantityCategory) {
        this.quantityCategory = quantityCategory;
    }

    public ReportStat getGeneralStat() {
        return generalStat;
    }

    public void setGeneralStat(ReportStat generalStat) {
        this.generalStat = generalStat;
    }

    public List<ReportKRatio> getKratioList() {
        return kratioList;
    }

    public void setKratioList(List<ReportKRatio> kratioList) {
        this.kratioList = kratioList;
    }

    public List<ReportLoadRatio> getLoadRatioList() {
        return loadRatioList;
    }

    public void setLoadRatioList(List<ReportLoadRatio> loadRatioList) {
        this.loadRatioList = loadRatioList;
    }
}
