/*
 * Shows a home-panel view for one utility system (water, gas, steam or cold), chosen by
 * interfaceType, for one customer. The user narrows the data through three chained spinners:
 * account, then equipment, then month. Each selection calls the view model, and replies arrive as
 * LiveEventBus events whose keys end in interfaceType. initData requests the account and equipment
 * lists, an equipment choice requests the last available month, and a month choice requests
 * statistics. The statistic event fills three value panels, a daily usage bar chart and an alarm
 * pie chart; a customer-change event clears all selections and lists and starts over.
 */
package com.custom.home.subfragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.FragmentHome;
import com.custom.home.R;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.AlarmStatistic;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.OtherStatistic;
import com.custom.home.bean.OtherStatisticQuantity;
import com.custom.home.bean.OtherStatisticStat;
import com.custom.home.databinding.UserFragmentMainHomeOtherBinding;
import com.solroro.core.base.BaseLazyFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FontUtil;
import com.solroro.core.utils.toasty.FToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.Bar;
import com.lordera.hkchart.data.DataTransform;
import com.lordera.hkchart.pie.CenterText;
import com.lordera.hkchart.pie.PieChart;
import com.lordera.hkchart.pie.PieChartData;
import com.lordera.hkchart.utils.NumberFormatUtil;
import com.lordera.hkchart.utils.PanelShowUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页面板-其他系统
 */

@Route(path = "/user_home/other")
public class FragmentOtherSystem extends BaseLazyFragment<UserFragmentMainHomeOtherBinding, FragmentOtherSystemVM> {

    /**
     * 客户ID
     */
    @Autowired(name = "customerID")
    String customerID;
    /**
     * Picks the color and unit in initView and is appended to every event key in registObserve, so
     * instances for different systems only receive their own replies.
     */
    @Autowired(name = "interfaceType")
    String interfaceType;

