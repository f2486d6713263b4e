/*
 * Declares the typed handle for hk_spinner_item and its inflate and bind factories. The inflate
 * overloads build a new item view and binding, and the bind overloads wrap an existing one. The
 * overloads without a component pass DataBindingUtil's default on before delegating.
 */
package com.lib.hk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lib.hk.R;

/**
 * Typed view handle for the hk_spinner_item layout, whose only exposed view is tvText.
 */
public abstract class HkSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Subclasses pass the TextView they located; the final field keeps it for the binding's life.
   */
  protected HkSpinnerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static HkSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is not null, the new view is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static HkSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (HkSpinnerItemBinding) DataBindingUtil.<HkSpinnerItemBinding>inflate(inflater, R.layout.hk_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static HkSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HkSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This passes no parent and does not attach, so the caller must place the returned view
    // itself.
    return (HkSpinnerItemBinding) DataBindingUtil.<HkSpinnerItemBinding>inflate(inflater, R.layout.hk_spinner_item, null, false, component);
  }

  /**
   * Uses the default component; see the two-argument overload for the view requirement.
   */
  public static HkSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HkSpinnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a hk_spinner_item view tree.
    return (HkSpinnerItemBinding) bind(component, view, R.layout.hk_spinner_item);
  }
}
