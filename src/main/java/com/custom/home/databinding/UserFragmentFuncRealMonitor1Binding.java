/*
 * Holds the views of the real-time monitor layout that has preset periods, as public final fields,
 * and offers static factories to get one. Each inflate overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and calls its sibling, which inflates
 * R.layout.user_fragment_func_real_monitor1 through DataBindingUtil. bind does the same for a view
 * tree that already exists. The concrete subclass supplies the views through the protected
 * constructor.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Binding for user_fragment_func_real_monitor1: indicator tabs, the date spinner row with its four
 * preset periods, the curve chart with its legend and the max/min table.
 */
public abstract class UserFragmentFuncRealMonitor1Binding extends ViewDataBinding {
  @NonNull
  public final BarTitle barTitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinners spinners;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The views arrive
   * already cast, in the order of these parameters, and are stored once, so each field keeps the
   * same view for the binding's life.
   */
  protected UserFragmentFuncRealMonitor1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BarTitle barTitle, LineChart lineChart, RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioGroup radioGroup, RecyclerView recyclerview, Spinners spinners, TabLayout tabLayout, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.lineChart = lineChart;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup = radioGroup;
    this.recyclerview = recyclerview;
    this.spinners = spinners;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static UserFragmentFuncRealMonitor1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the root only supplies layout params for the inflated
    // view. With true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncRealMonitor1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UserFragmentFuncRealMonitor1Binding) DataBindingUtil.<UserFragmentFuncRealMonitor1Binding>inflate(inflater, R.layout.user_fragment_func_real_monitor1, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFuncRealMonitor1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncRealMonitor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null as the parent and false for attach inflates a detached tree, whose root gets no
    // layout params from a parent.
    return (UserFragmentFuncRealMonitor1Binding) DataBindingUtil.<UserFragmentFuncRealMonitor1Binding>inflate(inflater, R.layout.user_fragment_func_real_monitor1, null, false, component);
  }

  public static UserFragmentFuncRealMonitor1Binding bind(@NonNull View view) {
    // Use this when the layout was already inflated without data binding, for example as a
    // fragment's plain view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFuncRealMonitor1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a user_fragment_func_real_monitor1 view tree.
    return (UserFragmentFuncRealMonitor1Binding) bind(component, view, R.layout.user_fragment_func_real_monitor1);
  }
}
