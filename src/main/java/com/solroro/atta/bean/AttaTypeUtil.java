/*
 * Maps a file extension to an AttaType through one case-insensitive switch, and every unrecognised
 * extension falls to TEXT.
 */
package com.solroro.atta.bean;

import java.util.Locale;

/**
 * Tells an attachment's type from its file extension.
 */
public class AttaTypeUtil {

    /**
     * @param suffix 带点的扩展名，如 ".jpg"，不区分大小写
     * @return 图片、视频、音频，其他都是 TEXT
     */
    public static AttaType getType(String suffix) {
        // Null becomes an empty string, which matches no case and yields TEXT; Locale.ROOT keeps
        // lowercasing independent of the device language, so ".JPG" becomes ".jpg" and returns
        // IMAGE.
        String ext = suffix == null ? "" : suffix.toLowerCase(Locale.ROOT);
        // Every case includes the dot, so "jpg" without it returns TEXT.
        switch (ext) {
            case ".jpg":
            case ".jpeg":
            case ".png":
            case ".gif":
            case ".bmp":
            case ".webp":
                return AttaType.IMAGE;
            case ".mp4":
            case ".3gp":
            case ".avi":
            case ".mov":
            case ".mkv":
                return AttaType.VIDEO;
            case ".mp3":
            case ".m4a":
            case ".amr":
            case ".aac":
            case ".wav":
                return AttaType.AUDIO;
            default:
                return AttaType.TEXT;
        }
    }
}
