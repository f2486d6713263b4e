/*
 * Holds an app identifier and its description text as a plain bean, with one getter and setter for
 * each of the two fields.
 */
package com.solroro.common.bean;

/**
 * 关于我们
 */
public class AboutUs {
    private String AppId;
    private String AppDescript;

    public String getAppId() {
        return AppId;
    }


    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getAppDescript() {
        return AppDescript;
    }

    public void setAppDescript(String appDescript) {
        AppDescript = appDescript;
    }
}
