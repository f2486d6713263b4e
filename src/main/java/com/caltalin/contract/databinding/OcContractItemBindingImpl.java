/*
 * Binds one Contract to a list row showing its name, a labelled code, a valid or invalid status
 * and a labelled start-to-end period. setData and invalidateAll raise dirty bits under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, reads the Contract
 * getters, and writes text, colour and tint into the views. The status text and its colour both
 * depend on whether getIsValid() equals exactly 1. mData and mDirtyFlags are the state the setters
 * share with the binding pass.
 */
package com.caltalin.contract.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FontUtil;
import com.caltalin.contract.BR;
import com.caltalin.contract.R;
import com.caltalin.contract.bean.Contract;

public class OcContractItemBindingImpl extends OcContractItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the arrow image is found by its view id, at slot 5; the other views are found
        // through the binding tags in the layout, so no ids are listed for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public OcContractItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array: slot 0 is the root
        // RelativeLayout, slots 1 to 4 are the tagged text views and slot 5 is the arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OcContractItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields of the Contract are watched, so
        // changes arrive only through setData.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to find the views, now that the fields hold them.
        this.rootLayout.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvType.setTag(null);
        // Records this binding on the root view so a later lookup on that view can return it.
        setRootTag(root);
        // Forces a first binding pass even if setData is never called; the row then shows the
        // values for a null Contract.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone means every expression must be
                // recomputed, and executeBindings treats it the same as a data change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including one raised after executeBindings took
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is known here, and any other id returns false. A data value that
        // is not a Contract fails the cast with a ClassCastException.
        if (BR.data == variableId) {
            setData((Contract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Contract Data) {
        // The field is written before the bit is raised, so the pass scheduled below reads the new
        // Contract.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable objects are registered and so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags together under the lock. A setData arriving during the
            // pass then sets a fresh bit and gets its own rebind instead of being cleared by this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIsValid1 = 0;
        android.text.SpannableString tvCodeAndroidStringContractListLable1 = null;
        int tvStatusColorIntColorGreenTvStatusColorIntColorRed = 0;
        java.lang.String tvStatusIsValid1TvStatusAndroidStringContractListLable3TvStatusAndroidStringContractListLable4 = null;
        java.lang.String tvCodeContractCode = null;
        java.lang.String tvNameContractName = null;
        java.lang.String dataStartTime = null;
        java.lang.String dataEndTime = null;
        com.caltalin.contract.bean.Contract data = mData;
        int colorGreenColorRed = 0;
        android.text.SpannableString tvTypeAndroidStringContractListLable2 = null;

        // Recomputes everything when either 0x1 (new data) or 0x2 (invalidateAll) is set. The
        // period value is the start time passed through FTimeUtils.dateStrTranc with both pattern
        // strings, then "~", then the end time treated the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Contract, the name, code and both times stay null and validity stays
                // 0, which counts as invalid below.
                if (data != null) {
                    // read data.contractName
                    tvNameContractName = data.getContractName();
                    // read data.isValid
                    dataIsValid1 = data.getIsValid();
                    // read data.startTime
                    dataStartTime = data.getStartTime();
                    // read data.endTime
                    dataEndTime = data.getEndTime();
                    // read data.contractCode
                    tvCodeContractCode = data.getContractCode();
                }


                // read data.isValid == 1
                boolean dataIsValid1Int1 = (dataIsValid1) == (1);
                // read FTimeUtils.dateStrTranc(data.startTime, "yyyy/MM/dd", "yyyy.MM.dd")
                java.lang.String dataStartTimeJavaLangStringYyyyMMddYyyyMMddStartTime = FTimeUtils.dateStrTranc(dataStartTime, "yyyy/MM/dd", "yyyy.MM.dd");
                // read FTimeUtils.dateStrTranc(data.endTime, "yyyy/MM/dd", "yyyy.MM.dd")
                java.lang.String dataEndTimeJavaLangStringYyyyMMddYyyyMMddEndTime = FTimeUtils.dateStrTranc(dataEndTime, "yyyy/MM/dd", "yyyy.MM.dd");
                // read FontUtil.getLableValueSpan(tvCode.getResources().getString(R.string.contract_list_lable_1), data.contractCode)
                tvCodeAndroidStringContractListLable1 = FontUtil.getLableValueSpan(tvCode.getResources().getString(R.string.contract_list_lable_1), tvCodeContractCode);
            if((dirtyFlags & 0x3L) != 0) {
                // Only an isValid of exactly 1 is valid: 1 gives the green colour and label 3,
                // while 0, 2 or a null Contract all give red and label 4.
                if(dataIsValid1Int1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.isValid == 1 ? R.color.color_green : R.color.color_red
                colorGreenColorRed = dataIsValid1Int1 ? R.color.color_green : R.color.color_red;
                // read data.isValid == 1 ? R.string.contract_list_lable_3 : R.string.contract_list_lable_4
                tvStatusIsValid1TvStatusAndroidStringContractListLable3TvStatusAndroidStringContractListLable4 = dataIsValid1Int1 ? tvStatus.getResources().getString(R.string.contract_list_lable_3) : tvStatus.getResources().getString(R.string.contract_list_lable_4);
                // read formatted start time + "~"
                java.lang.String dataNameJavaLangStringDataEndTime = dataStartTimeJavaLangStringYyyyMMddYyyyMMddStartTime + "~";
                // read dataEndTimeJavaLangStringYyyyMMddYyyyMMddEndTime
                java.lang.String dataEndTimeJavaLangStringYyyyMMddYyyyMMddEndTime1 = dataEndTimeJavaLangStringYyyyMMddYyyyMMddEndTime;
                // read FontUtil.getLableValueSpan(tvType.getResources().getString(R.string.contract_list_lable_2), (startTime + "~") + endTime)
                tvTypeAndroidStringContractListLable2 = FontUtil.getLableValueSpan(tvType.getResources().getString(R.string.contract_list_lable_2), (dataNameJavaLangStringDataEndTime) + (dataEndTimeJavaLangStringYyyyMMddYyyyMMddEndTime1));
                // read getColorFromResource(tvStatus, data.isValid == 1 ? R.color.color_green : R.color.color_red)
                tvStatusColorIntColorGreenTvStatusColorIntColorRed = getColorFromResource(tvStatus, colorGreenColorRed);
        }
        // Views are touched only when values were recomputed in this pass; a pass without either
        // bit leaves them as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, tvCodeAndroidStringContractListLable1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameContractName);
            // The same resolved colour int drives both the status text colour and its background
            // tint below, so valid and invalid rows differ in both.
            this.tvStatus.setTextColor(tvStatusColorIntColorGreenTvStatusColorIntColorRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusIsValid1TvStatusAndroidStringContractListLable3TvStatusAndroidStringContractListLable4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, tvTypeAndroidStringContractListLable2);
            // setBackgroundTintList exists only from API 21, so on older devices the status keeps
            // its text colour without the tint.
            if (getBuildSdkInt() >= 21) {
                this.tvStatus.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tvStatusColorIntColorGreenTvStatusColorIntColorRed));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isValid != 1 ? color_red
        flag 3 (0x8L): data.isValid == 1 ? color_green
        flag 4 (0x10L): data.isValid != 1 ? contract_list_lable_4
        flag 5 (0x20L): data.isValid == 1 ? contract_list_lable_3
    flag mapping end*/
}
