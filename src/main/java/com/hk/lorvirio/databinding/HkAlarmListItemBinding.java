/*
 * Typed view holder for the hk_alarm_list_item layout, exposing its four text views as final
 * fields. Every inflate and bind overload resolves through DataBindingUtil or the base bind with
 * this layout's id, using the default binding component unless one is passed. The result is cast
 * to this type, so the layout must be bound as this binding class.
 */
package com.hk.lorvirio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.lorvirio.R;

public abstract class HkAlarmListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  /**
   * Views are passed in detail, name, position, time order; subclasses must match this order when
   * forwarding their looked-up views.
   */
  protected HkAlarmListItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView tvDetail, TextView tvName, TextView tvPosition,
      TextView tvTime) {
    super(bindingComponent, root, localFieldCount);
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
  }

  /**
   * Convenience overload that supplies the default binding component; root and attachToRoot behave
   * as in LayoutInflater.
   */
  @NonNull
  public static HkAlarmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HkAlarmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (HkAlarmListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.hk_alarm_list_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Overload with no parent view: it delegates to the variant below, which inflates detached with
   * a null root.
   */
  @NonNull
  public static HkAlarmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HkAlarmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the returned root view is not added to any parent,
    // so the caller must attach it.
    return (HkAlarmListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.hk_alarm_list_item, null, false, bindingComponent);
  }

  public static HkAlarmListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HkAlarmListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view; the view's tag must identify hk_alarm_list_item for the
    // lookup to succeed.
    return (HkAlarmListItemBinding)bind(bindingComponent, view, R.layout.hk_alarm_list_item);
  }
}
