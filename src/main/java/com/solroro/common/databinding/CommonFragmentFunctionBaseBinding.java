/*
 * Gives typed access to the TitleLayout and EmptyRecyclerView in the common_fragment_function_base
 * layout. Callers get an instance from one of the static inflate overloads, which inflate the
 * layout and let the data binding library build the concrete subclass, or from bind, which
 * attaches to a view already inflated from that layout. The abstract type holds only the two view
 * references, which the subclass constructor supplies. Overloads without a component argument
 * forward to the matching full form with DataBindingUtil's default component.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.core.view.EmptyRecyclerView;
import com.solroro.core.view.TitleLayout;

public abstract class CommonFragmentFunctionBaseBinding extends ViewDataBinding {
  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * The two view references are final, so they cannot be swapped after construction;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected CommonFragmentFunctionBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyRecyclerView recyclerView, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static CommonFragmentFunctionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentFunctionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true; the
    // layout id lets the library pick the concrete binding class.
    return DataBindingUtil.<CommonFragmentFunctionBaseBinding>inflate(inflater, R.layout.common_fragment_function_base, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentFunctionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentFunctionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the view is inflated detached and has no container layout parameters until a
    // caller adds it.
    return DataBindingUtil.<CommonFragmentFunctionBaseBinding>inflate(inflater, R.layout.common_fragment_function_base, null, false, component);
  }

  public static CommonFragmentFunctionBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentFunctionBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be a root inflated from this layout, or the cast fails.
    return (CommonFragmentFunctionBaseBinding) ViewDataBinding.bind(component, view, R.layout.common_fragment_function_base);
  }
}
