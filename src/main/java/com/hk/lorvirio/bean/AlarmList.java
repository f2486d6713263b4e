package com.hk.lorvirio.bean;

import java.util.List;

/**
 * The pageData of a customer alarm page: the alarms of one page. The server may leave
 * alarmInfoList out, so the list is null until set.
 */
public class AlarmList {

    private List<AlarmInfo> alarmInfoList;

    public List<AlarmInfo> getAlarmInfoList() {
        return alarmInfoList;
    }

    public void setAlarmInfoList(List<AlarmInfo> alarmInfoList) {
        this.alarmInfoList = alarmInfoList;
    }
}
