package com.solroro.libs.net.data;

/**
 * Progress of a file download: the number of bytes written so far.
 */
public class FpcDownloadData {

    private final int process;

    public FpcDownloadData(int process) {
        this.process = process;
    }

    /**
     * 已下载的字节数
     */
    public int getProcess() {
        return process;
    }
}
