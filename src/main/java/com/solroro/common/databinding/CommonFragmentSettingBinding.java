/*
 * Declares the settings binding's public view fields and its SettingFragmentVM slot. Static
 * inflate overloads go through DataBindingUtil.inflate and bind overloads go through
 * ViewDataBinding.bind, each with R.layout.common_fragment_setting. The constructor only stores
 * the views it is handed; CommonFragmentSettingBindingImpl finds and supplies them. Callers
 * inflate or bind, read the view fields, then set the view model through the implementation.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.common.setting.SettingFragmentVM;
import com.solroro.libs.view.CircleImageView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for common_fragment_setting. It holds the views with ids and a SettingFragmentVM
 * variable; llContent receives the SetItemLayout rows. The app bar header (appBar, ivZoom,
 * ivUser, tvName, tvUnit, toolBar, tvTitle) is what SettingFragmentZoomBehavior looks up.
 */
public abstract class CommonFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @Bindable
  protected SettingFragmentVM mViewModel;

  /**
   * Parameters follow the field names alphabetically. Several are TextViews, so passing two of
   * them in the wrong order would still compile but fill the wrong fields.
   */
  protected CommonFragmentSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CircleImageView ivUser, ImageView ivZoom, LinearLayout llContent, Toolbar toolBar, TextView tvLogout, TextView tvName, TextView tvTitle, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivUser = ivUser;
    this.ivZoom = ivZoom;
    this.llContent = llContent;
    this.toolBar = toolBar;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  /**
   * The concrete binding implements this, and its setVariable routes BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable SettingFragmentVM viewModel);

  @Nullable
  public SettingFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates the layout and returns the binding object for it. The generic cast
    // expects that object to be of this type.
    return DataBindingUtil.<CommonFragmentSettingBinding>inflate(inflater, R.layout.common_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, no parent layout params are applied and the view is not attached anywhere.
    return DataBindingUtil.<CommonFragmentSettingBinding>inflate(inflater, R.layout.common_fragment_setting, null, false, component);
  }

  public static CommonFragmentSettingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_fragment_setting.
    return (CommonFragmentSettingBinding) ViewDataBinding.bind(component, view, R.layout.common_fragment_setting);
  }
}
