/*
 * Groups statistics per energy system: one BasicStatisticItem each for cold, electric, gas, steam
 * and water, plus a month string and an organise unit ID. The five system names match the
 * non-empty interfaceType values used by FragmentHome.
 */
package com.custom.home.bean;

public class BasicStatistic {
    /**
     * Any system that is not set stays null, so each getter's result needs a null check before
     * use.
     */
    private BasicStatisticItem
            coldSys,
            electricSys,
            gasSys,
            steamSys,
            waterSys;

    private String
            month,
            organiseUnitId;

    public BasicStatisticItem getColdSys() {
        return coldSys;
    }

    public void setColdSys(BasicStatisticItem coldSys) {
        this.coldSys = coldSys;
    }

    public BasicStatisticItem getElectricSys() {
        return electricSys;
    }

    public void setElectricSys(BasicStatisticItem electricSys) {
        this.electricSys = electricSys;
    }

    public BasicStatisticItem getGasSys() {
        return gasSys;
    }

    public void setGasSys(BasicStatisticItem gasSys) {
        this.gasSys = gasSys;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getOrganiseUnitId() {
        return organiseUnitId;
    }

    public void setOrganiseUnitId(String organiseUnitId) {
        this.organiseUnitId = organiseUnitId;
    }

    public BasicStatisticItem getSteamSys() {
        return steamSys;
    }

    public void setSteamSys(BasicStatisticItem steamSys) {
        this.steamSys = steamSys;
    }

    public BasicStatisticItem getWaterSys() {
        return waterSys;
    }

    public void setWaterSys(BasicStatisticItem waterSys) {
        this.waterSys = waterSys;
    }
}
