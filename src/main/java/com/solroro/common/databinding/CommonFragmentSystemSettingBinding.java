/*
 * Declares the system settings binding's public view fields. It provides static inflate overloads
 * through DataBindingUtil.inflate and bind overloads through ViewDataBinding.bind, each tied to
 * R.layout.common_fragment_system_setting. The constructor only stores the views it is given;
 * CommonFragmentSystemSettingBindingImpl finds them in the inflated tree. This binding has no
 * bindable variable, so callers use only the view fields.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for common_fragment_system_setting: version rows, the server (preset name, address,
 * port), the third-party push switch and the save button.
 */
public abstract class CommonFragmentSystemSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat chPush;

  @NonNull
  public final EditText etAddr;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvPtVersion;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views arrive in alphabetical field order. Six of them are TextViews and two are EditTexts, so
   * a swapped argument still compiles but fills the wrong field.
   */
  protected CommonFragmentSystemSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SwitchCompat chPush, EditText etAddr, EditText etPort, TitleLayout titleLayout, TextView tvAddr, TextView tvPtVersion, TextView tvSave, TextView tvTime, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chPush = chPush;
    this.etAddr = etAddr;
    this.etPort = etPort;
    this.titleLayout = titleLayout;
    this.tvAddr = tvAddr;
    this.tvPtVersion = tvPtVersion;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static CommonFragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Delegates to DataBindingUtil with this layout id and casts the returned binding to this
    // type.
    return DataBindingUtil.<CommonFragmentSystemSettingBinding>inflate(inflater, R.layout.common_fragment_system_setting, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return DataBindingUtil.<CommonFragmentSystemSettingBinding>inflate(inflater, R.layout.common_fragment_system_setting, null, false, component);
  }

  public static CommonFragmentSystemSettingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentSystemSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_fragment_system_setting.
    return (CommonFragmentSystemSettingBinding) ViewDataBinding.bind(component, view, R.layout.common_fragment_system_setting);
  }
}
