/*
 * Name and byte size of one file; nothing here sets the fields, so they start as null and 0.
 */
package com.solroro.core.bean;

/**
 * <p/>
 * 单个上传文件的信息，FpcFileInfoEntity 的列表项
 */
public class FpcEachFileInfoEntity {

    private String name;
    /**
     * 文件大小，字节
     */
    private long size;

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
