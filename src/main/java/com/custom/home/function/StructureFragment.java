/*
 * Shows, for one month, the daily electricity quantity (funType 1) or cost (funType 2) as stacked
 * bars of four time-of-use segments, with a list row giving the highest and lowest day. initData
 * builds three spinners: account, equipment and month. Choosing an account loads that account's
 * equipment from equipmentMap. Choosing equipment clears the month spinner and asks the view model
 * for the last month. The "custom_efficiency_last_month" event fills the month spinner, and
 * choosing a month calls getData. The daily-result events pass through a DataTransform, which
 * fills both the chart data and monitorFactorList. The flags isInited1 and isInited2 make the
 * first selection callbacks jump to the account and equipment passed in the arguments.
 */
package com.custom.home.function;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.custom.home.BR;
import com.custom.home.R;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.DailyCost;
import com.custom.home.bean.DailyCosts;
import com.custom.home.bean.DailyQuantity;
import com.custom.home.bean.DailyQuantitys;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.MonitorFactor;
import com.custom.home.databinding.UserFragmentFuncStructureBinding;
import com.custom.home.subfragment.FragmentElectric;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.CommandRecyclerMultiItemAdapter;
import com.solroro.core.base.adapter.MultiItemTypeSupport;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.toasty.FToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.config.DisplayScheme;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.MultipartBarConfig;
import com.lordera.hkchart.config.MultipartBarData;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.DataTransform;
import com.lordera.hkchart.data.FocusPanelText;
import com.lordera.hkchart.title.BarTitle;
import com.lordera.hkchart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：电量/电费结构</p>
 */
@Route(path = "/user_home/efficiencyStructure")
public class StructureFragment extends BaseFragment<UserFragmentFuncStructureBinding, StructureFragmentVM> {

    /**
     * Sent as organiseUnitId in both the last-month request and the daily request.
     */
    @Autowired(name = "customerID")
    String customerID;
    //接收参数
    @Autowired(name = "accountNumbers")
    ArrayList<AccountNumber> accountNumbers;
    /**
     * Grouped per account in initData through FragmentElectric.classifyEq, which produces
     * equipmentMap.
     */
    @Autowired(name = "equipmentItems")
    ArrayList<EquipmentItem> equipmentItems;
    /**
     * Starts as the account to preselect and is replaced by the spinner's item once an account is
     * accepted, so getData always uses the current choice.
     */
    @Autowired(name = "accountNumber")
    AccountNumber accountNumber;
    /**
     * Starts as the meter to preselect, then holds the selected equipment; its meter ID goes into
     * both requests.
     */
    @Autowired(name = "equipment")
    EquipmentItem equipment;
    /**
     * 1 selects quantity titles, kWh and getDailyQuantity; 2 selects cost titles, 元 and
     * getDailyCost; any other value leaves partTitle null.
     */
    @Autowired(name = "funType")
    int funType;

