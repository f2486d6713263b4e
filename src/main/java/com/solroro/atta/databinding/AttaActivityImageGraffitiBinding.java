/*
 * Gives the photo drawing screen typed access to twelve views of the atta_activity_image_graffiti
 * layout: the GraffitiImageView canvas, a colour RadioGroup and six RadioButtons named for
 * colours, title and description EditTexts, and clear and save labels. The inflate overloads all
 * reach DataBindingUtil.inflate with that layout id, and the bind overloads reach
 * ViewDataBinding.bind, so callers get this type whichever route they take.
 */
package com.solroro.atta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.R;
import com.solroro.atta.image.GraffitiImageView;

/**
 * Binding for the atta_activity_image_graffiti layout, the photo drawing screen
 * (ActivityImgGraffiti). Each final field holds one view that has an id, and each is set exactly
 * once in the constructor.
 */
public abstract class AttaActivityImageGraffitiBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final GraffitiImageView graffitiView;

  @NonNull
  public final RadioGroup radiogroupColor;

  @NonNull
  public final RadioButton rbBlack;

  @NonNull
  public final RadioButton rbBlue;

  @NonNull
  public final RadioButton rbGreen;

  @NonNull
  public final RadioButton rbRed;

  @NonNull
  public final RadioButton rbWhite;

  @NonNull
  public final RadioButton rbYellow;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments run in field order from etDesc to tvSave, so any subclass must pass its view slots
   * in exactly this sequence, each cast to the type at the matching position.
   */
  protected AttaActivityImageGraffitiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etDesc, EditText etTitle, GraffitiImageView graffitiView,
      RadioGroup radiogroupColor, RadioButton rbBlack, RadioButton rbBlue, RadioButton rbGreen,
      RadioButton rbRed, RadioButton rbWhite, RadioButton rbYellow, TextView tvClear,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.graffitiView = graffitiView;
    this.radiogroupColor = radiogroupColor;
    this.rbBlack = rbBlack;
    this.rbBlue = rbBlue;
    this.rbGreen = rbGreen;
    this.rbRed = rbRed;
    this.rbWhite = rbWhite;
    this.rbYellow = rbYellow;
    this.tvClear = tvClear;
    this.tvSave = tvSave;
  }

  @NonNull
  public static AttaActivityImageGraffitiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityImageGraffitiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only lends layout parameters and the view comes back
    // unattached.
    return (AttaActivityImageGraffitiBinding)DataBindingUtil.<AttaActivityImageGraffitiBinding>inflate(inflater, R.layout.atta_activity_image_graffiti, root, attachToRoot, component);
  }

  @NonNull
  public static AttaActivityImageGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityImageGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated root stands alone with no layout parameters
    // from a container.
    return (AttaActivityImageGraffitiBinding)DataBindingUtil.<AttaActivityImageGraffitiBinding>inflate(inflater, R.layout.atta_activity_image_graffiti, null, false, component);
  }

  public static AttaActivityImageGraffitiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AttaActivityImageGraffitiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from atta_activity_image_graffiti; the result is cast to this
    // binding type.
    return (AttaActivityImageGraffitiBinding)bind(component, view, R.layout.atta_activity_image_graffiti);
  }
}
