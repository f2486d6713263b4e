/*
 * Shows a meter's metrics as a multi-line chart, with a table of each line's maximum, minimum and
 * their times. The device list and the first device come from the route arguments. Metric options
 * depend on the tab: two lists arrive over LiveEventBus after initData asks the view model, and
 * one list is built here. Choosing a device, metric, date or preset range stores a field and calls
 * getData, which sends a request only when a device, a metric and both times are set. The chart
 * observer renders the reply through dataTransform, which also refills monitorFactorList for the
 * table.
 */
package com.custom.home.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.custom.home.BR;
import com.custom.home.R;
import com.custom.home.bean.ElectricAnalogClass;
import com.custom.home.bean.ElectricLineChartData;
import com.custom.home.bean.ElectricLineChartLine;
import com.custom.home.bean.ElectricLineChartPoint;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.MonitorFactor;
import com.custom.home.databinding.UserFragmentFuncRealMonitor1Binding;
import com.custom.home.util.RealMonitorTimeUtil;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.CommandRecyclerMultiItemAdapter;
import com.solroro.core.base.adapter.MultiItemTypeSupport;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FLog;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.util.TabLayoutUtil;
import com.lib.hk.view.Spinner;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.DataTransform;
import com.lordera.hkchart.data.FocusPanelText;
import com.lordera.hkchart.data.LinePoint;
import com.lordera.hkchart.line.LineChart;
import com.lordera.hkchart.title.BarTitle;
import com.lordera.hkchart.utils.DensityUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/user_home/realMonitor")
public class RealMonitorFragment1 extends BaseFragment<UserFragmentFuncRealMonitor1Binding, RealMonitorFragmentVM> {


