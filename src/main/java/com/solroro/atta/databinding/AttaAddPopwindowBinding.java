/*
 * Declares typed, non-null references to the five views with ids in the atta_add_popwindow layout:
 * a cancel image and four choice labels. It also provides static factories that create a binding
 * for that layout. The overloads without a component use DataBindingUtil.getDefaultComponent and
 * forward; the others give R.layout.atta_add_popwindow to DataBindingUtil, which builds the
 * concrete subclass that fills these fields.
 */
package com.solroro.atta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.R;

/**
 * Binding for the atta_add_popwindow layout, the add-attachment chooser popup
 * (AttachmentView.showPopuwindow). Each final field holds one view that has an id, and each is set
 * exactly once in the constructor.
 */
public abstract class AttaAddPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  /**
   * Parameter order is alphabetical by field (ivCancel, tvCamera, tvPhoto, tvVideo, tvVoice), and
   * a subclass must pass the views in that order.
   */
  protected AttaAddPopwindowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, TextView tvCamera, TextView tvPhoto,
      TextView tvVideo, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvCamera = tvCamera;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  /**
   * If attachToRoot is false, root is used only for layout params; if true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static AttaAddPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaAddPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (AttaAddPopwindowBinding)DataBindingUtil.<AttaAddPopwindowBinding>inflate(inflater, R.layout.atta_add_popwindow, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes do not become layout params of the
   * inflated view.
   */
  @NonNull
  public static AttaAddPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaAddPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (AttaAddPopwindowBinding)DataBindingUtil.<AttaAddPopwindowBinding>inflate(inflater, R.layout.atta_add_popwindow, null, false, component);
  }

  /**
   * For a view tree already inflated from atta_add_popwindow; it maps that tree instead of
   * inflating a new one.
   */
  public static AttaAddPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AttaAddPopwindowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (AttaAddPopwindowBinding)bind(component, view, R.layout.atta_add_popwindow);
  }
}
