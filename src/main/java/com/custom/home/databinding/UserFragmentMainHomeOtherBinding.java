/*
 * Holds typed references to the views of the user_fragment_main_home_other layout and offers
 * static ways to obtain one. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout, and both bind overloads end in ViewDataBinding.bind, so the object returned is the
 * concrete binding the data binding runtime pairs with the layout. The fields are final and set
 * once in the constructor, which a subclass calls with views it has already located. Callers then
 * read the charts, the spinner and the text views directly instead of searching the tree with
 * findViewById.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.hk.view.Spinners;
import com.lordera.hkchart.bar.BarChart;
import com.lordera.hkchart.pie.PieChart;
import com.lordera.hkchart.title.BarTitle;
import com.lordera.hkchart.title.CommonTitle;

/**
 * Abstract so the subclass decides how views are found and bound; callers depend only on these
 * fields and the static factory methods.
 */
public abstract class UserFragmentMainHomeOtherBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final BarTitle barTitle;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CommonTitle pieTitle;

  @NonNull
  public final Spinners spinners;

  @NonNull
  public final TextView tvDate;

  /**
   * The suffixes 1 to 3 recur across the Hb, Hblable, Lable, Tb, Tblable and Value text views,
   * forming three parallel sets that each share one suffix.
   */
  @NonNull
  public final TextView tvPenalHb1;

  @NonNull
  public final TextView tvPenalHb2;

  @NonNull
  public final TextView tvPenalHb3;

  @NonNull
  public final TextView tvPenalHblable1;

  @NonNull
  public final TextView tvPenalHblable2;

  @NonNull
  public final TextView tvPenalHblable3;

  @NonNull
  public final TextView tvPenalLable1;

  @NonNull
  public final TextView tvPenalLable2;

  @NonNull
  public final TextView tvPenalLable3;

  @NonNull
  public final TextView tvPenalTb1;

  @NonNull
  public final TextView tvPenalTb2;

  @NonNull
  public final TextView tvPenalTb3;

  @NonNull
  public final TextView tvPenalTblable1;

  @NonNull
  public final TextView tvPenalTblable2;

  @NonNull
  public final TextView tvPenalTblable3;

  @NonNull
  public final TextView tvPenalValue1;

  @NonNull
  public final TextView tvPenalValue2;

  @NonNull
  public final TextView tvPenalValue3;

  @NonNull
  public final TextView tvQzrq;

  /**
   * Each view argument is stored as given into the final field of the same name, so the subclass
   * must pass views in exactly this parameter order; _localFieldCount goes to the base class as
   * the number of observed objects.
   */
  protected UserFragmentMainHomeOtherBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BarChart barChart, BarTitle barTitle, PieChart pieChart,
      CommonTitle pieTitle, Spinners spinners, TextView tvDate, TextView tvPenalHb1,
      TextView tvPenalHb2, TextView tvPenalHb3, TextView tvPenalHblable1, TextView tvPenalHblable2,
      TextView tvPenalHblable3, TextView tvPenalLable1, TextView tvPenalLable2, TextView tvPenalLable3,
      TextView tvPenalTb1, TextView tvPenalTb2, TextView tvPenalTb3, TextView tvPenalTblable1,
      TextView tvPenalTblable2, TextView tvPenalTblable3, TextView tvPenalValue1,
      TextView tvPenalValue2, TextView tvPenalValue3, TextView tvQzrq) {
    // Java requires the super call first, so the base class is set up before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.barTitle = barTitle;
    this.pieChart = pieChart;
    this.pieTitle = pieTitle;
    this.spinners = spinners;
    this.tvDate = tvDate;
    this.tvPenalHb1 = tvPenalHb1;
    this.tvPenalHb2 = tvPenalHb2;
    this.tvPenalHb3 = tvPenalHb3;
    this.tvPenalHblable1 = tvPenalHblable1;
    this.tvPenalHblable2 = tvPenalHblable2;
    this.tvPenalHblable3 = tvPenalHblable3;
    this.tvPenalLable1 = tvPenalLable1;
    this.tvPenalLable2 = tvPenalLable2;
    this.tvPenalLable3 = tvPenalLable3;
    this.tvPenalTb1 = tvPenalTb1;
    this.tvPenalTb2 = tvPenalTb2;
    this.tvPenalTb3 = tvPenalTb3;
    this.tvPenalTblable1 = tvPenalTblable1;
    this.tvPenalTblable2 = tvPenalTblable2;
    this.tvPenalTblable3 = tvPenalTblable3;
    this.tvPenalValue1 = tvPenalValue1;
    this.tvPenalValue2 = tvPenalValue2;
    this.tvPenalValue3 = tvPenalValue3;
    this.tvQzrq = tvQzrq;
  }

  @NonNull
  public static UserFragmentMainHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentMainHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated layout is added to root; the cast relies on the
    // runtime returning this layout's binding subclass for the layout id.
    return (UserFragmentMainHomeOtherBinding)DataBindingUtil.inflate(inflater, com.custom.home.R.layout.user_fragment_main_home_other, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentMainHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentMainHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached and the caller
    // must add it to a hierarchy, for example by returning getRoot() from a fragment's
    // onCreateView.
    return (UserFragmentMainHomeOtherBinding)DataBindingUtil.inflate(inflater, com.custom.home.R.layout.user_fragment_main_home_other, null, false, component);
  }

  public static UserFragmentMainHomeOtherBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, wraps it using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentMainHomeOtherBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calls the protected static ViewDataBinding.bind with this layout id; the cast holds when the
    // view was inflated from user_fragment_main_home_other.
    return (UserFragmentMainHomeOtherBinding)bind(component, view, com.custom.home.R.layout.user_fragment_main_home_other);
  }
}
