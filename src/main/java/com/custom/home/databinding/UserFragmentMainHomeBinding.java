/*
 * Holds typed references to the views of the user_fragment_main_home layout: an app bar, a title
 * row with back and message icons, a tab strip and a view pager. The static inflate methods create
 * the layout's views through DataBindingUtil, and bind wraps a view that already exists. Calls
 * that pass no DataBindingComponent use DataBindingUtil's default component. Each view field is
 * final and set once in the protected constructor, so a subclass must supply every view when it is
 * built.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.home.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lib.hk.view.InterceptEventExcViewPager;

public abstract class UserFragmentMainHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabStatusbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final InterceptEventExcViewPager viewpager;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. The view
     * arguments are positional, so a subclass must pass them in exactly this order or the fields
     * receive the wrong views.
     */
    protected UserFragmentMainHomeBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBarLayout, ImageView ivBack, ImageView ivMsg,
            RelativeLayout rlBack, RelativeLayout rlTitle, TabLayout tabLayout,
            LinearLayout tabStatusbar, TextView tvTitle, InterceptEventExcViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.ivMsg = ivMsg;
        this.rlBack = rlBack;
        this.rlTitle = rlTitle;
        this.tabLayout = tabLayout;
        this.tabStatusbar = tabStatusbar;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    /**
     * A non-null root supplies the layout params for the inflated root, and attachToRoot decides
     * whether the new view is also added to root.
     */
    @NonNull
    public static UserFragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserFragmentMainHomeBinding)DataBindingUtil.<UserFragmentMainHomeBinding>inflate(inflater, R.layout.user_fragment_main_home, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is passed, so the layout_* attributes on the layout's root have no parent to
     * resolve against, and the new view is not attached anywhere.
     */
    @NonNull
    public static UserFragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (UserFragmentMainHomeBinding)DataBindingUtil.<UserFragmentMainHomeBinding>inflate(inflater, R.layout.user_fragment_main_home, null, false, bindingComponent);
    }
    /**
     * Use this when the view hierarchy is already inflated; view should be the root of
     * user_fragment_main_home.
     */
    public static UserFragmentMainHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentMainHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passing the layout id lets the base class check that the view belongs to this layout
        // before it builds the binding.
        return (UserFragmentMainHomeBinding)bind(bindingComponent, view, R.layout.user_fragment_main_home);
    }
}
