/*
 * Binds the common_activity_login layout and exposes thirteen views as final fields. These are the
 * name and password ClearEditText fields, their TextInputLayouts, the remember CheckBox, the back
 * and login containers, two images, two divider lines and two text views. The binding declares no
 * variables, so it only gives typed access to views. The inflate overloads use
 * DataBindingUtil.inflate with this layout and the default component when none is given, and bind
 * wraps a view that is already inflated.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.libs.view.ClearEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CommonActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRemenber;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPsw;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextInputLayout tlPsw;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvLogin;

  /**
   * Takes the views in alphabetical field order, not layout order. The subclass picks each one
   * from its slot in the bindings array.
   */
  protected CommonActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbRemenber, ClearEditText etName, ClearEditText etPsw,
      ImageView ivApp, ImageView ivBottom, View line1, View line2, RelativeLayout rlBack,
      RelativeLayout rlLogin, TextInputLayout tlName, TextInputLayout tlPsw, TextView tv2,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemenber = cbRemenber;
    this.etName = etName;
    this.etPsw = etPsw;
    this.ivApp = ivApp;
    this.ivBottom = ivBottom;
    this.line1 = line1;
    this.line2 = line2;
    this.rlBack = rlBack;
    this.rlLogin = rlLogin;
    this.tlName = tlName;
    this.tlPsw = tlPsw;
    this.tv2 = tv2;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static CommonActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root may be null; when attachToRoot is true, the inflated tree is added to root.
    return ((CommonActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.common_activity_login, root, attachToRoot, component));
  }

  @NonNull
  public static CommonActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller places the root view itself.
    return ((CommonActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.common_activity_login, null, false, component));
  }

  public static CommonActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of a common_activity_login layout.
    return (CommonActivityLoginBinding)bind(component, view, R.layout.common_activity_login);
  }
}
