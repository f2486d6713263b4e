/*
 * Holds four cost components of an electricity bill as primitive floats, each 0 until set, so an
 * unset component cannot be told from a real zero.
 */
package com.custom.home.bean;

public class ElectricStatisticCost {
    private float
            adjustedCost,//力调电费(考核电)
            attachedCost,//税及附加(各项基金费用+增值税)
            fundamentalCost,//基本电费
            quantityCost;  //电量费用

    public float getAdjustedCost() {
        return adjustedCost;
    }

    public void setAdjustedCost(float adjustedCost) {
        this.adjustedCost = adjustedCost;
    }

    public float getAttachedCost() {
        return attachedCost;
    }

    public void setAttachedCost(float attachedCost) {
        this.attachedCost = attachedCost;
    }

    public float getFundamentalCost() {
        return fundamentalCost;
    }

    public void setFundamentalCost(float fundamentalCost) {
        this.fundamentalCost = fundamentalCost;
    }

    public float getQuantityCost() {
        return quantityCost;
    }

    public void setQuantityCost(float quantityCost) {
        this.quantityCost = quantityCost;
    }
}
