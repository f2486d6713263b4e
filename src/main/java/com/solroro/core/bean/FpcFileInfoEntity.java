/*
 * Mutable holder for a file's status, start and end time, time difference, speed, network
 * environment, key and size, plus a list of FpcEachFileInfoEntity entries. Every value is set and
 * read through plain accessors and nothing is computed here, so the time difference and speed are
 * stored as strings exactly as the caller supplies them.
 */
package com.solroro.core.bean;

import java.util.ArrayList;

/**
 * <p/>
 * 文件上传状态对象
 */

public class FpcFileInfoEntity {


    private String status;
    private String startTime;
    private String endTime;
    private String timeDifference;
    private String NetSpeed;
    private String fileKey;
    private String netEnv;
    /**
     * Size is an int, not a long, and toString prints it as a bare number rather than quoted.
     */
    private int fileSize;

    public String getNetEnv() {
        return netEnv;
    }

    public void setNetEnv(String netEnv) {
        this.netEnv = netEnv;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(String timeDifference) {
        this.timeDifference = timeDifference;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public ArrayList<FpcEachFileInfoEntity> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public void setList(ArrayList<FpcEachFileInfoEntity> list) {
        this.list = list;
    }

    /**
     * Stays null until setList is called, and toString then prints list=null.
     */
    private ArrayList<FpcEachFileInfoEntity> list;

    public String getStatus() {
        return status;
    }

    public String getNetSpeed() {
        return NetSpeed;
    }

    public void setNetSpeed(String NetSpeed) {
        this.NetSpeed = NetSpeed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The list part relies on ArrayList.toString, which calls each entry's own toString.
        return "FpcFileInfoEntity{"
                + "status='" + status + '\''
                + ", startTime='" + startTime + '\''
                + ", endTime='" + endTime + '\''
                + ", timeDifference='" + timeDifference + '\''
                + ", NetSpeed='" + NetSpeed + '\''
                + ", fileKey='" + fileKey + '\''
                + ", netEnv='" + netEnv + '\''
                + ", fileSize=" + fileSize
                + ", list=" + list
                + '}';
    }
}
