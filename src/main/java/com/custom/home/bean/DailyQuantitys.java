/*
 * Wraps the list of DailyQuantity entries; getDailyQuantity returns null until a list is set.
 */
package com.custom.home.bean;

import java.util.List;

public class DailyQuantitys {
    private List<DailyQuantity> dailyQuantity;

    public List<DailyQuantity> getDailyQuantity() {
        return dailyQuantity;
    }

    public void setDailyQuantity(List<DailyQuantity> dailyQuantity) {
        this.dailyQuantity = dailyQuantity;
    }
}
