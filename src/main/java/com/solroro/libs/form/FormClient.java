/*
 * Builds a form from two strings. A Builder collects the item schema, optional item data and
 * display options. generateFrom parses the schema into indicators, gives each indicator the item
 * data stored under its indicator id, and passes the indicators and the builder to FromFactory,
 * which returns the IForm. The client must come from build, because only build switches to the
 * grid layout resources; the same Builder object, not a copy, reaches the factory.
 */
package com.solroro.libs.form;

import android.content.Context;
import android.text.TextUtils;

import com.solroro.core.utils.FLog;
import com.solroro.libs.R;
import com.solroro.libs.form.data.FromDataParse;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.data.ItemData;
import com.solroro.libs.form.impl.FromFactory;

import java.util.List;
import java.util.Map;

public class FormClient {
    private String TAG = "FormClient";
    private Builder builder;

    public FormClient(Builder builder) {
        this.builder = builder;
    }

    /**
     * 生成Form
     */
    public IForm generateFrom(Context context) {
        List<Indicator> indicatorList = FromDataParse.parseItemSchema(builder.itemSchema);
        FLog.w("解析ItemSchema结果：" + indicatorList);
        // Skipped when item data is null or empty (TextUtils.isEmpty covers both). Otherwise every
        // indicator's item data is replaced by the map entry for its id.
        if (!TextUtils.isEmpty(builder.itemData)) {
            Map<String, ItemData> itemDataMap = FromDataParse.parseItemData(builder.itemData);
            for (Indicator indicator : indicatorList) {
                indicator.setItemData(itemDataMap.get(indicator.getIndicatorID()));
            }
        }
        IForm iForm = FromFactory.generateForm(context, indicatorList, builder);
        return iForm;
    }

    public static final class Builder {
        public String itemSchema;
        public String itemData;//注意使用Schema和Data的对应
        public FormType type;
        public boolean checkShow = false;
        public boolean enable = true;
        public boolean showData = false;
        public boolean finished = false;
        public int layoutType = LAYOUT_TYOE_DEF;//表单布局类型

        public final static int LAYOUT_TYOE_DEF = 1;//默认
        public final static int LAYOUT_TYOE_FLFG = 2;//方格


        /**
         * Default item layouts. build overwrites all six with the grid variants when layoutType is
         * LAYOUT_TYOE_FLFG, so custom ids set earlier are lost in that case.
         */
        public int layoutError = R.layout.lib_xmlform_itemview_def_error;
        public int layoutDate = R.layout.lib_xmlform_itemview_def_date;
        public int layoutEnum = R.layout.lib_xmlform_itemview_def_enum;
        public int layoutInput = R.layout.lib_xmlform_itemview_def_input;
        public int layoutStatic = R.layout.lib_xmlform_itemview_def_static;
        public int layoutMultiInput = R.layout.lib_xmlform_itemview_def_multiinput;


        /**
         * Only LAYOUT_TYOE_FLFG changes anything; any other value, unknown ones included, keeps
         * the current ids.
         */
        private void setlayoutID() {

            if (layoutType == LAYOUT_TYOE_FLFG) {
                layoutError = R.layout.lib_xmlform_itemview_flfg_error;
                layoutDate = R.layout.lib_xmlform_itemview_flfg_date;
                layoutEnum = R.layout.lib_xmlform_itemview_flfg_enum;
                layoutInput = R.layout.lib_xmlform_itemview_flfg_input;
                layoutStatic = R.layout.lib_xmlform_itemview_flfg_static;
                layoutMultiInput = R.layout.lib_xmlform_itemview_flfg_multiinput;
            }
        }


        /**
         * Each setter returns this so calls chain, e.g. new
         * Builder().itemSchema(s).layoutType(LAYOUT_TYOE_FLFG).build().
         */
        public Builder formType(FormType formType) {
            this.type = formType;
            return this;
        }

        public Builder layoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public Builder formCheckShow(boolean check) {
            this.checkShow = check;
            return this;
        }

        public Builder formEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder showData(boolean show) {
            this.showData = show;
            return this;
        }

        public Builder finished(boolean finished) {
            this.finished = finished;
            return this;
        }

        public Builder itemData(String itemData) {
            this.itemData = itemData;
            return this;
        }

        public Builder itemSchema(String itemSchema) {
            this.itemSchema = itemSchema;
            return this;
        }

        /**
         * The layout ids are resolved once here, so changing layoutType after build has no effect
         * on them.
         */
        public FormClient build() {
            setlayoutID();
            return new FormClient(this);
        }


    }


}
