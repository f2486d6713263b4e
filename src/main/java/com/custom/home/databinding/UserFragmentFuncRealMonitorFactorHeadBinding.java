/*
 * Offers typed access to the header row layout of the max/min table and the static ways to inflate
 * or bind it. The class keeps no views or state of its own. Every factory resolves
 * R.layout.user_fragment_func_real_monitor_factor_head through DataBindingUtil, filling in the
 * default component when the caller passes none.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.custom.home.R;

/**
 * Binding for the column titles of the real-time max/min table; the layout has no variable.
 */
public abstract class UserFragmentFuncRealMonitorFactorHeadBinding extends ViewDataBinding {
  /**
   * With no views exposed, the constructor only forwards the component, root and field count to
   * ViewDataBinding.
   */
  protected UserFragmentFuncRealMonitorFactorHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserFragmentFuncRealMonitorFactorHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives the inflated view no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncRealMonitorFactorHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UserFragmentFuncRealMonitorFactorHeadBinding) DataBindingUtil.<UserFragmentFuncRealMonitorFactorHeadBinding>inflate(inflater, R.layout.user_fragment_func_real_monitor_factor_head, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFuncRealMonitorFactorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncRealMonitorFactorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree comes back unattached, so the caller must add getRoot() to a parent itself.
    return (UserFragmentFuncRealMonitorFactorHeadBinding) DataBindingUtil.<UserFragmentFuncRealMonitorFactorHeadBinding>inflate(inflater, R.layout.user_fragment_func_real_monitor_factor_head, null, false, component);
  }

  public static UserFragmentFuncRealMonitorFactorHeadBinding bind(@NonNull View view) {
    // For a header view already in the hierarchy, this gets its binding without inflating
    // anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFuncRealMonitorFactorHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a user_fragment_func_real_monitor_factor_head view tree.
    return (UserFragmentFuncRealMonitorFactorHeadBinding) bind(component, view, R.layout.user_fragment_func_real_monitor_factor_head);
  }
}
