/*
 * Builds a vertical form from a list of indicators and reads it back as XML. The constructor asks
 * FromItemViewFactory for one view per indicator, fills it from the indicator's stored data and
 * stacks it in formLayout with a divider under it. Only views actually added go into itemViews,
 * and every later method walks that list: setItemData pushes values in, checkResult and
 * getNormalCount query it, and getResult serializes each view's result map. Subclasses only supply
 * getScore.
 */
package com.solroro.libs.form.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FXmlUtil;
import com.solroro.libs.R;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.FormType;
import com.solroro.libs.form.IForm;
import com.solroro.libs.form.data.FromDataParse;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.data.ItemData;
import com.solroro.libs.form.view.FormItemViewBase;
import com.solroro.libs.form.view.FromItemViewFactory;
import com.solroro.libs.form.view.OnViewClickListener;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

/**
 * 表单实现基类
 */
public abstract class FormImplBase implements IForm {

    /**
     * Holds item views interleaved with divider views, so its child count is twice the item count.
     */
    protected LinearLayout formLayout;
    protected List<Indicator> indicatorList;

    protected Context mContext;
    protected String TAG;

    /**
     * Indicators skipped at build time, or for which the factory returned null, are absent here,
     * so counts and results cover only the rows that are shown.
     */
    protected List<FormItemViewBase> itemViews;
    private FormClient.Builder builder;

    /**
     * initLayout runs inside the constructor, so the builder flags showData, finished and enable
     * are read once; changing them later does not rebuild the form.
     */
    public FormImplBase(Context context, List<Indicator> list, FormClient.Builder builder) {

        this.mContext = context;
        this.indicatorList = list;

        this.builder = builder;
        this.TAG = getClass().getSimpleName();
        this.itemViews = new ArrayList<FormItemViewBase>();

        initLayout();

    }

