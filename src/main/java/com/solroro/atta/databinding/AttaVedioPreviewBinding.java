/*
 * Holds typed references to the nine views of the atta_vedio_preview layout and offers static ways
 * to obtain them. inflate creates the layout through DataBindingUtil, and bind wraps a view that
 * has already been inflated. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent(), so every call ends in an overload that takes a component.
 * Subclasses look up the views and hand them over through the protected constructor; this class
 * only stores them.
 */
package com.solroro.atta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.R;

public abstract class AttaVedioPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageButton ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Receives each view already resolved from the layout; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected AttaVedioPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCross, ImageButton ivPlay, ImageView ivThumb,
      LinearLayout llBottom, ProgressBar progressBar, SeekBar seekbar, TextView tvDuration,
      TextView tvTime, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCross = ivCross;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @NonNull
  public static AttaVedioPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component installed globally through DataBindingUtil also
    // applies to callers that pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaVedioPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds getRoot() itself.
    return (AttaVedioPreviewBinding)DataBindingUtil.<AttaVedioPreviewBinding>inflate(inflater, R.layout.atta_vedio_preview, root, attachToRoot, component);
  }

  @NonNull
  public static AttaVedioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaVedioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view comes back unattached and the caller must add getRoot() to a
    // container.
    return (AttaVedioPreviewBinding)DataBindingUtil.<AttaVedioPreviewBinding>inflate(inflater, R.layout.atta_vedio_preview, null, false, component);
  }

  public static AttaVedioPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AttaVedioPreviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding for the view by layout id; the cast assumes the view was inflated from
    // atta_vedio_preview.
    return (AttaVedioPreviewBinding)bind(component, view, R.layout.atta_vedio_preview);
  }
}
