/*
 * Describes one function entry with a title, id, description, a mapped code for permission
 * control, an icon resource, a corner badge count and a navigation route with an optional Bundle
 * of extras. The constructor sets only the icon, route and bundle. The other fields stay null or
 * zero until their setters are called.
 */
package com.solroro.common.bean;

import android.os.Bundle;

/**
 * 功能模块
 */
public class FunctionModule {
    private String title;//名字
    private String ID; //编号
    private String descrip;//描述
    private String mappedCode;//mappedCode 编码 权限控制用
    private int icon;//图标
    private int cornerNumber;//icon右上角显示数量
    private String navigation;//路由
    /**
     * Holds the extras that go with the navigation route; it is null whenever the constructor or
     * setBundle receives null.
     */
    private Bundle bundle;

    /**
     * Prints only the title, mappedCode and navigation, so the id, icon, badge count and bundle
     * never appear in this text.
     */
    @Override
    public String toString() {
        return "FunctionModule{" +
                "title='" + title + '\'' +
                ", mappedCode='" + mappedCode + '\'' +
                ", navigation='" + navigation + '\'' +
                '}';
    }

    public FunctionModule(int icon, String navigation, Bundle bundle) {
        this.icon = icon;
        this.navigation = navigation;
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getMappedCode() {
        return mappedCode;
    }

    public void setMappedCode(String mappedCode) {
        this.mappedCode = mappedCode;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getCornerNumber() {
        return cornerNumber;
    }

    public void setCornerNumber(int cornerNumber) {
        this.cornerNumber = cornerNumber;
    }
}
