/*
 * Gives the list screen typed access to the views of core_fragment_base_list: each public final
 * field holds one view, set once by the constructor. The static inflate methods build a new layout
 * and binding through DataBindingUtil; the bind methods wrap a view tree already inflated from
 * that layout. Overloads without a component pass DataBindingUtil's default component into the
 * versions that take one.
 */
package com.solroro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solroro.core.R;
import com.solroro.core.view.EmptyRecyclerView;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for core_fragment_base_list. BaseListFragment reads refreshLayout, refreshHeader,
 * recyclerView, refreshFooter, extrHeader and extrFooter from these fields by name.
 */
public abstract class CoreFragmentBaseListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout extrFooter;

  @NonNull
  public final FrameLayout extrHeader;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Views arrive in alphabetical field order, not layout order. extrFooter and extrHeader share
   * the FrameLayout type, so a subclass that swapped them would still compile.
   */
  protected CoreFragmentBaseListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout extrFooter,
      FrameLayout extrHeader,
      EmptyRecyclerView recyclerView,
      ClassicsFooter refreshFooter,
      MaterialHeader refreshHeader,
      SmartRefreshLayout refreshLayout,
      TitleLayout titleLayout) {
    // _localFieldCount counts the observable fields this binding watches;
    // CoreFragmentBaseListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.extrFooter = extrFooter;
    this.extrHeader = extrHeader;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only supplies layout
   * params for the top view.
   */
  @NonNull
  public static CoreFragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CoreFragmentBaseListBinding>inflate(inflater, R.layout.core_fragment_base_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's layout params from XML are ignored and nothing is attached.
   */
  @NonNull
  public static CoreFragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CoreFragmentBaseListBinding>inflate(inflater, R.layout.core_fragment_base_list, null, false, component);
  }

  /**
   * For a view tree already inflated from core_fragment_base_list.
   */
  public static CoreFragmentBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoreFragmentBaseListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a root view inflated from core_fragment_base_list.
    return (CoreFragmentBaseListBinding) ViewDataBinding.bind(component, view, R.layout.core_fragment_base_list);
  }
}
