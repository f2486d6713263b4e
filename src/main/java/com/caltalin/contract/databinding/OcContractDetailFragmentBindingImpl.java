/*
 * Implements the detail binding. The constructor maps the inflated tree into a 14-slot array,
 * passes the slots to the parent as typed views, and clears their tags before storing itself on
 * the root. It then invalidates everything so that the first pass fills every view. setDetail and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. Later, executeBindings takes and
 * clears those bits under the object's lock, reads the detail once, builds a date range and writes
 * the values into the views. mDirtyFlags is the only state shared between the setters and the
 * binding pass, and every access to it is synchronized on this.
 */
package com.caltalin.contract.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solroro.core.utils.FTimeUtils;
import com.caltalin.contract.BR;
import com.caltalin.contract.R;

public class OcContractDetailFragmentBindingImpl extends OcContractDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are referenced only by id get the fixed slots 10 to 13. Views that carry
        // binding expressions take slots 0 to 9 from tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 10);
        sViewsWithIds.put(R.id.swipe_refresh_id, 11);
        sViewsWithIds.put(R.id.item1_explains, 12);
        sViewsWithIds.put(R.id.attaView, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OcContractDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, covering indexes 0 through 13 of the array passed to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OcContractDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // item1Htmc comes from slot 1 and item1Htbh from slot 2. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.solroro.atta.AttachmentView) bindings[13]
            , (com.lib.hk.view.DetailItemView) bindings[8]
            , (com.lib.hk.view.DetailItemView) bindings[4]
            , (com.lib.hk.view.DetailItemView) bindings[7]
            , (com.lib.hk.view.DetailItemView) bindings[3]
            , (com.lib.hk.view.DetailItemView) bindings[12]
            , (com.lib.hk.view.DetailItemView) bindings[2]
            , (com.lib.hk.view.DetailItemView) bindings[1]
            , (com.lib.hk.view.DetailItemView) bindings[5]
            , (com.lib.hk.view.DetailItemView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.solroro.core.view.TitleLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Removes the layout tags that mapBindings used to locate bound views, once the views are
        // held in fields.
        this.item1Baileedeputy.setTag(null);
        this.item1Baileename.setTag(null);
        this.item1Entrustdeputy.setTag(null);
        this.item1Entrustname.setTag(null);
        this.item1Htbh.setTag(null);
        this.item1Htmc.setTag(null);
        this.item1Sigintime.setTag(null);
        this.item3Time.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRemark.setTag(null);
        // Stores this binding on the root view so a later bind(view) on that view finds it.
        setRootTag(root);
        // Without this first invalidation, nothing would be written to the views until setDetail
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value. The 0x2 bit
                // belongs to no variable and stands for a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true from any setDetail or invalidateAll until executeBindings clears the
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
        // Returns false for any id other than BR.detail, telling the caller that this layout has
        // no such variable.
        if (BR.detail == variableId) {
            setDetail((com.caltalin.contract.bean.ContractDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.caltalin.contract.bean.ContractDetail Detail) {
        // Only the flag update is guarded by the lock; the field itself is assigned before it.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable detail property, then schedules the pass that
        // refreshes the views.
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in a single locked step. A setDetail that arrives while
        // this pass runs sets a bit again, which leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltalin.contract.bean.ContractDetail detail = mDetail;
        java.lang.String timeRange = null;
        java.lang.String detailContractCode = null;
        java.lang.String detailBaileeName = null;
        java.lang.String detailRemark = null;
        java.lang.String detailBaileeDeputy = null;
        java.lang.String detailEntrustName = null;
        java.lang.String detailEntrustDeputy = null;
        java.lang.String detailContractName = null;
        java.lang.String detailEndTime = null;
        java.lang.String detailStartTime = null;
        java.lang.String detailSigininTime = null;

        // Mask 0x3 covers both the detail bit and the full-refresh bit. Both dates go through
        // FTimeUtils.dateStrTranc from yyyy/MM/dd to yyyy.MM.dd and are joined as start, then "~",
        // then end. For formatted results S and E, timeRange becomes "S~E".
        if ((dirtyFlags & 0x3L) != 0) {

                // When detail is null, all ten strings stay null, and the two null dates are still
                // passed to dateStrTranc.
                if (detail != null) {
                    // read detail.BaileeName
                    detailBaileeName = detail.getBaileeName();
                    // read detail.EntrustName
                    detailEntrustName = detail.getEntrustName();
                    // read detail.EndTime
                    detailEndTime = detail.getEndTime();
                    // read detail.BaileeDeputy
                    detailBaileeDeputy = detail.getBaileeDeputy();
                    // read detail.ContractCode
                    detailContractCode = detail.getContractCode();
                    // read detail.ContractName
                    detailContractName = detail.getContractName();
                    // read detail.EntrustDeputy
                    detailEntrustDeputy = detail.getEntrustDeputy();
                    // read detail.StartTime
                    detailStartTime = detail.getStartTime();
                    // read detail.SignTime
                    detailSigininTime = detail.getSignTime();
                    // read detail.Explains
                    detailRemark = detail.getExplains();
                }

                // read FTimeUtils.dateStrTranc(detailEndTime,"yyyy/MM/dd","yyyy.MM.dd")
                detailEndTime = FTimeUtils.dateStrTranc(detailEndTime,"yyyy/MM/dd","yyyy.MM.dd");
                // read FTimeUtils.dateStrTranc(detailStartTime,"yyyy/MM/dd","yyyy.MM.dd") + "~"
                detailStartTime = FTimeUtils.dateStrTranc(detailStartTime,"yyyy/MM/dd","yyyy.MM.dd") + "~";
                // read FTimeUtils.dateStrTranc(detailStartTime,"yyyy/MM/dd","yyyy.MM.dd") + "~" + FTimeUtils.dateStrTranc(detailEndTime,"yyyy/MM/dd","yyyy.MM.dd")
                timeRange = detailStartTime + detailEndTime;
        }
        // This uses the same mask as the read block, so views are written only in passes where the
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.item1Baileedeputy.setValue(detailBaileeDeputy);
            this.item1Baileename.setValue(detailBaileeName);
            this.item1Entrustdeputy.setValue(detailEntrustDeputy);
            this.item1Entrustname.setValue(detailEntrustName);
            this.item1Htbh.setValue(detailContractCode);
            this.item1Htmc.setValue(detailContractName);
            this.item1Sigintime.setValue(detailSigininTime);
            // item3Time receives the combined range, not the raw start or end time.
            this.item3Time.setValue(timeRange);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text, which avoids a needless relayout.
            TextViewBindingAdapter.setText(this.tvRemark, detailRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