    //获取户号、设备
    private ArrayList<AccountNumber> accountNumbers;
    /**
     * Equipment lists keyed by an account's use ID, as looked up when an account is chosen; it
     * must arrive before that choice for the equipment spinner to be filled.
     */
    private Map<String, List<EquipmentItem>> equipmentMap;
    private String lableZq;
    private String emptyStr;
    /**
     * Month string from the month spinner; null or empty makes getData stop before any request.
     */
    private String selectMonth;
    private Drawable iconUp, iconDown;
    private Spinner
            spinnerMonth,
            spinnerAccountNumbers,
            spinnerEquipments;
    /**
     * Current account and equipment selections; getData needs both, and choosing an account resets
     * equipment to null.
     */
    private AccountNumber accountNumber;
    private EquipmentItem equipment;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_main_home_other;
    }

    @Override
    public void initView() {
        // Placeholder shown by setPanel when a value is null.
        emptyStr = getString(R.string.str_empty);
        lableZq = "起止日期：";
        String valName = "(m³)";
        int titleColor = getResources().getColor(R.color.color_water);
        // Any other value keeps the water color and the "(m³)" unit; only "water" switches the
        // usage unit to "(T)", on the panel and the daily bars' axis.
        switch (interfaceType) {
            case "water":
                titleColor = getResources().getColor(R.color.color_water);
                valName = "(T)";
                break;
            case "gas":
                titleColor = getResources().getColor(R.color.color_gas);
                break;
            case "steam":
                titleColor = getResources().getColor(R.color.color_hot);
                break;
            case "cold":
                titleColor = getResources().getColor(R.color.color_cold);
                break;
        }

        // One font from the app assets is shared by all nine panel numbers and the pie chart's
        // numbers.
        Typeface mFont = Typeface.createFromAsset(getResources().getAssets(), "hk_number_text_type.ttf");
        binding.tvPenalValue1.setTypeface(mFont);
        binding.tvPenalTb1.setTypeface(mFont);
        binding.tvPenalHb1.setTypeface(mFont);
        binding.tvPenalValue2.setTypeface(mFont);
        binding.tvPenalTb2.setTypeface(mFont);
        binding.tvPenalHb2.setTypeface(mFont);
        binding.tvPenalValue3.setTypeface(mFont);
        binding.tvPenalTb3.setTypeface(mFont);
        binding.tvPenalHb3.setTypeface(mFont);
        // The usage label takes the unit chosen above, e.g. "本月用量(T)" for water.
        binding.tvPenalLable1.setText("本月用量" + valName);
        binding.tvPenalLable2.setText("本月费用" + "(元)");
        binding.tvPenalLable3.setText("碳排放量(kg/CO₂)");

        binding.barTitle.initTitle("日用量");
        iconUp = getResources().getDrawable(R.mipmap.icon_ratio_colors_up);
        iconDown = getResources().getDrawable(R.mipmap.icon_ratio_colors_down);
        // Six integer labels on the Y axis, with the unit written without brackets: "T" for water,
        // "m³" otherwise.
        binding.barChart.setYAxisMark(new YAxisMark.Builder(getContext())
                .lableNum(6)
                .markType(MarkType.Integer)
                .unit("water".equals(interfaceType) ? "T" : "m³")
                .build());
        binding.barChart.setXAxisMark(new XAxisMark.Builder(getContext())
                .lableNum(5)
                .build());
        // A single color is enough because each Bar built from the statistics carries exactly one
        // value.
        binding.barChart.setBarColor(new int[]{titleColor});
        binding.barChart.setScrollAble(true);


        // The pie title shows the current calendar month, not the month picked in the spinner.
        binding.pieTitle.setTitle(FTimeUtils.date2Str(new Date(), "yyyy年MM月预警监测"));
        binding.pieTitle.setTitleTextColor(getResources().getColor(R.color.color_red));
        binding.pieChart.showLable(true);
        binding.pieChart.setPieLeft(true);
        binding.pieChart.setTagType(MarkType.Integer);
        binding.pieChart.setNumberTypeface(mFont);

        // Spinners are created in the order month, account, equipment; the callbacks refer to
        // spinners made later, which works because they only run after initView has assigned all
        // three.
        spinnerMonth = binding.spinners.addSpinner(null, new Spinner.SpinnersAction<String>() {
            @Override
            public String getItemStr(String p) {
                return p == null ? "" : p;
            }

            @Override
            public void onItemSelected(int p, String t) {
                FLog.w("选择日期：" + t);
                selectMonth = t;
                getData();
            }
        });
        spinnerAccountNumbers = binding.spinners.addSpinner(accountNumbers, new Spinner.SpinnersAction<AccountNumber>() {
            @Override
            public String getItemStr(AccountNumber p) {
                return p == null ? "" : p.getUseName();
            }

            @Override
            public void onItemSelected(int p, AccountNumber t) {
                accountNumber = t;
                // A new account invalidates the equipment and month choices, so getData will not
                // fire until both are picked again.
                equipment = null;
                ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(null);
                // A missing map or an account with no entry gives an empty list, e.g. map {"A":
                // [...]} with use ID "B" yields [].
                List<EquipmentItem> equipmentItems = equipmentMap == null || equipmentMap.get(accountNumber.getUseID()) == null ? new ArrayList<>()
                : equipmentMap.get(accountNumber.getUseID());
                // With no equipment the charts are cleared, but the equipment spinner is still
                // shown with the empty list.
                if(equipmentItems.size()==0){
                    FToast.warning("该户号下没有设备，请重新选择");
                    binding.barChart.setData(null);
                    binding.pieChart.setData(null);
                }
                spinnerEquipments.setVisibility(View.VISIBLE);
                ((Spinner.MySpinnerAdapter) spinnerEquipments.getAdapter()).setDataList(equipmentItems);
            }
        });
        spinnerEquipments = binding.spinners.addSpinner(null, new Spinner.SpinnersAction<EquipmentItem>() {
            @Override
            public String getItemStr(EquipmentItem p) {
                return p == null ? "" : p.getEquipmentName();
            }

            @Override
            public void onItemSelected(int p, EquipmentItem t) {
                equipment = t;
                FLog.w("选择：" + t);
                // Clearing the month first keeps getData from sending a stale month for the new
                // meter; the month list is rebuilt when the last-month reply arrives.
                selectMonth = null;
                ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(null);
                getLastMonth();
            }
        });
        // All three stay hidden until their lists arrive through the events in registObserve.
        spinnerMonth.setVisibility(View.INVISIBLE);
        spinnerAccountNumbers.setVisibility(View.INVISIBLE);
        spinnerEquipments.setVisibility(View.INVISIBLE);

    }

    @Override
    public void registObserve() {
        // A new customer drops every cached list and selection, empties and hides all spinners,
        // then requests the lists again for that customer.
        LiveEventBus.get(FragmentHome.LIVE_EVENT_CUSTOMERID, String.class).observe(this, customerid -> {
            customerID = customerid;
            accountNumbers = null;
            equipmentMap = null;
            selectMonth = null;
            accountNumber = null;
            equipment = null;
            ((Spinner.MySpinnerAdapter) spinnerAccountNumbers.getAdapter()).setDataList(new ArrayList<>());
            ((Spinner.MySpinnerAdapter) spinnerEquipments.getAdapter()).setDataList(new ArrayList<>());
            ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(new ArrayList<>());
            spinnerMonth.setVisibility(View.INVISIBLE);
            spinnerAccountNumbers.setVisibility(View.INVISIBLE);
            spinnerEquipments.setVisibility(View.INVISIBLE);
            initData();
        });
        //获取户号设备列表
        LiveEventBus.get("CustomAccountNumberList" + interfaceType).observe(this, o -> {
            accountNumbers = (ArrayList<AccountNumber>) o;
            // An empty or null list clears both charts, yet the account spinner is still made
            // visible.
            if(accountNumbers==null||accountNumbers.size()==0){
                binding.barChart.setData(null);
                binding.pieChart.setData(null);
            }
            FLog.w("返回户号列表" + accountNumbers);
            spinnerAccountNumbers.setVisibility(View.VISIBLE);
            ((Spinner.MySpinnerAdapter) spinnerAccountNumbers.getAdapter()).setDataList(accountNumbers);
        });
        LiveEventBus.get("CustomEquipmentList" + interfaceType).observe(this, o -> {
            // Only stored here; it is read when an account is selected.
            equipmentMap = (Map<String, List<EquipmentItem>>) o;
            FLog.w("返回设备" + equipmentMap);
        });
        //获取最后一个月
        LiveEventBus.get("CustomSystemLastMonth" + interfaceType, String.class).observe(this, lastMonth -> {
            FLog.w("获取最后一个月：" + lastMonth);
            spinnerMonth.setVisibility(View.VISIBLE);
            ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(Spinners.getMonthList(lastMonth));

        });
        //获取统计数据
        LiveEventBus.get("CustomStatistic" + interfaceType, OtherStatistic.class).observe(this, data -> {
            // A null result clears only the charts; panels and date texts keep their previous
            // values.
            if (data == null) {
                binding.barChart.setData(null);
                binding.pieChart.setData(null);
                return;
            }
            // Any exception while rendering is printed, and the panels and both charts are then
            // cleared.
            try {
                // A null monthly stat throws on its first use below and lands in the catch.
                OtherStatisticStat stat = data.getMonthlyStat();
                FLog.e("其他系统统计概况：" + data);

                binding.tvQzrq.setText(lableZq
                        + FontUtil.getNoEmptyStr(stat.getStartDate())
                        + " ~ "
                        + FontUtil.getNoEmptyStr(stat.getEndDate()));
                binding.tvDate.setText("抄表日：每月" + FontUtil.getNoEmptyStr(stat.getEstimateDate()) + "号");

                //设置用量、费用、碳排放量面板
                setPanel(binding.tvPenalValue1, binding.tvPenalTb1, binding.tvPenalHb1,
                        stat.getQuantity(), stat.getQuantitySRatio(), stat.getQuantityCRatio());
                setPanel(binding.tvPenalValue2, binding.tvPenalTb2, binding.tvPenalHb2,
                        stat.getCost(), stat.getCostSRatio(), stat.getCostCRatio());
                setPanel(binding.tvPenalValue3, binding.tvPenalTb3, binding.tvPenalHb3,
                        stat.getCarbonEmission(), stat.getCarbonEmissionSRation(), stat.getCarbonEmissionCRation());

                // Each daily entry becomes one Bar labelled by its date with a single value; a
                // null list gives an empty bar list rather than null.
                DataTransform<List<OtherStatisticQuantity>, List<Bar>> bar = quantityList -> {
                    List<Bar> barlist = new ArrayList<>();
                    if (quantityList != null) {
                        for (OtherStatisticQuantity bea : quantityList) {
                            List<Float> floats = new ArrayList<>();
                            floats.add(bea.getQuantity());
                            barlist.add(new Bar(bea.getDate(), floats));
                        }
                    }
                    return barlist;
                };
                binding.barChart.setData(bar.transform(data.getDailyQuantityList()));

                List<PieChartData> pielist = new ArrayList<>();

                List<CenterText> centerTexts = new ArrayList<>();
                // One slice per alarm level with its count; a null alarm list throws here and the
                // catch clears everything.
                for (AlarmStatistic bea : data.getAlarmStats()) {
                    pielist.add(new PieChartData(bea.getAlarmNum(), bea.getLevelName()));
                }
                if (pielist.size() > 0) {
                    // Two fixed colors are supplied for the level slices.
                    binding.pieChart.setColors(new int[]{Color.parseColor("#F46763"), Color.parseColor("#FFA14D")});
                } else {
                    //没有预警
                    pielist.add(new PieChartData(0, "暂无预警信息"));
                    binding.pieChart.setColors(new int[]{PieChart.emptyColor});
                }
                binding.pieChart.setData(pielist);
                centerTexts.clear();
                // The center text is the chart's total after setData, truncated to an int, e.g. a
                // total of 5.0 shows "5".
                centerTexts.add(new CenterText("" + (int) binding.pieChart.getTotal(),
                        getResources().getDimension(R.dimen.text_size_level_big),
                        getResources().getColor(R.color.text_color_black), Typeface.DEFAULT_BOLD));
                binding.pieChart.setCenterText(centerTexts);
                // The click handler is set again on every statistic reply; it needs a chosen
                // equipment and opens the alarm list for that meter with the current calendar
                // month, not selectMonth.
                FClickUtil.onClick(this, binding.pieTitle, () -> {
                    if (equipment == null) {
                        FToast.warning("请先选择设备");
                        return;
                    }
                    FragmentActivity.start(this, ARouter.getInstance()
                            .build("/hk_alarm/page_alarm_list")
                            .withBoolean("fromOperator", false)
                            .withString("system", interfaceType)
                            .withString("meterId", equipment.getMeterID())
                            .withString("month", FTimeUtils.date2Str(new Date(), "yyyyMM"))
                            .withString("customerID", customerID));
                });
            } catch (Exception e) {
                // On failure all three panels show the placeholder with no ratio icons, and both
                // charts are emptied.
                e.printStackTrace();
                setPanel(binding.tvPenalValue1, binding.tvPenalTb1, binding.tvPenalHb1, null, null, null);
                setPanel(binding.tvPenalValue2, binding.tvPenalTb2, binding.tvPenalHb2, null, null, null);
                setPanel(binding.tvPenalValue3, binding.tvPenalTb3, binding.tvPenalHb3, null, null, null);
                binding.barChart.setData(null);
                binding.pieChart.setData(null);
            }

        });

    }

    /**
     * Fills one panel: the value, or emptyStr when null, and both ratios, each with text and color
     * from PanelShowUtil and an arrow icon chosen by sign.
     */
    private void setPanel(TextView tvPenalValue1, TextView tvPenalTb1, TextView tvPenalHb1,
                          Float value, Float tbRatio, Float hbRatio) {

        tvPenalValue1.setText(value == null ? emptyStr : NumberFormatUtil.partitionNumber(value, 1));
        tvPenalTb1.setText(PanelShowUtil.getRatioValue(tbRatio, 1));
        tvPenalHb1.setText(PanelShowUtil.getRatioValue(hbRatio, 1));

        tvPenalTb1.setTextColor(PanelShowUtil.getRatioColor(tbRatio));
        tvPenalHb1.setTextColor(PanelShowUtil.getRatioColor(hbRatio));

        // A positive ratio gets iconUp, a negative one iconDown, and null or zero no icon; e.g.
        // 2.5 shows up, -1.0 shows down.
        Drawable tb_drawable = tbRatio == null || tbRatio == 0 ? null : (tbRatio > 0 ? iconUp : iconDown);
        Drawable hb_drawable = hbRatio == null || hbRatio == 0 ? null : (hbRatio > 0 ? iconUp : iconDown);
        // setCompoundDrawables draws with the drawable's own bounds, so without setting them to
        // the minimum size the icon would have empty bounds and not show.
        if (tb_drawable != null) {
            tb_drawable.setBounds(0, 0, tb_drawable.getMinimumWidth(), tb_drawable.getMinimumHeight());
        }
        if (hb_drawable != null) {
            hb_drawable.setBounds(0, 0, hb_drawable.getMinimumWidth(), hb_drawable.getMinimumHeight());
        }

        tvPenalTb1.setCompoundDrawables(null, null, tb_drawable, null);
        tvPenalHb1.setCompoundDrawables(null, null, hb_drawable, null);//可以设置显示的位置
    }

    @Override
    public void initData() {
        //获取户号设备列表
        getUseAndEmbList();
    }

    /**
     * 获取户号设备列表
     */
    private void getUseAndEmbList() {
        // This request uses the keys CustomerID and InterfaceType, while the other two requests
        // send organiseUnitId and system for the same values.
        HashMap<String, String> map = new HashMap<>();
        map.put("CustomerID", customerID);
        map.put("InterfaceType", interfaceType);
        viewModel.getUseAndEmbList(map);
    }

    /**
     * 获取指定月份备选时间范围
     */
    private void getLastMonth() {
        HashMap<String, String> map = new HashMap<>();
        map.put("organiseUnitId", customerID);
        map.put("system", interfaceType);
        // Needs a selected equipment; it is only called from the equipment callback right after
        // equipment is set.
        map.put("meterId", equipment.getMeterID());
        viewModel.getLastMonth(map);
    }

    /**
     * 用量统计接口，调用该接口后会初始化图形控件(日趋势，预警信息)，并设置数据
     */
    private void getData() {

        // Checks run month, account, equipment; a missing one is only logged and no request is
        // sent.
        if (TextUtils.isEmpty(selectMonth)) {
            FLog.e("请选择月份");
            return;
        }

        if (accountNumber == null) {
            FLog.e("请选择户号");
            return;
        }

        if (equipment == null) {
            FLog.e("请选择设备");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The spinner's month string is converted by FTimeUtils.getHkNetMonth into the yyyyMM form
        // the request uses.
        map.put("month", FTimeUtils.getHkNetMonth(selectMonth,"yyyyMM"));
        map.put("organiseUnitId", customerID);
        map.put("meterId", equipment == null ? "" : equipment.getMeterID());
        map.put("system", interfaceType);
        viewModel.getStatisticInfo(map);
    }

}
