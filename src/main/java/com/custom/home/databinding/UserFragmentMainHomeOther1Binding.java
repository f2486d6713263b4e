/*
 * Declares the public view fields for the user_fragment_main_home_other1 layout and the static
 * inflate and bind factories that return them. Every factory goes through DataBindingUtil, which
 * creates the concrete subclass, and the six fields are set once in the constructor and never
 * reassigned.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.home.R;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.bar.BarChart;
import com.lordera.hkchart.panel.TwoItemPanel;
import com.lordera.hkchart.title.BarTitle;

public abstract class UserFragmentMainHomeOther1Binding extends ViewDataBinding {

    @NonNull
    public final BarChart barChart;
    @NonNull
    public final BarTitle barTitle;
    @NonNull
    public final Spinners spinners;
    @NonNull
    public final TwoItemPanel topPanel;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvQzrq;
    /**
     * Subclasses pass in views they have already found in the inflated tree. localFieldCount is
     * handed on unchanged to ViewDataBinding.
     */
    protected UserFragmentMainHomeOther1Binding(DataBindingComponent component, View root, int localFieldCount
        , BarChart barChart
        , BarTitle barTitle
        , Spinners spinners
        , TwoItemPanel topPanel
        , TextView tvDate
        , TextView tvQzrq
    ) {
        super(component, root, localFieldCount);
        this.barChart = barChart;
        this.barTitle = barTitle;
        this.spinners = spinners;
        this.topPanel = topPanel;
        this.tvDate = tvDate;
        this.tvQzrq = tvQzrq;
    }
    /**
     * Same as the four-argument inflate, but with DataBindingUtil's default component.
     */
    @NonNull
    public static UserFragmentMainHomeOther1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.user_fragment_main_home_other1 into root, attaching the result only when
     * attachToRoot is true.
     */
    @NonNull
    public static UserFragmentMainHomeOther1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (UserFragmentMainHomeOther1Binding)DataBindingUtil.inflate(inflater, R.layout.user_fragment_main_home_other1, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentMainHomeOther1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller has to add the returned root
     * view to a parent itself.
     */
    @NonNull
    public static UserFragmentMainHomeOther1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (UserFragmentMainHomeOther1Binding)DataBindingUtil.inflate(inflater, R.layout.user_fragment_main_home_other1, null, false, component);
    }
    /**
     * Binds a view tree that was already inflated from this layout, using the default component.
     */
    public static UserFragmentMainHomeOther1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding's static bind with this layout's id and casts the result.
     */
    public static UserFragmentMainHomeOther1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (UserFragmentMainHomeOther1Binding)bind(component, view, R.layout.user_fragment_main_home_other1);
    }
}
