/*
 * Typed view holder for the common_fragment_setting1 layout, with final references to eight views:
 * an AppBarLayout, a CircleImageView, an ImageView, a LinearLayout, a TitleLayout and three
 * TextViews. It carries one bindable variable of type SettingFragmentVM, whose setter is left to
 * subclasses while the getter returns the stored field. Instances come from the static inflate
 * overloads or from bind on an existing root. Overloads without a component argument pass
 * DataBindingUtil's default component to the full forms.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.common.setting.SettingFragmentVM;
import com.solroro.core.view.TitleLayout;
import com.solroro.libs.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CommonFragmentSetting1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @Bindable
  protected SettingFragmentVM mViewModel;

  /**
   * View parameters follow the field names in alphabetical order. Three are TextViews, so a
   * subclass that swaps them would still compile but bind the wrong view.
   */
  protected CommonFragmentSetting1Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CircleImageView ivUser, ImageView ivZoom,
      LinearLayout llContent, TitleLayout titleLayout, TextView tvLogout, TextView tvName,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivUser = ivUser;
    this.ivZoom = ivZoom;
    this.llContent = llContent;
    this.titleLayout = titleLayout;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  /**
   * Subclasses decide whether storing the model marks flags or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SettingFragmentVM viewModel);

  @Nullable
  public SettingFragmentVM getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static CommonFragmentSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true; the
    // layout id selects the concrete binding class.
    return DataBindingUtil.<CommonFragmentSetting1Binding>inflate(inflater, R.layout.common_fragment_setting1, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent layout parameters.
    return DataBindingUtil.<CommonFragmentSetting1Binding>inflate(inflater, R.layout.common_fragment_setting1, null, false, component);
  }

  public static CommonFragmentSetting1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentSetting1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be a root inflated from this layout, or the cast fails.
    return (CommonFragmentSetting1Binding) ViewDataBinding.bind(component, view, R.layout.common_fragment_setting1);
  }
}
