/*
 * Typed access to common_fragment_about: titleLayout and tvAbout, both set once by the
 * constructor. inflate builds the layout and bind wraps an existing root of it; both are keyed by
 * this layout id and cast to this type. Overloads without a component pass DataBindingUtil's
 * default.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for common_fragment_about: the title bar and the text that shows the app description.
 */
public abstract class CommonFragmentAboutBinding extends ViewDataBinding {
  /**
   * TitleLayout from the core view package, not a platform widget.
   */
  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvAbout;

  /**
   * Views arrive in field order after the root and the observed-field count.
   */
  protected CommonFragmentAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TitleLayout titleLayout, TextView tvAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tvAbout = tvAbout;
  }

  @NonNull
  public static CommonFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the layout to root; false lets root only supply layout parameters.
   */
  @NonNull
  public static CommonFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CommonFragmentAboutBinding>inflate(inflater, R.layout.common_fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the result.
   */
  @NonNull
  public static CommonFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CommonFragmentAboutBinding>inflate(inflater, R.layout.common_fragment_about, null, false, component);
  }

  /**
   * Binds a root inflated elsewhere.
   */
  public static CommonFragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_fragment_about.
    return (CommonFragmentAboutBinding) ViewDataBinding.bind(component, view, R.layout.common_fragment_about);
  }
}
