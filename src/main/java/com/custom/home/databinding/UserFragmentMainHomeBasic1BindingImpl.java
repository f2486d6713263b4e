/*
 * Concrete binding for the basic1 layout. A static table maps view ids to slots 1 to 7 of the
 * array that mapBindings fills from the root view, and the private constructor passes those slots
 * to the parent's fields. The layout has no variables and no observed fields, so setVariable
 * stores nothing and executeBindings only clears the dirty flags.
 */
package com.custom.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.custom.home.R;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.panel.CustomBasicPanel;

public class UserFragmentMainHomeBasic1BindingImpl extends UserFragmentMainHomeBasic1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings. Slot 0 is the root LinearLayout, so
        // ids begin at 1 and the array size of 8 covers slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinners, 1);
        sViewsWithIds.put(R.id.swipe_refresh_id, 2);
        sViewsWithIds.put(R.id.panel_electric, 3);
        sViewsWithIds.put(R.id.panel_water, 4);
        sViewsWithIds.put(R.id.panel_gas, 5);
        sViewsWithIds.put(R.id.panel_hot, 6);
        sViewsWithIds.put(R.id.panel_cold, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public UserFragmentMainHomeBasic1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserFragmentMainHomeBasic1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example,
        // panelCold comes from slot 7 but is the first view argument. A mismatch between id and
        // type would fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (CustomBasicPanel) bindings[7]
            , (CustomBasicPanel) bindings[3]
            , (CustomBasicPanel) bindings[5]
            , (CustomBasicPanel) bindings[6]
            , (CustomBasicPanel) bindings[4]
            , (Spinners) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x1 and schedules one rebind, so executeBindings
        // runs once after creation.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock that invalidateAll uses, so an
            // invalidation is never half-read; the copy is not used afterwards because there is
            // nothing to bind.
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
