/*
 * Gives typed access to the single TextView of the realmonitor_spinner_item layout. The inflate
 * overloads build the view tree from that layout through DataBindingUtil, and the bind overloads
 * attach to a view already inflated from it. Each returns the concrete binding cast to this
 * abstract type, and overloads without a component use DataBindingUtil's default one.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.home.R;

public abstract class RealmonitorSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Only subclasses create instances. The view passed as tvText is stored once in a final field
   * and is never reassigned.
   */
  protected RealmonitorSpinnerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static RealmonitorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both overload groups share one code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RealmonitorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the layout resource is mapped to this binding type. When attachToRoot
    // is true, the inflated view is also added to root.
    return (RealmonitorSpinnerItemBinding) DataBindingUtil.inflate(inflater, R.layout.realmonitor_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static RealmonitorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RealmonitorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return (RealmonitorSpinnerItemBinding) DataBindingUtil.inflate(inflater, R.layout.realmonitor_spinner_item, null, false, component);
  }

  public static RealmonitorSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RealmonitorSpinnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from realmonitor_spinner_item. The layout id lets the
    // library pick the matching binding class.
    return (RealmonitorSpinnerItemBinding)bind(component, view, R.layout.realmonitor_spinner_item);
  }
}
