/*
 * Turns a MessageInfo into the four texts of the message detail layout. setData stores the record,
 * sets dirty bit 0x1, notifies property listeners and schedules a rebind; invalidateAll sets 0x4.
 * When either bit is pending, executeBindings reads title, content, publish date and sender
 * account from the record. It then prefixes the date and the account with string resources and
 * writes all four values into the text views. The view model is only stored; executeBindings does
 * not read it.
 */
package com.solroro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solroro.common.BR;
import com.solroro.common.R;

public class CommonFragmentMessageDetailBindingImpl extends CommonFragmentMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids cover only the views with no bound text, at slots 5 to 7. Slots 1 to 4 hold the four
        // text views, which mapBindings finds by the binding tags that the constructor later
        // clears.
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonFragmentMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the four bound text views at 1 to 4, and the id-mapped views
        // at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonFragmentMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.solroro.core.view.TitleLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the bound text views, which were needed only to locate them during
        // mapping.
        this.tvContent.setTag(null);
        this.tvPublisher.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests it through mask 0x5, so it
                // recomputes the texts just as setData's bit does.
                mDirtyFlags = 0x4L;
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
        // Dispatches by BR id and returns false for any id other than data or viewModel.
        if (BR.data == variableId) {
            setData((com.solroro.db.bean.MessageInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solroro.core.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.solroro.db.bean.MessageInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // The flag is set under the lock so it cannot be lost to the read-and-clear step in
            // executeBindings running on another thread.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the new record now; the view update happens later, when the
        // scheduled rebind runs.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.solroro.core.base.BaseViewModel ViewModel) {
        // Only stored; no flag is set and no rebind follows.
        this.mViewModel = ViewModel;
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
        java.lang.String dataFromUserAccount = null;
        // Reads the field once, so all four texts come from the same record even if setData runs
        // during this pass.
        com.solroro.db.bean.MessageInfo data = mData;
        java.lang.String dataContent = null;
        java.lang.String tvTimeAndroidStringCommonLableMessageDetailTime = null;
        java.lang.String tvPublisherAndroidStringCommonLableMessageDetailFromDataFrom = null;
        java.lang.String dataTitle1 = null;

        // Mask 0x5 combines bit 0x1 from setData and 0x4 from invalidateAll. For example, right
        // after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the texts are computed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record the four reads stay null: tvContent and tvTitle receive null,
                // while the concatenations below put the text null after each label.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.publishDate
                    dataPublishDate = data.getPublishDate();
                    // read data.fromUserAccount
                    dataFromUserAccount = data.getFromUserAccount();
                    // read data.content
                    dataContent = data.getContent();
                }


                // read @string/common_lable_message_detail_time
                tvTimeAndroidStringCommonLableMessageDetailTime = tvTime.getResources().getString(R.string.common_lable_message_detail_time);
                // read @string/common_lable_message_detail_from
                tvPublisherAndroidStringCommonLableMessageDetailFromDataFrom = tvPublisher.getResources().getString(R.string.common_lable_message_detail_from);


                // read @string/common_lable_message_detail_time + data.publishDate
                dataTitle1 = tvTimeAndroidStringCommonLableMessageDetailTime + dataPublishDate;
                // read @string/common_lable_message_detail_from + data.fromUserAccount
                dataFromUserAccount = tvPublisherAndroidStringCommonLableMessageDetailFromDataFrom + dataFromUserAccount;
        }
        // Same mask as above, so the views are written exactly when their values were just
        // computed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            // dataFromUserAccount was overwritten above with the label-prefixed text, so this view
            // shows the label followed by the account.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublisher, dataFromUserAccount);
            // dataTitle1 holds the time label followed by the publish date, not a title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
