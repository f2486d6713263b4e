package com.solroro.libs.net.callback;

import com.solroro.libs.net.data.FpcDownloadData;

/**
 * Callback of a file download: onStart before the first byte, onProgress as bytes are written,
 * then onComplete once the whole file is on disk, or onFail.
 */
public abstract class DownloadCallback extends BaseCallback {

    /**
     * 开始下载
     */
    public abstract void onStart();

    /**
     * 下载进度，已写入的字节数
     */
    public abstract void onProgress(FpcDownloadData data);
}
