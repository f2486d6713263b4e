/*
 * Exposes the views of the oc_contract_item layout, which are an arrow image and four text views,
 * together with one bindable Contract. The static inflate and bind methods route to
 * DataBindingUtil, which builds the binding generated for this layout and sets the view fields
 * through this constructor. The overloads without a component use DataBindingUtil's default.
 * Callers inflate or bind, then call setData, which is implemented by the generated subclass.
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
import com.caltalin.contract.bean.Contract;

public abstract class OcContractItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Assigned only through the subclass's setData; getData returns it directly, so it is null until
   * data is set.
   */
  @Bindable
  protected Contract mData;

  /**
   * Receives views that the generated subclass has already found in the inflated tree;
   * _localFieldCount is the number of observable fields tracked.
   */
  protected OcContractItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvCode, TextView tvName, TextView tvStatus,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  /**
   * Abstract here; the generated subclass stores the Contract and schedules the binding pass that
   * updates the item views.
   */
  public abstract void setData(@Nullable Contract data);

  @Nullable
  public Contract getData() {
    return mData;
  }

  @NonNull
  public static OcContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding generated for
    // R.layout.oc_contract_item, which extends this type.
    return (OcContractItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.oc_contract_item, root, attachToRoot, component);
  }

  @NonNull
  public static OcContractItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses no parent and attachToRoot false, so the root view comes back detached.
    return (OcContractItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.oc_contract_item, null, false, component);
  }

  public static OcContractItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OcContractItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with this layout id, which reuses a binding
    // already attached to the view when one exists.
    return (OcContractItemBinding)bind(component, view, R.layout.oc_contract_item);
  }
}
