/*
 * Binding for the other1 layout. The constructor finds the root and six id views through
 * mapBindings and passes the six to the base class. The layout has no variables or expressions, so
 * setVariable stores nothing and executeBindings only clears the dirty flag without touching any
 * view.
 */
package com.custom.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.home.R;

public class UserFragmentMainHomeOther1BindingImpl extends UserFragmentMainHomeOther1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the id views and slot 0 holds the root, which gives the array size of
        // 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinners, 1);
        sViewsWithIds.put(R.id.tv_qzrq, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.top_panel, 4);
        sViewsWithIds.put(R.id.bar_title, 5);
        sViewsWithIds.put(R.id.bar_chart, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserFragmentMainHomeOther1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserFragmentMainHomeOther1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, which is why slot 6, the
        // BarChart, comes first.
        super(bindingComponent, root, 0
            , (com.lordera.hkchart.bar.BarChart) bindings[6]
            , (com.lordera.hkchart.title.BarTitle) bindings[5]
            , (com.lib.hk.view.Spinners) bindings[1]
            , (com.lordera.hkchart.panel.TwoItemPanel) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout in slot 0 has its tag cleared like any bound view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only one flag exists here, 0x1, and it marks a full rebind as pending.
     */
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
     * Stores nothing and returns true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields exist, as the 0 passed to super shows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag under the lock, which turns hasPendingBindings false; no view is
     * written.
     */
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
