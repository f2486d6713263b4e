/*
 * Writes a Bitmap to a file path in the requested compression format. Missing parent folders are
 * created first, and a failure comes back as false with a log line rather than an exception.
 */
package com.solroro.core.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片工具类
 */
public final class FImageUtils {

    private FImageUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 以最高质量保存图片，上级目录不存在时先创建；失败返回 false。图片不会被回收。
     */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        if (src == null || src.isRecycled() || filePath == null) return false;
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, the FileOutputStream constructor
            // throws and the catch returns false.
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // 100 is the top of the 0–100 quality range. Try-with-resources closes the stream even
            // when compress throws.
            return src.compress(format, 100, os);
        } catch (IOException e) {
            FLog.e("保存图片失败：" + filePath + "  " + e);
            return false;
        }
    }
}
