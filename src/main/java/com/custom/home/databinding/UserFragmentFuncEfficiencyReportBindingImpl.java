/*
 * Concrete binding for the efficiency report layout. A static table maps 34 view ids to slots 1 to
 * 34 of the bindings array, and mapBindings fills those slots from the root. The private
 * constructor casts each slot and forwards it to the parent in the parent's parameter order. The
 * layout declares no variables, so the dirty-flag methods only track whether a rebind is pending,
 * and executeBindings writes nothing to the views.
 */
package com.custom.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.custom.home.R;

public class UserFragmentFuncEfficiencyReportBindingImpl extends UserFragmentFuncEfficiencyReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the constructor reads for that view. For
        // example, tv_qzrq goes to slot 3 and is passed last, as tvQzrq.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.spinners, 2);
        sViewsWithIds.put(R.id.tv_qzrq, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.title_1, 5);
        sViewsWithIds.put(R.id.tv_penal_lable1, 6);
        sViewsWithIds.put(R.id.tv_penal_value1, 7);
        sViewsWithIds.put(R.id.tv_penal_tblable1, 8);
        sViewsWithIds.put(R.id.tv_penal_tb1, 9);
        sViewsWithIds.put(R.id.tv_penal_hblable1, 10);
        sViewsWithIds.put(R.id.tv_penal_hb1, 11);
        sViewsWithIds.put(R.id.tv_penal_lable2, 12);
        sViewsWithIds.put(R.id.tv_penal_value2, 13);
        sViewsWithIds.put(R.id.tv_penal_tblable2, 14);
        sViewsWithIds.put(R.id.tv_penal_tb2, 15);
        sViewsWithIds.put(R.id.tv_penal_hblable2, 16);
        sViewsWithIds.put(R.id.tv_penal_hb2, 17);
        sViewsWithIds.put(R.id.tv_penal_lable3, 18);
        sViewsWithIds.put(R.id.tv_penal_value3, 19);
        sViewsWithIds.put(R.id.tv_penal_tblable3, 20);
        sViewsWithIds.put(R.id.tv_penal_tb3, 21);
        sViewsWithIds.put(R.id.tv_penal_hblable3, 22);
        sViewsWithIds.put(R.id.tv_penal_hb3, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.tv_penal_lable4, 25);
        sViewsWithIds.put(R.id.tv_penal_value4, 26);
        sViewsWithIds.put(R.id.tv_penal_lable5, 27);
        sViewsWithIds.put(R.id.tv_penal_value5, 28);
        sViewsWithIds.put(R.id.tv_penal_lable6, 29);
        sViewsWithIds.put(R.id.tv_penal_value6, 30);
        sViewsWithIds.put(R.id.title_2, 31);
        sViewsWithIds.put(R.id.lineChart2, 32);
        sViewsWithIds.put(R.id.title_3, 33);
        sViewsWithIds.put(R.id.lineChart3, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserFragmentFuncEfficiencyReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 35 is one root slot plus the 34 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private UserFragmentFuncEfficiencyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so the indexes jump around:
        // line comes from slot 24, lineChart2 from slot 32, and the last argument, tvQzrq, from
        // slot 3. A view of the wrong class in a slot fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[24]
            , (com.lordera.hkchart.line.LineChart) bindings[32]
            , (com.lordera.hkchart.line.LineChart) bindings[34]
            , (com.lib.hk.view.Spinners) bindings[2]
            , (com.lordera.hkchart.title.CommonTitle) bindings[5]
            , (com.lordera.hkchart.title.CommonTitle) bindings[31]
            , (com.lordera.hkchart.title.CommonTitle) bindings[33]
            , (com.solroro.core.view.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root LinearLayout, which has no entry in the id table, so it is kept as
        // a private field of this class rather than passed to the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind that invalidateAll requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one kind of change, a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings and invalidateAll use, so a
            // concurrent reset is never half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing anything, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every field change returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the flags are reset. No view is written, so the fragment code sets all text and
            // chart data itself.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
