/*
 * Typed view holder for the function-grid cell. The static inflate and bind methods pass this
 * layout's id to DataBindingUtil, which builds the concrete CommonItemFunctionFragmentBindingImpl,
 * and that constructor fills the five final view fields. Callers then reach the views directly and
 * set their contents themselves, since this class declares no bindable variable and no setter.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;

/**
 * Binding for common_item_function_fragment, one cell of the function grid: icon, count badge,
 * name and sub name. The root (clContent) is the cell that takes the tap.
 */
public abstract class CommonItemFunctionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubName;

  /**
   * Called only by the generated subclass, with views it has already located through mapBindings;
   * _localFieldCount is the number of observable fields the subclass watches, which is 0 for this
   * layout.
   */
  protected CommonItemFunctionFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, ImageView ivIcon, TextView tvName, TextView tvNumber, TextView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSubName = tvSubName;
  }

  @NonNull
  public static CommonItemFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself, as a RecyclerView adapter does.
    return DataBindingUtil.<CommonItemFunctionFragmentBinding>inflate(inflater, R.layout.common_item_function_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root keeps default layout params until something adds it to a container.
    return DataBindingUtil.<CommonItemFunctionFragmentBinding>inflate(inflater, R.layout.common_item_function_fragment, null, false, component);
  }

  /**
   * For a view that was inflated without DataBindingUtil; it must still carry this layout's
   * generated root tag, or the mapper rejects it.
   */
  public static CommonItemFunctionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonItemFunctionFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_item_function_fragment.
    return (CommonItemFunctionFragmentBinding) ViewDataBinding.bind(component, view, R.layout.common_item_function_fragment);
  }
}
