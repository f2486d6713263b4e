/*
 * Bundles an icon int, two ratio ints, two label and unit string pairs, and an emptyStr value into
 * one object, all set through the single constructor. Each field also has a plain getter and
 * setter, and no value is checked.
 */
package com.custom.home.bean;

public class BasicPanelData {
    private int icon;
    private int ratioUp;
    private int ratioDown;
    private String lable1;
    private String unit1;
    private String lable2;
    private String unit2;
    private String emptyStr;

    /**
     * Arguments are positional, three ints then five strings, so swapping two strings, such as a
     * label and its unit, still compiles.
     */
    public BasicPanelData(int icon, int ratioUp, int ratioDown, String lable1, String unit1, String lable2, String unit2, String emptyStr) {
        this.icon = icon;
        this.ratioUp = ratioUp;
        this.ratioDown = ratioDown;
        this.lable1 = lable1;
        this.unit1 = unit1;
        this.lable2 = lable2;
        this.unit2 = unit2;
        this.emptyStr = emptyStr;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getRatioUp() {
        return ratioUp;
    }

    public void setRatioUp(int ratioUp) {
        this.ratioUp = ratioUp;
    }

    public int getRatioDown() {
        return ratioDown;
    }

    public void setRatioDown(int ratioDown) {
        this.ratioDown = ratioDown;
    }

    public String getLable1() {
        return lable1;
    }

    public void setLable1(String lable1) {
        this.lable1 = lable1;
    }

    public String getUnit1() {
        return unit1;
    }

    public void setUnit1(String unit1) {
        this.unit1 = unit1;
    }

    public String getLable2() {
        return lable2;
    }

    public void setLable2(String lable2) {
        this.lable2 = lable2;
    }

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public String getEmptyStr() {
        return emptyStr;
    }

    public void setEmptyStr(String emptyStr) {
        this.emptyStr = emptyStr;
    }
}
