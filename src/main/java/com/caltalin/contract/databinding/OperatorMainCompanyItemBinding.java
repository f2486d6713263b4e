/*
 * Declares the typed binding for the operator_main_company_item row layout, holding the arrow
 * image, three text views and a nullable Company. Subclasses supply setData and the binding logic.
 * The static inflate and bind methods go through DataBindingUtil and cast the result to this type,
 * using the default DataBindingComponent when none is given.
 */
package com.caltalin.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalin.contract.R;
import com.caltalin.contract.bean.Company;

public abstract class OperatorMainCompanyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCompanycode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected Company mData;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected OperatorMainCompanyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvCompanycode, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvCompanycode = tvCompanycode;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  public abstract void setData(@Nullable Company data);

  @Nullable
  public Company getData() {
    return mData;
  }

  @NonNull
  public static OperatorMainCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OperatorMainCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout parameters, and the new view is added to it only when attachToRoot is
    // true.
    return (OperatorMainCompanyItemBinding) DataBindingUtil.inflate(inflater, R.layout.operator_main_company_item, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorMainCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OperatorMainCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return (OperatorMainCompanyItemBinding) DataBindingUtil.inflate(inflater, R.layout.operator_main_company_item, null, false, component);
  }

  public static OperatorMainCompanyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OperatorMainCompanyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated, passing this layout's id as the layout it is expected
    // to come from.
    return (OperatorMainCompanyItemBinding)bind(component, view, R.layout.operator_main_company_item);
  }
}
