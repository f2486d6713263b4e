/*
 * Joins a list of strings with a separator, returning an empty string for an empty list.
 */
package com.solroro.core.utils;

import java.util.List;

public class FStringUtils {

    /**
     * 用分隔符拼接列表中的字符串
     */
    public static String toString(List<String> list, String separator) {
        if (list.size() <= 0)
            return "";
        String words = "";
        for (String string : list) {
            words = words + string;
            words += separator;//分隔符
        }
        // E.g. ["a","b"] with "," builds "a,b," and returns "a,b".
        return words.substring(0, words.lastIndexOf(separator));
    }


}
