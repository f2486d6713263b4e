package com.lordera.hkchart.config;

/**
 * 标记类型
 */
public enum MarkType {
    /**
     * Three mark formats: rounded integer, float, or percentage.
     */
    Integer, //取整
    Float,
    Percent //百分比
}
