/*
 * Concrete binding for the basic layout. mapBindings fills nine slots: slot 1 is a LinearLayout
 * whose five included item layouts take slots 2 to 6, and slots 7 and 8 hold the spinners and the
 * refresh layout. setData raises bit 0x20 and requests a rebind. executeBindings then reads the
 * cold, electric, steam, water and gas items from the BasicStatistic, gives each to one panel, and
 * runs each panel's own bindings. Bits 0x1 to 0x10 record change notices from the five panels and
 * 0x40 records a full invalidation; invalidateAll, hasPendingBindings and setLifecycleOwner all
 * pass through to every panel.
 */
package com.custom.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.home.BR;
import com.custom.home.R;
import com.custom.home.bean.BasicStatistic;
import com.custom.home.bean.BasicStatisticItem;
import com.lib.hk.view.Spinners;

public class UserFragmentMainHomeBasicBindingImpl extends UserFragmentMainHomeBasicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(9) matches the nine binding slots. setIncludes(1, ...) states that the
        // five item layouts sit inside the view in slot 1 and are bound into slots 2 to 6, in the
        // order of the int array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"user_fragment_main_home_basic_item", "user_fragment_main_home_basic_item", "user_fragment_main_home_basic_item", "user_fragment_main_home_basic_item", "user_fragment_main_home_basic_item"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.user_fragment_main_home_basic_item,
                            R.layout.user_fragment_main_home_basic_item,
                            R.layout.user_fragment_main_home_basic_item,
                            R.layout.user_fragment_main_home_basic_item,
                            R.layout.user_fragment_main_home_basic_item});
        sViewsWithIds = new SparseIntArray();
        // Views found by id come after the include slots, so spinners and swipe_refresh_id take
        // slots 7 and 8.
        sViewsWithIds.put(R.id.spinners, 7);
        sViewsWithIds.put(R.id.swipe_refresh_id, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public UserFragmentMainHomeBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserFragmentMainHomeBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives one observed slot per panel, matching ids 0 to 4 in
        // onFieldChange. Slots map to panels as follows: 6 to cold, 2 to electric, 4 to gas, 5 to
        // hot, and 3 to water.
        super(bindingComponent, root, 5
            , (UserFragmentMainHomeBasicItemBinding) bindings[6]
            , (UserFragmentMainHomeBasicItemBinding) bindings[2]
            , (UserFragmentMainHomeBasicItemBinding) bindings[4]
            , (UserFragmentMainHomeBasicItemBinding) bindings[5]
            , (UserFragmentMainHomeBasicItemBinding) bindings[3]
            , (Spinners) bindings[7]
            , (SwipeRefreshLayout) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every field and tag is set, so the scheduled rebind sees fully assigned
        // panels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x40. Because 0x40 falls inside the
                // 0x60 mask, the next executeBindings pushes data into all five panels, even when
                // mData is null.
                mDirtyFlags = 0x40L;
        }
        // Each panel is invalidated as well, so its own bindings are due when executeBindingsOn
        // reaches it.
        panelElectric.invalidateAll();
        panelWater.invalidateAll();
        panelGas.invalidateAll();
        panelHot.invalidateAll();
        panelCold.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if its own flags are set or if any panel is pending. The
        // checks stop at the first panel that reports true.
        if (panelElectric.hasPendingBindings()) {
            return true;
        }
        if (panelWater.hasPendingBindings()) {
            return true;
        }
        if (panelGas.hasPendingBindings()) {
            return true;
        }
        if (panelHot.hasPendingBindings()) {
            return true;
        }
        if (panelCold.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false. A value that is not a
        // BasicStatistic throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((BasicStatistic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BasicStatistic Data) {
        // The field is written before the flag is raised, so the executeBindings pass that the
        // flag triggers reads the new value. setData(null) still marks the data dirty and clears
        // the panels.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged tells observers of this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every panel, so nested bindings follow one lifecycle for any
        // lifecycle-aware observation.
        super.setLifecycleOwner(lifecycleOwner);
        panelElectric.setLifecycleOwner(lifecycleOwner);
        panelWater.setLifecycleOwner(lifecycleOwner);
        panelGas.setLifecycleOwner(lifecycleOwner);
        panelHot.setLifecycleOwner(lifecycleOwner);
        panelCold.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to panels as 0 cold, 1 water, 2 hot, 3 electric and 4 gas. This
        // differs from the constructor's argument order, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePanelCold((UserFragmentMainHomeBasicItemBinding) object, fieldId);
            case 1 :
                return onChangePanelWater((UserFragmentMainHomeBasicItemBinding) object, fieldId);
            case 2 :
                return onChangePanelHot((UserFragmentMainHomeBasicItemBinding) object, fieldId);
            case 3 :
                return onChangePanelElectric((UserFragmentMainHomeBasicItemBinding) object, fieldId);
            case 4 :
                return onChangePanelGas((UserFragmentMainHomeBasicItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelCold(UserFragmentMainHomeBasicItemBinding PanelCold, int fieldId) {
        // Only a BR._all notice sets the bit. Bits 0x1 to 0x10 lie outside the 0x60 mask, so a
        // panel notice alone does not cause the data to be read or pushed again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelWater(UserFragmentMainHomeBasicItemBinding PanelWater, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelHot(UserFragmentMainHomeBasicItemBinding PanelHot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelElectric(UserFragmentMainHomeBasicItemBinding PanelElectric, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelGas(UserFragmentMainHomeBasicItemBinding PanelGas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasicStatistic data = mData;
        BasicStatisticItem dataColdSys = null;
        BasicStatisticItem dataElectricSys = null;
        BasicStatisticItem dataSteamSys = null;
        BasicStatisticItem dataWaterSys = null;
        BasicStatisticItem dataGasSys = null;

        // The 0x60 mask combines the data bit 0x20 with the invalidate bit 0x40. For example,
        // after setData alone the flags are 0x20, and 0x20 & 0x60 is 0x20, so the items are read;
        // a cold-panel notice alone gives 0x1 & 0x60, which is 0, so they are skipped.
        if ((dirtyFlags & 0x60L) != 0) {

                // When data is null, all five items stay null and the panels below receive null
                // instead of being skipped.
                if (data != null) {
                    // read data.coldSys
                    dataColdSys = data.getColdSys();
                    // read data.electricSys
                    dataElectricSys = data.getElectricSys();
                    // read data.steamSys
                    dataSteamSys = data.getSteamSys();
                    // read data.waterSys
                    dataWaterSys = data.getWaterSys();
                    // read data.gasSys
                    dataGasSys = data.getGasSys();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.panelCold.setData(dataColdSys);
            this.panelElectric.setData(dataElectricSys);
            this.panelGas.setData(dataGasSys);
            // panelHot is fed from getSteamSys; this is the only getter read for that panel.
            this.panelHot.setData(dataSteamSys);
            this.panelWater.setData(dataWaterSys);
        }
        // Runs each panel's pending bindings synchronously, right after its setData, so the new
        // items show in the same pass. These calls run on every pass, whatever the flags are.
        executeBindingsOn(panelElectric);
        executeBindingsOn(panelWater);
        executeBindingsOn(panelGas);
        executeBindingsOn(panelHot);
        executeBindingsOn(panelCold);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelCold
        flag 1 (0x2L): panelWater
        flag 2 (0x4L): panelHot
        flag 3 (0x8L): panelElectric
        flag 4 (0x10L): panelGas
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
