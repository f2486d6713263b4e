/*
 * Describes one row of the max/min table as four text views plus a MonitorFactor held in mData.
 * Callers give the row its data through setData, which a subclass implements to record the change
 * and schedule a refresh; getData returns whatever was last set. Static inflate and bind overloads
 * create or wrap the row through DataBindingUtil.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.custom.home.R;
import com.custom.home.bean.MonitorFactor;

/**
 * Binding for the row of the daily max/min table, bound to a MonitorFactor as data.
 */
public abstract class UserFragmentFuncStructureListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinTime;

  @Bindable
  protected MonitorFactor mData;

  /**
   * The four views arrive already located, in the order max, max time, min, min time.
   */
  protected UserFragmentFuncStructureListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvMax, TextView tvMaxTime, TextView tvMin, TextView tvMinTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMax = tvMax;
    this.tvMaxTime = tvMaxTime;
    this.tvMin = tvMin;
    this.tvMinTime = tvMinTime;
  }

  /**
   * Null is allowed, and it is the state a row starts in before any data is set.
   */
  public abstract void setData(@Nullable MonitorFactor data);

  @Nullable
  public MonitorFactor getData() {
    // Returns null until setData has been called with a value.
    return mData;
  }

  @NonNull
  public static UserFragmentFuncStructureListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncStructureListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UserFragmentFuncStructureListItemBinding) DataBindingUtil.<UserFragmentFuncStructureListItemBinding>inflate(inflater, R.layout.user_fragment_func_structure_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFuncStructureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncStructureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent, so the caller attaches the root and supplies its layout parameters.
    return (UserFragmentFuncStructureListItemBinding) DataBindingUtil.<UserFragmentFuncStructureListItemBinding>inflate(inflater, R.layout.user_fragment_func_structure_list_item, null, false, component);
  }

  public static UserFragmentFuncStructureListItemBinding bind(@NonNull View view) {
    // The default DataBindingComponent is null unless one has been set for the whole application.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFuncStructureListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a user_fragment_func_structure_list_item view tree.
    return (UserFragmentFuncStructureListItemBinding) bind(component, view, R.layout.user_fragment_func_structure_list_item);
  }
}
