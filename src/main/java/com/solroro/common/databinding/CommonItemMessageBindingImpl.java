/*
 * Concrete binding for the message row. The constructor maps the tree into six slots: the root
 * layout, the three text views found through their binding tags, and the check box and icon found
 * by id. It then clears the tags it used and schedules a full rebind. setData, or setVariable with
 * BR.data, sets flag 0x1 and requests a rebind. executeBindings then takes one snapshot of the
 * flags, reads the three strings from the message and writes them to the text views.
 */
package com.solroro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.BR;
import com.solroro.common.R;

public class CommonItemMessageBindingImpl extends CommonItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the bound text views, found through their binding_N tags.
        sViewsWithIds.put(R.id.cb_select, 4);
        sViewsWithIds.put(R.id.iv_type, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three tagged text views and two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the tree the slots run title 1, time 2, content 3, but the super constructor takes
        // its fields in alphabetical order, so the slots are read out of sequence here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags exist only to locate views, so they are cleared once the slots are
        // filled.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass writes all three texts, even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. It replaces any pending 0x1, which is harmless
                // because executeBindings tests both bits together with 0x3.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells a caller that sets variables generically that
        // this layout has no such variable.
        if (BR.data == variableId) {
            setData((com.solroro.db.bean.MessageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.solroro.db.bean.MessageInfo Data) {
        // The value is stored before the flag is raised, so the rebind that the flag triggers
        // reads the new message.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs any OnPropertyChangedCallback registered on this binding that data changed, then
        // schedules the view update.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataPublishDate = null;
        java.lang.String dataContent = null;
        // Read once into a local, so a single pass works on a single message even if setData runs
        // in the meantime.
        com.solroro.db.bean.MessageInfo data = mData;

        // 0x3 is data (0x1) or rebind-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With data null, the three strings stay null and setText empties the views.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.publishDate
                    dataPublishDate = data.getPublishDate();
                    // read data.content
                    dataContent = data.getContent();
                }
        }
        // Example: after setData the flags are 0x1, and 0x1 & 0x3 is 1, so all three texts are
        // written. The pass writes nothing only when neither bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataPublishDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
