/*
 * Declares the typed handle for the custom_news_detail layout and the static ways to obtain one.
 * The inflate overloads build a new view tree and its binding, and the bind overloads attach a
 * binding to a tree that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on, so every path ends in a call keyed by the same layout
 * id.
 */
package com.custom.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.news.R;

/**
 * Binding for the custom_news_detail layout: the WebView that shows an article's page.
 */
public abstract class CustomNewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final WebView wbContent;

    /**
     * Subclasses pass in the WebView they found; because wbContent is final, it points at the same
     * view for the binding's whole life.
     */
    protected CustomNewsDetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, WebView wbContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wbContent = wbContent;
    }

    @NonNull
    public static CustomNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is not null, the new tree is added to root, as with
        // LayoutInflater.
        return (CustomNewsDetailBinding)DataBindingUtil.<CustomNewsDetailBinding>inflate(inflater, R.layout.custom_news_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This passes no parent and does not attach, so the caller must place the returned root
        // view itself.
        return (CustomNewsDetailBinding)DataBindingUtil.<CustomNewsDetailBinding>inflate(inflater, R.layout.custom_news_detail, null, false, bindingComponent);
    }
    public static CustomNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomNewsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CustomNewsDetailBinding)bind(bindingComponent, view, R.layout.custom_news_detail);
    }
}
