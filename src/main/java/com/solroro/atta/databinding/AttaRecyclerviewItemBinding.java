/*
 * Declares typed, non-null references to the five views with ids in one atta_recyclerview_item
 * cell, plus the static factories that create a binding for a cell. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent and forward. The others give
 * R.layout.atta_recyclerview_item to DataBindingUtil, which returns the concrete subclass whose
 * constructor supplies the views.
 */
package com.solroro.atta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.R;

/**
 * Binding for the atta_recyclerview_item layout, one cell of the attachment grid (AttaAdapter).
 * Each final field holds one view that has an id, and each is set exactly once in the constructor.
 */
public abstract class AttaRecyclerviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are in alphabetical field order (ivDelete, ivImage, ivPlay, rlImage, tvName), and a
   * subclass must follow that order.
   */
  protected AttaRecyclerviewItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivImage, ImageView ivPlay,
      RelativeLayout rlImage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.rlImage = rlImage;
    this.tvName = tvName;
  }

  /**
   * With a RecyclerView as root and attachToRoot false, the cell gets layout params from its
   * parent but is not added, since RecyclerView adds item views itself.
   */
  @NonNull
  public static AttaRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (AttaRecyclerviewItemBinding)DataBindingUtil.<AttaRecyclerviewItemBinding>inflate(inflater, R.layout.atta_recyclerview_item, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout_ attributes on the cell's root element are not applied as
   * layout params.
   */
  @NonNull
  public static AttaRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (AttaRecyclerviewItemBinding)DataBindingUtil.<AttaRecyclerviewItemBinding>inflate(inflater, R.layout.atta_recyclerview_item, null, false, component);
  }

  /**
   * Maps a cell view already inflated from atta_recyclerview_item rather than inflating a new one.
   */
  public static AttaRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AttaRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (AttaRecyclerviewItemBinding)bind(component, view, R.layout.atta_recyclerview_item);
  }
}
