/*
 * Holds a cost and a quantity for one system, each with two ratio figures.
 */
package com.custom.home.bean;

public class BasicStatisticItem {
    /**
     * Boxed Float, so a missing value is null rather than 0. Unboxing getCost() into a float when
     * it is null throws NullPointerException.
     */
    private Float
            cost,
            costCRatio,//当月环比
            costSRatio,//同比
            quantity,
            quantityCRatio,
            quantitySRatio;

    @Override
    public String toString() {
        // Null values print as "null", which shows missing figures when logged.
        return "BasicStatisticItem{" +
                "cost=" + cost +
                ", costCRatio=" + costCRatio +
                ", costSRatio=" + costSRatio +
                ", quantity=" + quantity +
                ", quantityCRatio=" + quantityCRatio +
                ", quantitySRatio=" + quantitySRatio +
                '}';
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
}