    /**
     * spinnerMeter sits in the title bar; spinnerTime is the second spinner in binding.spinners,
     * after spinnerClass.
     */
    private Spinner spinnerMeter, spinnerTime;
    @Autowired(name = "EquipmentList")
    ArrayList<EquipmentItem> equipmentItems;
    @Autowired(name = "EquipmentItem")
    EquipmentItem equipment;
    /**
     * Metric options per tab: index 0 and 2 are filled by LiveEventBus observers, index 1 in
     * initData; each stays null until then.
     */
    private List<ElectricAnalogClass> classList0, classList1, classList2;
    /**
     * Currently selected metric; getData needs it before it sends any request, and the chart
     * observer reads its name for the legend title.
     */
    private ElectricAnalogClass analogClass;
    /**
     * Request window, set either by a preset radio button or by the date spinner; both must be
     * non-empty for getData to proceed.
     */
    private String startTime, endTime;
    /**
     * Six colours, applied to chart lines by index and reused for the legend item of the same
     * index.
     */
    private int[] lineColors;
    private Spinner spinnerClass;
    protected CommandRecyclerMultiItemAdapter<MonitorFactor> adapter;
    /**
     * Tab order sets the meaning of the tab index used in setAdapterData and getData: 0 basic
     * parameters, 1 energy, 2 power quality.
     */
    private String[] tabs = new String[]{"基本参数", "电量", "电能质量"};
    /**
     * Maps each metric code to its display name; rebuilt on every metric choice and read for
     * legend labels, focus panel labels and the table rows.
     */
    private Map<String, String> lineName = new HashMap<>();
    /**
     * Same pattern builds the date spinner entries and parses the chosen entry back, so both stay
     * consistent.
     */
    private String dateFormat = "yyyy-MM-dd";

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_func_real_monitor1;
    }

    @Override
    public void initView() {
        // Inflated with attachToRoot false and then handed to the title layout as its only
        // right-side view.
        spinnerMeter = (Spinner) LayoutInflater.from(getContext()).inflate(com.lib.hk.R.layout.hk_spinner, titleLayout, false);
        titleLayout.setRightViewArr(new View[]{spinnerMeter}).show();

        // Switching tabs swaps the metric spinner's list; it does not request data by itself.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayoutUtil.setHomeTabTextStyle(getContext(), tab, true);
                setAdapterData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayoutUtil.setHomeTabTextStyle(getContext(), tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab is styled as selected when added, matching the tab the TabLayout selects
        // by default.
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabs[i]);
            TabLayoutUtil.setHomeTabTextStyle(getContext(), tab, i == 0);
            binding.tabLayout.addTab(tab);
        }
        // Each preset gives a two-element list, start then end. clearCheck from the date spinner
        // also fires this listener with no matching id, so date stays null and no request is made.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            List<String> date = null;
            if (checkedId == R.id.radio_1)
                date = RealMonitorTimeUtil.getThisWeekTime();
            else if (checkedId == R.id.radio_2)
                date = RealMonitorTimeUtil.getLastWeekTime();
            else if (checkedId == R.id.radio_3)
                date = RealMonitorTimeUtil.getThisMonthTime();
            else if (checkedId == R.id.radio_4)
                date = RealMonitorTimeUtil.getLastMonthTime();
            if (date != null) {
                startTime = date.get(0);
                endTime = date.get(1);
                getData();
            }
        });

        //y轴标签
        binding.lineChart.setYAxisMark(new YAxisMark.Builder(getContext())
                .lableNum(6)    //y轴6个间隔
                .markType(MarkType.Float)  //y轴用Float类型精确值
                .build());

        //x轴标签
        binding.lineChart.setXAxisMark(new XAxisMark.Builder(getContext())
                .lableNum(3)    //x轴一页显示3个日期
                .build());

        //线条颜色
        lineColors = new int[]{getResources().getColor(R.color.color_water),
                getResources().getColor(R.color.color_electric),
                getResources().getColor(R.color.color_gas),
                getResources().getColor(R.color.color_hot),
                getResources().getColor(R.color.color_green),
                getResources().getColor(R.color.color_cold)};
        // Lines take colours in order, so line i uses lineColors[i].
        binding.lineChart.setLineColor(lineColors);

        binding.recyclerview.addItemDecoration(new CommandItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.line_bg_color), (int) getResources().getDimension(R.dimen.line_height)));
        // Position 0 is a header row with its own layout and view type; rows from 1 on are bound
        // to their MonitorFactor. This matches the placeholder that dataTransform puts first in
        // monitorFactorList.
        adapter = new CommandRecyclerMultiItemAdapter<MonitorFactor>(getContext(), null, new MultiItemTypeSupport<MonitorFactor>() {
            @Override
            public int getLayoutId(int position) {
                if (position == 0)
                    return R.layout.user_fragment_func_real_monitor_factor_head;
                return R.layout.user_fragment_func_real_monitor_factor_item;
            }

            @Override
            public int getItemViewType(int position, MonitorFactor data) {
                return position == 0 ? 0 : 1;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, MonitorFactor data, int position) {
                if (position > 0) {
                    holder.getBinding().setVariable(BR.data, data);
                }
            }

            @Override
            public void onItemClick(MonitorFactor data, int position) {

            }

        };
        // The list scrolls with its parent, and a fixed size lets item changes skip re-measuring
        // the RecyclerView.
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
    }

    /**
     * Does nothing until initData has created spinnerClass. A tab whose list has not arrived yet
     * gets a null list.
     */
    private void setAdapterData() {
        if (spinnerClass == null) {
            return;
        }
        switch (binding.tabLayout.getSelectedTabPosition()) {
            case 0:
                ((Spinner.MySpinnerAdapter) (spinnerClass.getAdapter())).setDataList(classList0);
                break;
            case 1:
                ((Spinner.MySpinnerAdapter) (spinnerClass.getAdapter())).setDataList(classList1);
                break;
            case 2:
                ((Spinner.MySpinnerAdapter) (spinnerClass.getAdapter())).setDataList(classList2);
                break;
        }
    }


    /**
     * Each observer is tied to the view lifecycle. The two option lists refresh the spinner only
     * if their tab is the selected one.
     */
    @Override
    public void registObserve() {
        //基本参数
        LiveEventBus.get("custom_realtime_analog_classPowerBase").observe(getViewLifecycleOwner(), data -> {
            classList0 = (List<ElectricAnalogClass>) data;
            FLog.i("1、获取基本参数选项：" + classList0);
            setAdapterData();
        });
        //电能质量
        LiveEventBus.get("custom_realtime_analog_classPowerQuality").observe(getViewLifecycleOwner(), data -> {
            classList2 = (List<ElectricAnalogClass>) data;
            FLog.i("3、获取基本参数选项：" + classList2);
            setAdapterData();
        });
        //监测因子曲线数据
        LiveEventBus.get("custom_realtime_chart", ElectricLineChartData.class).observe(getViewLifecycleOwner(), chartData -> {
            // A null payload clears the chart and leaves the table as it was.
            if (chartData == null) {
                binding.lineChart.setData(null);
                return;
            }
            //设置title
            List<ElectricLineChartLine> linesData = chartData.getDatas();
            BarTitle.Item[] items = new BarTitle.Item[linesData.size()];
            //设置实施浮框
            FocusPanelText[] focusPanelTexts = new FocusPanelText[linesData.size() + 1];
            // Slot 0 of the focus panel shows the point's time; slots 1 to n carry one label per
            // line, so the array is one longer than the line count.
            FocusPanelText titleText = new FocusPanelText(true, DensityUtil.sp2px(getContext(), 12), getResources().getColor(R.color.text_color_black), "yyyy-MM-dd HH:mm:ss");
            focusPanelTexts[0] = titleText;
            FLog.w("返回曲线：" + linesData.size());
            int textColor = getResources().getColor(R.color.text_color_def);
            for (int i = 0; i < linesData.size(); i++) {
                ElectricLineChartLine lineChartLine = linesData.get(i);
                //设置实施浮框
                FocusPanelText focusPanelText = new FocusPanelText(true,
                        DensityUtil.sp2px(getContext(), 10), textColor, lineName.get(lineChartLine.getMetricName()) + "：");
                focusPanelTexts[i + 1] = focusPanelText;
                items[i] = new BarTitle.Item(lineColors[i], lineName.get(lineChartLine.getMetricName()));
                FLog.w("曲线：" + lineName.get(lineChartLine.getMetricName()) + " : " + lineChartLine.getDataPoints().size());
            }
            binding.barTitle.initTitle(analogClass.getAnalogClassName(), items);
            binding.lineChart.setFocusPanelText(focusPanelTexts);
            //设置y轴单位
            binding.lineChart.getyAxisMark().unit = linesData.size() > 0 ? linesData.get(0).getUnit() : "";
            //设置是默认画线方式
            binding.lineChart.setLineType(LineChart.LineType.CURVE);
            //设置x轴一页显示个数
            binding.lineChart.setPageShowNum(10);
            binding.lineChart.setShowAnim(false);
            binding.lineChart.setShowBegin(false);
            //设置可缩放
            binding.lineChart.setScaleAble(true);
            // setData runs dataTransform, which rebuilds monitorFactorList, so the table update
            // must come after this call.
            binding.lineChart.setData(dataTransform.transform(chartData));

            adapter.setData(monitorFactorList);

        });

    }


    /**
     * Shared between dataTransform and the chart observer: the header placeholder first, then one
     * row per line in reply order.
     */
    private List<MonitorFactor> monitorFactorList = new ArrayList<>();
    /**
     * 将请求到的曲线数据转换成折线图所需数据
     */
    DataTransform<ElectricLineChartData, List<List<LinePoint>>> dataTransform = chartData -> {
        // Both formatters use the default time zone: the short form labels the x axis and the full
        // form is used for the focus panel and the table times.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        monitorFactorList.clear();
        monitorFactorList.add(new MonitorFactor("", "", "", "", ""));
        List<ElectricLineChartLine> datas = chartData.getDatas();
        List<List<LinePoint>> allLineData = new ArrayList<>();
        for (ElectricLineChartLine lineChartLine : datas) {
            // Starts at the int extremes held as floats, so the first point always sets both max
            // and min. With no points the row keeps its empty strings.
            float max = Integer.MIN_VALUE;
            float min = Integer.MAX_VALUE;
            MonitorFactor monitorFactor = new MonitorFactor(lineName.get(lineChartLine.getMetricName()), "", "", "", "");
            List<LinePoint> lineData = new ArrayList<>();
            for (ElectricLineChartPoint p : lineChartLine.getDataPoints()) {
                // The timestamp is parsed as epoch milliseconds.
                Date date = new Date(Long.valueOf(p.getTimestamp()));
                String s2 = simpleDateFormat2.format(date);
                lineData.add(new LinePoint(simpleDateFormat1.format(date), s2, p.getValue()));
                // Ties also match (>= and <=), so a repeated extreme takes the latest time: values
                // 3, 5, 5 give max 5 at the third point's time.
                if (p.getValue() >= max) {
                    max = p.getValue();
                    // Shown with two decimals followed by the line's unit.
                    monitorFactor.setMax(YAxisMark.formattedDecimal(max, 2) + lineChartLine.getUnit());
                    monitorFactor.setMaxTime(s2);
                }
                if (p.getValue() <= min) {
                    min = p.getValue();
                    monitorFactor.setMin(YAxisMark.formattedDecimal(min, 2) + lineChartLine.getUnit());
                    monitorFactor.setMinTime(s2);
                }
            }
            allLineData.add(lineData);
            FLog.w("获取监测因子：" + monitorFactor);
            monitorFactorList.add(monitorFactor);
        }
        return allLineData;
    };

    /**
     * Sets up the three selectors, then asks the view model for the two option lists that the
     * LiveEventBus observers receive.
     */
    @Override
    public void initData() {
        //添加设备选项
        spinnerMeter.setAdapter(new Spinner.MySpinnerAdapter(getContext(), R.layout.hk_spinner_item, R.layout.hk_spinner_item, equipmentItems),
                new Spinner.SpinnersAction<EquipmentItem>() {
                    @Override
                    public String getItemStr(EquipmentItem item) {
                        return item == null ? "" : item.getEquipmentName();
                    }

                    @Override
                    public void onItemSelected(int postion, EquipmentItem item) {
                        equipment = item;
                        FLog.w("选择设备：" + equipment);
                        getData();
                    }
                });
        // Preselects the spinner row whose meter ID matches the routed device. Any selection
        // callback reaches getData, which returns early until a metric and a time are chosen.
        if (equipment != null)
            for (int i = 0; i < equipmentItems.size(); i++)
                if (equipment.getMeterID().equals(equipmentItems.get(i).getMeterID())) {
                    FLog.w(i + "设置选择设备：" + equipment);
                    spinnerMeter.setSelection(i);
                }

        //电量选项
        classList1 = new ArrayList<>();
        // Energy options are fixed here. The last one lists four comma-separated codes with four
        // matching names, giving four chart lines.
        classList1.add(new ElectricAnalogClass("有功电量", "total_P", "有功电量"));
        classList1.add(new ElectricAnalogClass("无功电量", "total_Q", "无功电量"));
        classList1.add(new ElectricAnalogClass("累积有功电量", "total_P", "累积有功电量"));
        classList1.add(new ElectricAnalogClass("表码值", "imp_P,exp_P,imp_Q,exp_Q", "正向有功电量,反向有功电量,正向无功电量,反向无功电量"));


        //添加选择指标
        spinnerClass = binding.spinners.addSpinner(new ArrayList<>(), new Spinner.SpinnersAction<ElectricAnalogClass>() {
            @Override
            public String getItemStr(ElectricAnalogClass item) {
                return item == null ? "" : item.getAnalogClassName();
            }

            @Override
            public void onItemSelected(int postion, ElectricAnalogClass item) {
                // Codes and names are paired by position after splitting on commas. If there are
                // fewer names than codes, the index error is caught and lineName keeps the pairs
                // added before it.
                analogClass = item;
                lineName.clear();
                try {
                    String[] code = analogClass.getAnalogCode().split(",");
                    String[] names = analogClass.getAnalogName().split(",");
                    for (int i = 0; i < code.length; i++) {
                        lineName.put(code[i], names[i]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FLog.w("选择指标：" + analogClass);
                getData();
            }
        });

        //日期选项
        spinnerTime = binding.spinners.addSpinner(Spinners.getDateList(dateFormat), new Spinner.SpinnersAction<String>() {
            @Override
            public String getItemStr(String item) {
                return item == null ? "" : item;
            }

            @Override
            public void onItemSelected(int postion, String item) {
                // Unchecks the preset range so the radio group and the date spinner don't show
                // different windows.
                binding.radioGroup.clearCheck();
                FLog.w("选择日期：" + item);
                // Returns start then end for the chosen day, parsed with the same dateFormat.
                List<String> times = RealMonitorTimeUtil.getTimeByDate(item, dateFormat);
                startTime = times.get(0);
                endTime = times.get(1);
                getData();
            }
        });
        // Resetting AdapterView's private mOldSelectedPosition by reflection before each touch
        // makes picking the same date again fire onItemSelected. Returning false lets the spinner
        // handle the touch as usual.
        spinnerTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //重置重复选择选择问题
                try {
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true); //设置mOldSelectedPosition可访问
                    field.setInt(spinnerTime, AdapterView.INVALID_POSITION); // 设置mOldSelectedPosition的值
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        //基本参数
        Map<String, String> query = new HashMap<>();
        // Both requests differ only in AnalogDivide. The reply to PowerBase goes to classList0 and
        // the reply to PowerQuality goes to classList2.
        query.put("AnalogDivide", "PowerBase");
        viewModel.getAnalogClass(query);
        //电能质量
        Map<String, String> query2 = new HashMap<>();
        query2.put("AnalogDivide", "PowerQuality");
        viewModel.getAnalogClass(query2);

    }


    //请求监测因子曲线数据
    private void getData() {
        // Each missing input ends the call with only a log entry, so selections made in any order
        // trigger a request only once all three are set.
        if (equipment == null) {
            FLog.e("请选择设备");
            return;
        }
        if (analogClass == null) {
            FLog.e("请选择指标");
            return;
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            FLog.e("请选择时间");
            return;
        }
        // Tabs 0 and 2, and the meter reading option on tab 1, all use getGeneral. Its metricsName
        // can hold several comma-separated codes, and sampler is fixed at 15.
        if (binding.tabLayout.getSelectedTabPosition() == 0 || binding.tabLayout.getSelectedTabPosition() == 2 || (binding.tabLayout.getSelectedTabPosition() == 1 && analogClass.getAnalogClassName().equals("表码值"))) {
            Map<String, String> query = new HashMap<>();
            query.put("meterId", equipment.getMeterID());
            query.put("metricsName", analogClass.getAnalogCode());
            query.put("startTime", startTime);
            query.put("endTime", endTime);
            query.put("sampler", "15");
            viewModel.getGeneral(query);
            return;
        }
        //电量
        if (binding.tabLayout.getSelectedTabPosition() == 1) {
            //累积电量
            if (analogClass.getAnalogClassName().contains("累积")) {
                Map<String, String> query = new HashMap<>();
                query.put("meterId", equipment.getMeterID());
                query.put("metric", analogClass.getAnalogCode());
                query.put("startTime", startTime);
                query.put("endTime", endTime);
                viewModel.getPOrqAccumulation(query);
                return;
            }
            Map<String, String> query = new HashMap<>();
            query.put("meterId", equipment.getMeterID());
            query.put("metric", analogClass.getAnalogCode());
            query.put("startTime", startTime);
            query.put("endTime", endTime);
            viewModel.getPOrq(query);
        }
    }
}
