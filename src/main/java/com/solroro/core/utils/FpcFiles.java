package com.solroro.core.utils;

import android.content.Context;

import com.solroro.core.base.CoreApplication;

import java.io.File;
import java.io.IOException;

/**
 * 应用文件目录
 * <p>
 * Everything lives under the app's own external files directory (internal files directory when
 * no external storage is mounted), which needs no storage permission and is removed with the app.
 * Each getter creates its folder when missing and returns its path without a trailing separator.
 */
public final class FpcFiles {

    private FpcFiles() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** 应用根目录 */
    public static String getAppPath() {
        Context context = CoreApplication.getApplication();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return dir(root).getAbsolutePath();
    }

    /** 缓存目录（视频缩略图、推送附件） */
    public static String getCachePath() {
        return sub("cache");
    }

    /** 临时目录（拍照、裁剪） */
    public static String getTempPath() {
        return sub("temp");
    }

    /** 安装包下载目录 */
    public static String getUpdatePath() {
        return sub("update");
    }

    /** 附件存储目录（拍照、录像、录音、涂鸦） */
    public static String getStoragePath() {
        return sub("storage");
    }

    private static String sub(String name) {
        return dir(new File(getAppPath(), name)).getAbsolutePath();
    }

    private static File dir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 删除文件或目录（含目录本身及其全部内容）；不存在时什么也不做
     */
    public static boolean deleteFiles(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        return file.delete();
    }

    /**
     * 在 dir 下创建名为 name + extension 的空文件（目录不存在时先创建），已存在时直接返回
     *
     * @param extension 带点的扩展名，例如 ".jpg"
     */
    public static File createFile(String dir, String name, String extension) {
        File file = new File(dir(new File(dir)), name + extension);
        try {
            file.createNewFile();
        } catch (IOException e) {
            FLog.e("创建文件失败：" + file.getAbsolutePath() + "  " + e);
        }
        return file;
    }
}
