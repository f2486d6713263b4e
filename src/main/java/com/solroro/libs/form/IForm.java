/*
 * Contract for a generated form: exposes its root view, item counts and score, collects and checks
 * the entered results, and takes click listeners per position.
 */
package com.solroro.libs.form;

import android.view.ViewGroup;

import com.solroro.libs.form.view.OnViewClickListener;

import java.util.Map;

public interface IForm {
    //结果
    String getResult(Map<String, String> paramMap);

    /**
     * 获取表单视图
     */
    ViewGroup getView();

    int getElementCount();

    int getNormalCount();

    //获取分数
    double getScore();


    void setViewClickListener(int position, OnViewClickListener onViewClickListener);

    //校验结果
   boolean checkResult();

    @Deprecated
    void setItemData(String itemData);

    void setUnFinish();
}