    private void initLayout() {
        formLayout = new LinearLayout(mContext);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        // Items get the full width and their own height; lp1 gives each divider a fixed
        // line_height and a form_left_right_space inset on both sides.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mContext
                .getResources().getDimensionPixelSize(R.dimen.line_height));
        lp1.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.form_left_right_space), 0, mContext
                .getResources().getDimensionPixelSize(R.dimen.form_left_right_space), 0);

        for (Indicator indicator : indicatorList) {

            // In finished display mode, indicators without stored data are left out entirely
            // rather than shown empty.
            if (builder.showData && builder.finished && indicator.getItemData() == null) {
                // 未检查
                continue;
            }

            FormItemViewBase view = FromItemViewFactory.createItemView(mContext, indicator, builder);
            FLog.i(TAG, "添加表单项控件：" + indicator);
            FLog.e(TAG, "添加表单项控件：" + view);
            if (view != null) {
                FLog.w("设置检查数据：" + indicator.getItemData());

                // setValue runs before setUnFinish, so when both apply the unfinished marker is
                // applied last.
                if (indicator.getItemData() != null) {
                    view.setValue(indicator.getItemData());
                }


                // 是否可用
                FLog.i(TAG, "设置表单是否可用" + builder.enable);
                view.setEnabled(builder.enable);
                if (builder.showData && builder.finished && indicator.getItemData() == null) {
                    // 未检查
                    continue;
                }

                if (builder.showData && !builder.finished) {
                    FLog.w("设置未检查");
                    view.setUnFinish("未检查");
                }

                itemViews.add(view);
                formLayout.addView(view.getItemView(), lp);


                // A plain view in the line background color divides the rows, and one follows the
                // last item too.
                View item_line = new View(mContext);
                item_line.setBackgroundColor(mContext.getResources().getColor(R.color.line_bg_color));
                formLayout.addView(item_line, lp1);


            }
        }

    }

    /**
     * The string is XML-escaped, then parsed into a map keyed by indicator ID. Each view whose ID
     * has an entry receives that value, and views without one keep what they show; for example,
     * data for A and C on a form with A, B and C updates only A and C.
     */
    @Override
    public void setItemData(String itemData) {

        itemData = FXmlUtil.escapeCharacterXml(itemData);

        FLog.w(TAG, "解析ItemData:" + itemData);
        Map<String, ItemData> datas = FromDataParse.parseItemData(itemData);

        for (FormItemViewBase view : itemViews) {
            if (datas.get(view.indicator.getIndicatorID()) != null) {
                view.setValue(datas.get(view.indicator.getIndicatorID()));
            }
        }

    }

    @Override
    public void setUnFinish() {
        for (FormItemViewBase view : itemViews) {
            view.setUnFinish("未检查");
        }
    }

    @Override
    public ViewGroup getView() {
        return formLayout;

    }


    /**
     * Finds the given view id inside each row and makes its click report that row's indicator ID.
     * An exception is caught and printed, and the loop does not resume after it.
     */
    @Override
    public void setViewClickListener(int id, OnViewClickListener listener) {
        try {
            for (FormItemViewBase view : itemViews) {
                View layoutbase = view.getItemView().findViewById(id);
                layoutbase.setOnClickListener(v -> listener.onViewClick(view.indicator.getIndicatorID()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first row whose own check fails; a form with no rows passes.
     */
    @Override
    public boolean checkResult() {

        for (FormItemViewBase view : itemViews) {
            if (!view.checkResult()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes ItemDatas, then one ItemData stamped with the current user ID and the time to the
     * millisecond, then one child element per row with a non-null result map. Any IOException
     * returns an empty string instead of partial XML.
     */
    @Override
    public String getResult(Map<String, String> datas) {

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();

        try {
            serializer.setOutput(writer);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        try {

            serializer.startDocument("UTF-8", false);
            serializer.startTag("", "ItemDatas");

            // Root attributes must be written here, before ItemData opens, because XmlSerializer
            // takes attributes only on the tag just started; a null or empty map leaves the root
            // bare.
            if (datas != null && datas.size() > 0) {
                for (Map.Entry<String, String> entry : datas.entrySet()) {
                    serializer.attribute("", entry.getKey(), entry.getValue());
                }
            }


            serializer.startTag("", "ItemData");
            serializer.attribute("", "CreatedBy", SharedData.getInstance().getUser().getUserID());
            serializer.attribute("", "CreatedDate", FTimeUtils.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"));


            for (FormItemViewBase view : itemViews) {

                Map<String, String> datas_child = view.getFormResult();

                // A null map drops the row from the output, for example an unticked checkbox row.
                if (datas_child == null) {
                    continue;
                }
                String elementName = null;
                // Report forms name each element after the indicator's English name, and all other
                // types after its indicator name, so these strings become XML element names.
                if (builder.type == FormType.REPORT) {
                    elementName = view.indicator.getEnglishName();
                } else {
                    elementName = view.indicator.getIndicatorName();
                }

                serializer.startTag("", elementName);
                for (Map.Entry<String, String> entry : datas_child.entrySet()) {
                    serializer.attribute("", entry.getKey(), TextUtils.isEmpty(entry.getValue()) ? "" : entry
                            .getValue());
                }
                serializer.endTag("", elementName);
            }

            serializer.endTag("", "ItemData");

            serializer.endTag("", "ItemDatas");
            serializer.endDocument();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        // startDocument wrote a declaration whose end is the first '>', so the cut keeps only the
        // ItemDatas element.
        String xml = writer.toString();
        // 去掉 XML 声明
        xml = xml.substring(xml.indexOf(">") + 1);

        FLog.w(TAG, "提交表单：" + xml);

        return xml;
    }

    @Override
    public int getElementCount() {
        return itemViews.size();
    }

    /**
     * Counts only rows that were added to the layout and whose own isNormal is true.
     */
    @Override
    public int getNormalCount() {
        int count = 0;
        for (FormItemViewBase view : itemViews) {
            if (view.isNormal()) {
                count++;
            }
        }

        return count;
    }

}
