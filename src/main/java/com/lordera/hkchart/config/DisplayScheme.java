package com.lordera.hkchart.config;

/**
 * 多段柱状图的显示方式
 */
public enum DisplayScheme {
    /**
     * Every column fits in the view; bars narrow when the configured width does not fit.
     */
    SHOW_ALL
}
