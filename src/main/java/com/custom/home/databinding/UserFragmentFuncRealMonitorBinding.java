/*
 * Gives typed, non-null access to the views of the real-time monitor layout and the static ways to
 * obtain it. Inflating goes through DataBindingUtil with R.layout.user_fragment_func_real_monitor,
 * which creates the concrete subclass, while bind attaches a binding to a view tree already
 * inflated. Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 * So every path ends in one of two DataBindingUtil.inflate calls or in ViewDataBinding.bind.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.custom.home.R;
import com.google.android.material.tabs.TabLayout;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.line.LineChart;
import com.lordera.hkchart.title.BarTitle;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for user_fragment_func_real_monitor: indicator tabs, account/meter and indicator spinners,
 * the date range rows, the latest reading, the curve chart with its legend and the max/min table.
 */
public abstract class UserFragmentFuncRealMonitorBinding extends ViewDataBinding {
  @NonNull
  public final BarTitle barTitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlEndtime;

  @NonNull
  public final RelativeLayout rlStarttime;

  @NonNull
  public final Spinners spinners1;

  @NonNull
  public final Spinners spinners2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvRealData;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvStarttime;

  /**
   * Each argument is stored as given, and the parameters are in name order. The subclass must pass
   * its views in exactly this order: several share a type (two RelativeLayouts, two Spinners, four
   * TextViews), so a swap would still compile.
   */
  protected UserFragmentFuncRealMonitorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BarTitle barTitle, LineChart lineChart, RecyclerView recyclerview, RelativeLayout rlEndtime, RelativeLayout rlStarttime, Spinners spinners1, Spinners spinners2, TabLayout tabLayout, TitleLayout titleLayout, TextView tvEndtime, TextView tvRealData, TextView tvRealTime, TextView tvStarttime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.lineChart = lineChart;
    this.recyclerview = recyclerview;
    this.rlEndtime = rlEndtime;
    this.rlStarttime = rlStarttime;
    this.spinners1 = spinners1;
    this.spinners2 = spinners2;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvEndtime = tvEndtime;
    this.tvRealData = tvRealData;
    this.tvRealTime = tvRealTime;
    this.tvStarttime = tvStarttime;
  }

  /**
   * Of the four inflate overloads, this one and the single-argument one fill in the default
   * component. The others take it from the caller, and it may be null.
   */
  @NonNull
  public static UserFragmentFuncRealMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncRealMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Even with attachToRoot true, the binding returned is for the inflated layout, not for root.
    return (UserFragmentFuncRealMonitorBinding) DataBindingUtil.<UserFragmentFuncRealMonitorBinding>inflate(inflater, R.layout.user_fragment_func_real_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFuncRealMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncRealMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches the returned getRoot() view itself, or returns it
    // as a fragment's view.
    return (UserFragmentFuncRealMonitorBinding) DataBindingUtil.<UserFragmentFuncRealMonitorBinding>inflate(inflater, R.layout.user_fragment_func_real_monitor, null, false, component);
  }

  public static UserFragmentFuncRealMonitorBinding bind(@NonNull View view) {
    // Unlike inflate, no new views are created here; the ids are mapped in the existing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFuncRealMonitorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a user_fragment_func_real_monitor view tree.
    return (UserFragmentFuncRealMonitorBinding) bind(component, view, R.layout.user_fragment_func_real_monitor);
  }
}
