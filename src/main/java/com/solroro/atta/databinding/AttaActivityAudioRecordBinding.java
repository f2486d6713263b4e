/*
 * Gives the audio recording screen typed access to the eleven id-carrying views of the
 * atta_activity_audio_record layout: the record, start and stop buttons, the RecorderWaveView
 * wave, and the cancel, again and use labels. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id, and both bind overloads end in
 * ViewDataBinding.bind, so each route returns this type. The concrete subclass maps views to
 * fields; this abstract type declares them and the factory methods.
 */
package com.solroro.atta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.R;
import com.solroro.atta.audio.RecorderWaveView;

/**
 * Binding for the atta_activity_audio_record layout, the audio recording screen
 * (AudioRecordActivity). Each final field holds one view that has an id, and each is set exactly
 * once in the constructor.
 */
public abstract class AttaActivityAudioRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibtnRecord;

  @NonNull
  public final ImageButton ibtnStart;

  @NonNull
  public final ImageButton ibtnStop;

  @NonNull
  public final ImageView ivUpcancle;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final RelativeLayout recordCancelRelativeLayout;

  @NonNull
  public final RecorderWaveView siriView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final View viewLine;

  /**
   * Views arrive in this argument order, which a subclass must match slot for slot;
   * _localFieldCount is how many observable fields the binding tracks.
   */
  protected AttaActivityAudioRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibtnRecord, ImageButton ibtnStart, ImageButton ibtnStop,
      ImageView ivUpcancle, ImageView ivWave, RelativeLayout recordCancelRelativeLayout,
      RecorderWaveView siriView, TextView tvAgain, TextView tvCancle, TextView tvUse, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnRecord = ibtnRecord;
    this.ibtnStart = ibtnStart;
    this.ibtnStop = ibtnStop;
    this.ivUpcancle = ivUpcancle;
    this.ivWave = ivWave;
    this.recordCancelRelativeLayout = recordCancelRelativeLayout;
    this.siriView = siriView;
    this.tvAgain = tvAgain;
    this.tvCancle = tvCancle;
    this.tvUse = tvUse;
    this.viewLine = viewLine;
  }

  @NonNull
  public static AttaActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return (AttaActivityAudioRecordBinding)DataBindingUtil.<AttaActivityAudioRecordBinding>inflate(inflater, R.layout.atta_activity_audio_record, root, attachToRoot, component);
  }

  @NonNull
  public static AttaActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return (AttaActivityAudioRecordBinding)DataBindingUtil.<AttaActivityAudioRecordBinding>inflate(inflater, R.layout.atta_activity_audio_record, null, false, component);
  }

  public static AttaActivityAudioRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AttaActivityAudioRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view that was inflated from atta_activity_audio_record; the result is cast to this
    // binding type.
    return (AttaActivityAudioRecordBinding)bind(component, view, R.layout.atta_activity_audio_record);
  }
}
