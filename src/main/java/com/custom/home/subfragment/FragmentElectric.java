/*
 * Shows an electricity dashboard for a customer: a consumption-structure pie chart, a cost bar
 * chart and a pie chart of this month's alarms, filtered by three cascading spinners for account
 * number, equipment and month. Requests go out through viewModel calls, and state is filled by the
 * LiveEventBus observers registered in registObserve. Selection runs in a chain: getParamsData
 * asks for account and equipment lists, classifyEq groups the equipment by account, picking an
 * account fills the equipment spinner, picking equipment clears the month and calls getLastMonth,
 * the last-month event fills the month spinner, and picking a month calls getData. The statistic
 * event then fills the charts. A new customer ID resets every field and hides the spinners before
 * the chain starts again.
 */
package com.custom.home.subfragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.FragmentHome;
import com.custom.home.R;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.AlarmStatistic;
import com.custom.home.bean.ElectricStatistic;
import com.custom.home.bean.ElectricStatisticCost;
import com.custom.home.bean.ElectricStatisticGeneral;
import com.custom.home.bean.ElectricStatisticQuantity;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.databinding.UserFragmentMainHomeElectricBinding;
import com.solroro.core.base.BaseLazyFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FontUtil;
import com.solroro.core.utils.toasty.FToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lib.hk.view.Spinner.MySpinnerAdapter;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.HBar;
import com.lordera.hkchart.pie.CenterText;
import com.lordera.hkchart.pie.PieChart;
import com.lordera.hkchart.pie.PieChartData;
import com.lordera.hkchart.utils.DensityUtil;
import com.lordera.hkchart.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/user_home/electric")
public class FragmentElectric extends BaseLazyFragment<UserFragmentMainHomeElectricBinding, FragmentElectricVM> {

    /**
     * Set by the generated ARouter injector from the fragment arguments, and replaced whenever a
     * new customer ID arrives on the event bus.
     */
    @Autowired(name = "customerID")
    String customerID;

    /**
     * Spinners created in initView; they stay invisible until their data arrives.
     */
    private Spinner spinnerMonth;
    private Spinner spinnerAccountNumbers;
    private Spinner spinnerEquipments;

    /**
     * Current selections; getData sends nothing unless all three are set.
     */
    private String selectMonth;
    private AccountNumber accountNumber;
    private EquipmentItem equipment;

    /**
     * Lists received from the event bus; equipmentItems stays null until its event arrives, which
     * getEquipmentList treats as a failed load.
     */
    private ArrayList<AccountNumber> accountNumbers;
    private ArrayList<EquipmentItem> equipmentItems;
    /**
     * Equipment grouped by account useID, rebuilt by classifyEq whenever either list arrives; null
     * until both lists are known.
     */
    private Map<String, List<EquipmentItem>> equipmentMap;
    /**
     * Number font loaded in initView and passed to the value texts and charts.
     */
    private Typeface typeface;


