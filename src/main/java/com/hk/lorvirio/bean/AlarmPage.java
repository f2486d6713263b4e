/*
 * Holds one page of alarms as an AlarmList together with a pagingState string, both plain
 * properties with no checks.
 */
package com.hk.lorvirio.bean;

public class AlarmPage {

    private AlarmList pageData;
    private String pagingState;


    public AlarmList getPageData() {
        return pageData;
    }

    public void setPageData(AlarmList pageData) {
        this.pageData = pageData;
    }

    public String getPagingState() {
        return pagingState;
    }

    public void setPagingState(String pagingState) {
        this.pagingState = pagingState;
    }
}
