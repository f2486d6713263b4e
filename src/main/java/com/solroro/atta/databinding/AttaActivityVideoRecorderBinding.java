/*
 * Declares typed, non-null references to the six views with ids in atta_activity_video_recorder,
 * among them the VideoRecordSurfaceView, plus static factories that produce a binding for it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent and forward to the
 * others. Those pass R.layout.atta_activity_video_recorder to DataBindingUtil, which returns the
 * concrete subclass; its constructor hands the views to the protected constructor here.
 */
package com.solroro.atta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.R;
import com.solroro.atta.video.VideoRecordSurfaceView;

/**
 * Binding for the atta_activity_video_recorder layout, the video recording screen
 * (ActivityVideoRecord). Each final field holds one view that has an id, and each is set exactly
 * once in the constructor.
 */
public abstract class AttaActivityVideoRecorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoRecordSurfaceView recordView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow alphabetical field order (btnRecord, cbFlash, progressBar, recordView,
   * tvCancel, tvTime), not the order of the views in the layout. A subclass must put each view in
   * its matching position, or a field ends up holding the wrong view.
   */
  protected AttaActivityVideoRecorderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnRecord, CheckBox cbFlash, ProgressBar progressBar,
      VideoRecordSurfaceView recordView, TextView tvCancel, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.cbFlash = cbFlash;
    this.progressBar = progressBar;
    this.recordView = recordView;
    this.tvCancel = tvCancel;
    this.tvTime = tvTime;
  }

  /**
   * root gives the inflated view its layout params; it becomes the view's parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static AttaActivityVideoRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityVideoRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (AttaActivityVideoRecorderBinding)DataBindingUtil.<AttaActivityVideoRecorderBinding>inflate(inflater, R.layout.atta_activity_video_recorder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the root element are
   * not applied as layout params.
   */
  @NonNull
  public static AttaActivityVideoRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityVideoRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (AttaActivityVideoRecorderBinding)DataBindingUtil.<AttaActivityVideoRecorderBinding>inflate(inflater, R.layout.atta_activity_video_recorder, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from atta_activity_video_recorder rather than inflating a
   * new one.
   */
  public static AttaActivityVideoRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AttaActivityVideoRecorderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (AttaActivityVideoRecorderBinding)bind(component, view, R.layout.atta_activity_video_recorder);
  }
}
