/*
 * Exposes typed, non-null references to every id-bearing view of the
 * user_fragment_func_efficiency_report layout, so fragment code can fill them in without looking
 * views up by id. A concrete subclass resolves the views and passes them through the protected
 * constructor, which stores each one in a final field. The static inflate overloads create a
 * binding from the layout, and the bind overloads attach to a view already inflated from it. Both
 * fall back to DataBindingUtil's default component when none is given.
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

import com.custom.home.R;
import com.solroro.core.view.TitleLayout;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.line.LineChart;
import com.lordera.hkchart.title.CommonTitle;

public abstract class UserFragmentFuncEfficiencyReportBinding extends ViewDataBinding {
  /**
   * Typed only as View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * lineChart2 and lineChart3 share their number suffix with title2 and title3. There is no
   * lineChart1 field, and title1 has no chart of its own here.
   */
  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final LineChart lineChart3;

  /**
   * Bound to R.id.spinners. The max-demand binding calls its spinner spinners1, so code shared
   * between the two screens must use each name as it stands.
   */
  @NonNull
  public final Spinners spinners;

  @NonNull
  public final CommonTitle title1;

  @NonNull
  public final CommonTitle title2;

  @NonNull
  public final CommonTitle title3;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * tvDate and tvQzrq are the two stand-alone TextViews above the numbered groups.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * In each numbered series (Hb, Hblable, Lable, Tb, Tblable, Value), the suffix follows the
   * layout id. For example, tvPenalHb1 is R.id.tv_penal_hb1 and tvPenalHblable2 is
   * R.id.tv_penal_hblable2.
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

  /**
   * The Lable and Value series run from 1 to 6, while the Hb, Hblable, Tb and Tblable series stop
   * at 3.
   */
  @NonNull
  public final TextView tvPenalLable1;

  @NonNull
  public final TextView tvPenalLable2;

  @NonNull
  public final TextView tvPenalLable3;

  @NonNull
  public final TextView tvPenalLable4;

  @NonNull
  public final TextView tvPenalLable5;

  @NonNull
  public final TextView tvPenalLable6;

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
  public final TextView tvPenalValue4;

  @NonNull
  public final TextView tvPenalValue5;

  @NonNull
  public final TextView tvPenalValue6;

  /**
   * Bound to R.id.tv_qzrq. The field name is that id in camel case.
   */
  @NonNull
  public final TextView tvQzrq;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
   * pass each view in exactly this position. Many parameters are TextViews, so swapping two of
   * them still compiles and shows text in the wrong view.
   */
  protected UserFragmentFuncEfficiencyReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View line, LineChart lineChart2, LineChart lineChart3, Spinners spinners,
      CommonTitle title1, CommonTitle title2, CommonTitle title3, TitleLayout titleLayout,
      TextView tvDate, TextView tvPenalHb1, TextView tvPenalHb2, TextView tvPenalHb3,
      TextView tvPenalHblable1, TextView tvPenalHblable2, TextView tvPenalHblable3,
      TextView tvPenalLable1, TextView tvPenalLable2, TextView tvPenalLable3, TextView tvPenalLable4,
      TextView tvPenalLable5, TextView tvPenalLable6, TextView tvPenalTb1, TextView tvPenalTb2,
      TextView tvPenalTb3, TextView tvPenalTblable1, TextView tvPenalTblable2,
      TextView tvPenalTblable3, TextView tvPenalValue1, TextView tvPenalValue2,
      TextView tvPenalValue3, TextView tvPenalValue4, TextView tvPenalValue5, TextView tvPenalValue6,
      TextView tvQzrq) {
    // The subclass passes 0 for _localFieldCount because the layout has no observable fields for
    // the base class to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.lineChart2 = lineChart2;
    this.lineChart3 = lineChart3;
    this.spinners = spinners;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleLayout = titleLayout;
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
    this.tvPenalLable4 = tvPenalLable4;
    this.tvPenalLable5 = tvPenalLable5;
    this.tvPenalLable6 = tvPenalLable6;
    this.tvPenalTb1 = tvPenalTb1;
    this.tvPenalTb2 = tvPenalTb2;
    this.tvPenalTb3 = tvPenalTb3;
    this.tvPenalTblable1 = tvPenalTblable1;
    this.tvPenalTblable2 = tvPenalTblable2;
    this.tvPenalTblable3 = tvPenalTblable3;
    this.tvPenalValue1 = tvPenalValue1;
    this.tvPenalValue2 = tvPenalValue2;
    this.tvPenalValue3 = tvPenalValue3;
    this.tvPenalValue4 = tvPenalValue4;
    this.tvPenalValue5 = tvPenalValue5;
    this.tvPenalValue6 = tvPenalValue6;
    this.tvQzrq = tvQzrq;
  }

  @NonNull
  public static UserFragmentFuncEfficiencyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload behaves like the four-argument one with a
    // null-safe default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncEfficiencyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root. The returned binding's
    // getRoot() is the layout's own root either way.
    return (UserFragmentFuncEfficiencyReportBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_func_efficiency_report, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFuncEfficiencyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncEfficiencyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent, so layout params from a container are not applied until
    // the caller adds getRoot() somewhere.
    return (UserFragmentFuncEfficiencyReportBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_func_efficiency_report, null, false, component);
  }

  public static UserFragmentFuncEfficiencyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFuncEfficiencyReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from this layout. The layout id is what lets the library choose this
    // binding type.
    return (UserFragmentFuncEfficiencyReportBinding)bind(component, view, R.layout.user_fragment_func_efficiency_report);
  }
}
