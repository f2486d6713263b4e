/*
 * Typed view holder for the common_fragment_message_detail layout, showing one message through
 * title, content, publisher and time text views under a TitleLayout, plus a RelativeLayout and a
 * plain View. Two bindable variables feed it: a MessageInfo record named data and a BaseViewModel.
 * Subclasses implement both setters, and the getters return the stored fields. Callers build it
 * through the inflate overloads or attach it to an existing root with bind. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.view.TitleLayout;
import com.solroro.db.bean.MessageInfo;

public abstract class CommonFragmentMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BaseViewModel mViewModel;

  @Bindable
  protected MessageInfo mData;

  /**
   * View parameters follow the field names in alphabetical order. Four of them are TextViews, so a
   * subclass that swaps two would still compile but bind text to the wrong view.
   */
  protected CommonFragmentMessageDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View line, RelativeLayout rlTitle, TitleLayout titleLayout,
      TextView tvContent, TextView tvPublisher, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rlTitle = rlTitle;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
    this.tvPublisher = tvPublisher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the record and decide whether the text views refresh.
   */
  public abstract void setData(@Nullable MessageInfo data);

  @Nullable
  public MessageInfo getData() {
    // Null until data is set; the views show whatever the last rebind produced.
    return mData;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonFragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true; the
    // layout id selects the concrete binding class.
    return DataBindingUtil.<CommonFragmentMessageDetailBinding>inflate(inflater, R.layout.common_fragment_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent layout parameters.
    return DataBindingUtil.<CommonFragmentMessageDetailBinding>inflate(inflater, R.layout.common_fragment_message_detail, null, false, component);
  }

  public static CommonFragmentMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentMessageDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be a root inflated from this layout, otherwise the cast fails.
    return (CommonFragmentMessageDetailBinding) ViewDataBinding.bind(component, view, R.layout.common_fragment_message_detail);
  }
}
