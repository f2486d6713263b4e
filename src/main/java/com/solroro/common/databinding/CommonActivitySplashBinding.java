/*
 * Typed access to common_activity_splash with a single field, imageView, set once by the
 * constructor. inflate builds the layout and bind wraps an existing root; each is keyed by the
 * layout id and cast to this type, and overloads without a component take DataBindingUtil's
 * default.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;

/**
 * Binding for common_activity_splash: the logo that SplashActivity fades in. No layout
 * variables are declared.
 */
public abstract class CommonActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Subclasses pass the root, a count of observed fields and the one view.
   */
  protected CommonActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static CommonActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the layout to root; false uses root only for layout parameters.
   */
  @NonNull
  public static CommonActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CommonActivitySplashBinding>inflate(inflater, R.layout.common_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller adds the returned root to a container.
   */
  @NonNull
  public static CommonActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CommonActivitySplashBinding>inflate(inflater, R.layout.common_activity_splash, null, false, component);
  }

  /**
   * For a view already inflated from this layout, with the default component.
   */
  public static CommonActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_activity_splash.
    return (CommonActivitySplashBinding) ViewDataBinding.bind(component, view, R.layout.common_activity_splash);
  }
}
