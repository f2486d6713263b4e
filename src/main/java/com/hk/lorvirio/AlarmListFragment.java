/*
 * Shows a paged list of alarm records for either an operator or one customer, chosen by
 * fromOperator. getListData builds request parameters and hands them to
 * AlarmListFragmentVM.getAlarmList. The view model posts results on one of two LiveEventBus keys,
 * which registObserve listens to and feeds into responseData. convertView then renders each
 * AlarmInfo, switching fields and styles on the same flag. Operator requests page by page number,
 * while customer requests page by a token kept in pagingState between calls.
 */
package com.hk.lorvirio;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.core.base.BaseListFragment;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.config.SharedData;
import com.solroro.core.databinding.CoreFragmentBaseListBinding;
import com.solroro.core.utils.FontUtil;
import com.hk.lorvirio.bean.AlarmInfo;
import com.hk.lorvirio.bean.AlarmPage;
import com.hk.lorvirio.databinding.HkAlarmListItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/hk_alarm/page_alarm_list")
public class AlarmListFragment extends BaseListFragment<CoreFragmentBaseListBinding, AlarmListFragmentVM, AlarmInfo> {

    /**
     * Read by getListData, convertView and the content builder, so it picks the request shape, the
     * endpoint and the row layout all at once.
     */
    @Autowired(name = "fromOperator")
    boolean fromOperator;// 是否来自 运营商
    @Autowired(name = "customerID")
    String customerID;
    @Autowired(name = "system")
    String system;
    @Autowired(name = "meterId")
    String meterId;
    @Autowired(name = "month")
    String month;
    @Autowired(name = "industry")
    String industry;
    @Autowired(name = "powerType")
    String powerType;// 用电性质


    /**
     * Sets the title, the row layout and a divider between rows, and enables both pull-to-refresh
     * and load-more.
     */
    @Override
    protected void initListPageParams() {
        titleLayout.setTextcenter("预警监测").show();
        itemLayout = R.layout.hk_alarm_list_item;

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.recyclerView.addItemDecoration(new CommandItemDecoration(getContext(),
                LinearLayout.VERTICAL,
                getResources().getColor(R.color.line_bg_color),
                (int) getResources().getDimension(R.dimen.line_space),
                (int) getResources().getDimension(R.dimen.line_height),
                (int) getResources().getDimension(R.dimen.line_space)));


        // 设置数值样式
        color_2 = new int[]{getResources().getColor(R.color.text_color_def), getResources().getColor(R.color.color_red)};
    }

    /**
     * Index 0 is the default text colour and index 1 is red; convertView passes both to the span
     * that marks the actual value.
     */
    int[] color_2;

    @Override
    protected void convertView(ViewHolder helper, AlarmInfo item, int position) {
        super.convertView(helper, item, position);

        // The ViewHolder's binding is cast to the item layout's binding class, which matches the
        // itemLayout set in initListPageParams.
        HkAlarmListItemBinding bind = (HkAlarmListItemBinding) helper.getBinding();

        // Operator rows show the organisation name and a mid-size default-colour position line,
        // while customer rows hide the name and use a default-size black position line.
        if (fromOperator) {
            bind.tvName.setVisibility(View.VISIBLE);
            bind.tvName.setText(item.getOrganiseUnitName());
            bind.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_level_mid));
            bind.tvPosition.setTextColor(getResources().getColor(R.color.text_color_def));
        } else {
            bind.tvName.setVisibility(View.GONE);
            bind.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_level_def));
            bind.tvPosition.setTextColor(getResources().getColor(R.color.text_color_black));
        }

        bind.tvPosition.setText("监测点：" + item.getEquipmentName());
        bind.tvTime.setText(FontUtil.getNoEmptyStr(item.getAlarmTime()));

        // Builds the label before the value. For example, with rule name "Voltage", only the upper
        // limit shown and limit 240, the text becomes "Voltage：上限值240，实际值". Operator items decide
        // this with string flags equal to "1", and customer items with boolean flags.
        String str = item.getRuleName() + "：";
        String content =
                fromOperator
                        ? (
                        str
                                + (("1".equals(item.getUpperShow1())) ? ("上限值" + item.getUpperLimit1() + "，") : "")
                                + (("1".equals(item.getLowerShow1())) ? ("下限值" + item.getLowerLimit1() + "，") : "")
                                + "实际值"
                )
                        : (
                        str
                                + ((item.isUpperShow()) ? ("上限值" + item.getUpperLimit() + "，") : "")
                                + ((item.isLowerShow()) ? ("下限值" + item.getLowerLimit() + "，") : "")
                                + "实际值"

                );

        // The actual value is appended as a separate coloured part. It is getAlarmValue1 for
        // operators, and getAlarmValue turned into a String by concatenation for customers.
        bind.tvDetail.setText(FontUtil.getSpecifyLableValueSpan(content, fromOperator ? item.getAlarmValue1() : (item.getAlarmValue() + ""), color_2[0], color_2[1]));
    }

    @Override
    public void registObserve() {
        // The operator list arrives as a raw ArrayList and is passed on unchecked. Both observers
        // follow the view lifecycle, so they stop once the view is destroyed.
        LiveEventBus.get("operator_alarm_list")
                .observe(getViewLifecycleOwner(), list -> responseData((ArrayList) list));
        LiveEventBus.get("custom_alarm_list", AlarmPage.class)
                .observe(getViewLifecycleOwner(), page -> {
                    // Customer paging is token based. The response carries the token for the next
                    // page, and null means no more pages, so load-more is closed with no more
                    // data. A page without data (or without pageData) is an empty page.
                    pagingState = page == null ? null : page.getPagingState();
                    if (pagingState == null) {
                        refreshLayout.finishLoadMore(0, true, true);
                    }
                    responseData(page == null || page.getPageData() == null ? null : page.getPageData().getAlarmInfoList());
                });
    }


    @Override
    protected void onItemClick(AlarmInfo data, int position) {

    }

    /**
     * Token for the next customer page. It is "" before the first request and null once the server
     * reports no more pages.
     */
    private String pagingState;

    @Override
    protected void getListData() {
        HashMap<String, String> params = new HashMap<>();
        // A customer refresh, when PageIndex is 0, drops any token left from an earlier load so
        // the first page is requested again.
        if (!fromOperator && PageIndex == 0) {
            pagingState = "";
        }
        if (fromOperator) {// 运营
            params.put("operatorId", SharedData.getInstance().getUser().getOrganiseUnitIDs()); // 运营商 ID
            params.put("districtId", "");// 运营区域ID
            params.put("system", system); // 系统标识
            params.put("month", month);// 账期
            params.put("industry", industry);// 行业
            params.put("powerType", powerType);// 用电类型
            params.put("pageSize", PageSize + "");// 每页数据大小
            // Operator paging reuses the pagingState key but sends the page number, for example
            // "2" for the third page when pages count from 0.
            params.put("pagingState", PageIndex + "");// 分页断点，传页码


        } else {// 客户
            params.put("organiseUnitId", customerID);// 机构ID

            params.put("meterId", meterId);// 仪表ID
            params.put("month", month);// 账期

            params.put("system", system); // 系统标识
            params.put("pageSize", PageSize + "");// 每页数据大小
            // Sends back the token taken from the last custom_alarm_list response.
            params.put("pagingState", pagingState + "");// 分页断点，首页传""


        }

        // No result comes back here; the data reaches the observers set in registObserve.
        viewModel.getAlarmList(fromOperator, params);
    }
}
