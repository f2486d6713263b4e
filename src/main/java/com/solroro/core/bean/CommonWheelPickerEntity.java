/*
 * A single display name, set once by the constructor and afterwards only read.
 */
package com.solroro.core.bean;

/**
 * 滚轮选择（WheelPickerView、CustomWheelPickerDialog）的一项：显示名称，按名称预选
 */
public class CommonWheelPickerEntity {

    private String name;

    public CommonWheelPickerEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
