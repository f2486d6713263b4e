/*
 * Typed access to common_fragment_feed_back: etFeedback, the core TitleLayout and tvSubmit, each
 * set once by the constructor. inflate creates the layout and bind wraps an existing root; both
 * are keyed by this layout id, and the overloads that take no component use DataBindingUtil's
 * default.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for common_fragment_feed_back: the feedback input and its submit button.
 */
public abstract class CommonFragmentFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Subclasses pass the root and the observed-field count, then the views in field order.
   */
  protected CommonFragmentFeedBackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etFeedback, TitleLayout titleLayout, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static CommonFragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view joins root; with false root only lends layout parameters.
   */
  @NonNull
  public static CommonFragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CommonFragmentFeedBackBinding>inflate(inflater, R.layout.common_fragment_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller adds the returned root itself.
   */
  @NonNull
  public static CommonFragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CommonFragmentFeedBackBinding>inflate(inflater, R.layout.common_fragment_feed_back, null, false, component);
  }

  /**
   * For a root already inflated from this layout, with the default component.
   */
  public static CommonFragmentFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentFeedBackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_fragment_feed_back.
    return (CommonFragmentFeedBackBinding) ViewDataBinding.bind(component, view, R.layout.common_fragment_feed_back);
  }
}
