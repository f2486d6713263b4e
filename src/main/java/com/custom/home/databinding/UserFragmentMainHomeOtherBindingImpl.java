/*
 * Implements the binding for user_fragment_main_home_other, a layout with no variables and no
 * binding expressions. A static table gives each view id a slot in an array of 26 entries.
 * mapBindings walks the root once to fill that array, and the private constructor hands the slots
 * to the superclass fields by position. The dirty-flag methods meet the ViewDataBinding contract:
 * invalidateAll marks a rebind as pending and executeBindings clears it without writing to any
 * view. Every read and write of mDirtyFlags happens while holding this object's monitor.
 */
package com.custom.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserFragmentMainHomeOtherBindingImpl extends UserFragmentMainHomeOtherBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand and this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 25 and slot 0 is kept for the root LinearLayout, which is why
        // mapBindings is asked for 26 entries; each id needs its own slot or one view would
        // overwrite another.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.custom.home.R.id.spinners, 1);
        sViewsWithIds.put(com.custom.home.R.id.tv_qzrq, 2);
        sViewsWithIds.put(com.custom.home.R.id.tv_date, 3);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_lable1, 4);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_value1, 5);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_tblable1, 6);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_tb1, 7);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_hblable1, 8);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_hb1, 9);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_lable2, 10);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_value2, 11);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_tblable2, 12);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_tb2, 13);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_hblable2, 14);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_hb2, 15);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_lable3, 16);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_value3, 17);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_tblable3, 18);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_tb3, 19);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_hblable3, 20);
        sViewsWithIds.put(com.custom.home.R.id.tv_penal_hb3, 21);
        sViewsWithIds.put(com.custom.home.R.id.bar_title, 22);
        sViewsWithIds.put(com.custom.home.R.id.bar_chart, 23);
        sViewsWithIds.put(com.custom.home.R.id.pie_title, 24);
        sViewsWithIds.put(com.custom.home.R.id.pie_chart, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Finds every mapped view under root once, then passes the resulting array to the private
     * constructor so all the super arguments can be read from the same array.
     */
    public UserFragmentMainHomeOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private UserFragmentMainHomeOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. Each cast takes its slot from the table
        // above: bar_chart was put at 23, so bindings[23] becomes barChart, and tv_qzrq at 2
        // becomes tvQzrq; changing either side without the other gives a view to the wrong field
        // or fails the cast.
        super(bindingComponent, root, 0
            , (com.lordera.hkchart.bar.BarChart) bindings[23]
            , (com.lordera.hkchart.title.BarTitle) bindings[22]
            , (com.lordera.hkchart.pie.PieChart) bindings[25]
            , (com.lordera.hkchart.title.CommonTitle) bindings[24]
            , (com.lib.hk.view.Spinners) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root view, which mapBindings stores there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root so it doesn't stay on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Starts with a rebind pending; since the layout has no expressions, the later
        // executeBindings only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so a plain assignment marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flags; the
            // all-ones start value makes it true even before the constructor reaches
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means an invalidateAll that arrives during
            // execution sets the flag again rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
