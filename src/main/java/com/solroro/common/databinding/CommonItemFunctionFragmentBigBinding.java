/*
 * Declares the binding for one function group item: a GridView and a title TextView. It provides
 * static inflate overloads through DataBindingUtil.inflate and bind overloads through
 * ViewDataBinding.bind, each tied to R.layout.common_item_function_fragment_big. The constructor
 * only stores the two views that CommonItemFunctionFragmentBigBindingImpl finds. There are no
 * bindable variables, so callers fill the title and the grid's adapter directly.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;

/**
 * Binding for common_item_function_fragment_big, one group of the function list: its title and
 * the grid of its modules.
 */
public abstract class CommonItemFunctionFragmentBigBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvGridview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, so the grid comes before the title.
   */
  protected CommonItemFunctionFragmentBigBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, GridView gvGridview, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvGridview = gvGridview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonItemFunctionFragmentBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the new view is added to
    // root, for example a list row's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemFunctionFragmentBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates this layout and returns its binding, which is cast to this type.
    return DataBindingUtil.<CommonItemFunctionFragmentBigBinding>inflate(inflater, R.layout.common_item_function_fragment_big, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemFunctionFragmentBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemFunctionFragmentBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, no parent layout params are applied and the view is not attached.
    return DataBindingUtil.<CommonItemFunctionFragmentBigBinding>inflate(inflater, R.layout.common_item_function_fragment_big, null, false, component);
  }

  public static CommonItemFunctionFragmentBigBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonItemFunctionFragmentBigBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_item_function_fragment_big.
    return (CommonItemFunctionFragmentBigBinding) ViewDataBinding.bind(component, view, R.layout.common_item_function_fragment_big);
  }
}
