/*
 * Binds a BasicPanelData ("panel") and a BasicStatisticItem ("data") onto a ConstraintLayout with
 * two value groups, one for quantity and one for cost. Each group has a main value, two ratio
 * texts with arrow images, a label and a unit, and the layout has one icon. Setters store the
 * object, set a dirty bit (0x1 panel, 0x2 data, 0x4 everything) under the instance lock and
 * request a rebind. executeBindings then snapshots and clears those bits and pushes only the
 * affected view properties. Missing values fall back to panel.emptyStr, and each ratio's sign
 * picks an up or down color and the panel's ratioUp or ratioDown image, so the data texts depend
 * on the panel as well.
 */
package com.custom.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.custom.home.BR;
import com.custom.home.R;
import com.custom.home.bean.BasicPanelData;
import com.custom.home.bean.BasicStatisticItem;
import com.solroro.libs.databinding.ImageViewAdapter;
import com.lordera.hkchart.utils.NumberFormatUtil;

/**
 * Fills every view field through the superclass constructor and keeps only the root layout itself,
 * in mboundView0.
 */
public class UserFragmentMainHomeBasicItemBindingImpl extends UserFragmentMainHomeBasicItemBinding {

    /**
     * Stays null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 16–21 of the bindings array; these views carry no bound
        // expression and are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.tv_tb1, 17);
        sViewsWithIds.put(R.id.tv_hb1, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.tv_tb2, 20);
        sViewsWithIds.put(R.id.tv_hb2, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry: mapBindings walks the root and fills a 22-slot array, with slots 0–15 holding
     * the root and the views with bound expressions and slots 16–21 the ids listed above, then
     * delegates to the private constructor.
     */
    public UserFragmentMainHomeBasicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array mapBindings filled and casts each slot to the view type the base class
     * expects; a slot whose view has another type fails with ClassCastException here.
     */
    private UserFragmentMainHomeBasicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        // Views with bound expressions were found through a tag set in the layout; clearing it
        // once the view is captured leaves the tag free for other uses.
        this.ivHb1.setTag(null);
        this.ivHb2.setTag(null);
        this.ivIcon.setTag(null);
        this.ivTb1.setTag(null);
        this.ivTb2.setTag(null);
        // The root is kept only to clear its tag; none of its own properties is bound.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHbValue1.setTag(null);
        this.tvHbValue2.setTag(null);
        this.tvLable1.setTag(null);
        this.tvLable2.setTag(null);
        this.tvTbValue1.setTag(null);
        this.tvTbValue2.setTag(null);
        this.tvUnit1.setTag(null);
        this.tvUnit2.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view; it
        // runs after every field is assigned.
        setRootTag(root);
        // Schedules the first full pass; the initial all-ones flag value is replaced by 0x4 here.
        invalidateAll();
    }

    /**
     * Marks everything dirty with the 0x4 bit and requests a pass. Assigning instead of OR-ing
     * drops any pending 0x1 or 0x2 bit without loss, because every gate mask in executeBindings
     * (0x5, 0x6, 0x7) also tests 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set, so it returns true from construction until the
     * first executeBindings clears the flags.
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
     * Routes a variable by its BR id to the typed setter; an id that is neither panel nor data
     * returns false and changes nothing, and a value of the wrong type for a known id raises
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.panel == variableId) {
            setPanel((com.custom.home.bean.BasicPanelData) variable);
        }
        else if (BR.data == variableId) {
            setData((com.custom.home.bean.BasicStatisticItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the panel, marks bit 0x1 under the lock, notifies listeners of BR.panel and schedules
     * a rebind. A null panel is allowed: labels, units and emptyStr then bind as null and the icon
     * and ratio images as resource 0.
     */
    @Override
    public void setPanel(@Nullable com.custom.home.bean.BasicPanelData Panel) {
        this.mPanel = Panel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.panel);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2. A null item makes all six values count as null, so every value
     * and ratio text shows panel.emptyStr, the four arrow images are hidden and the ratio texts
     * use text_color_def.
     */
    @Override
    public void setData(@Nullable com.custom.home.bean.BasicStatisticItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so field change callbacks never cause a rebind; only the
     * setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass. The low three bits say what changed; higher bits are OR-ed into the
     * local copy only, recording which side of each null, sign and up test was taken, so later
     * blocks compute just the strings, colors and image ids that will really be shown.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter called during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both objects are read once into locals, so the whole pass works on one pair of values
        // even if a setter replaces a field meanwhile.
        BasicPanelData Panel = mPanel;
        BasicStatisticItem Data = mData;
        java.lang.String panelUnit2 = null;
        java.lang.String panelUnit1 = null;
        java.lang.String panelLable1 = null;
        java.lang.String panelLable2 = null;
        java.lang.String panelEmptyStr = null;
        int panelIcon = 0;
        int panelRatioUp = 0;
        int panelRatioDown = 0;
        java.lang.Float dataQuantity = null;
        java.lang.Float dataQuantityCRatio = null;
        java.lang.Float dataQuantitySRatio = null;
        java.lang.Float dataCostSRatio = null;
        java.lang.Float dataCostCRatio = null;
        java.lang.Float dataCost = null;
        boolean dataQuantityIsNull = false;
        boolean dataQuantityCRatioNotNull = false;
        boolean dataQuantityCRatioIsNull = false;
        boolean dataQuantitySRatioNotNull = false;
        boolean dataQuantitySRatioIsNull = false;
        boolean dataCostSRatioIsNull = false;
        boolean dataCostSRatioNotNull = false;
        boolean dataCostCRatioIsNull = false;
        boolean dataCostCRatioNotNull = false;
        boolean dataCostIsNull = false;
        int ivHb1Visibility = 0;
        int ivHb2Visibility = 0;
        int ivTb1Visibility = 0;
        int ivTb2Visibility = 0;
        java.lang.String dataCostString = null;
        java.lang.String dataQuantityString = null;
        java.lang.String dataQuantitySRatioString = null;
        java.lang.String dataCostSRatioString = null;
        java.lang.String dataCostCRatioString = null;
        java.lang.String dataQuantityCRatioString = null;
        boolean dataQuantitySRatioPositive = false;
        boolean dataCostSRatioPositive = false;
        boolean dataCostCRatioPositive = false;
        boolean dataQuantityCRatioPositive = false;
        int dataQuantitySRatioColor = 0;
        int dataCostSRatioColor = 0;
        int dataCostCRatioColor = 0;
        int dataQuantityCRatioColor = 0;
        java.lang.String dataCostText = null;
        java.lang.String dataQuantityText = null;
        java.lang.String dataQuantitySRatioText = null;
        java.lang.String dataCostSRatioText = null;
        java.lang.String dataCostCRatioText = null;
        java.lang.String dataQuantityCRatioText = null;
        boolean dataQuantitySRatioUp = false;
        boolean dataCostSRatioUp = false;
        boolean dataCostCRatioUp = false;
        boolean dataQuantityCRatioUp = false;
        int tvTbValue1TextColor = 0;
        int tvTbValue2TextColor = 0;
        int tvHbValue1TextColor = 0;
        int tvHbValue2TextColor = 0;
        int ivHb1Resource = 0;
        int ivHb2Resource = 0;
        int ivTb1Resource = 0;
        int ivTb2Resource = 0;

        // bits above 0x4 record which branch each expression took, so only the needed values are read
        if ((dirtyFlags & 0x5L) != 0) {

                // Runs only when the panel changed or everything is invalid; with a null panel the
                // texts stay null and the icon id stays 0.
                if (Panel != null) {
                    // read panel.unit2
                    panelUnit2 = Panel.getUnit2();
                    // read panel.unit1
                    panelUnit1 = Panel.getUnit1();
                    // read panel.lable1
                    panelLable1 = Panel.getLable1();
                    // read panel.lable2
                    panelLable2 = Panel.getLable2();
                    // read panel.icon
                    panelIcon = Panel.getIcon();
                }
        }
        // Runs on any change, including a panel-only one, because the value texts and ratio images
        // depend on panel.emptyStr, ratioUp and ratioDown as well as on the data.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Data != null) {
                    // read data.quantity
                    dataQuantity = Data.getQuantity();
                    // read data.quantityCRatio
                    dataQuantityCRatio = Data.getQuantityCRatio();
                    // read data.quantitySRatio
                    dataQuantitySRatio = Data.getQuantitySRatio();
                    // read data.costSRatio
                    dataCostSRatio = Data.getCostSRatio();
                    // read data.costCRatio
                    dataCostCRatio = Data.getCostCRatio();
                    // read data.cost
                    dataCost = Data.getCost();
                }

                // Each null test is taken once here and reused below for the text, visibility,
                // color and image choices; a null Data leaves all six values null.
                dataQuantityIsNull = dataQuantity == null;
                dataQuantityCRatioNotNull = dataQuantityCRatio != null;
                dataQuantityCRatioIsNull = dataQuantityCRatio == null;
                dataQuantitySRatioNotNull = dataQuantitySRatio != null;
                dataQuantitySRatioIsNull = dataQuantitySRatio == null;
                dataCostSRatioIsNull = dataCostSRatio == null;
                dataCostSRatioNotNull = dataCostSRatio != null;
                dataCostCRatioIsNull = dataCostCRatio == null;
                dataCostCRatioNotNull = dataCostCRatio != null;
                dataCostIsNull = dataCost == null;

                // Each test below records the branch taken: for example, a quantity of 1200 sets
                // 0x800000, which later enables formatting it, while a null quantity sets
                // 0x1000000, which later enables reading panel.emptyStr.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataQuantityIsNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataQuantityCRatioNotNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataQuantityCRatioIsNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Bits set under the 0x6 mask feed work that depends only on data, so they are set
                // only when data changed or everything is invalid; a non-null quantityCRatio sets
                // 0x2000 here, which gates picking its up or down color.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (dataQuantityCRatioIsNull) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataQuantitySRatioNotNull) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (dataQuantitySRatioIsNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataQuantitySRatioIsNull) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataCostSRatioIsNull) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (dataCostSRatioIsNull) {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataCostSRatioNotNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (dataCostCRatioIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataCostCRatioIsNull) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataCostCRatioNotNull) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataCostIsNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

            // Visibility depends only on data: each arrow image is GONE when its ratio is null and
            // VISIBLE otherwise, so a null costCRatio hides ivHb2.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read data.costCRatio == null ? View.GONE : View.VISIBLE
                    ivHb2Visibility = ((dataCostCRatioIsNull) ? (View.GONE) : (View.VISIBLE));
                    // read data.quantityCRatio == null ? View.GONE : View.VISIBLE
                    ivHb1Visibility = ((dataQuantityCRatioIsNull) ? (View.GONE) : (View.VISIBLE));
                    // read data.quantitySRatio == null ? View.GONE : View.VISIBLE
                    ivTb1Visibility = ((dataQuantitySRatioIsNull) ? (View.GONE) : (View.VISIBLE));
                    // read data.costSRatio == null ? View.GONE : View.VISIBLE
                    ivTb2Visibility = ((dataCostSRatioIsNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Reached only with a non-null cost, since 0x80 is set only on that branch; the result
        // reaches tvValue2 through dataCostText.
        if ((dirtyFlags & 0x80L) != 0) {

                // read NumberFormatUtil.partitionNumber(data.cost, 1)
                dataCostString = NumberFormatUtil.partitionNumber(ViewDataBinding.safeUnbox(dataCost), 1);
        }
        // 0x800000 likewise means quantity is non-null, and the formatted string later shows in
        // tvValue1.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read NumberFormatUtil.partitionNumber(data.quantity, 1)
                dataQuantityString = NumberFormatUtil.partitionNumber(ViewDataBinding.safeUnbox(dataQuantity), 1);
        }
        // The mask joins the six "is null" bits for cost, quantityCRatio, quantitySRatio,
        // quantity, costSRatio and costCRatio, so panel.emptyStr is read only if at least one
        // shown value is missing.
        if ((dirtyFlags & 0x4401010500L) != 0) {

                if (Panel != null) {
                    // read panel.emptyStr
                    panelEmptyStr = Panel.getEmptyStr();
                }
        }
        // The mask joins the three "quantitySRatio not null" bits, so the ratio is unboxed only
        // when it exists; safeUnbox would otherwise turn null into 0.
        if ((dirtyFlags & 0x1000002008000L) != 0) {

                float dataQuantitySRatioUnboxed = ViewDataBinding.safeUnbox(dataQuantitySRatio);
                // The sign test serves both the up/down image choice (bit 0x1000000000000) and the
                // text color (bit 0x2000000, only when data changed). A ratio of exactly 0 is not
                // positive: 0.15 gives color_up, while -0.03 and 0 give color_down.
                if ((dirtyFlags & 0x1000002000000L) != 0) {
                    // read data.quantitySRatio > 0
                    dataQuantitySRatioPositive = dataQuantitySRatioUnboxed > 0;
                    if ((dirtyFlags & 0x2000000L) != 0) {
                        if (dataQuantitySRatioPositive) {
                            dirtyFlags |= 0x10000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x2000000L) != 0) {
                        // read data.quantitySRatio > 0 ? @color/color_up : @color/color_down
                        dataQuantitySRatioColor = getColorFromResource(this.tvTbValue1, ((dataQuantitySRatioPositive) ? (R.color.color_up) : (R.color.color_down)));
                    }
                }
                // 0x8000 means the ratio is non-null, so the percentage string for tvTbValue1 is
                // built only when it will be shown.
                if ((dirtyFlags & 0x8000L) != 0) {
                    // read NumberFormatUtil.formattedDecimalToPercentage(data.quantitySRatio, 1)
                    dataQuantitySRatioString = NumberFormatUtil.formattedDecimalToPercentage(dataQuantitySRatioUnboxed, 1);
                }
        }
        // Same scheme for costSRatio: 0x200000000 gates the percentage string for tvTbValue2,
        // 0x1000 the up/down image test and 0x20000000000000 the text color.
        if ((dirtyFlags & 0x20000200001000L) != 0) {

                float dataCostSRatioUnboxed = ViewDataBinding.safeUnbox(dataCostSRatio);
                if ((dirtyFlags & 0x200000000L) != 0) {
                    // read NumberFormatUtil.formattedDecimalToPercentage(data.costSRatio, 1)
                    dataCostSRatioString = NumberFormatUtil.formattedDecimalToPercentage(dataCostSRatioUnboxed, 1);
                }
                if ((dirtyFlags & 0x20000000001000L) != 0) {
                    // read data.costSRatio > 0
                    dataCostSRatioPositive = dataCostSRatioUnboxed > 0;
                    if ((dirtyFlags & 0x20000000000000L) != 0) {
                        if (dataCostSRatioPositive) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x20000000000000L) != 0) {
                        // read data.costSRatio > 0 ? @color/color_up : @color/color_down
                        dataCostSRatioColor = getColorFromResource(this.tvTbValue2, ((dataCostSRatioPositive) ? (R.color.color_up) : (R.color.color_down)));
                    }
                }
        }
        // Same scheme for costCRatio, shown in tvHbValue2: 0x10000000000000 gates the image test,
        // 0x80000000000 the color and 0x2000000000 the percentage string.
        if ((dirtyFlags & 0x10082000000000L) != 0) {

                float dataCostCRatioUnboxed = ViewDataBinding.safeUnbox(dataCostCRatio);
                if ((dirtyFlags & 0x10080000000000L) != 0) {
                    // read data.costCRatio > 0
                    dataCostCRatioPositive = dataCostCRatioUnboxed > 0;
                    if ((dirtyFlags & 0x80000000000L) != 0) {
                        if (dataCostCRatioPositive) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0) {
                        // read data.costCRatio > 0 ? @color/color_up : @color/color_down
                        dataCostCRatioColor = getColorFromResource(this.tvHbValue2, ((dataCostCRatioPositive) ? (R.color.color_up) : (R.color.color_down)));
                    }
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    // read NumberFormatUtil.formattedDecimalToPercentage(data.costCRatio, 1)
                    dataCostCRatioString = NumberFormatUtil.formattedDecimalToPercentage(dataCostCRatioUnboxed, 1);
                }
        }
        // Same scheme for quantityCRatio, shown in tvHbValue1: 0x40000 gates the image test,
        // 0x2000 the color and 0x200 the percentage string.
        if ((dirtyFlags & 0x42200L) != 0) {

                float dataQuantityCRatioUnboxed = ViewDataBinding.safeUnbox(dataQuantityCRatio);
                if ((dirtyFlags & 0x200L) != 0) {
                    // read NumberFormatUtil.formattedDecimalToPercentage(data.quantityCRatio, 1)
                    dataQuantityCRatioString = NumberFormatUtil.formattedDecimalToPercentage(dataQuantityCRatioUnboxed, 1);
                }
                if ((dirtyFlags & 0x42000L) != 0) {
                    // read data.quantityCRatio > 0
                    dataQuantityCRatioPositive = dataQuantityCRatioUnboxed > 0;
                    if ((dirtyFlags & 0x2000L) != 0) {
                        if (dataQuantityCRatioPositive) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x2000L) != 0) {
                        // read data.quantityCRatio > 0 ? @color/color_up : @color/color_down
                        dataQuantityCRatioColor = getColorFromResource(this.tvHbValue1, ((dataQuantityCRatioPositive) ? (R.color.color_up) : (R.color.color_down)));
                    }
                }
        }
        // Each text is panel.emptyStr when its value is null and the formatted string otherwise,
        // and each "up" flag is true only for a non-null, strictly positive ratio; a null
        // costSRatio, for example, gives tvTbValue2 emptyStr and leaves costSRatioUp false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read data.cost == null ? panel.emptyStr : NumberFormatUtil.partitionNumber(data.cost, 1)
                dataCostText = ((dataCostIsNull) ? (panelEmptyStr) : (dataCostString));
                // read data.quantityCRatio == null ? panel.emptyStr : NumberFormatUtil.formattedDecimalToPercentage(data.quantityCRatio, 1)
                dataQuantityCRatioText = ((dataQuantityCRatioIsNull) ? (panelEmptyStr) : (dataQuantityCRatioString));
                // read data.costSRatio != null ? data.costSRatio > 0 : false
                dataCostSRatioUp = ((dataCostSRatioNotNull) ? (dataCostSRatioPositive) : (false));
                // read data.quantitySRatio == null ? panel.emptyStr : NumberFormatUtil.formattedDecimalToPercentage(data.quantitySRatio, 1)
                dataQuantitySRatioText = ((dataQuantitySRatioIsNull) ? (panelEmptyStr) : (dataQuantitySRatioString));
                // read data.quantityCRatio != null ? data.quantityCRatio > 0 : false
                dataQuantityCRatioUp = ((dataQuantityCRatioNotNull) ? (dataQuantityCRatioPositive) : (false));
                // read data.quantity == null ? panel.emptyStr : NumberFormatUtil.partitionNumber(data.quantity, 1)
                dataQuantityText = ((dataQuantityIsNull) ? (panelEmptyStr) : (dataQuantityString));
                // read data.costSRatio == null ? panel.emptyStr : NumberFormatUtil.formattedDecimalToPercentage(data.costSRatio, 1)
                dataCostSRatioText = ((dataCostSRatioIsNull) ? (panelEmptyStr) : (dataCostSRatioString));
                // read data.costCRatio == null ? panel.emptyStr : NumberFormatUtil.formattedDecimalToPercentage(data.costCRatio, 1)
                dataCostCRatioText = ((dataCostCRatioIsNull) ? (panelEmptyStr) : (dataCostCRatioString));
                // read data.quantitySRatio != null ? data.quantitySRatio > 0 : false
                dataQuantitySRatioUp = ((dataQuantitySRatioNotNull) ? (dataQuantitySRatioPositive) : (false));
                // read data.costCRatio != null ? data.costCRatio > 0 : false
                dataCostCRatioUp = ((dataCostCRatioNotNull) ? (dataCostCRatioPositive) : (false));

                // These bits split each ratio into up or down, so the panel reads below fetch only
                // the image ids that will be used.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataCostSRatioUp) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataQuantityCRatioUp) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataQuantitySRatioUp) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (dataCostCRatioUp) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
        }
        // Text colors depend only on data: a null ratio uses text_color_def resolved through its
        // own view, otherwise the up or down color picked above is used.
        if ((dirtyFlags & 0x6L) != 0) {

                // read data.quantityCRatio == null ? @color/text_color_def : ratio color
                tvHbValue1TextColor = ((dataQuantityCRatioIsNull) ? (getColorFromResource(this.tvHbValue1, R.color.text_color_def)) : (dataQuantityCRatioColor));
                // read data.quantitySRatio == null ? @color/text_color_def : ratio color
                tvTbValue1TextColor = ((dataQuantitySRatioIsNull) ? (getColorFromResource(this.tvTbValue1, R.color.text_color_def)) : (dataQuantitySRatioColor));
                // read data.costCRatio == null ? @color/text_color_def : ratio color
                tvHbValue2TextColor = ((dataCostCRatioIsNull) ? (getColorFromResource(this.tvHbValue2, R.color.text_color_def)) : (dataCostCRatioColor));
                // read data.costSRatio == null ? @color/text_color_def : ratio color
                tvTbValue2TextColor = ((dataCostSRatioIsNull) ? (getColorFromResource(this.tvTbValue2, R.color.text_color_def)) : (dataCostSRatioColor));
        }
        // The mask joins the eight up/down bits: ratioUp is read only if some ratio is up,
        // ratioDown only if some ratio is not, and a null panel leaves both at 0.
        if ((dirtyFlags & 0x6061800180000L) != 0) {

                if ((dirtyFlags & 0x4041000100000L) != 0) {
                    if (Panel != null) {
                        // read panel.ratioUp
                        panelRatioUp = Panel.getRatioUp();
                    }
                }
                if ((dirtyFlags & 0x2020800080000L) != 0) {
                    if (Panel != null) {
                        // read panel.ratioDown
                        panelRatioDown = Panel.getRatioDown();
                    }
                }
        }
        // Each arrow image takes panel.ratioUp when its ratio is up and panel.ratioDown otherwise,
        // so a null ratio also gets ratioDown though its view is hidden; a quantityCRatio of 0.08
        // puts ratioUp on ivHb1.
        if ((dirtyFlags & 0x7L) != 0) {

                ivHb1Resource = ((dataQuantityCRatioUp) ? (panelRatioUp) : (panelRatioDown));
                ivTb2Resource = ((dataCostSRatioUp) ? (panelRatioUp) : (panelRatioDown));
                ivTb1Resource = ((dataQuantitySRatioUp) ? (panelRatioUp) : (panelRatioDown));
                ivHb2Resource = ((dataCostCRatioUp) ? (panelRatioUp) : (panelRatioDown));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            ImageViewAdapter.setImageViewResource(this.ivHb1, ivHb1Resource);
            // Images and value texts are pushed on every pass, since they mix panel and data
            // values.
            ImageViewAdapter.setImageViewResource(this.ivHb2, ivHb2Resource);
            ImageViewAdapter.setImageViewResource(this.ivTb1, ivTb1Resource);
            ImageViewAdapter.setImageViewResource(this.ivTb2, ivTb2Resource);
            TextViewBindingAdapter.setText(this.tvHbValue1, dataQuantityCRatioText);
            TextViewBindingAdapter.setText(this.tvHbValue2, dataCostCRatioText);
            TextViewBindingAdapter.setText(this.tvTbValue1, dataQuantitySRatioText);
            TextViewBindingAdapter.setText(this.tvTbValue2, dataCostSRatioText);
            TextViewBindingAdapter.setText(this.tvValue1, dataQuantityText);
            TextViewBindingAdapter.setText(this.tvValue2, dataCostText);
        }
        // Visibility and text colors are pushed only when data changed or everything is invalid,
        // because a panel change cannot alter them.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.ivHb1.setVisibility(ivHb1Visibility);
            this.ivHb2.setVisibility(ivHb2Visibility);
            this.ivTb1.setVisibility(ivTb1Visibility);
            this.ivTb2.setVisibility(ivTb2Visibility);
            this.tvHbValue1.setTextColor(tvHbValue1TextColor);
            this.tvHbValue2.setTextColor(tvHbValue2TextColor);
            this.tvTbValue1.setTextColor(tvTbValue1TextColor);
            this.tvTbValue2.setTextColor(tvTbValue2TextColor);
        }
        // Icon, labels and units depend only on the panel, so they are skipped on a data-only
        // change.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            ImageViewAdapter.setImageViewResource(this.ivIcon, panelIcon);
            TextViewBindingAdapter.setText(this.tvLable1, panelLable1);
            TextViewBindingAdapter.setText(this.tvLable2, panelLable2);
            TextViewBindingAdapter.setText(this.tvUnit1, panelUnit1);
            TextViewBindingAdapter.setText(this.tvUnit2, panelUnit2);
        }
    }
}