    /**
     * Indexed in step with partTitle for the legend, so partTitle can have at most five entries;
     * all five colors are also handed to the chart.
     */
    private int[] colors = {Color.parseColor("#F46863"), Color.parseColor("#2DD08A"), Color.parseColor("#567CF6"), Color.parseColor("#F5B802"), Color.parseColor("#CC71F7")};
    /**
     * Segment labels whose order matches the order the transforms add values to each bar: spire,
     * peak, flat, valley.
     */
    private String[] partTitle;
    /**
     * Suffix for the y-axis labels and for the max/min strings built in the transforms.
     */
    private String unit = "";
    private CommandRecyclerMultiItemAdapter<MonitorFactor> adapter;
    /**
     * Rebuilt by each transform: index 0 is a blank entry for the header row, and index 1 is the
     * summary when there is data.
     */
    private List<MonitorFactor> monitorFactorList = new ArrayList<>();//需要显示的监测因子
    /**
     * Set by the month spinner and reset to null when equipment changes, so getData will not
     * request a month that belonged to the previous meter.
     */
    private String selectMonth;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_func_structure;
    }

    @Override
    public void initView() {
        String legTenTitle = "";
        if(funType == 1){
            titleLayout.setTextcenter("电量结构").show();
            partTitle = new String[]{"尖", "峰", "平", "谷"};
            legTenTitle = "电量";
            unit = "kWh";
        }else if(funType == 2){
            titleLayout.setTextcenter("电费结构").show();
            partTitle = new String[]{"尖", "峰", "平", "谷"};
            legTenTitle = "电费";
            unit = "元";
        }

        //柱状图标题颜色
        BarTitle.Item[]   leg = new BarTitle.Item[partTitle.length];
        for(int i = 0 ; i < partTitle.length; i ++){
            leg[i] = new BarTitle.Item(colors[i],partTitle[i]);
        }
        binding.barTitle.initTitle(legTenTitle,leg);

        //图表配置
        YAxisMark yAxisMark = new YAxisMark.Builder(getContext())
                .lableNum(5)
                .markType(MarkType.Float)
                .digits(0)
                .unit(unit)
                .build();
        XAxisMark xAxisMark = new XAxisMark.Builder(getContext())
                .lableNum(10)
                .textSize(DensityUtil.sp2px(getContext(),12))
                .build();
        // Built once here; each data event applies it again before setting new data.
        charConfig = new MultipartBarConfig(getContext());
        charConfig.setDisplayScheme(DisplayScheme.SHOW_ALL);
        charConfig.setBarWidth(DensityUtil.dip2px(getContext(), 20));
        charConfig.setSpacingRatio(1f);
        charConfig.setXAxisMark(xAxisMark);
        charConfig.setYAxisMark(yAxisMark);
        charConfig.setBarColor(colors);
        charConfig.setShowAnim(false);
        //头部
        FocusPanelText[] texts = new FocusPanelText[partTitle.length + 2];
        //日期
        texts[0] = new FocusPanelText(true, DensityUtil.sp2px(getContext(), 12), Color.parseColor("#000000"), "");
        //各分段
        for(int i = 0 ; i < partTitle.length; i ++){
            texts[i + 1] = new FocusPanelText(true, DensityUtil.sp2px(getContext(), 10), Color.parseColor("#333333"), partTitle[i] + ": ");
        }
        //总计
        texts[partTitle.length + 1] = new FocusPanelText(true, DensityUtil.sp2px(getContext(), 10), Color.parseColor("#333333"), "总: ");
        charConfig.setFocusPanelText(texts);

        //列表
        binding.recyclerview.addItemDecoration(new CommandItemDecoration(getContext(), LinearLayout.VERTICAL, getResources().getColor(R.color.line_bg_color), (int)getResources().getDimension(R.dimen.line_height)));
        // Starts with no data. View type 0 uses the head layout for position 0, and view type 1
        // uses the item layout for every later row.
        adapter = new CommandRecyclerMultiItemAdapter<MonitorFactor>(getContext(), null, new MultiItemTypeSupport<MonitorFactor>() {
            @Override
            public int getLayoutId(int i) {
                if(i == 0)
                    return R.layout.user_fragment_func_structure_list_head;
                return R.layout.user_fragment_func_structure_list_item;
            }
            @Override
            public int getItemViewType(int i, MonitorFactor monitorFactor) {
                if(i == 0)
                    return 0;
                return 1;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, final MonitorFactor monitorFactor, final int position) {
                // Position 0 is the header, so its blank placeholder is never bound; only the
                // summary rows get BR.data.
                if(position > 0)
                    holder.getBinding().setVariable(BR.data, monitorFactor);
            }

            @Override
            public void onItemClick(MonitorFactor monitorFactor, int position) {
            }
        };
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void registObserve() {
        // Fires after getLastMonth succeeds; the month spinner stays hidden until this event
        // arrives, then gets the list built by Spinners.getMonthList from the returned string.
        LiveEventBus.get("custom_efficiency_last_month", String.class).observe(getViewLifecycleOwner(), s -> {
            FLog.w("获取最后一个月："+s);
            spinnerMonth.setVisibility(View.VISIBLE);
            ((Spinner.MySpinnerAdapter)spinnerMonth.getAdapter()).setDataList(Spinners.getMonthList(s));
        });
        // The transform refills monitorFactorList during setDatas, so adapter.setData runs after
        // it and shows the new summary.
        LiveEventBus.get("custom_electric_daily_quantity", DailyQuantitys.class).observe(getViewLifecycleOwner(), dailyQuantitys -> {
            binding.chart.setChartConfig(charConfig);
            binding.chart.setDatas(quantityDataTransform.transform(dailyQuantitys));
            adapter.setData(monitorFactorList);
        });
        // Same order as the quantity handler, using the cost transform and the cost event key.
        LiveEventBus.get("custom_electric_daily_cost", DailyCosts.class).observe(getViewLifecycleOwner(), dailyCosts -> {
            binding.chart.setChartConfig(charConfig);
            binding.chart.setDatas(costDataTransform.transform(dailyCosts));
            adapter.setData(monitorFactorList);
        });
    }

    private MultipartBarConfig charConfig;
    @Override
    public void initData() {
        // Added first with no data and hidden; picking a month stores it and tries getData, which
        // returns early until both init flags are set.
        spinnerMonth = binding.spinners.addSpinner(null,  new Spinner.SpinnersAction<String>() {
            @Override
            public void onItemSelected(int pos, String item) {
                FLog.w("选择日期："+item);
                selectMonth = item;
                getData();
            }
            @Override
            public String getItemStr(String s) {
                return s == null ?"":s;
            }
        });
        spinnerMonth.setVisibility(View.GONE);

        // Keyed by account use ID, as the lookup in the account callback shows.
        equipmentMap = FragmentElectric.classifyEq(accountNumbers,equipmentItems);
        accountNumberSpinner = binding.spinners.addSpinner(accountNumbers, new Spinner.SpinnersAction<AccountNumber>() {
            @Override
            public String getItemStr(AccountNumber accountNumber) {
                return accountNumber == null ? "": accountNumber.getUseName();
            }

            @Override
            public void onItemSelected(int pos, AccountNumber item) {
                FLog.w(pos + "当前选中的户号："+item+"  是否初始化"+isInited1);
                // The first callback accepts the item only if it is the preselected account.
                // Otherwise the else branch finds that account's index and calls setSelection.
                // Example: accounts [A, B] with argument B, and the spinner first reports A; index
                // 1 is selected, the flag is set, and the next callback loads B.
                if(isInited1 || StructureFragment.this.accountNumber.getUseID().equals(item.getUseID())) {
                    isInited1 =  true;
                    accountNumber =  item;
                    //将月份列表清空
                    Spinner.MySpinnerAdapter mySpinnerAdapterMonth =  ((Spinner.MySpinnerAdapter)spinnerMonth.getAdapter());
                    // Clears months left over from the previous account's equipment.
                    mySpinnerAdapterMonth.setDataList(null);

                    //设置该户号下的设备列表
                    List<EquipmentItem> equipments =  equipmentMap.get(accountNumber.getUseID()) == null?new ArrayList<>():equipmentMap.get(accountNumber.getUseID());
                    if(equipments.size() == 0)
                        FToast.warning("该户号下没有设备，请重新选择");
                    FLog.w("选中户号："+item.getUseID());
                    Spinner.MySpinnerAdapter equipmentAdapter =  ((Spinner.MySpinnerAdapter)equipmentSpinner.getAdapter());
                    equipmentAdapter.setDataList(equipments);
                }else{
                    for(int i = 0; i < accountNumbers.size(); i ++){
                        if(StructureFragment.this.accountNumber.getUseID().equals(accountNumbers.get(i).getUseID())){
                            FLog.w(i+"设置选择户号："+accountNumber.getUseID());
                            accountNumberSpinner.setSelection(i);
                        }
                    }
                    isInited1 =  true;
                }
            }
        });
        equipmentSpinner = binding.spinners.addSpinner(new ArrayList<EquipmentItem>(), new Spinner.SpinnersAction<EquipmentItem>() {
            @Override
            public String getItemStr(EquipmentItem equipmentItem) {
                return equipmentItem == null ? "":equipmentItem.getEquipmentName();
            }

            @Override
            public void onItemSelected(int pos, EquipmentItem item) {
                FLog.w(pos+"当前选中的设备："+item+"  是否初始化"+isInited2);
                // Same gate as the account spinner, comparing meter IDs against the equipment
                // passed in the arguments.
                if(isInited2|| StructureFragment.this.equipment.getMeterID().equals(item.getMeterID())) {
                    isInited2 =  true;
                    equipment =  item;
                    FLog.w("选中设备："+item);
                    // Clears the month before asking for the new meter's last month, so a stale
                    // month cannot reach getData.
                    selectMonth = null;
                    Spinner.MySpinnerAdapter adapter =  (Spinner.MySpinnerAdapter)spinnerMonth.getAdapter();
                    adapter.setDataList(null);
                    getLastMonth();
                }else{
                    Spinner.MySpinnerAdapter adapter =  (Spinner.MySpinnerAdapter)equipmentSpinner.getAdapter();
                    // Searches the equipment currently in the adapter, which the account callback
                    // has just replaced, for the preselected meter.
                    for(int i = 0; i < adapter.getCount(); i ++){
                        EquipmentItem monitor =  (EquipmentItem)adapter.getItem(i);
                        if(StructureFragment.this.equipment.getMeterID().equals(monitor.getMeterID())){
                            FLog.w(i+"设置选择设备："+monitor.getMeterID());
                            equipmentSpinner.setSelection(i);
                        }
                    }
                    isInited2 =  true;
                }
            }
        });
    }
    //设备
    Spinner equipmentSpinner;
    //户号
    Spinner accountNumberSpinner;
    //月份
    private Spinner spinnerMonth;
    /**
     * Account use ID mapped to that account's equipment list; filled once in initData.
     */
    Map<String, List<EquipmentItem>> equipmentMap;
    /**
     * Becomes true after the first account callback; getData needs it and isInited2 to be true.
     */
    private boolean isInited1 = false;
    private boolean isInited2 = false;


    /**
     * Needs equipment to be set; the reply comes back through the "custom_efficiency_last_month"
     * event.
     */
    private void getLastMonth(){
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("organiseUnitId",customerID);
        params.put("system","electric");
        params.put("meterId",equipment.getMeterID());
        viewModel.getLastMonth(params);
    }

    private void getData(){
        // Checks the init flags first, then the month, account and equipment; each check logs and
        // returns without a request.
        if(!isInited1 || !isInited2) return;
        if(TextUtils.isEmpty(selectMonth)) {
            FLog.e("请选择月份");
            return;
        }
        if(accountNumber == null) {
            FLog.e("请选择户号");
            return;
        }
        if(equipment == null) {
            FLog.e("请选择设备");
            return;
        }
        HashMap<String,String> params = new HashMap<String, String>();
        // The spinner's month string is converted with the pattern yyyyMM before it is sent.
        params.put("month",FTimeUtils.getHkNetMonth(selectMonth,  "yyyyMM"));
        params.put("organiseUnitId",customerID);
        params.put("meterId",equipment == null? "":equipment.getMeterID());
        // Only 1 and 2 send a request; any other funType stops here.
        if(funType == 1)
            viewModel.getDailyQuantity(params);
        else if(funType == 2)
            viewModel.getDailyCost(params);
    }

    //一天的用电情况
    DataTransform<DailyQuantitys, List<MultipartBarData>> quantityDataTransform = new DataTransform<DailyQuantitys, List<MultipartBarData>>() {
        @Override
        public List<MultipartBarData> transform(DailyQuantitys dailyQuantitys) {

            // Clears the list and adds the header entry first, so a null or empty reply still
            // leaves the list with just the header row.
            monitorFactorList.clear();
            monitorFactorList.add(new MonitorFactor("","","","",""));
            //请求失败时会收到null
            List<DailyQuantity> quantities = dailyQuantitys == null ? null : dailyQuantitys.getDailyQuantity();
            List<MultipartBarData> multipartBarDatas = new ArrayList<>();
            if (quantities == null || quantities.size() == 0)
                return multipartBarDatas;

            // The seeds ensure the first day sets both extremes. Because >= and <= are used, ties
            // keep the later day. Example: totals [5, 8, 8, 3] give max index 2 and min index 3.
            float maxData = -Float.MAX_VALUE;//最大值
            int maxDataPos = 0;
            float minData = Float.MAX_VALUE;//最小值
            int minDataPos = 0;

            MonitorFactor monitorFactor = new MonitorFactor("","","","","");
            // Each day becomes one bar; its four segment values follow the partTitle order and are
            // labeled with the day's date.
            for(int i = 0; i < quantities.size(); i ++) {
                //设置图表的值
                List<Float> datas = new ArrayList<>();
                DailyQuantity each =  quantities.get(i);
                if(each.getQuantities()>= maxData){//最大值
                    maxData = each.getQuantities();
                    maxDataPos = i;
                }
                if(each.getQuantities()<= minData){//最小值
                    minData = each.getQuantities();
                    minDataPos = i;
                }
                datas.add(each.getSpireQuantities());
                datas.add(each.getPeakQuantities());
                datas.add(each.getFlatQuantities());
                datas.add(each.getValleyQuantities());
                multipartBarDatas.add(new MultipartBarData(datas, each.getDate()));
            }

            // Max and min use the day total from getQuantities, not a segment value, formatted to
            // two decimals and followed by the unit.
            DailyQuantity quantity =  quantities.get(maxDataPos);
            monitorFactor.setMax(YAxisMark.formattedDecimal(quantity.getQuantities(),2) + unit);
            monitorFactor.setMaxTime(quantity.getDate());

            DailyQuantity quantity2 =  quantities.get(minDataPos);
            monitorFactor.setMin(YAxisMark.formattedDecimal(quantity2.getQuantities(),2) + unit);
            monitorFactor.setMinTime(quantity2.getDate());

            monitorFactorList.add(monitorFactor);
            return multipartBarDatas;
        }
    };

    //一天的电费情况
    DataTransform<DailyCosts, List<MultipartBarData>> costDataTransform = new DataTransform<DailyCosts, List<MultipartBarData>>() {
        @Override
        public List<MultipartBarData> transform(DailyCosts dailyCosts) {
            // Follows the quantity transform step for step, using the cost totals and cost
            // segments.
            monitorFactorList.clear();
            monitorFactorList.add(new MonitorFactor("","","","",""));
            //请求失败时会收到null
            List<DailyCost> costs = dailyCosts == null ? null : dailyCosts.getDailyCost();
            List<MultipartBarData> multipartBarDatas = new ArrayList<>();
            if (costs == null || costs.size() == 0)
                return multipartBarDatas;

            float maxData = -Float.MAX_VALUE;//最大值
            int maxDataPos = 0;
            float minData = Float.MAX_VALUE;//最小值
            int minDataPos = 0;

            MonitorFactor monitorFactor = new MonitorFactor("","","","","");

            for(int i = 0; i < costs.size(); i ++) {
                //设置图表的值
                List<Float> datas = new ArrayList<>();
                DailyCost each =  costs.get(i);
                // The cost total decides the max and min days, with ties again going to the later
                // index.
                if(each.getCost() >= maxData){//最大值
                    maxData = each.getCost();
                    maxDataPos = i;
                }
                if(each.getCost() <= minData){//最小值
                    minData = each.getCost();
                    minDataPos = i;
                }

                datas.add(each.getSpireCost());
                datas.add(each.getPeakCost());
                datas.add(each.getFlatCost());
                datas.add(each.getValleyCost());
                multipartBarDatas.add(new MultipartBarData(datas, each.getDate()));
            }

            // Takes the highest-cost day for the max, and the lowest-cost day below for the min.
            DailyCost quantity =  costs.get(maxDataPos);
            monitorFactor.setMax(YAxisMark.formattedDecimal(quantity.getCost(),2) + unit);
            monitorFactor.setMaxTime(quantity.getDate());

            DailyCost quantity2 = costs.get(minDataPos);
            monitorFactor.setMin(YAxisMark.formattedDecimal(quantity2.getCost(),2) + unit);
            monitorFactor.setMinTime(quantity2.getDate());

            monitorFactorList.add(monitorFactor);
            return multipartBarDatas;
        }
    };
}
