package com.solroro.core.base;

import android.os.Bundle;

/**
 * The steps BaseActivity.onCreate runs, in this order: getContentView and
 * getViewModelVariableId while binding, then initTitleView, initView, registObserve, initData.
 */
public interface IBaseActivity {

    /**
     * 布局id，须为data binding布局
     */
    int getContentView(Bundle savedInstanceState);

    /**
     * 布局中 view model 变量的BR id
     */
    int getViewModelVariableId();

    void initTitleView();

    void initView();

    /**
     * 注册 LiveData 等监听
     */
    void registObserve();

    void initData();
}
