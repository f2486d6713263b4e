/*
 * Typed binding for the frame host layout, exposing its FrameLayout as flContent. All inflate
 * overloads go through DataBindingUtil with this layout id, falling back to the default binding
 * component when none is given, and the overloads without a parent inflate detached. bind attaches
 * to a view that was already inflated from this layout.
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

import com.solroro.core.R;

/**
 * Binding for core_activity_fragment, the host layout of FragmentActivity: one container, no
 * variables.
 */
public abstract class CoreActivityFragmentBinding extends ViewDataBinding {
  /**
   * Final, set once by the constructor from the mapped views.
   */
  @NonNull
  public final FrameLayout flContent;

  protected CoreActivityFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static CoreActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set globally through DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return ((CoreActivityFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.core_activity_fragment, root, attachToRoot, component));
  }

  @NonNull
  public static CoreActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and attachToRoot false, the view comes back unattached and its layout
    // params are not taken from a parent.
    return ((CoreActivityFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.core_activity_fragment, null, false, component));
  }

  public static CoreActivityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoreActivityFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind fails for a view that was not inflated from this layout.
    return (CoreActivityFragmentBinding)bind(component, view, R.layout.core_activity_fragment);
  }
}
