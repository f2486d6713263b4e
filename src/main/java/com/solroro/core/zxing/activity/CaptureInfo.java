/*
 * Options for the capture screen, handed over as the Serializable extra "info"; all fields start
 * as false or null, which that screen shows as no local-image button and empty title and hints.
 */
package com.solroro.core.zxing.activity;

import java.io.Serializable;

/**
 * 扫码界面（/libcore/decoder）的参数，以 "info" 传入
 */
public class CaptureInfo implements Serializable {

    /**
     * A fixed id keeps a serialized CaptureInfo readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    /** 是否允许从本地图片识别 */
    private boolean decodeLoacal;
    /** 标题 */
    private String title;
    /** 扫码框下方的提示文字 */
    private String info1;
    private String info2;

    public boolean isDecodeLoacal() {
        return decodeLoacal;
    }

    public void setDecodeLoacal(boolean decodeLoacal) {
        this.decodeLoacal = decodeLoacal;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }
}
