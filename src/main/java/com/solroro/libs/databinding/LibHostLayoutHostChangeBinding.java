/*
 * Typed view binding for the lib_host_layout_host_change layout. Three final fields hold its
 * hostline, tv_hostare and tv_hostchange views. The static factories either inflate that layout or
 * bind a view already inflated from it. Each factory without a DataBindingComponent argument
 * passes DataBindingUtil's default component to its counterpart, so every path ends in
 * DataBindingUtil.
 */
package com.solroro.libs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroro.libs.R;

public abstract class LibHostLayoutHostChangeBinding extends ViewDataBinding {

    @NonNull
    public final View hostline;

    @NonNull
    public final TextView tvHostare;

    @NonNull
    public final TextView tvHostchange;

    /**
     * Subclasses pass in the views they located; _localFieldCount tells ViewDataBinding how many
     * observable fields the binding tracks.
     */
    protected LibHostLayoutHostChangeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View hostline, TextView tvHostare, TextView tvHostchange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hostline = hostline;
        this.tvHostare = tvHostare;
        this.tvHostchange = tvHostchange;
    }

    /**
     * With attachToRoot false, root only supplies layout params for the inflated view, as with
     * LayoutInflater.
     */
    @NonNull
    public static LibHostLayoutHostChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibHostLayoutHostChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return ((LibHostLayoutHostChangeBinding)(DataBindingUtil.
                <LibHostLayoutHostChangeBinding>inflate(inflater, R.layout.lib_host_layout_host_change, root, attachToRoot, component)));
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @NonNull
    public static LibHostLayoutHostChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static LibHostLayoutHostChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((LibHostLayoutHostChangeBinding)(DataBindingUtil.<LibHostLayoutHostChangeBinding>inflate(inflater, R.layout.lib_host_layout_host_change,null, false, component)));
    }

    /**
     * Does not inflate; the view must come from this layout, because that layout id is passed to
     * bind.
     */
    public static LibHostLayoutHostChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LibHostLayoutHostChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LibHostLayoutHostChangeBinding)bind(component, view, R.layout.lib_host_layout_host_change);
    }
}
