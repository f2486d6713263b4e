/*
 * Builds the binding for the max-demand layout. The public constructor walks the inflated tree
 * once through mapBindings, and the private one hands the views it found to the superclass fields.
 * Construction ends with invalidateAll, so a rebind is already queued. The dirty flag, guarded by
 * this object's lock, is the only state that invalidateAll, hasPendingBindings and executeBindings
 * share.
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
public class UserFragmentFuncMaxDemandBindingImpl extends UserFragmentFuncMaxDemandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 1 is read back as
        // bindings[1] for the TitleLayout cast below, so changing a number here means changing its
        // cast too.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.spinners1, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.radio_1, 4);
        sViewsWithIds.put(R.id.radio_2, 5);
        sViewsWithIds.put(R.id.radio_3, 6);
        sViewsWithIds.put(R.id.rl_starttime, 7);
        sViewsWithIds.put(R.id.lable_starttime, 8);
        sViewsWithIds.put(R.id.tv_starttime, 9);
        sViewsWithIds.put(R.id.rl_endtime, 10);
        sViewsWithIds.put(R.id.lable_endtime, 11);
        sViewsWithIds.put(R.id.tv_endtime, 12);
        sViewsWithIds.put(R.id.bar_title, 13);
        sViewsWithIds.put(R.id.line_chart, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserFragmentFuncMaxDemandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus slots 1 to 15 given above. A smaller size
        // would leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserFragmentFuncMaxDemandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not the slot order, so
        // bindings[13], the bar_title view, comes first. The 0 says the binding watches no
        // observable fields.
        super(bindingComponent, root, 0
            , (com.lordera.hkchart.title.BarTitle) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.lordera.hkchart.line.LineChart) bindings[14]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.lib.hk.view.Spinners) bindings[2]
            , (com.solroro.core.view.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is untagged and given the root tag before invalidateAll, so it carries this
        // binding by the time a rebind is requested.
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
            // A nonzero flag means a rebind is still due. Right after construction or
            // invalidateAll the flag is 1, so this reports true until executeBindings runs.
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
