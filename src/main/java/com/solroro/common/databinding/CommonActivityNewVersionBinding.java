/*
 * Typed access to the views of common_activity_new_version: each public field is one view looked
 * up by id, set once in the constructor and final afterwards. The inflate overloads build the
 * layout through DataBindingUtil, and bind wraps an existing root through ViewDataBinding.bind;
 * both are keyed by this layout id and cast to this type. The overloads without a component use
 * the default one.
 */
package com.solroro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.R;
import com.solroro.common.update.view.ProgressBar;

/**
 * Binding for common_activity_new_version. rlNewversionHint holds the new-version notice
 * (version, time, change log, update button); rlDownload the download progress and its buttons.
 * NewVersionActivity shows one panel at a time. No layout variables are declared.
 */
public abstract class CommonActivityNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llDownloadBtn;

  /**
   * The app's own ProgressBar from the update package, not android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlNewversionHint;

  @NonNull
  public final TextView tvDownloadCancel;

  @NonNull
  public final TextView tvDownloadGoon;

  @NonNull
  public final TextView tvDownloadTitle;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount sizes the observer slots ViewDataBinding keeps for observable fields; the
   * subclass passes 0. Views arrive in field order.
   */
  protected CommonActivityNewVersionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivCancel, LinearLayout llDownloadBtn, ProgressBar progressBar, RelativeLayout rlDownload, RelativeLayout rlNewversionHint, TextView tvDownloadCancel, TextView tvDownloadGoon, TextView tvDownloadTitle, TextView tvInstall, TextView tvOk, TextView tvTime, TextView tvVersion, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.llDownloadBtn = llDownloadBtn;
    this.progressBar = progressBar;
    this.rlDownload = rlDownload;
    this.rlNewversionHint = rlNewversionHint;
    this.tvDownloadCancel = tvDownloadCancel;
    this.tvDownloadGoon = tvDownloadGoon;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvInstall = tvInstall;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
    this.webview = webview;
  }

  @NonNull
  public static CommonActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root; with false root only supplies layout
   * parameters; a null root gives neither.
   */
  @NonNull
  public static CommonActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CommonActivityNewVersionBinding>inflate(inflater, R.layout.common_activity_new_version, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against, and
   * the caller must add the view itself.
   */
  @NonNull
  public static CommonActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CommonActivityNewVersionBinding>inflate(inflater, R.layout.common_activity_new_version, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere, using the default component.
   */
  public static CommonActivityNewVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityNewVersionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a root view of common_activity_new_version.
    return (CommonActivityNewVersionBinding) ViewDataBinding.bind(component, view, R.layout.common_activity_new_version);
  }
}
