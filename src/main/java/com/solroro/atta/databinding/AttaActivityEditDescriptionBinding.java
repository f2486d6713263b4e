/*
 * Gives the name and description editor typed access to three views of the
 * atta_activity_edit_description layout: the TitleLayout header and the title and content
 * EditTexts. All four inflate overloads end in DataBindingUtil.inflate with that layout id, and
 * both bind overloads end in ViewDataBinding.bind, so every route yields this type; the concrete
 * subclass fills the fields.
 */
package com.solroro.atta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.R;
import com.solroro.core.view.TitleLayout;

/**
 * Binding for the atta_activity_edit_description layout, the name and description editor
 * (DescriptionActivity). Each final field holds one view that has an id, and each is set exactly
 * once in the constructor.
 */
public abstract class AttaActivityEditDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Argument order is etContent, etTitle, titleLayout, and a subclass must pass its view slots in
   * that order.
   */
  protected AttaActivityEditDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, EditText etTitle, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static AttaActivityEditDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set
    // app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityEditDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters and the view comes back
    // unattached.
    return (AttaActivityEditDescriptionBinding)DataBindingUtil.<AttaActivityEditDescriptionBinding>inflate(inflater, R.layout.atta_activity_edit_description, root, attachToRoot, component);
  }

  @NonNull
  public static AttaActivityEditDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttaActivityEditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the returned root has no layout parameters from a container.
    return (AttaActivityEditDescriptionBinding)DataBindingUtil.<AttaActivityEditDescriptionBinding>inflate(inflater, R.layout.atta_activity_edit_description, null, false, component);
  }

  public static AttaActivityEditDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AttaActivityEditDescriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from atta_activity_edit_description.
    return (AttaActivityEditDescriptionBinding)bind(component, view, R.layout.atta_activity_edit_description);
  }
}
