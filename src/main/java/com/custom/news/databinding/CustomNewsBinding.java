/*
 * Holds the two views of the custom_news layout, the TabLayout and the ViewPager, and creates the
 * binding either by inflating the layout or by binding an existing tree. NewsFragment links the
 * tabs to the pager with setupWithViewPager and sets the pager's adapter later, once the menus
 * arrive.
 */
package com.custom.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.custom.news.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the custom_news layout: the menu tabs and the pager of article lists under them.
 */
public abstract class CustomNewsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Subclasses pass in views already found in the tree, and because the fields are final they
     * remain those views.
     */
    protected CustomNewsBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TabLayout tabLayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @NonNull
    public static CustomNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CustomNewsBinding)DataBindingUtil.<CustomNewsBinding>inflate(inflater, R.layout.custom_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is neither a parent nor attachment, so the caller adds the returned root to a
        // container itself.
        return (CustomNewsBinding)DataBindingUtil.<CustomNewsBinding>inflate(inflater, R.layout.custom_news, null, false, bindingComponent);
    }
    public static CustomNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a custom_news tree.
        return (CustomNewsBinding)bind(bindingComponent, view, R.layout.custom_news);
    }
}
