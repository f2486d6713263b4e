/*
 * Binds one Company to a list row showing the customer name, a labelled customer code and a
 * labelled industry type name. setData and invalidateAll raise dirty bits under the object lock
 * and request a rebind. executeBindings then takes and clears the bits, reads the Company getters
 * and writes the three text views. Both labelled values are built by FontUtil.getLableValueSpan
 * from a string resource and the raw value. mData and mDirtyFlags are the state the setters share
 * with the binding pass.
 */
package com.caltalin.contract.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solroro.core.utils.FontUtil;
import com.caltalin.contract.BR;
import com.caltalin.contract.R;
import com.caltalin.contract.bean.Company;

public class OperatorMainCompanyItemBindingImpl extends OperatorMainCompanyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow image is found by id, at slot 4; the text views come from the binding
        // tags in the layout.
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public OperatorMainCompanyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root RelativeLayout, 1 to 3 are the text views and 4
        // is the arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OperatorMainCompanyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to find the views, now that the fields hold them.
        this.rootLayout.setTag(null);
        this.tvCompanycode.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the row is filled even before setData. With no Company, the
        // name is null and both labels receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone stands for a full invalidation and is handled the same way as a
                // data change.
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
        // Only the data variable is accepted, and other ids return false. A value that is not a
        // Company fails the cast.
        if (BR.data == variableId) {
            setData((Company) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Company Data) {
        // Written before the dirty bit is raised, so the scheduled pass sees the new Company.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setData during the pass
            // raises a new bit rather than having it cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCustomerName = null;
        java.lang.String dataCustomerCode = null;
        android.text.SpannableString tvTypeAndroidStringCompanyListLable2 = null;
        com.caltalin.contract.bean.Company data = mData;
        java.lang.String dataIndustryTypeName = null;
        android.text.SpannableString tvCompanycodeAndroidStringCompanyListLable1 = null;

        // Either 0x1 or 0x2 triggers a full recompute, and the three getters are read only for a
        // non-null Company.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.customerName
                    dataCustomerName = data.getCustomerName();
                    // read data.customerCode
                    dataCustomerCode = data.getCustomerCode();
                    // read data.industryTypeName
                    dataIndustryTypeName = data.getIndustryTypeName();
                }


                // read FontUtil.getLableValueSpan(tvCompanycode.getResources().getString(R.string.company_list_lable_1), data.customerCode)
                tvCompanycodeAndroidStringCompanyListLable1 = FontUtil.getLableValueSpan(tvCompanycode.getResources().getString(R.string.company_list_lable_1), dataCustomerCode);
                // read FontUtil.getLableValueSpan(tvType.getResources().getString(R.string.company_list_lable_2), data.industryTypeName)
                tvTypeAndroidStringCompanyListLable2 = FontUtil.getLableValueSpan(tvType.getResources().getString(R.string.company_list_lable_2), dataIndustryTypeName);
        }
        // Uses the same mask as above, so views change only when values were recomputed. The
        // customer name is written as is, while code and industry type are shown as label-value
        // spans.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanycode, tvCompanycodeAndroidStringCompanyListLable1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, tvTypeAndroidStringCompanyListLable2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
