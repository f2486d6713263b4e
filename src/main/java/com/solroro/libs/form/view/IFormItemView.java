/*
 * Contract that every form item view fulfils: it supplies its layout, binds ItemData, reports its
 * result map, checks its result on submit, and accepts unfinished and editable state.
 */
package com.solroro.libs.form.view;

import android.view.ViewGroup;

import com.solroro.libs.form.data.ItemData;

import java.util.Map;

public interface IFormItemView {

    //条目布局
    ViewGroup getItemView();

    //初始化条目
    void initView();

    //绑定数据
    void setValue(ItemData data);

    //完成表单
    Map<String, String> getFormResult();

    double getScore();

    //检测表单结果，提交时回调到表单中做校验
    boolean checkResult();

    //设置未完成元素
    void setUnFinish(String unfinish);

    //设置是否能编辑
    void setEnabled(boolean isEnabled);

    boolean isNormal();
}
