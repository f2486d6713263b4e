/*
 * Declares the typed handle for a news list row: its image and title views, the News it shows, and
 * the factories for the custom_news_list_item layout. mData is written only through the abstract
 * setData, whose implementation also marks the change, and is read back through getData. The
 * inflate overloads build a new row and the bind overloads attach to an existing one. The
 * overloads without a component pass on DataBindingUtil's default.
 */
package com.custom.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.news.R;
import com.custom.news.bean.News;

/**
 * Typed view holder for one row of R.layout.custom_news_list_item. It has a single bound variable,
 * mData; the title image is loaded by NewsListFragment, not by the binding.
 */
public abstract class CustomNewsListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    /**
     * The last News given to setData. It may be null.
     */
    @Bindable
    protected News mData;

    /**
     * Subclasses pass the views they located; both fields are final, so they stay tied to one row
     * for the binding's life.
     */
    protected CustomNewsListItemBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * Stores the article and schedules a rebind. The title updates on the next binding pass.
     */
    public abstract void setData(@Nullable News data);

    @Nullable
    public News getData() {
        // Returns the stored reference as is, so it is null until setData is called with a value.
        return mData;
    }

    @NonNull
    public static CustomNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast narrows the ViewDataBinding that DataBindingUtil returns for this layout to the
        // row type.
        return (CustomNewsListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.custom_news_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static CustomNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // This passes no parent and does not attach, so the caller must place the returned root
        // itself.
        return (CustomNewsListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.custom_news_list_item, null, false, component);
    }

    public static CustomNewsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomNewsListItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The view must be the root of a custom_news_list_item tree for the cast to hold.
        return (CustomNewsListItemBinding)bind(component, view, R.layout.custom_news_list_item);
    }
}
