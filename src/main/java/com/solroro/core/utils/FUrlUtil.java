package com.solroro.core.utils;

import android.text.TextUtils;

public class FUrlUtil {
    /**
     * Turns "&amp;" back into "&"; null or empty input is returned unchanged.
     */
    public static String changeCharacter(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("&amp;")) {
            return url.replaceAll("&amp;", "&");
        }
        return url;
    }
}
