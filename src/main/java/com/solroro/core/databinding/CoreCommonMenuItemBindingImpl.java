/*
 * Fills one menu row from a CommonItemEntity: the ImageView takes the icon and the TextView takes
 * the name. setData and invalidateAll only raise bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and writes the views
 * when either bit is set. The entity's fields are not observed, so an edited entity shows only
 * after setData or invalidateAll.
 */
package com.solroro.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solroro.core.BR;

public class CoreCommonMenuItemBindingImpl extends CoreCommonMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null here: no view in this row has an id, so mapBindings finds all three views by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CoreCommonMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 2 are the icon and text views tagged binding_1 and binding_2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoreCommonMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags once each view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Points the root's tag at this binding, so a later lookup on the root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the bits instead of OR-ing them is harmless, because executeBindings tests 0x3
        // and 0x2 alone passes that test.
        synchronized(this) {
                // 0x2 is rebind-all; data is 0x1.
                mDirtyFlags = 0x2L;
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
     * Returns false for any id but BR.data. A non-null value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.solroro.core.entity.CommonItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 even when the same object is passed again, so each call schedules a rebind of
     * the row. Null is accepted and empties the row.
     */
    public void setData(@Nullable com.solroro.core.entity.CommonItemEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Never marks bits: no observable field is registered, as the 0 passed to super shows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setData during this pass leaves
        // new bits and a new pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        int dataIcon = 0;
        int dataIconInt0ViewGONEViewVISIBLE = 0;
        com.solroro.core.entity.CommonItemEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data the row has no icon and no text.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
                // read data.icon == 0 ? View.GONE : View.VISIBLE
                dataIconInt0ViewGONEViewVISIBLE = dataIcon == 0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: icon 0 leaves the ImageView GONE; any nonzero id is loaded and the ImageView is
        // made VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(dataIcon);
            this.mboundView1.setVisibility(dataIconInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
