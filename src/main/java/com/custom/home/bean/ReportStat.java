/*
 * Summarises one billing month for Report: quantity, energy cost and total cost each with two
 * ratio fields, plus average K-ratio, average load rate, power factor, and month, start, end and
 * estimate date strings. All numbers are boxed Float, so any unset value is null and must be
 * null-checked before unboxing. No value is derived here; each getter returns exactly what its
 * setter stored.
 */
package com.custom.home.bean;

public class ReportStat {

    private String estimateDate;                 //预估时间
    private String month;                        //计费月
    private Float elecQuantities;                //用电量
    /**
     * Ratio values are stored unchanged, with no scaling or sign handling, so a negative value
     * stays negative and null stays null.
     */
    private Float elecQuantitiesCRatio;          //用电同比
    private Float elecQuantitiesSRatio;          //用电环比
    private Float quantityCost;                  //用电费用
    private Float quantityCostCRatio;            //用电费用同比
    private Float quantityCostSRatio;            //用电费用环比
    /**
     * totalCost is independent of quantityCost; setting one never updates the other, so code that
     * changes a cost part must set the total too.
     */
    private Float totalCost;                     //总费用
    private Float totalCostCRatio;               //总费用同比
    private Float totalCostSRatio;               //总费用环比
    /**
     * Dates are unparsed strings, so any format passes through untouched.
     */
    private String endDate;                      //月底日期
    private String startDate;                    //开始日期
    /**
     * monthK is not computed from Report's kratioList, so the two can disagree if only one is
     * updated.
     */
    private Float monthK;                        //平均K比
    /**
     * Likewise monthLoad is stored apart from Report's loadRatioList and is not averaged from it.
     */
    private Float monthLoad;                     //平均负载率
    /**
     * Stored with no range check, so a value outside 0 to 1 is kept as given.
     */
    private Float pfc;                           //功率因数

    public String getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Float getElecQuantities() {
        return elecQuantities;
    }

    public void setElecQuantities(Float elecQuantities) {
        this.elecQuantities = elecQuantities;
    }

    public Float getElecQuantitiesCRatio() {
        return elecQuantitiesCRatio;
    }

    public void setElecQuantitiesCRatio(Float elecQuantitiesCRatio) {
        this.elecQuantitiesCRatio = elecQuantitiesCRatio;
    }

    public Float getElecQuantitiesSRatio() {
        return elecQuantitiesSRatio;
    }

    public void setElecQuantitiesSRatio(Float elecQuantitiesSRatio) {
        this.elecQuantitiesSRatio = elecQuantitiesSRatio;
    }

    public Float getQuantityCost() {
        return quantityCost;
    }

    public void setQuantityCost(Float quantityCost) {
        this.quantityCost = quantityCost;
    }

    public Float getQuantityCostCRatio() {
        return quantityCostCRatio;
    }

    public void setQuantityCostCRatio(Float quantityCostCRatio) {
        this.quantityCostCRatio = quantityCostCRatio;
    }

    public Float getQuantityCostSRatio() {
        return quantityCostSRatio;
    }

    public void setQuantityCostSRatio(Float quantityCostSRatio) {
        this.quantityCostSRatio = quantityCostSRatio;
    }

    public Float getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Float totalCost) {
        this.totalCost = totalCost;
    }

    public Float getTotalCostCRatio() {
        return totalCostCRatio;
    }

    public void setTotalCostCRatio(Float totalCostCRatio) {
        this.totalCostCRatio = totalCostCRatio;
    }

    public Float getTotalCostSRatio() {
        return totalCostSRatio;
    }

    public void setTotalCostSRatio(Float totalCostSRatio) {
        this.totalCostSRatio = totalCostSRatio;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public Float getMonthK() {
        return monthK;
    }

    public void setMonthK(Float monthK) {
        this.monthK = monthK;
    }

    public Float getMonthLoad() {
        return monthLoad;
    }

    public void setMonthLoad(Float monthLoad) {
        this.monthLoad = monthLoad;
    }

    public Float getPfc() {
        return pfc;
    }

    public void setPfc(Float pfc) {
        this.pfc = pfc;
    }
}