    /**
     * Returns the layout resource that BaseLazyFragment inflates into the binding.
     */
    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_main_home_electric;
    }

    /**
     * Configures the three chart sections; it runs from initView and again before each statistic
     * result is drawn.
     */
    private void initChar() {
        /*---------------------------------------- 电度 ----------------------------------------*/
        binding.title1.initTitle("电量结构", "kWh");
        // Consumption pie: labels shown, pie placed on the left, tags hidden, values marked as
        // floats in the number font.
        binding.pieChart1.showLable(true);
        binding.pieChart1.setPieLeft(true);
        binding.pieChart1.showPieTag(false);
        binding.pieChart1.setTagType(MarkType.Float);
        binding.pieChart1.setNumberTypeface(typeface);

        /*---------------------------------------- 电费 ----------------------------------------*/
        binding.title2.initTitle("电费结构", "元");
        // Cost bar chart: five Y-axis labels with float values in yuan, and X-axis text at 12sp
        // converted to pixels.
        binding.barChart.setYAxisMark(new YAxisMark.Builder(getContext())
                .lableNum(5)
                .numberTypeface(typeface)
                .markType(MarkType.Float)
                .unit("元")
                .build());
        binding.barChart.setXAxisMark(new XAxisMark.Builder(getContext())
                .textSize(DensityUtil.sp2px(getContext(), 12))
                .build());

        /*---------------------------------------- 预警状态 ----------------------------------------*/
        binding.title3.setTitle(FTimeUtils.date2Str(new Date(), "yyyy年MM月预警监测"));
        // The alarm title uses the current date, not the selected month, so it always names the
        // present month.
        binding.title3.setTitleTextColor(getResources().getColor(R.color.color_red));
        // Alarm pie shows integer counts, since it displays numbers of alarms.
        binding.pieChart3.showLable(true);
        binding.pieChart3.setPieLeft(true);
        binding.pieChart3.setTagType(MarkType.Integer);
        binding.pieChart3.setNumberTypeface(typeface);
    }

    @Override
    public void initView() {
        // The font must be loaded before initChar, which hands it to the charts.
        typeface = Typeface.createFromAsset(getResources().getAssets(), "hk_number_text_type.ttf");
        binding.tvValue1.setTypeface(typeface);
        binding.tvTbValue1.setTypeface(typeface);
        binding.tvHbValue1.setTypeface(typeface);
        binding.tvValue2.setTypeface(typeface);
        binding.tvTbValue2.setTypeface(typeface);
        binding.tvHbValue2.setTypeface(typeface);
        binding.tvValue3.setTypeface(typeface);
        binding.tvTbValue3.setTypeface(typeface);
        binding.tvHbValue3.setTypeface(typeface);
        binding.tvValue4.setTypeface(typeface);
        binding.tvTbValue4.setTypeface(typeface);
        binding.tvHbValue4.setTypeface(typeface);
        // The view stays in this order: fonts set, then the charts configured, then the click
        // handlers and spinners created.
        initChar();

        //实时监测
        binding.tvSsjc.setOnClickListener(v -> {
            // Real-time monitoring opens only when getEquipmentList returns a non-empty list;
            // otherwise that method shows a toast.
            ArrayList<EquipmentItem> equipmentList = getEquipmentList();
            if (equipmentList != null)
                FragmentActivity.start(this, ARouter.getInstance().build("/user_home/realMonitor")
                        .withParcelableArrayList("accountNumbers", accountNumbers)
                        .withParcelableArrayList("equipmentItems", equipmentList)
                        .withParcelable("accountNumber", accountNumber)
                        .withParcelable("equipment", equipment)
                );
        });
        //最大需量
        binding.tvZdxl.setOnClickListener(v -> {
            ArrayList<EquipmentItem> equipmentList = getEquipmentList();
            // Maximum demand applies the same equipment-list check before opening.
            if (equipmentList != null)
                FragmentActivity.start(this, ARouter.getInstance().build("/user_home/maxDemand")
                        .withParcelableArrayList("accountNumbers", accountNumbers)
                        .withParcelableArrayList("equipmentItems", equipmentList)
                        .withParcelable("accountNumber", accountNumber)
                        .withParcelable("equipment", equipment));
        });
        //能效报告
        binding.tvNxbg.setOnClickListener(v -> {
            // The efficiency report opens without the equipment check and may pass a null or empty
            // equipment list.
            FragmentActivity.start(this, ARouter.getInstance().build("/user_home/efficiencyReport")
                    .withParcelableArrayList("accountNumbers", accountNumbers)
                    .withParcelableArrayList("equipmentItems", equipmentItems)
                    .withParcelable("accountNumber", accountNumber)
                    .withParcelable("equipment", equipment)
                    .withString("customerID", customerID)
            );
        });


        // Month spinner starts with no data; its list comes from the last-month event.
        spinnerMonth = binding.spinners.addSpinner(null, new Spinner.SpinnersAction<String>() {
            @Override
            public void onItemSelected(int position, String m) {
                // Each month selection stores the month and requests statistics through getData.
                FLog.w("选择日期："+m);
                selectMonth = m;
                getData();
            }

            @Override
            public String getItemStr(String m) {
                // Null items display as an empty string, as in the other two spinners.
                return m == null ? "" : m;
            }
        });
        // The account list is normally still null here; the real list is set later through the
        // adapter when the account-list event arrives.
        spinnerAccountNumbers = binding.spinners.addSpinner(accountNumbers, new Spinner.SpinnersAction<AccountNumber>() {
            @Override
            public String getItemStr(AccountNumber item) {
                return item == null ? "" : item.getUseName();
            }

            @Override
            public void onItemSelected(int position, AccountNumber item) {
                // A new account drops the chosen equipment, so getData stays blocked until
                // equipment is picked again.
                accountNumber = item;
                equipment = null;
                //重置月份
                ((MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(null);
                //当户号发生变化
                binding.llYdlx.removeAllViews();
                setYdlxTextView(binding.llYdlx, accountNumber.getElectricityTypeName());
                setYdlxTextView(binding.llYdlx, accountNumber.getCustomerTypeName());
                setYdlxTextView(binding.llYdlx, accountNumber.getVoltageLevelName());
                setYdlxTextView(binding.llYdlx, accountNumber.getMeasurementMethodName());
                //通知设备改变
                List<EquipmentItem> newList;
                // No map yet or no equipment under this useID yields an empty list, which takes
                // the warning branch below.
                if (equipmentMap == null || equipmentMap.get(accountNumber.getUseID()) == null)
                    newList = new ArrayList<>();
                else newList = equipmentMap.get(accountNumber.getUseID());
                // An empty equipment list shows a warning and clears both totals and all three
                // charts, so no data from the previous account remains.
                if (newList.size() == 0) {
                    FToast.warning("该户号下没有设备，请重新选择");
                    binding.title1.setCount("");
                    binding.title2.setCount("");
                    binding.pieChart1.setData(null);
                    binding.barChart.setData(null);
                    binding.pieChart3.setData(null);
                }
                // The equipment spinner is shown even when its list is empty.
                spinnerEquipments.setVisibility(View.VISIBLE);
                ((MySpinnerAdapter) spinnerEquipments.getAdapter()).setDataList(newList);
            }
        });
        spinnerEquipments = binding.spinners.addSpinner(null, new Spinner.SpinnersAction<EquipmentItem>() {
            @Override
            public String getItemStr(EquipmentItem item) {
                return item == null ? "" : item.getEquipmentName();
            }

            @Override
            public void onItemSelected(int position, EquipmentItem item) {
                // A new equipment item needs its own month range, so the month is cleared and the
                // last available month is requested.
                equipment = item;
                FLog.w("选择："+equipment);
                //当设备发生变化,请求新的日期
                selectMonth = null;
                ((MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(null);
                // getLastMonth reads equipment.getMeterID(), so it relies on equipment having just
                // been set to the selected item.
                getLastMonth();
            }
        });

        // All three spinners start hidden. The account spinner appears with the account list, the
        // equipment spinner on account selection, and the month spinner with the last-month event.
        spinnerMonth.setVisibility(View.INVISIBLE);
        spinnerAccountNumbers.setVisibility(View.INVISIBLE);
        spinnerEquipments.setVisibility(View.INVISIBLE);


    }

    /**
     * Returns null when the lists cannot be used. A list that never loaded shows a toast and
     * requests the lists again; an empty list shows a different toast.
     */
    private ArrayList<EquipmentItem> getEquipmentList() {
        if (equipmentItems == null) {
            FToast.warning("获取数据失败，请重试");
            getParamsData();
            return null;
        }
        if (equipmentItems.size() == 0) {
            FToast.warning("未获取到设备信息");
            return null;
        }
        return equipmentItems;
    }

    /**
     * Every observer is bound to this fragment as lifecycle owner.
     */
    @Override
    public void registObserve() {
        LiveEventBus
                .get(FragmentHome.LIVE_EVENT_CUSTOMERID, String.class)
                .observe(this, customerID -> {
                    // A new customer ID invalidates all lists and selections; the adapters get
                    // empty lists and the spinners are hidden before initData requests fresh
                    // lists.
                    this.customerID = customerID;
                    //重置数据
                    this.accountNumbers = null;
                    equipmentItems = null;
                    equipmentMap = null;
                    selectMonth = null;
                    accountNumber = null;
                    equipment = null;
                    ((MySpinnerAdapter) spinnerAccountNumbers.getAdapter()).setDataList(new ArrayList<>());
                    ((MySpinnerAdapter) spinnerEquipments.getAdapter()).setDataList(new ArrayList<>());
                    ((MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(new ArrayList<>());
                    spinnerMonth.setVisibility(View.INVISIBLE);
                    spinnerAccountNumbers.setVisibility(View.INVISIBLE);
                    spinnerEquipments.setVisibility(View.INVISIBLE);
                    initData();
                });
        LiveEventBus
                .get("CustomAccountNumberList")
                .observe(this, light -> {
                    // The payload is cast without a check, so the event must carry an ArrayList of
                    // AccountNumber or null.
                    accountNumbers = (ArrayList<AccountNumber>) light;
                    // A null or empty account list clears the totals and charts but still shows
                    // the account spinner with that list.
                    if (accountNumbers == null || accountNumbers.size() == 0) {
                        binding.title1.setCount("");
                        binding.title2.setCount("");
                        binding.pieChart1.setData(null);
                        binding.barChart.setData(null);
                        binding.pieChart3.setData(null);
                    }
                    FLog.w("返回户号列表" + accountNumbers);
                    // classifyEq runs here and in the equipment observer because the two lists can
                    // arrive in either order; it returns null until both are present.
                    equipmentMap = classifyEq(accountNumbers, equipmentItems);
                    spinnerAccountNumbers.setVisibility(View.VISIBLE);
                    ((MySpinnerAdapter) spinnerAccountNumbers.getAdapter()).setDataList(accountNumbers);
                });
        LiveEventBus
                .get("CustomEquipmentList")
                .observe(this, light -> {
                    // Only the grouping map is rebuilt here; the equipment spinner is refilled on
                    // the next account selection.
                    equipmentItems = (ArrayList<EquipmentItem>) light;
                    FLog.w("返回设备" + equipmentItems);
                    equipmentMap = classifyEq(accountNumbers, equipmentItems);
                });
        LiveEventBus.get("CustomSystemLastMonthelectric", String.class)
                .observe(this, light -> {
                    FLog.w("获取最后一个月：" + light);
                    // Spinners.getMonthList builds the month choices from the last-month string
                    // sent by the event.
                    spinnerMonth.setVisibility(View.VISIBLE);
                    ((MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(Spinners.getMonthList(light));
                });
        LiveEventBus
                .get("CustomStatistic", ElectricStatistic.class)
                .observe(this, light -> {
                    // A null statistic clears both totals and all three charts and skips the
                    // drawing below.
                    if (light == null) {
                        binding.title1.setCount("");
                        binding.title2.setCount("");
                        binding.pieChart1.setData(null);
                        binding.barChart.setData(null);
                        binding.pieChart3.setData(null);
                        return;
                    }
                    // Any exception is printed, and the totals and all three charts are then
                    // cleared.
                    try {
                        // Charts are reconfigured before each fill, which also refreshes the alarm
                        // title to the current month.
                        initChar();
                        ElectricStatisticGeneral statisticGeneral = light.getMonthlyGeneralStat();
                        FLog.e("用户电系统统计：" + statisticGeneral);
                        binding.tvQzrq.setText("起止日期：" + FontUtil.getNoEmptyStr(statisticGeneral.getStartDate()) + " ~ " + FontUtil.getNoEmptyStr(statisticGeneral.getEndDate()));
                        binding.tvDate.setText("抄表日：每月" + FontUtil.getNoEmptyStr(statisticGeneral.getEstimateDate()) + "号");
                        // Hands the general statistics to the layout's data binding.
                        binding.setData(statisticGeneral);

                        /*---------------------------------------- 电度 ----------------------------------------*/
                        ElectricStatisticQuantity statisticQuantity = light.getQuantityCategory();
                        // Four slices, one per tariff period quantity, in the fixed order shown.
                        List<PieChartData> pieChartDatas = new ArrayList<>();
                        pieChartDatas.add(new PieChartData(statisticQuantity.getSpireQuantity(), "尖"));
                        pieChartDatas.add(new PieChartData(statisticQuantity.getPeakQuantity(), "峰"));
                        pieChartDatas.add(new PieChartData(statisticQuantity.getFlatQuantity(), "平"));
                        pieChartDatas.add(new PieChartData(statisticQuantity.getValleyQuantity(), "谷"));
                        binding.pieChart1.setData(pieChartDatas);
                        // Created here but first filled for the alarm pie below.
                        List<CenterText> centerTexts1 = new ArrayList<>();
                        // The title shows the total that the pie chart computes after setData,
                        // formatted by partitionNumber with 1 as its second argument.
                        binding.title1.setCount(NumberFormatUtil.partitionNumber(binding.pieChart1.getTotal(), 1), typeface);
                        // Clicking the title opens the structure page with funType 1; the cost
                        // title opens the same page with funType 2.
                        FClickUtil.onClick(this, binding.title1, () -> {
                            FragmentActivity.start(this, ARouter.getInstance().build("/user_home/efficiencyStructure")
                                    .withParcelableArrayList("accountNumbers", accountNumbers)
                                    .withParcelableArrayList("equipmentItems", equipmentItems)
                                    .withParcelable("accountNumber", accountNumber)
                                    .withParcelable("equipment", equipment)
                                    .withInt("funType", 1)
                                    .withString("customerID", customerID)
                            );
                        });

                        /*---------------------------------------- 电费 ----------------------------------------*/
                        ElectricStatisticCost statisticCost = light.getCostCategory();
                        List<HBar> bars = new ArrayList<>();
                        bars.add(new HBar("电量电费", statisticCost.getQuantityCost()));
                        bars.add(new HBar("基本电费", statisticCost.getFundamentalCost()));
                        bars.add(new HBar("力调电费", statisticCost.getAdjustedCost()));
                        bars.add(new HBar("附加费", statisticCost.getAttachedCost()));
                        binding.barChart.setData(bars);
                        // The cost total is summed here, not read from the chart; for example 100
                        // + 20 + 5 + 3 gives 128.
                        float total = statisticCost.getQuantityCost() + statisticCost.getFundamentalCost() + statisticCost.getAdjustedCost() + statisticCost.getAttachedCost();
                        binding.title2.setCount(NumberFormatUtil.partitionNumber(total, 1), typeface);
                        FClickUtil.onClick(this, binding.title2, () -> {
                            FragmentActivity.start(this, ARouter.getInstance().build("/user_home/efficiencyStructure")
                                    .withParcelableArrayList("accountNumbers", accountNumbers)
                                    .withParcelableArrayList("equipmentItems", equipmentItems)
                                    .withParcelable("accountNumber", accountNumber)
                                    .withParcelable("equipment", equipment)
                                    .withInt("funType", 2)
                                    .withString("customerID", customerID));
                        });

                        /*---------------------------------------- 预警状态 ----------------------------------------*/
                        pieChartDatas.clear();
                        List<AlarmStatistic> statistics = light.getAlarmStats();
                        // A null alarm list throws inside the try and ends in the catch below.
                        for (AlarmStatistic st : statistics) {
                            pieChartDatas.add(new PieChartData(st.getAlarmNum(), st.getLevelName()));
                        }
                        // Alarm slices use two fixed colors. With no alarms, one zero-valued
                        // placeholder slice is drawn in the chart's empty color.
                        if (pieChartDatas.size() > 0) {
                            binding.pieChart3.setColors(new int[]{Color.parseColor("#F46763"), Color.parseColor("#FFA14D")});
                        } else {
                            pieChartDatas.add(new PieChartData(0, "暂无预警信息"));
                            binding.pieChart3.setColors(new int[]{PieChart.emptyColor});
                        }
                        binding.pieChart3.setData(pieChartDatas);
                        centerTexts1.clear();
                        // The centre shows the alarm total cast to int, which truncates; 3.0
                        // becomes "3".
                        float total3 = binding.pieChart3.getTotal();
                        centerTexts1.add(new CenterText((int) total3 + "", getResources().getDimension(R.dimen.text_size_level_big), getResources().getColor(R.color.text_color_black), Typeface.DEFAULT_BOLD));
                        binding.pieChart3.setCenterText(centerTexts1);
                        // The alarm list needs a meter ID, so it refuses to open until equipment
                        // is selected. It always asks for the current month.
                        FClickUtil.onClick(this, binding.title3, () -> {
                            if (equipment == null) {
                                FToast.warning("请先选择设备");
                                return;
                            }
                            FragmentActivity.start(this, ARouter.getInstance().build("/hk_alarm/page_alarm_list")
                                    .withBoolean("fromOperator", false)
                                    .withString("system", "electric")//系统
                                    .withString("meterId", equipment.getMeterID())//设备
                                    .withString("month", FTimeUtils.date2Str(new Date(), "yyyyMM"))//月份
                                    .withString("customerID", customerID)
                            );
                        });
                    } catch (Exception e) {
                        // Any failure while drawing prints the stack trace, clears the totals and
                        // charts, and shows a retry toast.
                        e.printStackTrace();
                        binding.title1.setCount("");
                        binding.title2.setCount("");
                        binding.pieChart1.setData(null);
                        binding.barChart.setData(null);
                        binding.pieChart3.setData(null);
                        FToast.warning("获取数据失败，请重试");
                    }
                });
    }


    /**
     * 根据用户分类设备
     */
    public static Map<String, List<EquipmentItem>> classifyEq(ArrayList<AccountNumber> accountNumberList, ArrayList<EquipmentItem> equipmentList) {
        // Only the equipment list is iterated. The account list serves only as a null check, so
        // equipment whose useID matches no account is still grouped. With useIDs A, B, A the
        // result is {A: [first, third], B: [second]}. An empty equipment list gives an empty map,
        // and either list being null gives null.
        if (equipmentList == null || accountNumberList == null) return null;
        Map<String, List<EquipmentItem>> equipmentMap = new HashMap<>();
        for (EquipmentItem equipmentItem : equipmentList) {
            // Creates the bucket for a useID on first sight, so the add below always finds a list.
            if (equipmentMap.get(equipmentItem.getUseID()) == null) {
                equipmentMap.put(equipmentItem.getUseID(), new ArrayList<>());
            }
            equipmentMap.get(equipmentItem.getUseID()).add(equipmentItem);
        }
        return equipmentMap;
    }

    /**
     * Loading starts with the account and equipment lists; the other requests follow from spinner
     * selections.
     */
    @Override
    public void initData() {
        //获取参数
        getParamsData();
    }

    private void getLastMonth() {
        // Requests the latest month with data for the selected meter in the electric system.
        HashMap<String, String> params = new HashMap<>();
        params.put("organiseUnitId", customerID);
        params.put("system", "electric");
        params.put("meterId", equipment.getMeterID());
        viewModel.getLastMonth(params);
    }

    /**
     * Requests the account and equipment lists for the current customer; it is also used to retry
     * after a failed load.
     */
    private void getParamsData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CustomerID", customerID);
        params.put("InterfaceType", "electric");
        viewModel.getUseAndEmbList(params);
    }


    private void getData() {
        // The checks run in order month, account, equipment, and only log, so a partial selection
        // silently sends nothing.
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
        HashMap<String, String> params = new HashMap<>();
        // Converts the spinner's month text to the "yyyyMM" form through FTimeUtils.getHkNetMonth.
        params.put("month", FTimeUtils.getHkNetMonth(selectMonth, "yyyyMM"));
        params.put("organiseUnitId", customerID);
        params.put("meterId", equipment == null ? "" : equipment.getMeterID());
        viewModel.getStatisticInfo(params);
    }


    /**
     * Appends one icon-prefixed label to the row, sized and colored from resources.
     */
    private void setYdlxTextView(LinearLayout ll, String text) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_level_small));
        tv.setTextColor(getResources().getColor(R.color.text_color_def));
        tv.setText(text);
        tv.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 6));
        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_type), null, null, null);
        // The view must be added first, because the parent supplies its LinearLayout.LayoutParams;
        // getLayoutParams would return null before addView.
        ll.addView(tv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // A 20dp left margin spaces each label from the one before it.
        params.leftMargin = DensityUtil.dip2px(getContext(), 20);
        tv.setLayoutParams(params);
    }


}
