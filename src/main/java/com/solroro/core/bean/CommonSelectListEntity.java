/*
 * One row of a pick list: the name is fixed at construction, and selected starts false and changes
 * only through setSelected.
 */
package com.solroro.core.bean;

/**
 * 选择列表（ChtjSelectListDialog、KbdSelectListDialog）的一项：显示名称和是否选中
 */
public class CommonSelectListEntity {

    private String name;
    private boolean selected;

    public CommonSelectListEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
