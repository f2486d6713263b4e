/*
 * Typed view holder for the common_fragment_message layout: a title bar, a SmartRefreshLayout with
 * a MaterialHeader and a ClassicsFooter around an EmptyRecyclerView, and a delete text view.
 * Besides the six final view references, it carries one bindable variable of type
 * MessageFragmentVM. Subclasses decide how setViewModel reacts, while getViewModel just returns
 * the stored field. Instances come from the static inflate overloads or from bind on an existing
 * root. Overloads without a component argument forward to the full forms with DataBindingUtil's
 * default component.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.common.message.MessageFragmentVM;
import com.solroro.core.view.EmptyRecyclerView;
import com.solroro.core.view.TitleLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class CommonFragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected MessageFragmentVM mViewModel;

  /**
   * View parameters follow the field names in alphabetical order, not layout order; subclass
   * constructors must pass views in this order.
   */
  protected CommonFragmentMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyRecyclerView recyclerView, ClassicsFooter refreshFooter, MaterialHeader refreshHeader,
      SmartRefreshLayout refreshLayout, TitleLayout titleLayout, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.tvDelete = tvDelete;
  }

  /**
   * Subclasses define whether storing the model also marks flags or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MessageFragmentVM viewModel);

  @Nullable
  public MessageFragmentVM getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static CommonFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true; the
    // layout id selects the concrete binding class.
    return DataBindingUtil.<CommonFragmentMessageBinding>inflate(inflater, R.layout.common_fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the returned root is detached.
    return DataBindingUtil.<CommonFragmentMessageBinding>inflate(inflater, R.layout.common_fragment_message, null, false, component);
  }

  public static CommonFragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated root of this layout; a view from another layout makes the cast
    // fail.
    return (CommonFragmentMessageBinding) ViewDataBinding.bind(component, view, R.layout.common_fragment_message);
  }
}
