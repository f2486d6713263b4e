/*
 * Immutable icon id and name for one menu row; CoreCommonMenuItemBindingImpl hides the row's icon
 * when the id is 0.
 */
package com.solroro.core.entity;

/**
 * 弹出菜单（FPopupwindowUtil）的一项，作为 core_common_menu_item 的 data 绑定：图标和名称
 */
public class CommonItemEntity {

    /** 图标资源 id，0 为无图标 */
    private int icon;
    private String name;

    public CommonItemEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
