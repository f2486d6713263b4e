/*
 * Abstract typed binding for the menu row layout, holding its one variable, data. Subclasses
 * implement setData, and getData returns whatever is held in mData. The inflate overloads go
 * through DataBindingUtil with this layout id, use the default component when none is given, and
 * inflate detached when no parent is passed; bind attaches to a view already inflated from this
 * layout.
 */
package com.solroro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.core.R;
import com.solroro.core.entity.CommonItemEntity;

/**
 * Binding for core_common_menu_item, one row of FPopupwindowUtil's menu. The variable data is the
 * row's item: its icon (none for 0) and its name.
 */
public abstract class CoreCommonMenuItemBinding extends ViewDataBinding {
  @Bindable
  protected CommonItemEntity mData;

  protected CoreCommonMenuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding; getData only reads mData, so it reflects whatever that
   * implementation stored.
   */
  public abstract void setData(@Nullable CommonItemEntity data);

  @Nullable
  public CommonItemEntity getData() {
    return mData;
  }

  @NonNull
  public static CoreCommonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreCommonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit type argument makes DataBindingUtil.inflate return this binding type without a
    // cast.
    return DataBindingUtil.<CoreCommonMenuItemBinding>inflate(inflater, R.layout.core_common_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreCommonMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreCommonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root and attachToRoot false give a detached row view.
    return DataBindingUtil.<CoreCommonMenuItemBinding>inflate(inflater, R.layout.core_common_menu_item, null, false, component);
  }

  public static CoreCommonMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoreCommonMenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a root view inflated from core_common_menu_item.
    return (CoreCommonMenuItemBinding) ViewDataBinding.bind(component, view, R.layout.core_common_menu_item);
  }
}
