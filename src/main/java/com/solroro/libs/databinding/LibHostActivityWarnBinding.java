/*
 * Gives typed access to three views of the lib_host_activity_warn layout. Every inflate and bind
 * overload goes through DataBindingUtil or ViewDataBinding with that layout id. The module's
 * DataBinderMapperImpl then builds a LibHostActivityWarnBindingImpl, which hands the looked-up
 * views to the protected constructor. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.solroro.libs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.core.view.TitleLayout;
import com.solroro.libs.R;

/**
 * Binding for lib_host_activity_warn: the shown server region (tvWarn) and the confirm button.
 * The title bar's right text opens the region dialog.
 */
public abstract class LibHostActivityWarnBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWarn;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views are stored as
   * passed, so a subclass must give them in this order: title bar, confirm text, warn text.
   */
  protected LibHostActivityWarnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TitleLayout titleLayout, TextView tvConfirm, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static LibHostActivityWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibHostActivityWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root, when given, supplies layout params for the inflated view; attachToRoot decides whether
    // the view is also added to root.
    return DataBindingUtil.<LibHostActivityWarnBinding>inflate(inflater, R.layout.lib_host_activity_warn, root, attachToRoot, component);
  }

  @NonNull
  public static LibHostActivityWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibHostActivityWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view takes no layout params from a container and is attached
    // nowhere.
    return DataBindingUtil.<LibHostActivityWarnBinding>inflate(inflater, R.layout.lib_host_activity_warn, null, false, component);
  }

  public static LibHostActivityWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the mapper returns a LibHostActivityWarnBindingImpl for this layout id.
   * A view tagged for another layout makes the mapper throw IllegalArgumentException instead.
   */
  public static LibHostActivityWarnBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of lib_host_activity_warn.
    return (LibHostActivityWarnBinding) ViewDataBinding.bind(component, view, R.layout.lib_host_activity_warn);
  }
}
