/*
 * Declares the typed handle for the hk_search_list_fragment layout: the title bar and back area,
 * the search input and button text, and an EmptyRecyclerView for results. The inflate overloads
 * build a new tree and binding, and the bind overloads wrap an existing tree. The overloads
 * without a component pass DataBindingUtil's default on, so each path ends in a call keyed by this
 * layout id.
 */
package com.lib.hk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lib.hk.R;
import com.solroro.core.view.EmptyRecyclerView;

/**
 * Binding for hk_search_list_fragment: the title bar with back button, search box and button, and
 * the result list.
 */
public abstract class HkSearchListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EmptyRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSearch;

  /**
   * The parameters come in name order, not layout order, so subclasses must pass each view in its
   * named slot.
   */
  protected HkSearchListFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etContent, EmptyRecyclerView recyclerview, RelativeLayout rlBack, RelativeLayout rlTitle, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.recyclerview = recyclerview;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static HkSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is not null, the new tree is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static HkSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (HkSearchListFragmentBinding) DataBindingUtil.<HkSearchListFragmentBinding>inflate(inflater, R.layout.hk_search_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HkSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HkSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This passes no parent and does not attach, so the caller must place the returned root
    // itself.
    return (HkSearchListFragmentBinding) DataBindingUtil.<HkSearchListFragmentBinding>inflate(inflater, R.layout.hk_search_list_fragment, null, false, component);
  }

  /**
   * Uses the default component; the view requirement is the same as in the two-argument overload.
   */
  public static HkSearchListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HkSearchListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a hk_search_list_fragment view tree.
    return (HkSearchListFragmentBinding) bind(component, view, R.layout.hk_search_list_fragment);
  }
}
