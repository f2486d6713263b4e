package com.solroro.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * The steps of BaseFragment and BaseLazyFragment: getContentView and getViewModelVariableId
 * while binding in onCreateView, then initTitleView, initView, registObserve and initData once
 * the view is created (BaseLazyFragment defers initData to the first visible time).
 */
public interface IBaseFragment {

    /**
     * 布局id，须为data binding布局
     */
    int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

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
