/*
 * Declares the typed handle for refresh_fragment_sample, which holds a SwipeRefreshLayout and a
 * RecyclerView, along with its factories. The inflate overloads build a new tree and binding, and
 * the bind overloads wrap an existing one. The overloads without a component pass
 * DataBindingUtil's default on, so each path ends in a call keyed by this layout id.
 */
package com.lib.hk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lib.hk.R;

/**
 * Binding for refresh_fragment_sample: a pull-to-refresh list.
 */
public abstract class RefreshFragmentSampleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshId;

  /**
   * Subclasses pass the views they located; both fields are final and fixed for the binding's
   * life.
   */
  protected RefreshFragmentSampleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipeRefreshId = swipeRefreshId;
  }

  @NonNull
  public static RefreshFragmentSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is not null, the new tree is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static RefreshFragmentSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (RefreshFragmentSampleBinding) DataBindingUtil.<RefreshFragmentSampleBinding>inflate(inflater, R.layout.refresh_fragment_sample, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshFragmentSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshFragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This passes no parent and does not attach, so the caller must place the returned root
    // itself.
    return (RefreshFragmentSampleBinding) DataBindingUtil.<RefreshFragmentSampleBinding>inflate(inflater, R.layout.refresh_fragment_sample, null, false, component);
  }

  /**
   * Uses the default component; see the two-argument overload for the view requirement.
   */
  public static RefreshFragmentSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RefreshFragmentSampleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a refresh_fragment_sample view tree.
    return (RefreshFragmentSampleBinding) bind(component, view, R.layout.refresh_fragment_sample);
  }
}
