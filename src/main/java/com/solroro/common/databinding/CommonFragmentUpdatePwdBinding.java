/*
 * Declares the password change binding's public view fields. It provides static inflate overloads
 * through DataBindingUtil.inflate and bind overloads through ViewDataBinding.bind, each tied to
 * R.layout.common_fragment_update_pwd. The constructor only stores views supplied by
 * CommonFragmentUpdatePwdBindingImpl. There is no bindable variable, so callers read input from
 * the EditTexts and write messages to tvPwdMsg themselves.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for common_fragment_update_pwd: old, new and confirmed password inputs and the
 * message line for input errors. The title bar's right text submits.
 */
public abstract class CommonFragmentUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNew1;

  @NonNull
  public final EditText etNew2;

  @NonNull
  public final EditText etOld;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvPwdMsg;

  /**
   * Parameters are in alphabetical field order. The three EditTexts share a type, so swapping them
   * compiles but mixes up the old and new password fields.
   */
  protected CommonFragmentUpdatePwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etNew1, EditText etNew2, EditText etOld, TitleLayout titleLayout, TextView tvPwdMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNew1 = etNew1;
    this.etNew2 = etNew2;
    this.etOld = etOld;
    this.titleLayout = titleLayout;
    this.tvPwdMsg = tvPwdMsg;
  }

  @NonNull
  public static CommonFragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates this layout and returns its binding, which is cast to this type.
    return DataBindingUtil.<CommonFragmentUpdatePwdBinding>inflate(inflater, R.layout.common_fragment_update_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so no parent layout params apply and the view is not attached.
    return DataBindingUtil.<CommonFragmentUpdatePwdBinding>inflate(inflater, R.layout.common_fragment_update_pwd, null, false, component);
  }

  public static CommonFragmentUpdatePwdBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentUpdatePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_fragment_update_pwd.
    return (CommonFragmentUpdatePwdBinding) ViewDataBinding.bind(component, view, R.layout.common_fragment_update_pwd);
  }
}
