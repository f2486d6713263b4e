/*
 * Holds one summary of electricity statistics for a date range: carbon emission, electricity
 * quantity, power factor and billed cost, each paired with two comparison ratios, plus start, end
 * and estimate dates and a billing month kept as plain strings. The class only stores what its
 * setters receive; nothing here computes a ratio, checks that a date parses or checks that the
 * start comes before the end. Every number is a boxed Float, so a value that was never set reads
 * back as null rather than 0, and toString reports all sixteen fields.
 */
package com.custom.home.bean;

/**
 * 用电统计的概述
 */

public class ElectricStatisticGeneral {

    /**
     * A null here is unsafe to unbox: assigning getCarbonEmission() to a float or using it in
     * arithmetic throws NullPointerException, so check for null first.
     */
    private Float carbonEmission;         //碳排放量
    /**
     * Ratios are stored exactly as given; the class applies no scaling, so whether a value of 0.05
     * or 5 means five percent depends solely on whoever sets it.
     */
    private Float carbonEmissionCRation;  //碳排放量环比
    private Float carbonEmissionSRation;  //碳排放量同比

    private Float elecQuantities;         //电量
    private Float elecQuantitiesCRatio;   //电量环比
    private Float elecQuantitiesSRatio;   //电量同比

    /**
     * Kept as an unparsed string; comparing two dates as strings orders them correctly only when
     * both use the same fixed-width, zero-padded format.
     */
    private String endDate;               //统计结束日期
    private String estimateDate;          //预估结束日期
    private String month;                 //计费结束月

    /**
     * Accessor names copy each field name letter for letter, so renaming any field here means
     * renaming its getter and setter with it.
     */
    private Float powerCoefficient;         //功率因数
    private Float powerCoefficientCRatio;   //功率因数环比
    private Float powerCoefficientSRatio;   //功率因数同比

    private Float quantityCost;           //计费金额
    private Float quantityCostCRatio;     //计费金额环比
    private Float quantityCostSRatio;     //计费金额同比

    private String startDate;             //统计起始日期

    @Override
    public String toString() {
        // Lists every field in declaration order; null numbers print as null, and the four String
        // fields are wrapped in single quotes so an empty string shows as '' and stays distinct
        // from a null one.
        return "ElectricStatisticGeneral{" +
                "carbonEmission=" + carbonEmission +
                ", carbonEmissionCRation=" + carbonEmissionCRation +
                ", carbonEmissionSRation=" + carbonEmissionSRation +
                ", elecQuantities=" + elecQuantities +
                ", elecQuantitiesCRatio=" + elecQuantitiesCRatio +
                ", elecQuantitiesSRatio=" + elecQuantitiesSRatio +
                ", endDate='" + endDate + '\'' +
                ", estimateDate='" + estimateDate + '\'' +
                ", month='" + month + '\'' +
                ", powerCoefficient=" + powerCoefficient +
                ", powerCoefficientCRatio=" + powerCoefficientCRatio +
                ", powerCoefficientSRatio=" + powerCoefficientSRatio +
                ", quantityCost=" + quantityCost +
                ", quantityCostCRatio=" + quantityCostCRatio +
                ", quantityCostSRatio=" + quantityCostSRatio +
                ", startDate='" + startDate + '\'' +
                '}';
    }

    public Float getCarbonEmission() {
        return carbonEmission;
    }

    /**
     * Setters accept null and any value without range checks, so a negative cost or a power factor
     * above 1 is stored unchanged.
     */
    public void setCarbonEmission(Float carbonEmission) {
        this.carbonEmission = carbonEmission;
    }

    public Float getCarbonEmissionCRation() {
        return carbonEmissionCRation;
    }

    public void setCarbonEmissionCRation(Float carbonEmissionCRation) {
        this.carbonEmissionCRation = carbonEmissionCRation;
    }

    public Float getCarbonEmissionSRation() {
        return carbonEmissionSRation;
    }

    public void setCarbonEmissionSRation(Float carbonEmissionSRation) {
        this.carbonEmissionSRation = carbonEmissionSRation;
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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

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

    public Float getPowerCoefficient() {
        return powerCoefficient;
    }

    public void setPowerCoefficient(Float powerCoefficient) {
        this.powerCoefficient = powerCoefficient;
    }

    public Float getPowerCoefficientCRatio() {
        return powerCoefficientCRatio;
    }

    public void setPowerCoefficientCRatio(Float powerCoefficientCRatio) {
        this.powerCoefficientCRatio = powerCoefficientCRatio;
    }

    public Float getPowerCoefficientSRatio() {
        return powerCoefficientSRatio;
    }

    public void setPowerCoefficientSRatio(Float powerCoefficientSRatio) {
        this.powerCoefficientSRatio = powerCoefficientSRatio;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
