/*
 * Binds the user_fragment_main_home_basic1 layout and gives typed access to five CustomBasicPanel
 * views, a Spinners view and a SwipeRefreshLayout. The concrete subclass finds those views and
 * hands them to the protected constructor. Callers obtain an instance through the static inflate
 * or bind factories, which go through DataBindingUtil. The overloads that take no
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.home.R;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.panel.CustomBasicPanel;

/**
 * Declares no bindable variables, so an instance only exposes views and never pushes data into
 * them.
 */
public abstract class UserFragmentMainHomeBasic1Binding extends ViewDataBinding {

    @NonNull
    public final CustomBasicPanel panelCold;
    @NonNull
    public final CustomBasicPanel panelElectric;
    @NonNull
    public final CustomBasicPanel panelGas;
    @NonNull
    public final CustomBasicPanel panelHot;
    @NonNull
    public final CustomBasicPanel panelWater;
    @NonNull
    public final Spinners spinners;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshId;

    /**
     * Receives views that the subclass has already located. _localFieldCount goes to
     * ViewDataBinding, which sizes its observed-field slots from it; the subclass passes 0 because
     * nothing is observed.
     */
    protected UserFragmentMainHomeBasic1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CustomBasicPanel panelCold, CustomBasicPanel panelElectric, CustomBasicPanel panelGas,
            CustomBasicPanel panelHot, CustomBasicPanel panelWater, Spinners spinners,
            SwipeRefreshLayout swipeRefreshId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelCold = panelCold;
        this.panelElectric = panelElectric;
        this.panelGas = panelGas;
        this.panelHot = panelHot;
        this.panelWater = panelWater;
        this.spinners = spinners;
        this.swipeRefreshId = swipeRefreshId;
    }

    @NonNull
    public static UserFragmentMainHomeBasic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so custom binding adapters come only
        // from whatever was set as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentMainHomeBasic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result to this type, which relies on DataBindingUtil returning the binding
        // class tied to this layout id; root and attachToRoot behave as in LayoutInflater.inflate.
        return (UserFragmentMainHomeBasic1Binding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_main_home_basic1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserFragmentMainHomeBasic1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentMainHomeBasic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the returned root view to
        // a container.
        return (UserFragmentMainHomeBasic1Binding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_main_home_basic1, null, false, bindingComponent);
    }

    public static UserFragmentMainHomeBasic1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserFragmentMainHomeBasic1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of creating new views; the view
        // must come from user_fragment_main_home_basic1.
        return (UserFragmentMainHomeBasic1Binding)bind(bindingComponent, view, R.layout.user_fragment_main_home_basic1);
    }
}
