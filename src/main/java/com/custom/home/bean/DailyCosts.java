/*
 * Wraps the list of DailyCost entries; the list stays null until set.
 */
package com.custom.home.bean;

import java.util.List;

public class DailyCosts {
    private List<DailyCost> dailyCost;

    public List<DailyCost> getDailyCost() {
        return dailyCost;
    }

    public void setDailyCost(List<DailyCost> dailyCost) {
        this.dailyCost = dailyCost;
    }
}
