/*
 * Builds the binding for the graffiti screen layout. The public constructor has mapBindings walk
 * the inflated tree into a 13-slot array, with sViewsWithIds sending each view that has an id to
 * its slot. The private constructor then casts those slots into the typed views of the parent
 * class. The layout has no variables or observed fields, so the only mutable state is mDirtyFlags,
 * guarded by this object's lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without binding anything.
 */
package com.solroro.atta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solroro.atta.R;

public class AttaActivityImageGraffitiBindingImpl extends AttaActivityImageGraffitiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so the views with ids take slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.graffiti_view, 1);
        sViewsWithIds.put(R.id.radiogroup_color, 2);
        sViewsWithIds.put(R.id.rb_white, 3);
        sViewsWithIds.put(R.id.rb_black, 4);
        sViewsWithIds.put(R.id.rb_blue, 5);
        sViewsWithIds.put(R.id.rb_green, 6);
        sViewsWithIds.put(R.id.rb_yellow, 7);
        sViewsWithIds.put(R.id.rb_red, 8);
        sViewsWithIds.put(R.id.et_title, 9);
        sViewsWithIds.put(R.id.et_desc, 10);
        sViewsWithIds.put(R.id.tv_clear, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AttaActivityImageGraffitiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus the twelve ids in sViewsWithIds. A view id added to
        // the layout needs both a new map entry and a larger count, or its slot falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AttaActivityImageGraffitiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has no cases. Slots
        // are passed in the parent's parameter order, not slot order, so et_desc from slot 10
        // comes before et_title from slot 9. Each cast throws ClassCastException if the view at
        // that slot has another type.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (com.solroro.atta.image.GraffitiImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root has no id, so it is reached only through slot 0, which mapBindings fills with
        // the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 and, through requestRebind, schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit in use, so a plain assignment is enough; it also replaces
                // the all-ones starting value of the field.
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
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll from another thread cannot
        // slip in between the two steps. With no expressions to apply, clearing is the whole
        // effect, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
