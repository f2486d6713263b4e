/*
 * Binds an ElectricStatisticGeneral object to a layout of 46 views and keeps twenty of them in
 * step with it. setData and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits and reads the twelve Float values from mData. It formats
 * them through PanelShowUtil and writes text, text color, icon and visibility into eight image
 * views and twelve text views. The constructor finds all views once through mapBindings, and
 * mDirtyFlags, read and written under synchronized(this), is the hand-off between the setters and
 * the binding pass.
 */
package com.custom.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.home.BR;
import com.custom.home.R;
import com.lordera.hkchart.utils.PanelShowUtil;

/**
 * Fills the view fields declared by the base class and keeps them current from mData, which is
 * also inherited from the base class.
 */
public class UserFragmentMainHomeElectricBindingImpl extends UserFragmentMainHomeElectricBinding {

    /**
     * The layout has no included sub-layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression. These ids fill slots 21 to 45, while slot 0 is the root and slots 1 to 20 are
     * the twenty views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must be unique and below 46, the array size passed to mapBindings in
        // the public constructor, or the view would not fit into the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinners, 21);
        sViewsWithIds.put(R.id.ll_ydlx, 22);
        sViewsWithIds.put(R.id.tv_qzrq, 23);
        sViewsWithIds.put(R.id.tv_date, 24);
        sViewsWithIds.put(R.id.tv_lable1, 25);
        sViewsWithIds.put(R.id.tv_tb1, 26);
        sViewsWithIds.put(R.id.tv_hb1, 27);
        sViewsWithIds.put(R.id.tv_lable2, 28);
        sViewsWithIds.put(R.id.tv_tb2, 29);
        sViewsWithIds.put(R.id.tv_hb2, 30);
        sViewsWithIds.put(R.id.tv_lable3, 31);
        sViewsWithIds.put(R.id.tv_tb3, 32);
        sViewsWithIds.put(R.id.tv_hb3, 33);
        sViewsWithIds.put(R.id.tv_lable4, 34);
        sViewsWithIds.put(R.id.tv_tb4, 35);
        sViewsWithIds.put(R.id.tv_hb4, 36);
        sViewsWithIds.put(R.id.title_1, 37);
        sViewsWithIds.put(R.id.pie_chart_1, 38);
        sViewsWithIds.put(R.id.title_2, 39);
        sViewsWithIds.put(R.id.barChart, 40);
        sViewsWithIds.put(R.id.title_3, 41);
        sViewsWithIds.put(R.id.pie_chart_3, 42);
        sViewsWithIds.put(R.id.tv_ssjc, 43);
        sViewsWithIds.put(R.id.tv_zdxl, 44);
        sViewsWithIds.put(R.id.tv_nxbg, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks the root's view tree once and collects every view into a 46-slot array, then hands
     * that array to the private constructor.
     */
    public UserFragmentMainHomeElectricBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private UserFragmentMainHomeElectricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot and passes it to the base constructor, whose parameter order these
        // arguments must follow; for example, slot 40 is the HorizontalBarChart and slot 21 is the
        // Spinners. The 0 is the number of observable local fields, which matches onFieldChange
        // tracking nothing.
        super(bindingComponent, root, 0
            , (com.lordera.hkchart.bar.HorizontalBarChart) bindings[40]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (com.lordera.hkchart.pie.PieChart) bindings[38]
            , (com.lordera.hkchart.pie.PieChart) bindings[42]
            , (com.lib.hk.view.Spinners) bindings[21]
            , (com.lordera.hkchart.title.PieTitle) bindings[37]
            , (com.lordera.hkchart.title.PieTitle) bindings[39]
            , (com.lordera.hkchart.title.CommonTitle) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[44]
            );
        // Clears the tags the layout used to mark bound views for mapBindings. The eight image
        // views and twelve text views cleared here are the same views executeBindings writes to.
        this.ivHb1.setTag(null);
        this.ivHb2.setTag(null);
        this.ivHb3.setTag(null);
        this.ivHb4.setTag(null);
        this.ivTb1.setTag(null);
        this.ivTb2.setTag(null);
        this.ivTb3.setTag(null);
        this.ivTb4.setTag(null);
        // Slot 0 holds the layout's root LinearLayout, which has no binding expression of its own.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHbValue1.setTag(null);
        this.tvHbValue2.setTag(null);
        this.tvHbValue3.setTag(null);
        this.tvHbValue4.setTag(null);
        this.tvTbValue1.setTag(null);
        this.tvTbValue2.setTag(null);
        this.tvTbValue3.setTag(null);
        this.tvTbValue4.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue3.setTag(null);
        this.tvValue4.setTag(null);
        // Attaches this binding to the root view so that the binding can be looked up again from
        // that view.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules a first pass, so the views are filled from
        // null data before setData is ever called.
        invalidateAll();
    }

    /**
     * Overwrites every flag with 0x2, the bit that forces all expressions to be recomputed.
     * Assigning is enough here because every check in executeBindings tests 0x3, so 0x2 alone
     * already covers what 0x1 would trigger.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports whether a binding pass is still owed: any nonzero bit, such as 0x1 right after
     * setData, means executeBindings has not yet run and cleared it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter for code that only knows the BR id. Only BR.data is accepted, and the value is cast
     * to ElectricStatisticGeneral, so passing another type for that id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.custom.home.bean.ElectricStatisticGeneral) variable);
        }
        else {
            // Any other id leaves the binding unchanged and is reported as not set by returning
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the object first, then marks bit 0x1, notifies listeners of BR.data and schedules a
     * rebind; no view changes until executeBindings runs. Null is accepted, and executeBindings
     * then treats all twelve values as null.
     */
    @Override
    public void setData(@Nullable com.custom.home.bean.ElectricStatisticGeneral Data) {
        this.mData = Data;
        synchronized(this) {
            // The new bit is ORed in rather than assigned, so a pending 0x2 from invalidateAll is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells any listener on this binding's BR.data property about the change before the views
        // themselves update.
        notifyPropertyChanged(BR.data);
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // setData calls in a row are handled by one pass.
        super.requestRebind();
    }

    /**
     * No observable fields are registered (0 was passed to super), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs a pending binding pass. If bit 0x1 or 0x2 was set, it computes every display value and
     * writes all twenty views; if neither bit was set, it writes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setData that arrives during this
        // pass therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once into a local, so the whole pass works on the same object even if
        // setData replaces the field meanwhile.
        com.custom.home.bean.ElectricStatisticGeneral data = mData;
        java.lang.Float dataQuantityCost = null;
        java.lang.Float dataPowerCoefficientCRatio = null;
        java.lang.Float dataPowerCoefficientSRatio = null;
        java.lang.Float dataCarbonEmissionCRatio = null;
        java.lang.Float dataCarbonEmissionSRatio = null;
        java.lang.Float dataQuantityCostSRatio = null;
        java.lang.Float dataPowerCoefficient = null;
        java.lang.Float dataElecQuantitiesSRatio = null;
        java.lang.Float dataElecQuantities = null;
        java.lang.Float dataElecQuantitiesCRatio = null;
        java.lang.Float dataQuantityCostCRatio = null;
        java.lang.Float dataCarbonEmission = null;
        boolean dataPowerCoefficientNull = false;
        java.lang.String dataPowerCoefficientToString = null;
        java.lang.String dataPowerCoefficientNullStrEmptyDataPowerCoefficientToString = null;
        java.lang.String dataQuantityCostUtilsGetNumberValue = null;
        java.lang.String dataElecQuantitiesUtilsGetNumberValue = null;
        java.lang.String dataCarbonEmissionUtilsGetNumberValue = null;
        int dataPowerCoefficientCRatioUtilsGetRatioIconVisibility = 0;
        java.lang.String dataPowerCoefficientCRatioUtilsGetRatioValue = null;
        int dataPowerCoefficientCRatioUtilsGetRatioIcon = 0;
        int dataPowerCoefficientCRatioUtilsGetRatioColor = 0;
        int dataPowerCoefficientSRatioUtilsGetRatioIconVisibility = 0;
        java.lang.String dataPowerCoefficientSRatioUtilsGetRatioValue = null;
        int dataPowerCoefficientSRatioUtilsGetRatioIcon = 0;
        int dataPowerCoefficientSRatioUtilsGetRatioColor = 0;
        int dataCarbonEmissionCRatioUtilsGetRatioColor = 0;
        int dataCarbonEmissionCRatioUtilsGetRatioIconVisibility = 0;
        int dataCarbonEmissionCRatioUtilsGetRatioIcon = 0;
        java.lang.String dataCarbonEmissionCRatioUtilsGetRatioValue = null;
        int dataCarbonEmissionSRatioUtilsGetRatioIcon = 0;
        int dataCarbonEmissionSRatioUtilsGetRatioIconVisibility = 0;
        int dataCarbonEmissionSRatioUtilsGetRatioColor = 0;
        java.lang.String dataCarbonEmissionSRatioUtilsGetRatioValue = null;
        int dataQuantityCostSRatioUtilsGetRatioIconVisibility = 0;
        int dataQuantityCostSRatioUtilsGetRatioColor = 0;
        int dataQuantityCostSRatioUtilsGetRatioIcon = 0;
        java.lang.String dataQuantityCostSRatioUtilsGetRatioValue = null;
        int dataElecQuantitiesSRatioUtilsGetRatioIcon = 0;
        java.lang.String dataElecQuantitiesSRatioUtilsGetRatioValue = null;
        int dataElecQuantitiesSRatioUtilsGetRatioColor = 0;
        int dataElecQuantitiesSRatioUtilsGetRatioIconVisibility = 0;
        java.lang.String dataElecQuantitiesCRatioUtilsGetRatioValue = null;
        int dataElecQuantitiesCRatioUtilsGetRatioIcon = 0;
        int dataElecQuantitiesCRatioUtilsGetRatioIconVisibility = 0;
        int dataElecQuantitiesCRatioUtilsGetRatioColor = 0;
        int dataQuantityCostCRatioUtilsGetRatioColor = 0;
        int dataQuantityCostCRatioUtilsGetRatioIcon = 0;
        java.lang.String dataQuantityCostCRatioUtilsGetRatioValue = null;
        int dataQuantityCostCRatioUtilsGetRatioIconVisibility = 0;

        // Both a data change (0x1) and invalidate-all (0x2) lead to the same full recomputation,
        // because no bit is kept for a single property.
        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, all twelve Float locals stay null and are passed to
                // PanelShowUtil as null, and powerCoefficient then counts as null below.
                if (data != null) {
                    // read data.quantityCost
                    dataQuantityCost = data.getQuantityCost();
                    // read data.powerCoefficientCRatio
                    dataPowerCoefficientCRatio = data.getPowerCoefficientCRatio();
                    // read data.powerCoefficientSRatio
                    dataPowerCoefficientSRatio = data.getPowerCoefficientSRatio();
                    // read data.carbonEmissionCRation
                    dataCarbonEmissionCRatio = data.getCarbonEmissionCRation();
                    // read data.carbonEmissionSRation
                    dataCarbonEmissionSRatio = data.getCarbonEmissionSRation();
                    // read data.quantityCostSRatio
                    dataQuantityCostSRatio = data.getQuantityCostSRatio();
                    // read data.powerCoefficient
                    dataPowerCoefficient = data.getPowerCoefficient();
                    // read data.elecQuantitiesSRatio
                    dataElecQuantitiesSRatio = data.getElecQuantitiesSRatio();
                    // read data.elecQuantities
                    dataElecQuantities = data.getElecQuantities();
                    // read data.elecQuantitiesCRatio
                    dataElecQuantitiesCRatio = data.getElecQuantitiesCRatio();
                    // read data.quantityCostCRatio
                    dataQuantityCostCRatio = data.getQuantityCostCRatio();
                    // read data.carbonEmission
                    dataCarbonEmission = data.getCarbonEmission();
                }


                // read com.lordera.hkchart.utils.PanelShowUtil.getNumberValue(data.quantityCost, 1)
                dataQuantityCostUtilsGetNumberValue = PanelShowUtil.getNumberValue(dataQuantityCost, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIconVisib(data.powerCoefficientCRatio)
                dataPowerCoefficientCRatioUtilsGetRatioIconVisibility = PanelShowUtil.getRatioIconVisib(dataPowerCoefficientCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioValue(data.powerCoefficientCRatio, 1)
                dataPowerCoefficientCRatioUtilsGetRatioValue = PanelShowUtil.getRatioValue(dataPowerCoefficientCRatio, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIcon(data.powerCoefficientCRatio)
                dataPowerCoefficientCRatioUtilsGetRatioIcon = PanelShowUtil.getRatioIcon(dataPowerCoefficientCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioColor(data.powerCoefficientCRatio)
                dataPowerCoefficientCRatioUtilsGetRatioColor = PanelShowUtil.getRatioColor(dataPowerCoefficientCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIconVisib(data.powerCoefficientSRatio)
                dataPowerCoefficientSRatioUtilsGetRatioIconVisibility = PanelShowUtil.getRatioIconVisib(dataPowerCoefficientSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioValue(data.powerCoefficientSRatio, 1)
                dataPowerCoefficientSRatioUtilsGetRatioValue = PanelShowUtil.getRatioValue(dataPowerCoefficientSRatio, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIcon(data.powerCoefficientSRatio)
                dataPowerCoefficientSRatioUtilsGetRatioIcon = PanelShowUtil.getRatioIcon(dataPowerCoefficientSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioColor(data.powerCoefficientSRatio)
                dataPowerCoefficientSRatioUtilsGetRatioColor = PanelShowUtil.getRatioColor(dataPowerCoefficientSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioColor(data.carbonEmissionCRation)
                dataCarbonEmissionCRatioUtilsGetRatioColor = PanelShowUtil.getRatioColor(dataCarbonEmissionCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIconVisib(data.carbonEmissionCRation)
                dataCarbonEmissionCRatioUtilsGetRatioIconVisibility = PanelShowUtil.getRatioIconVisib(dataCarbonEmissionCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIcon(data.carbonEmissionCRation)
                dataCarbonEmissionCRatioUtilsGetRatioIcon = PanelShowUtil.getRatioIcon(dataCarbonEmissionCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioValue(data.carbonEmissionCRation, 1)
                dataCarbonEmissionCRatioUtilsGetRatioValue = PanelShowUtil.getRatioValue(dataCarbonEmissionCRatio, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIcon(data.carbonEmissionSRation)
                dataCarbonEmissionSRatioUtilsGetRatioIcon = PanelShowUtil.getRatioIcon(dataCarbonEmissionSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIconVisib(data.carbonEmissionSRation)
                dataCarbonEmissionSRatioUtilsGetRatioIconVisibility = PanelShowUtil.getRatioIconVisib(dataCarbonEmissionSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioColor(data.carbonEmissionSRation)
                dataCarbonEmissionSRatioUtilsGetRatioColor = PanelShowUtil.getRatioColor(dataCarbonEmissionSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioValue(data.carbonEmissionSRation, 1)
                dataCarbonEmissionSRatioUtilsGetRatioValue = PanelShowUtil.getRatioValue(dataCarbonEmissionSRatio, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIconVisib(data.quantityCostSRatio)
                dataQuantityCostSRatioUtilsGetRatioIconVisibility = PanelShowUtil.getRatioIconVisib(dataQuantityCostSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioColor(data.quantityCostSRatio)
                dataQuantityCostSRatioUtilsGetRatioColor = PanelShowUtil.getRatioColor(dataQuantityCostSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIcon(data.quantityCostSRatio)
                dataQuantityCostSRatioUtilsGetRatioIcon = PanelShowUtil.getRatioIcon(dataQuantityCostSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioValue(data.quantityCostSRatio, 1)
                dataQuantityCostSRatioUtilsGetRatioValue = PanelShowUtil.getRatioValue(dataQuantityCostSRatio, 1);
                // read data.powerCoefficient == null
                dataPowerCoefficientNull = (dataPowerCoefficient) == (null);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIcon(data.elecQuantitiesSRatio)
                dataElecQuantitiesSRatioUtilsGetRatioIcon = PanelShowUtil.getRatioIcon(dataElecQuantitiesSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioValue(data.elecQuantitiesSRatio, 1)
                dataElecQuantitiesSRatioUtilsGetRatioValue = PanelShowUtil.getRatioValue(dataElecQuantitiesSRatio, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioColor(data.elecQuantitiesSRatio)
                dataElecQuantitiesSRatioUtilsGetRatioColor = PanelShowUtil.getRatioColor(dataElecQuantitiesSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIconVisib(data.elecQuantitiesSRatio)
                dataElecQuantitiesSRatioUtilsGetRatioIconVisibility = PanelShowUtil.getRatioIconVisib(dataElecQuantitiesSRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getNumberValue(data.elecQuantities, 1)
                dataElecQuantitiesUtilsGetNumberValue = PanelShowUtil.getNumberValue(dataElecQuantities, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioValue(data.elecQuantitiesCRatio, 1)
                dataElecQuantitiesCRatioUtilsGetRatioValue = PanelShowUtil.getRatioValue(dataElecQuantitiesCRatio, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIcon(data.elecQuantitiesCRatio)
                dataElecQuantitiesCRatioUtilsGetRatioIcon = PanelShowUtil.getRatioIcon(dataElecQuantitiesCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIconVisib(data.elecQuantitiesCRatio)
                dataElecQuantitiesCRatioUtilsGetRatioIconVisibility = PanelShowUtil.getRatioIconVisib(dataElecQuantitiesCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioColor(data.elecQuantitiesCRatio)
                dataElecQuantitiesCRatioUtilsGetRatioColor = PanelShowUtil.getRatioColor(dataElecQuantitiesCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioColor(data.quantityCostCRatio)
                dataQuantityCostCRatioUtilsGetRatioColor = PanelShowUtil.getRatioColor(dataQuantityCostCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIcon(data.quantityCostCRatio)
                dataQuantityCostCRatioUtilsGetRatioIcon = PanelShowUtil.getRatioIcon(dataQuantityCostCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioValue(data.quantityCostCRatio, 1)
                dataQuantityCostCRatioUtilsGetRatioValue = PanelShowUtil.getRatioValue(dataQuantityCostCRatio, 1);
                // read com.lordera.hkchart.utils.PanelShowUtil.getRatioIconVisib(data.quantityCostCRatio)
                dataQuantityCostCRatioUtilsGetRatioIconVisibility = PanelShowUtil.getRatioIconVisib(dataQuantityCostCRatio);
                // read com.lordera.hkchart.utils.PanelShowUtil.getNumberValue(data.carbonEmission, 1)
                dataCarbonEmissionUtilsGetNumberValue = PanelShowUtil.getNumberValue(dataCarbonEmission, 1);
            // Records which branch of the tvValue3 expression is needed in local-only bits: 0x8
            // when powerCoefficient is null and 0x4 otherwise. These bits exist only in the local
            // copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPowerCoefficientNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // toString is evaluated only for the non-null branch; for example, 230.5f gives "230.5".
        // With a null value this block is skipped and the string stays null.
        if ((dirtyFlags & 0x4L) != 0) {

                if (dataPowerCoefficient != null) {
                    // read data.powerCoefficient.toString()
                    dataPowerCoefficientToString = dataPowerCoefficient.toString();
                }
        }

        // Chooses the text for tvValue3: the str_empty string resource when powerCoefficient is
        // null, otherwise its plain toString result. Unlike the other three main values, this one
        // does not go through PanelShowUtil.getNumberValue.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.powerCoefficient == null ? @string/str_empty : data.powerCoefficient.toString()
                dataPowerCoefficientNullStrEmptyDataPowerCoefficientToString = ((dataPowerCoefficientNull) ? (tvValue3.getResources().getString(R.string.str_empty)) : (dataPowerCoefficientToString));
        }
        // Writes every computed value. Each metric has a CRatio pair (ivHb and tvHbValue) and an
        // SRatio pair (ivTb and tvTbValue), with suffix 1 for elecQuantities, 2 for quantityCost,
        // 3 for powerCoefficient and 4 for carbonEmission. If these views are reordered, the
        // suffixes must stay matched to the same metric.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon and visibility of each image view come from the same ratio value as the
            // text and color of the text view with the same suffix, so that pair shows one metric
            // consistently.
            com.solroro.libs.databinding.ImageViewAdapter.setImageViewResource(this.ivHb1, dataElecQuantitiesCRatioUtilsGetRatioIcon);
            this.ivHb1.setVisibility(dataElecQuantitiesCRatioUtilsGetRatioIconVisibility);
            com.solroro.libs.databinding.ImageViewAdapter.setImageViewResource(this.ivHb2, dataQuantityCostCRatioUtilsGetRatioIcon);
            this.ivHb2.setVisibility(dataQuantityCostCRatioUtilsGetRatioIconVisibility);
            com.solroro.libs.databinding.ImageViewAdapter.setImageViewResource(this.ivHb3, dataPowerCoefficientCRatioUtilsGetRatioIcon);
            this.ivHb3.setVisibility(dataPowerCoefficientCRatioUtilsGetRatioIconVisibility);
            com.solroro.libs.databinding.ImageViewAdapter.setImageViewResource(this.ivHb4, dataCarbonEmissionCRatioUtilsGetRatioIcon);
            this.ivHb4.setVisibility(dataCarbonEmissionCRatioUtilsGetRatioIconVisibility);
            com.solroro.libs.databinding.ImageViewAdapter.setImageViewResource(this.ivTb1, dataElecQuantitiesSRatioUtilsGetRatioIcon);
            this.ivTb1.setVisibility(dataElecQuantitiesSRatioUtilsGetRatioIconVisibility);
            com.solroro.libs.databinding.ImageViewAdapter.setImageViewResource(this.ivTb2, dataQuantityCostSRatioUtilsGetRatioIcon);
            this.ivTb2.setVisibility(dataQuantityCostSRatioUtilsGetRatioIconVisibility);
            com.solroro.libs.databinding.ImageViewAdapter.setImageViewResource(this.ivTb3, dataPowerCoefficientSRatioUtilsGetRatioIcon);
            this.ivTb3.setVisibility(dataPowerCoefficientSRatioUtilsGetRatioIconVisibility);
            com.solroro.libs.databinding.ImageViewAdapter.setImageViewResource(this.ivTb4, dataCarbonEmissionSRatioUtilsGetRatioIcon);
            this.ivTb4.setVisibility(dataCarbonEmissionSRatioUtilsGetRatioIconVisibility);
            // Ratio texts come from getRatioValue with 1 as the second argument. Their colors are
            // set directly as the int that getRatioColor returns for the same ratio.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHbValue1, dataElecQuantitiesCRatioUtilsGetRatioValue);
            this.tvHbValue1.setTextColor(dataElecQuantitiesCRatioUtilsGetRatioColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHbValue2, dataQuantityCostCRatioUtilsGetRatioValue);
            this.tvHbValue2.setTextColor(dataQuantityCostCRatioUtilsGetRatioColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHbValue3, dataPowerCoefficientCRatioUtilsGetRatioValue);
            this.tvHbValue3.setTextColor(dataPowerCoefficientCRatioUtilsGetRatioColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHbValue4, dataCarbonEmissionCRatioUtilsGetRatioValue);
            this.tvHbValue4.setTextColor(dataCarbonEmissionCRatioUtilsGetRatioColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbValue1, dataElecQuantitiesSRatioUtilsGetRatioValue);
            this.tvTbValue1.setTextColor(dataElecQuantitiesSRatioUtilsGetRatioColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbValue2, dataQuantityCostSRatioUtilsGetRatioValue);
            this.tvTbValue2.setTextColor(dataQuantityCostSRatioUtilsGetRatioColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbValue3, dataPowerCoefficientSRatioUtilsGetRatioValue);
            this.tvTbValue3.setTextColor(dataPowerCoefficientSRatioUtilsGetRatioColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbValue4, dataCarbonEmissionSRatioUtilsGetRatioValue);
            this.tvTbValue4.setTextColor(dataCarbonEmissionSRatioUtilsGetRatioColor);
            // The main values for elecQuantities, quantityCost and carbonEmission use
            // getNumberValue with the same argument 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue1, dataElecQuantitiesUtilsGetNumberValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue2, dataQuantityCostUtilsGetNumberValue);
            // tvValue3 takes the string chosen above from the powerCoefficient null check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue3, dataPowerCoefficientNullStrEmptyDataPowerCoefficientToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue4, dataCarbonEmissionUtilsGetNumberValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.powerCoefficient == null ? @string/str_empty : data.powerCoefficient.toString() == false
        flag 3 (0x8L): data.powerCoefficient == null ? @string/str_empty : data.powerCoefficient.toString() == true
    flag mapping end*/
}
