/*
 * Binds the common_activity_base_main layout, exposing the fragment container and radio group as
 * final fields and holding an optional BaseViewModel variable. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout and uses the default component when none is passed.
 * bind wraps a view that is already inflated. The concrete subclass looks up the views and
 * supplies setViewModel.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.core.base.BaseViewModel;

public abstract class CommonActivityBaseMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final RadioGroup mainRadioGroup;

  /**
   * Read back by getViewModel; it stays null until setViewModel or setVariable stores a value.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass calls this after mapping the views; _localFieldCount goes straight to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected CommonActivityBaseMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mainFragmentContainer, RadioGroup mainRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainRadioGroup = mainRadioGroup;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonActivityBaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityBaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root may be null; when attachToRoot is true, the inflated tree is added to root.
    return ((CommonActivityBaseMainBinding)DataBindingUtil.inflate(inflater, R.layout.common_activity_base_main, root, attachToRoot, component));
  }

  @NonNull
  public static CommonActivityBaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityBaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ((CommonActivityBaseMainBinding)DataBindingUtil.inflate(inflater, R.layout.common_activity_base_main, null, false, component));
  }

  public static CommonActivityBaseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityBaseMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of a common_activity_base_main layout.
    return (CommonActivityBaseMainBinding)bind(component, view, R.layout.common_activity_base_main);
  }
}
