/*
 * Holds typed references to the views of the user_fragment_main_home_electric layout: a horizontal
 * bar chart, two pie charts, a Spinners control, chart titles, and rows of text and image views.
 * It also carries one data variable, an ElectricStatisticGeneral. The static inflate and bind
 * methods create or wrap the layout through DataBindingUtil, falling back to its default
 * DataBindingComponent when none is given. The variable is read through getData. Writing it goes
 * through the abstract setData, which a concrete subclass must implement, so storing the value in
 * mData and any view refresh both happen in that subclass. The view fields are final and set once
 * in the constructor.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.home.R;
import com.custom.home.bean.ElectricStatisticGeneral;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.bar.HorizontalBarChart;
import com.lordera.hkchart.pie.PieChart;
import com.lordera.hkchart.title.CommonTitle;
import com.lordera.hkchart.title.PieTitle;

public abstract class UserFragmentMainHomeElectricBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalBarChart barChart;
    /**
     * The image and text fields come in sets numbered 1 to 4 that share a prefix. Each is assigned
     * from the constructor parameter of the same name, so the sets can only be told apart by that
     * position.
     */
    @NonNull
    public final ImageView ivHb1;
    @NonNull
    public final ImageView ivHb2;
    @NonNull
    public final ImageView ivHb3;
    @NonNull
    public final ImageView ivHb4;
    @NonNull
    public final ImageView ivTb1;
    @NonNull
    public final ImageView ivTb2;
    @NonNull
    public final ImageView ivTb3;
    @NonNull
    public final ImageView ivTb4;
    @NonNull
    public final LinearLayout llYdlx;
    @NonNull
    public final PieChart pieChart1;
    @NonNull
    public final PieChart pieChart3;
    @NonNull
    public final Spinners spinners;
    /**
     * title1 and title2 are PieTitle, but title3 is a CommonTitle, so code that updates the titles
     * cannot treat all three the same way.
     */
    @NonNull
    public final PieTitle title1;
    @NonNull
    public final PieTitle title2;
    @NonNull
    public final CommonTitle title3;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvHb1;
    @NonNull
    public final TextView tvHb2;
    @NonNull
    public final TextView tvHb3;
    @NonNull
    public final TextView tvHb4;
    @NonNull
    public final TextView tvHbValue1;
    @NonNull
    public final TextView tvHbValue2;
    @NonNull
    public final TextView tvHbValue3;
    @NonNull
    public final TextView tvHbValue4;
    @NonNull
    public final TextView tvLable1;
    @NonNull
    public final TextView tvLable2;
    @NonNull
    public final TextView tvLable3;
    @NonNull
    public final TextView tvLable4;
    @NonNull
    public final TextView tvNxbg;
    @NonNull
    public final TextView tvQzrq;
    @NonNull
    public final TextView tvSsjc;
    @NonNull
    public final TextView tvTb1;
    @NonNull
    public final TextView tvTb2;
    @NonNull
    public final TextView tvTb3;
    @NonNull
    public final TextView tvTb4;
    @NonNull
    public final TextView tvTbValue1;
    @NonNull
    public final TextView tvTbValue2;
    @NonNull
    public final TextView tvTbValue3;
    @NonNull
    public final TextView tvTbValue4;
    @NonNull
    public final TextView tvValue1;
    @NonNull
    public final TextView tvValue2;
    @NonNull
    public final TextView tvValue3;
    @NonNull
    public final TextView tvValue4;
    @NonNull
    public final TextView tvZdxl;
    @Bindable
    protected ElectricStatisticGeneral mData;

    /**
     * _localFieldCount goes to the base class as the number of observable fields it watches. The
     * 48 view arguments are positional and match the field declarations one to one, so inserting
     * or reordering a parameter shifts every view after it into the wrong field.
     */
    protected UserFragmentMainHomeElectricBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, HorizontalBarChart barChart, ImageView ivHb1,
            ImageView ivHb2, ImageView ivHb3, ImageView ivHb4, ImageView ivTb1, ImageView ivTb2,
            ImageView ivTb3, ImageView ivTb4, LinearLayout llYdlx, PieChart pieChart1,
            PieChart pieChart3, Spinners spinners, PieTitle title1, PieTitle title2,
            CommonTitle title3, TextView tvDate, TextView tvHb1, TextView tvHb2, TextView tvHb3,
            TextView tvHb4, TextView tvHbValue1, TextView tvHbValue2, TextView tvHbValue3,
            TextView tvHbValue4, TextView tvLable1, TextView tvLable2, TextView tvLable3,
            TextView tvLable4, TextView tvNxbg, TextView tvQzrq, TextView tvSsjc, TextView tvTb1,
            TextView tvTb2, TextView tvTb3, TextView tvTb4, TextView tvTbValue1, TextView tvTbValue2,
            TextView tvTbValue3, TextView tvTbValue4, TextView tvValue1, TextView tvValue2,
            TextView tvValue3, TextView tvValue4, TextView tvZdxl) {
        // Java requires the base constructor to run first. Only after it has run are the final
        // view fields assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.ivHb1 = ivHb1;
        this.ivHb2 = ivHb2;
        this.ivHb3 = ivHb3;
        this.ivHb4 = ivHb4;
        this.ivTb1 = ivTb1;
        this.ivTb2 = ivTb2;
        this.ivTb3 = ivTb3;
        this.ivTb4 = ivTb4;
        this.llYdlx = llYdlx;
        this.pieChart1 = pieChart1;
        this.pieChart3 = pieChart3;
        this.spinners = spinners;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.tvDate = tvDate;
        this.tvHb1 = tvHb1;
        this.tvHb2 = tvHb2;
        this.tvHb3 = tvHb3;
        this.tvHb4 = tvHb4;
        this.tvHbValue1 = tvHbValue1;
        this.tvHbValue2 = tvHbValue2;
        this.tvHbValue3 = tvHbValue3;
        this.tvHbValue4 = tvHbValue4;
        this.tvLable1 = tvLable1;
        this.tvLable2 = tvLable2;
        this.tvLable3 = tvLable3;
        this.tvLable4 = tvLable4;
        this.tvNxbg = tvNxbg;
        this.tvQzrq = tvQzrq;
        this.tvSsjc = tvSsjc;
        this.tvTb1 = tvTb1;
        this.tvTb2 = tvTb2;
        this.tvTb3 = tvTb3;
        this.tvTb4 = tvTb4;
        this.tvTbValue1 = tvTbValue1;
        this.tvTbValue2 = tvTbValue2;
        this.tvTbValue3 = tvTbValue3;
        this.tvTbValue4 = tvTbValue4;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvZdxl = tvZdxl;
    }

    /**
     * Abstract here. The concrete subclass decides how to store the value and whether to request a
     * rebind. A null argument is allowed by the annotation, and getData then returns null.
     */
    public abstract void setData(@Nullable ElectricStatisticGeneral Data);

    /**
     * Returns whatever setData last stored, or null if nothing has been set yet.
     */
    @Nullable
    public ElectricStatisticGeneral getData() {
        return mData;
    }

    /**
     * This overload only adds the default DataBindingComponent. A non-null root supplies layout
     * params, and attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static UserFragmentMainHomeElectricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends up either here or in the no-parent version below. The layout id
     * picks user_fragment_main_home_electric, and DataBindingUtil returns the binding built for
     * that layout.
     */
    @NonNull
    public static UserFragmentMainHomeElectricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserFragmentMainHomeElectricBinding)DataBindingUtil.<UserFragmentMainHomeElectricBinding>inflate(inflater, R.layout.user_fragment_main_home_electric, root, attachToRoot, bindingComponent);
    }
    /**
     * This overload has no parent and no component argument, so the default component is used and
     * the result is never attached to a parent.
     */
    @NonNull
    public static UserFragmentMainHomeElectricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the caller must add the returned root view
     * to a container.
     */
    @NonNull
    public static UserFragmentMainHomeElectricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (UserFragmentMainHomeElectricBinding)DataBindingUtil.<UserFragmentMainHomeElectricBinding>inflate(inflater, R.layout.user_fragment_main_home_electric, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default component. view should be the root of this
     * layout.
     */
    public static UserFragmentMainHomeElectricBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing the layout id lets the base class match the view against
     * user_fragment_main_home_electric before it returns the binding.
     */
    public static UserFragmentMainHomeElectricBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (UserFragmentMainHomeElectricBinding)bind(bindingComponent, view, R.layout.user_fragment_main_home_electric);
    }
}
