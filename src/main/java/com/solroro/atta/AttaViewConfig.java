/*
 * Holds the settings of an AttachmentView: running mode, item limit, column count, divider size,
 * title bar and which of the four capture entries (camera, photo, video, voice) are visible. The
 * nested Builder starts from a copy of the view's current settings, lets callers change selected
 * fields through chained setters, and hands the result to the view with apply(). The view's
 * existing settings object is not changed until apply() runs.
 */
package com.solroro.atta;

import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AttaViewConfig {

  /** 编辑模式 */
  public static final int MODE_EDIT = 1;
  /** 只读模式 */
  public static final int MODE_READ_ONLY = 0;
  @IntDef({MODE_EDIT, MODE_READ_ONLY})
  @Retention(RetentionPolicy.SOURCE)
  private @interface RunningMode {
  }
  /**
   * New configs start editable; the IntDef above has source retention, so only lint checks values
   * and any int is accepted at runtime.
   */
  public int runningMode = MODE_EDIT;
  /** 最大数量 */
  public int maxSize = 6;
  /** 列数 */
  public int columns = 3;
  /** 分隔线高度 */
  public int divider;
  /** 标题内容 */
  public String titleStr = "附件";
  /** 是否显示标题栏 */
  public boolean showTitle = true;
  /** 是否显示标题图标 */
  public boolean showIcon = false;
  @Visibility
  public int camera = View.VISIBLE;
  @Visibility
  public int photo = View.VISIBLE;
  @Visibility
  public int video = View.VISIBLE;
  @Visibility
  public int voice = View.VISIBLE;
  /**
   * Source retention, so only lint restricts these fields to VISIBLE, INVISIBLE or GONE.
   */
  @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Visibility {
  }

  private AttachmentView view;

  public AttaViewConfig(AttachmentView view) {
    this.view = view;
    // getDimension returns pixels as a float and the cast truncates, so 2.75px becomes 2.
    this.divider = (int) view.getResources().getDimension(R.dimen.line_space);
  }

  public static class Builder {

    private AttachmentView view;
    private AttaViewConfig config;

    @NonNull
    public static Builder create(AttachmentView view) {
      Builder builder = new Builder();
      builder.view = view;
      AttaViewConfig originConfig = view.getConfig();
      // The constructor's divider taken from the resource is overwritten below by the view's
      // current divider, so a divider set earlier survives.
      AttaViewConfig newConfig = new AttaViewConfig(view);
      newConfig.runningMode = originConfig.runningMode;
      newConfig.maxSize = originConfig.maxSize;
      newConfig.columns = originConfig.columns;
      newConfig.divider = originConfig.divider;
      newConfig.showTitle = originConfig.showTitle;
      newConfig.titleStr = originConfig.titleStr;
      newConfig.showIcon = originConfig.showIcon;

      newConfig.camera = originConfig.camera;
      newConfig.photo = originConfig.photo;
      newConfig.video = originConfig.video;
      newConfig.voice = originConfig.voice;
      // The builder edits only this copy; unchanged fields keep the view's previous values.
      builder.config = newConfig;
      return builder;
    }

    @NonNull
    public Builder runningMode(@RunningMode int runningMode) {
      this.config.runningMode = runningMode;
      return this;
    }

    public Builder maxSize(int maxSize) {
      this.config.maxSize = maxSize;
      return this;
    }

    public Builder columns(int columns) {
      this.config.columns = columns;
      return this;
    }

    public Builder divider(int divider) {
      this.config.divider = divider;
      return this;
    }

    public Builder showTitle(boolean showTitle) {
      this.config.showTitle = showTitle;
      return this;
    }

    public Builder titleStr(String title) {
      this.config.titleStr = title;
      return this;
    }

    public Builder showIcon(boolean showIcon) {
      this.config.showIcon = showIcon;
      return this;
    }

    public Builder camera(@Visibility int camera) {
      this.config.camera = camera;
      return this;
    }

    public Builder photo(@Visibility int photo) {
      this.config.photo = photo;
      return this;
    }

    public Builder video(@Visibility int video) {
      this.config.video = video;
      return this;
    }

    public Builder voice(@Visibility int voice) {
      this.config.voice = voice;
      return this;
    }

    /**
     * Hands the edited copy to the view; nothing reaches the view without this call.
     */
    public void apply() {
      view.setConfig(config);
    }
  }
}
