/*
 * Holds typed references to the five views of user_fragment_func_structure and offers static ways
 * to get an instance: inflate builds the view tree from the layout, and bind wraps a tree that is
 * already inflated. Every overload ends in DataBindingUtil or the base bind, which pick the
 * concrete subclass that fills these fields. The overloads without a DataBindingComponent pass the
 * app-wide default, which may be null.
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
import androidx.recyclerview.widget.RecyclerView;
import com.custom.home.R;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.bar.MultipartBarChart;
import com.lordera.hkchart.title.BarTitle;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for user_fragment_func_structure: account/meter/month spinners, the legend, the stacked
 * daily chart and the max/min table.
 */
public abstract class UserFragmentFuncStructureBinding extends ViewDataBinding {
  /**
   * The fields are final and set once by the constructor, so they stay tied to the tree this
   * binding was made for.
   */
  @NonNull
  public final BarTitle barTitle;

  @NonNull
  public final MultipartBarChart chart;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinners spinners;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Only subclasses call this, handing in views already found in the tree. _localFieldCount is the
   * number of observable objects the binding will watch.
   */
  protected UserFragmentFuncStructureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BarTitle barTitle, MultipartBarChart chart, RecyclerView recyclerview, Spinners spinners, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.chart = chart;
    this.recyclerview = recyclerview;
    this.spinners = spinners;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static UserFragmentFuncStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UserFragmentFuncStructureBinding) DataBindingUtil.<UserFragmentFuncStructureBinding>inflate(inflater, R.layout.user_fragment_func_structure, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFuncStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFuncStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view is not attached and gets no layout parameters from a
    // container.
    return (UserFragmentFuncStructureBinding) DataBindingUtil.<UserFragmentFuncStructureBinding>inflate(inflater, R.layout.user_fragment_func_structure, null, false, component);
  }

  public static UserFragmentFuncStructureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFuncStructureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a user_fragment_func_structure view tree.
    return (UserFragmentFuncStructureBinding) bind(component, view, R.layout.user_fragment_func_structure);
  }
}
