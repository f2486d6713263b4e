package com.solroro.core.config;

/**
 * 应用类型：运营商版 / 客户版
 */
public enum AppTypes {
    /** 运营商 */
    TYPE_OPERATOR,
    /** 客户 */
    TYPE_CUSTOM
}
