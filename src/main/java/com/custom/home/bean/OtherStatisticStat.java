/*
 * Holds a monthly summary of carbon emission, cost and quantity, each with two ratio fields, plus
 * start, end and estimate dates as strings. Every number is a boxed Float, so an unset value reads
 * as null, and each accessor reads or writes only its own field with no checks or derived values.
 */
package com.custom.home.bean;

public class OtherStatisticStat {

    /**
     * Unlike ElectricStatisticGeneral there is no power factor or billing month here, and quantity
     * and cost take the place of elecQuantities and quantityCost, so moving values between the two
     * classes needs an explicit field-by-field mapping.
     */
    private Float carbonEmission;
    private Float carbonEmissionSRation;
    private Float carbonEmissionCRation;
    private Float cost;
    private Float costCRatio;
    private Float costSRatio;
    /**
     * Dates are unparsed strings stored as set; nothing checks their format or that endDate
     * follows startDate.
     */
    private String endDate;
    private String estimateDate;
    /**
     * Unboxing a null quantity into a float throws NullPointerException, so test for null before
     * arithmetic.
     */
    private Float quantity;
    private Float quantityCRatio;
    private Float quantitySRatio;
    private String startDate;

    public Float getCarbonEmission() {
        return carbonEmission;
    }

    public void setCarbonEmission(Float carbonEmission) {
        this.carbonEmission = carbonEmission;
    }

    public Float getCarbonEmissionSRation() {
        return carbonEmissionSRation;
    }

    public void setCarbonEmissionSRation(Float carbonEmissionSRation) {
        this.carbonEmissionSRation = carbonEmissionSRation;
    }

    public Float getCarbonEmissionCRation() {
        return carbonEmissionCRation;
    }

    public void setCarbonEmissionCRation(Float carbonEmissionCRation) {
        this.carbonEmissionCRation = carbonEmissionCRation;
    }

    public Float getCost() {
        return cost;
    }

    public void setCost(Float cost) {
        this.cost = cost;
    }

    public Float getCostCRatio() {
        return costCRatio;
    }

    public void setCostCRatio(Float costCRatio) {
        this.costCRatio = costCRatio;
    }

    public Float getCostSRatio() {
        return costSRatio;
    }

    public void setCostSRatio(Float costSRatio) {
        this.costSRatio = costSRatio;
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

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public Float getQuantityCRatio() {
        return quantityCRatio;
    }

    public void setQuantityCRatio(Float quantityCRatio) {
        this.quantityCRatio = quantityCRatio;
    }

    public Float getQuantitySRatio() {
        return quantitySRatio;
    }

    public void setQuantitySRatio(Float quantitySRatio) {
        this.quantitySRatio = quantitySRatio;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
