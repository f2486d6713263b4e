/*
 * Wires the real-time monitor layout to its binding. The public constructor lets mapBindings
 * collect the root and thirteen id-listed views into a fourteen-slot array, and the private
 * constructor casts each slot and hands it to the superclass. After that only the dirty flag
 * changes: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero, all under this object's lock.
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
public class UserFragmentFuncRealMonitorBindingImpl extends UserFragmentFuncRealMonitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.spinners1, 3);
        sViewsWithIds.put(R.id.rl_starttime, 4);
        sViewsWithIds.put(R.id.tv_starttime, 5);
        sViewsWithIds.put(R.id.rl_endtime, 6);
        sViewsWithIds.put(R.id.tv_endtime, 7);
        // spinners2 takes slot 8, after the date rows, and is read back as bindings[8] for the
        // second Spinners argument. spinners1 is slot 3.
        sViewsWithIds.put(R.id.spinners2, 8);
        sViewsWithIds.put(R.id.tv_real_time, 9);
        sViewsWithIds.put(R.id.tv_real_data, 10);
        sViewsWithIds.put(R.id.bar_title, 11);
        sViewsWithIds.put(R.id.line_chart, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserFragmentFuncRealMonitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserFragmentFuncRealMonitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots appear out of order because the arguments follow the superclass parameters. For
        // example, rlEndtime, the fourth view parameter, takes bindings[6], the rl_endtime slot,
        // and rlStarttime takes bindings[4].
        super(bindingComponent, root, 0
            , (com.lordera.hkchart.title.BarTitle) bindings[11]
            , (com.lordera.hkchart.line.LineChart) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.lib.hk.view.Spinners) bindings[3]
            , (com.lib.hk.view.Spinners) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.solroro.core.view.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for any id and value and stores nothing, because the layout has no variable to
     * receive it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable field is watched (the constructor passed 0), so no change can mark the binding
     * dirty, and this always answers false.
     */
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
