/*
 * Shared base for the XML parser and serializer: a log tag from the runtime class name, and a
 * folder check that creates missing directories.
 */
package com.solroro.libs.push.parse;

import java.io.File;

/**
 * DESC : XML解析器基类
 */
public class DEXMLBase {
    protected String tag() {
        return getClass().getName();
    }

    /**
     * 检查文件夹是否存在，不存在则建立
     *
     * @param outPath 输出路径
     */
    protected boolean isFolderExists(String outPath) {
        File folder = new File(outPath);
        return folder.exists() || folder.mkdirs();
    }
}
