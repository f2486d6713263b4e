/*
 * Typed access to the single TitleLayout of lib_activity_nfc, kept in a public final field set by
 * the constructor. inflate builds a new tree and binding for the layout, and bind wraps a tree
 * already inflated from it. The overloads without a component pass DataBindingUtil's default one.
 */
package com.solroro.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.core.R;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for lib_activity_nfc, NFCActivity's screen: a title and a fixed hint.
 */
public abstract class LibActivityNfcBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  /**
   * _localFieldCount counts observed fields; LibActivityNfcBindingImpl passes 0.
   */
  protected LibActivityNfcBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  /**
   * attachToRoot true adds the tree to root; false only borrows root's layout params.
   */
  @NonNull
  public static LibActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LibActivityNfcBinding>inflate(inflater, R.layout.lib_activity_nfc, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's XML layout params are dropped and nothing is attached.
   */
  @NonNull
  public static LibActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LibActivityNfcBinding>inflate(inflater, R.layout.lib_activity_nfc, null, false, component);
  }

  /**
   * Shortcut that passes the default component to the two-argument bind.
   */
  public static LibActivityNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LibActivityNfcBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a root view inflated from lib_activity_nfc.
    return (LibActivityNfcBinding) ViewDataBinding.bind(component, view, R.layout.lib_activity_nfc);
  }
}
