/*
 * Wraps one row view and offers setters that look views up through getView and return the holder,
 * so calls can be chained. get inflates a layout and attaches a binding only when the root tag
 * shows a data-binding layout; get2 wraps a view that already exists and takes whatever binding is
 * stored on it.
 */
package com.solroro.core.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of CommandRecyclerAdapter. A row from a data-binding layout (its root tagged
 * "layout/...") carries its binding; for a plain layout getBinding returns null. Views looked
 * up by id are cached.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Id-to-view cache; a lookup that found nothing stores null, which reads back like a miss, so
     * an absent id is searched again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final ViewDataBinding mBinding;
    protected Context mContext;

    public ViewHolder(Context context, View itemView, @Nullable ViewDataBinding binding) {
        super(itemView);
        this.mContext = context;
        this.mBinding = binding;
    }

    /**
     * 由布局创建，data binding 布局同时绑定
     */
    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewDataBinding binding = null;
        Object tag = itemView.getTag();
        // A data-binding layout tags its root "layout/<name>"; checking the tag keeps
        // DataBindingUtil.bind, which throws on a view it cannot bind, away from plain layouts.
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            binding = DataBindingUtil.bind(itemView);
        }
        return new ViewHolder(context, itemView, binding);
    }

    /**
     * 由已有的view创建（如列表头、尾）
     */
    public static ViewHolder get2(Context context, View itemView) {
        // Gives null when the view was not inflated or bound through data binding, so getBinding
        // is null for it as well.
        return new ViewHolder(context, itemView, DataBindingUtil.getBinding(itemView));
    }

    @Nullable
    public ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * Unchecked cast: asking for the wrong view type fails with ClassCastException at the caller's
     * assignment, not here.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // Yields null for an id missing from this row, and the setters below would then throw
            // NullPointerException.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * @param visibility View.VISIBLE / INVISIBLE / GONE
     */
    public ViewHolder setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
