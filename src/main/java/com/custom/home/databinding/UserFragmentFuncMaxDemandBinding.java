/*
 * Holds typed references to the views of the user_fragment_func_max_demand layout, each stored
 * once by the protected constructor of a concrete subclass. Through these final fields a fragment
 * reaches the title bar, a spinner, start and end time rows, a three-button radio group, a line
 * chart with its bar-style title, and a RecyclerView. The inflate overloads create the view tree
 * from the layout, and the bind overloads attach to an already-inflated one. Both use
 * DataBindingUtil's default component when none is passed.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.home.R;
import com.solroro.core.view.TitleLayout;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.line.LineChart;
import com.lordera.hkchart.title.BarTitle;

public abstract class UserFragmentFuncMaxDemandBinding extends ViewDataBinding {
  @NonNull
  public final BarTitle barTitle;

  @NonNull
  public final TextView lableEndtime;

  @NonNull
  public final TextView lableStarttime;

  @NonNull
  public final LineChart lineChart;

  /**
   * radio1 to radio3 are exposed separately from radioGroup, so code can check or set one button
   * directly or listen on the whole group.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The time rows are exposed both as RelativeLayouts and as their TextViews, so a listener can be
   * set on a whole row while the text is updated separately.
   */
  @NonNull
  public final RelativeLayout rlEndtime;

  @NonNull
  public final RelativeLayout rlStarttime;

  /**
   * Named spinners1, unlike the efficiency report binding's spinners. Code shared between the two
   * screens must use each name as it stands.
   */
  @NonNull
  public final Spinners spinners1;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvStarttime;

  /**
   * As in the other bindings, parameters are in alphabetical order of field name. The four
   * TextView parameters are easy to swap by mistake, and doing so still compiles.
   */
  protected UserFragmentFuncMaxDemandBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BarTitle barTitle, TextView lableEndtime, TextView lableStarttime,
      LineChart lineChart, RadioButton radio1, RadioButton radio2, RadioButton radio3,
      RadioGroup radioGroup, RecyclerView recyclerview, RelativeLayout rlEndtime,
      RelativeLayout rlStarttime, Spinners spinners1, TitleLayout titleLayout, TextView tvEndtime,
      TextView tvStarttime) {
    // Registers the root and component with the base class before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.lableEndtime = lableEndtime;
    this.lableStarttime = lableStarttime;
    this.lineChart = lineChart;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
    this.recyclerview = recyclerview;
    this.rlEndtime = rlEndtime;
    this.rlStarttime = rlStarttime;
    this.spinners1 = spinners1;
    this.titleLayout = titleLayout;
    this.tvEndtime = tvEndtime;
    this.tvStarttime = tvStarttime;
  }

  @NonNull
  public static UserFragmentFuncMaxDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncMaxDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because this layout id maps to a subclass of this type. With
    // attachToRoot true, the tree is also added to root.
    return (UserFragmentFuncMaxDemandBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_func_max_demand, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFuncMaxDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncMaxDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and does not attach, leaving it to the caller to place getRoot().
    return (UserFragmentFuncMaxDemandBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_func_max_demand, null, false, component);
  }

  public static UserFragmentFuncMaxDemandBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFuncMaxDemandBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from user_fragment_func_max_demand. The layout id selects
    // the matching binding class.
    return (UserFragmentFuncMaxDemandBinding)bind(component, view, R.layout.user_fragment_func_max_demand);
  }
}
