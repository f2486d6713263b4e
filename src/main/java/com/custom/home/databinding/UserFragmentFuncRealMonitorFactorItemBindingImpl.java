/*
 * Keeps one list row's text views in step with a MonitorFactor. setData and invalidateAll each set
 * a bit in mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits and, if either bit is set, copies name, max, max time, min and min time from
 * the data into the five text views. The base class holds the view fields and mData, and this
 * class supplies the flag bookkeeping.
 */
package com.custom.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.custom.home.BR;
import com.custom.home.bean.MonitorFactor;
import com.custom.home.R;

/**
 * Shows the fields of MonitorFactor in the tagged text views; a null data leaves them empty.
 */
public class UserFragmentFuncRealMonitorFactorItemBindingImpl extends UserFragmentFuncRealMonitorFactorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, mapBindings finds each bound view by the tag the
        // layout gives it.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserFragmentFuncRealMonitorFactorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, and 1 to 5 are the text views passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserFragmentFuncRealMonitorFactorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once the views have been found, so no view keeps its lookup tag.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvMax.setTag(null);
        this.tvMaxTime.setTag(null);
        this.tvMin.setTag(null);
        this.tvMinTime.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones starting flags with flag 1, so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: flag 1 alone already forces every view to
                // refresh, because executeBindings tests the mask 0x3L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setData or invalidateAll until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.data returns false, so callers know the variable is not part of
        // this layout. A non-null value that is not a MonitorFactor makes the cast throw
        // ClassCastException.
        if (BR.data == variableId) {
            setData((MonitorFactor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MonitorFactor Data) {
        // The value is stored before the flag is set, so the pass the flag triggers reads the new
        // data.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the data property, then schedules executeBindings instead of updating
        // the views at once, so calls made close together can share one pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a setData arriving during this pass
            // sets them again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataMax = null;
        java.lang.String dataMaxTime = null;
        java.lang.String dataMin = null;
        java.lang.String dataMinTime = null;
        MonitorFactor data = mData;

        // Mask 0x3L covers flag 0 (setData) and flag 1 (invalidateAll). For example, after setData
        // alone the flags are 0x1, 0x1 & 0x3 is 1, and the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataName = data.getName();
                    dataMax = data.getMax();
                    dataMaxTime = data.getMaxTime();
                    dataMin = data.getMin();
                    dataMinTime = data.getMinTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a view untouched when its text already
            // matches, so rebinding equal data changes nothing on screen.
            TextViewBindingAdapter.setText(this.tvName, dataName);
            TextViewBindingAdapter.setText(this.tvMax, dataMax);
            TextViewBindingAdapter.setText(this.tvMaxTime, dataMaxTime);
            TextViewBindingAdapter.setText(this.tvMin, dataMin);
            TextViewBindingAdapter.setText(this.tvMinTime, dataMinTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
