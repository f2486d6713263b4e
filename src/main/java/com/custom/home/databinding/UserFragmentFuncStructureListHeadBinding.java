/*
 * Gives typed access to the user_fragment_func_structure_list_head layout. The layout exposes no
 * view fields, so a caller mainly uses the binding's root. The inflate overloads build the tree
 * and bind wraps an existing one, each going through DataBindingUtil with the given or default
 * DataBindingComponent.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.custom.home.R;

/**
 * Binding for the column titles of the daily max/min table; the layout has no variable.
 */
public abstract class UserFragmentFuncStructureListHeadBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign, so subclasses pass only the component, the root and the
   * observed-field count.
   */
  protected UserFragmentFuncStructureListHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserFragmentFuncStructureListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncStructureListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UserFragmentFuncStructureListHeadBinding) DataBindingUtil.<UserFragmentFuncStructureListHeadBinding>inflate(inflater, R.layout.user_fragment_func_structure_list_head, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFuncStructureListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncStructureListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is inflated without a parent, so the caller must attach the root view itself.
    return (UserFragmentFuncStructureListHeadBinding) DataBindingUtil.<UserFragmentFuncStructureListHeadBinding>inflate(inflater, R.layout.user_fragment_func_structure_list_head, null, false, component);
  }

  public static UserFragmentFuncStructureListHeadBinding bind(@NonNull View view) {
    // Falls back to the default DataBindingComponent, which is null unless one has been set with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFuncStructureListHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a user_fragment_func_structure_list_head view tree.
    return (UserFragmentFuncStructureListHeadBinding) bind(component, view, R.layout.user_fragment_func_structure_list_head);
  }
}
