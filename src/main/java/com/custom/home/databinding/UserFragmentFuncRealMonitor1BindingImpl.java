/*
 * Fills the monitor1 binding. mapBindings walks the root once and puts each id-listed view into
 * its slot, and the private constructor passes those slots, cast to their view types, to the
 * superclass. The layout has no variables or observable fields, so the dirty flag is the only
 * state. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under this object's lock.
 */
package com.custom.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.custom.home.R;

/**
 * This layout declares no variables, so setVariable ignores its input and executeBindings updates
 * no views.
 */
public class UserFragmentFuncRealMonitor1BindingImpl extends UserFragmentFuncRealMonitor1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        // tab_layout takes slot 2. It appears as bindings[2] in the TabLayout cast, so both places
        // must change together.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.spinners, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.radio_1, 5);
        sViewsWithIds.put(R.id.radio_2, 6);
        sViewsWithIds.put(R.id.radio_3, 7);
        sViewsWithIds.put(R.id.radio_4, 8);
        sViewsWithIds.put(R.id.bar_title, 9);
        sViewsWithIds.put(R.id.line_chart, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserFragmentFuncRealMonitor1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 and the eleven ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserFragmentFuncRealMonitor1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameters (barTitle, lineChart, radio1 to radio4, and
        // so on), which is why bindings[9] comes first and bindings[1] last.
        super(bindingComponent, root, 0
            , (com.lordera.hkchart.title.BarTitle) bindings[9]
            , (com.lordera.hkchart.line.LineChart) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.lib.hk.view.Spinners) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.solroro.core.view.TitleLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, once every field is set, so the rebind it queues sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with every bit set, and invalidateAll narrows it to 1. Either
                // way it is nonzero, so hasPendingBindings reports a rebind as due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
