/*
 * Binds the user_fragment_main_home_basic_item layout, one panel made of a guideline, an icon
 * ImageView, a divider view, and numbered TextView and ImageView sets such as tvValue1/tvValue2,
 * tvHb1/ivHb1 and tvTb2/ivTb2. It holds two bindable variables, a BasicPanelData in mPanel and a
 * BasicStatisticItem in mData, which are written by setters in a concrete subclass and read back
 * through getters. The parent basic binding sets only data on each panel and then runs the panel's
 * bindings through executeBindingsOn. Static inflate and bind overloads create the binding through
 * DataBindingUtil.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.home.R;
import com.custom.home.bean.BasicPanelData;
import com.custom.home.bean.BasicStatisticItem;

public abstract class UserFragmentMainHomeBasicItemBinding extends ViewDataBinding {

    /**
     * Set only through setPanel. The parent basic binding never calls setPanel, so mPanel stays
     * null unless some other caller sets it.
     */
    @Bindable
    protected BasicPanelData mPanel;
    /**
     * Receives one system item from the parent's executeBindings, and is null whenever the
     * parent's BasicStatistic is null.
     */
    @Bindable
    protected BasicStatisticItem mData;

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivHb1;
    @NonNull
    public final ImageView ivHb2;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivTb1;
    @NonNull
    public final ImageView ivTb2;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvHb1;
    @NonNull
    public final TextView tvHb2;
    @NonNull
    public final TextView tvHbValue1;
    @NonNull
    public final TextView tvHbValue2;
    @NonNull
    public final TextView tvLable1;
    @NonNull
    public final TextView tvLable2;
    @NonNull
    public final TextView tvTb1;
    @NonNull
    public final TextView tvTb2;
    @NonNull
    public final TextView tvTbValue1;
    @NonNull
    public final TextView tvTbValue2;
    @NonNull
    public final TextView tvUnit1;
    @NonNull
    public final TextView tvUnit2;
    @NonNull
    public final TextView tvValue1;
    @NonNull
    public final TextView tvValue2;

    /**
     * The subclass must pass the views in exactly this parameter order, since all of them share
     * the types TextView or ImageView and a swap would not fail to compile. The fields are public
     * final so that callers can reach the views directly.
     */
    protected UserFragmentMainHomeBasicItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline, ImageView ivHb1, ImageView ivHb2, ImageView ivIcon,
                                                   ImageView ivTb1, ImageView ivTb2, View line, TextView tvHb1
            , TextView tvHb2, TextView tvHbValue1, TextView tvHbValue2, TextView tvLable1,
                                                   TextView tvLable2, TextView tvTb1, TextView tvTb2,
                                                   TextView tvTbValue1, TextView tvTbValue2, TextView tvUnit1,
                                                   TextView tvUnit2, TextView tvValue1, TextView tvValue2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivHb1 = ivHb1;
        this.ivHb2 = ivHb2;
        this.ivIcon = ivIcon;
        this.ivTb1 = ivTb1;
        this.ivTb2 = ivTb2;
        this.line = line;
        this.tvHb1 = tvHb1;
        this.tvHb2 = tvHb2;
        this.tvHbValue1 = tvHbValue1;
        this.tvHbValue2 = tvHbValue2;
        this.tvLable1 = tvLable1;
        this.tvLable2 = tvLable2;
        this.tvTb1 = tvTb1;
        this.tvTb2 = tvTb2;
        this.tvTbValue1 = tvTbValue1;
        this.tvTbValue2 = tvTbValue2;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
    }

    /**
     * Implemented by the concrete subclass, which stores the value in mPanel.
     */
    public abstract void setPanel(@Nullable BasicPanelData panel);
    @Nullable
    public BasicPanelData getPanel() {
        return mPanel;
    }

    /**
     * Called by the parent binding with a possibly null item on every pass where the parent's data
     * bits are dirty.
     */
    public abstract void setData(@Nullable BasicStatisticItem data);
    @Nullable
    public BasicStatisticItem getData() {
        return mData;
    }

    @NonNull
    public static UserFragmentMainHomeBasicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentMainHomeBasicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class tied to the item layout;
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return (UserFragmentMainHomeBasicItemBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_main_home_basic_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserFragmentMainHomeBasicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentMainHomeBasicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the root view to a
        // container.
        return (UserFragmentMainHomeBasicItemBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_main_home_basic_item, null, false, bindingComponent);
    }

    public static UserFragmentMainHomeBasicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserFragmentMainHomeBasicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing item view instead of inflating a new one; the view must come from
        // user_fragment_main_home_basic_item.
        return (UserFragmentMainHomeBasicItemBinding)bind(bindingComponent, view, R.layout.user_fragment_main_home_basic_item);
    }
}
