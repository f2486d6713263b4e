/*
 * Declares typed, non-null references to the five attachment views of atta_activity_test, plus the
 * static entry points that produce a binding for it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent and forwards to its counterpart. That counterpart hands
 * R.layout.atta_activity_test to DataBindingUtil, which returns the concrete subclass whose
 * constructor supplies the views.
 */
package com.solroro.atta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.AttachmentView;
import com.solroro.atta.R;

/**
 * Binding for the atta_activity_test layout, the debug screen with five attachment views
 * (AttaTestActivity). Each final field holds one view that has an id, and each is set exactly once
 * in the constructor.
 */
public abstract class AttaActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentView attaView1;

  @NonNull
  public final AttachmentView attaView2;

  @NonNull
  public final AttachmentView attaView3;

  @NonNull
  public final AttachmentView attaView4;

  @NonNull
  public final AttachmentView attaView5;

  /**
   * Protected so that only the concrete binding calls it. The views arrive in the order attaView1
   * to attaView5, and _localFieldCount passes straight through to ViewDataBinding.
   */
  protected AttaActivityTestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AttachmentView attaView1, AttachmentView attaView2,
      AttachmentView attaView3, AttachmentView attaView4, AttachmentView attaView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attaView1 = attaView1;
    this.attaView2 = attaView2;
    this.attaView3 = attaView3;
    this.attaView4 = attaView4;
    this.attaView5 = attaView5;
  }

  /**
   * With attachToRoot false, root still supplies layout params for the inflated root view but the
   * view is not added to it; with true it is added to root.
   */
  @NonNull
  public static AttaActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (AttaActivityTestBinding)DataBindingUtil.<AttaActivityTestBinding>inflate(inflater, R.layout.atta_activity_test, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes on the layout's root element are not turned into
   * layout params.
   */
  @NonNull
  public static AttaActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (AttaActivityTestBinding)DataBindingUtil.<AttaActivityTestBinding>inflate(inflater, R.layout.atta_activity_test, null, false, component);
  }

  /**
   * Builds a binding over a view tree that was already inflated from atta_activity_test, instead
   * of inflating a new one.
   */
  public static AttaActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AttaActivityTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (AttaActivityTestBinding)bind(component, view, R.layout.atta_activity_test);
  }
}
