/*
 * Path-string wrappers over FpcFiles: recursive deletion by path, and listing a folder under the
 * app root.
 */
package com.solroro.core.utils;

import java.io.File;

/**
 * 文件工具类
 */
public final class FileUtils {

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 删除路径对应的文件或目录；空路径或不存在时返回 false
     */
    public static boolean delete(String path) {
        if (path == null || path.length() == 0) return false;
        return FpcFiles.deleteFiles(new File(path));
    }

    /**
     * 应用根目录下某个文件夹中的文件，例如 readFiles("processlogzip")；文件夹不存在时返回空数组，不返回 null
     */
    public static File[] readFiles(String folder) {
        // listFiles gives null when the folder is missing or is not a directory; getAppPath also
        // creates the app root if needed.
        File[] files = new File(FpcFiles.getAppPath(), folder).listFiles();
        return files == null ? new File[0] : files;
    }
}
