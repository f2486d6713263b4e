package com.solroro.libs.form.view;

/**
 * 表单项枚举
 */
public enum FormItemType {

    /**
     * This is the only constant, so any switch over this type has one case.
     */
    ENUM // 枚举
}
