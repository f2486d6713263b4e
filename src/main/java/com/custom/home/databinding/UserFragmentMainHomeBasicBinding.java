/*
 * Binds the user_fragment_main_home_basic layout, which holds a bindable BasicStatistic plus five
 * nested UserFragmentMainHomeBasicItemBinding panels, a Spinners view and a SwipeRefreshLayout.
 * The constructor registers each panel with setContainedBinding, so each panel is linked to this
 * binding as a child. setData is left to the subclass, which stores the value in mData and
 * schedules the rebind that hands per-system items to the panels; getData reads that field back.
 * The static inflate and bind overloads create the binding through DataBindingUtil, using either
 * the given component or the default one.
 */
package com.custom.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.home.R;
import com.custom.home.bean.BasicStatistic;
import com.lib.hk.view.Spinners;

public abstract class UserFragmentMainHomeBasicBinding extends ViewDataBinding {

    @Bindable
    protected BasicStatistic mData;

    @NonNull
    public final UserFragmentMainHomeBasicItemBinding panelCold;
    @NonNull
    public final UserFragmentMainHomeBasicItemBinding panelElectric;
    @NonNull
    public final UserFragmentMainHomeBasicItemBinding panelGas;
    @NonNull
    public final UserFragmentMainHomeBasicItemBinding panelHot;
    @NonNull
    public final UserFragmentMainHomeBasicItemBinding panelWater;
    @NonNull
    public final Spinners spinners;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshId;

    protected UserFragmentMainHomeBasicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , UserFragmentMainHomeBasicItemBinding panelCold, UserFragmentMainHomeBasicItemBinding panelElectric,
                                               UserFragmentMainHomeBasicItemBinding panelGas,
                                               UserFragmentMainHomeBasicItemBinding panelHot,
                                               UserFragmentMainHomeBasicItemBinding panelWater,
                                               Spinners spinners, SwipeRefreshLayout swipeRefreshId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelCold = panelCold;
        // Each panel is registered just after its field is assigned, because the call reads the
        // field, and registering earlier would pass null. The same assign-then-register order
        // holds for the other four panels.
        setContainedBinding(this.panelCold);
        this.panelElectric = panelElectric;
        setContainedBinding(this.panelElectric);
        this.panelGas = panelGas;
        setContainedBinding(this.panelGas);
        this.panelHot = panelHot;
        setContainedBinding(this.panelHot);
        this.panelWater = panelWater;
        setContainedBinding(this.panelWater);
        // The plain views are not bindings, so they are only stored and are not registered as
        // children.
        this.spinners = spinners;
        this.swipeRefreshId = swipeRefreshId;
    }

    /**
     * The subclass stores the value and marks it dirty; the panels see the change only on the next
     * executeBindings, not at once.
     */
    public abstract void setData(@Nullable BasicStatistic data);
    @Nullable
    public BasicStatistic getData() {
        return mData;
    }

    @NonNull
    public static UserFragmentMainHomeBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so binding adapters come from DataBindingUtil's
        // default component, if one is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentMainHomeBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class tied to this layout. When
        // root is given and attachToRoot is false, root only supplies layout params.
        return (UserFragmentMainHomeBasicBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_main_home_basic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserFragmentMainHomeBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentMainHomeBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must place the returned root view
        // itself.
        return (UserFragmentMainHomeBasicBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_main_home_basic, null, false, bindingComponent);
    }

    public static UserFragmentMainHomeBasicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserFragmentMainHomeBasicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from user_fragment_main_home_basic instead of inflating a
        // new one.
        return (UserFragmentMainHomeBasicBinding)bind(bindingComponent, view, R.layout.user_fragment_main_home_basic);
    }
}
