/*
 * Typed access to the three views of core_fragment_base_tab_view_pager: a TitleLayout, a TabLayout
 * and a ViewPager, each held in a public final field set once by the constructor. inflate builds a
 * new tree and binding for that layout, and bind wraps a tree already inflated from it. The
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.solroro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solroro.core.R;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for core_fragment_base_tab_view_pager. BaseTabViewPagerFragment reads tabLayout and
 * tabViewPager from these fields by name.
 */
public abstract class CoreFragmentBaseTabViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Views arrive in alphabetical field order. Each parameter has its own type, so a misordered
   * call fails to compile.
   */
  protected CoreFragmentBaseTabViewPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager tabViewPager,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    this.titleLayout = titleLayout;
  }

  /**
   * attachToRoot true adds the tree to root; false only borrows root's layout params for the top
   * view.
   */
  @NonNull
  public static CoreFragmentBaseTabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFragmentBaseTabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CoreFragmentBaseTabViewPagerBinding>inflate(inflater, R.layout.core_fragment_base_tab_view_pager, root, attachToRoot, component);
  }

  /**
   * Without a parent, the top view's XML layout params are dropped and the tree stays detached.
   */
  @NonNull
  public static CoreFragmentBaseTabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFragmentBaseTabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CoreFragmentBaseTabViewPagerBinding>inflate(inflater, R.layout.core_fragment_base_tab_view_pager, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from this layout.
   */
  public static CoreFragmentBaseTabViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoreFragmentBaseTabViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a root view inflated from core_fragment_base_tab_view_pager.
    return (CoreFragmentBaseTabViewPagerBinding) ViewDataBinding.bind(component, view, R.layout.core_fragment_base_tab_view_pager);
  }
}
