/*
 * Typed view holder for the message row. inflate and bind pass the layout id to DataBindingUtil,
 * which creates CommonItemMessageBindingImpl and fills the five final view fields. The single
 * bindable variable, mData, is set through the abstract setData. The subclass then schedules a
 * rebind that copies the message's title, publish date and content into the three text views.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.db.bean.MessageInfo;

/**
 * Binding for common_item_message, one row of the message list. Title, publish time and content
 * are bound from the MessageInfo in data; the type icon and the edit-mode check box are set by
 * MessageFragment.
 */
public abstract class CommonItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MessageInfo mData;

  /**
   * Called only by the generated subclass with views already found by mapBindings; it watches no
   * observable fields, so _localFieldCount is 0.
   */
  protected CommonItemMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, ImageView ivType, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivType = ivType;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Stores the message and schedules a rebind, so the text views change on the next frame rather
   * than during this call. A null message empties all three texts.
   */
  public abstract void setData(@Nullable MessageInfo data);

  @Nullable
  public MessageInfo getData() {
    // Returns the last value given to setData, even if the views have not been rebound yet.
    return mData;
  }

  @NonNull
  public static CommonItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params, and the list adapter adds the row
    // itself.
    return DataBindingUtil.<CommonItemMessageBinding>inflate(inflater, R.layout.common_item_message, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the row keeps default layout params until it is added to a container.
    return DataBindingUtil.<CommonItemMessageBinding>inflate(inflater, R.layout.common_item_message, null, false, component);
  }

  /**
   * For an already inflated view; it must still carry this layout's generated root tag.
   */
  public static CommonItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_item_message.
    return (CommonItemMessageBinding) ViewDataBinding.bind(component, view, R.layout.common_item_message);
  }
}
