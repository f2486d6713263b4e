/*
 * Shows this month's usage and cost for five utilities, each as a chart panel holding two items.
 * initView builds every panel from one fixed item layout via ItemFactory and wires
 * pull-to-refresh. initData adds a month spinner whose selection stores selectMonth and calls
 * getData, which sends the month and customerID to FragmentBasicVM. The view model posts its
 * result under "CustomBasicStatistic", and the observer registered in registObserve writes values,
 * ratio texts and arrow icons into the existing panel items. A new customer id arriving on the
 * event bus replaces customerID and rebuilds the spinner.
 */
package com.custom.home.subfragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.custom.home.FragmentHome;
import com.custom.home.R;
import com.custom.home.bean.BasicStatistic;
import com.custom.home.bean.BasicStatisticItem;
import com.custom.home.databinding.UserFragmentMainHomeBasic1Binding;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.panel.element.Bmp;
import com.lordera.hkchart.panel.element.Item;
import com.lordera.hkchart.panel.element.Lable;
import com.lordera.hkchart.panel.element.Line;
import com.lordera.hkchart.utils.DensityUtil;
import com.lordera.hkchart.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentBasic1 extends BaseFragment<UserFragmentMainHomeBasic1Binding, FragmentBasicVM> {
    /**
     * Month string picked in the spinner; while it is null or empty, getData returns without
     * sending a request.
     */
    private String selectMonth;
    /**
     * Filled from the fragment arguments by the autowired injector, replaced later by the
     * customer-id event, and sent as organiseUnitId.
     */
    @Autowired(name = "customerID")
    String customerID;
    /**
     * Arrow bitmaps decoded once in initView and shared by every panel; ItemFactory also uses
     * iconUp as the initial hidden icon.
     */
    private Bitmap iconUp;
    private Bitmap iconDown;
    /**
     * Placeholder text for missing values; setPanelItemData compares ratio labels against it to
     * decide whether their arrows are shown.
     */
    private String emptyStr;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_main_home_basic1;
    }

    @Override
    public void initView() {
        // These must be set before ItemFactory builds items, because every generated item
        // references iconUp and emptyStr.
        iconUp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_ratio_colors_up);
        iconDown = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_ratio_colors_down);
        emptyStr = getString(R.string.str_empty);
        // ItemFactory reads dimensions and colors through getContext() in its field initializers,
        // so it has to be created while the fragment is attached.
        ItemFactory itemFactory = new ItemFactory();

        // Each panel gets exactly two items, usage first and cost second; setPanelItemData reads
        // index 0 and index 1 in that order, so adding or reordering items here must be mirrored
        // there.
        binding.panelElectric.initTitle(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_home_basic_electric), "电");
        List<Item> electricItems = new ArrayList<>();
        electricItems.add(itemFactory.generateItem("本月用量", "(kWh)"));
        electricItems.add(itemFactory.generateItem("本月费用", "(元)"));
        binding.panelElectric.setItems(electricItems);

        binding.panelWater.initTitle(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_home_basic_water), "水");
        List<Item> waterItems = new ArrayList<>();
        waterItems.add(itemFactory.generateItem("本月用量", "(T)"));
        waterItems.add(itemFactory.generateItem("本月费用", "(元)"));
        binding.panelWater.setItems(waterItems);

        binding.panelGas.initTitle(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_home_basic_gas), "气");
        List<Item> gasItems = new ArrayList<>();
        gasItems.add(itemFactory.generateItem("本月用量", "(m³)"));
        gasItems.add(itemFactory.generateItem("本月费用", "(元)"));
        binding.panelGas.setItems(gasItems);

        binding.panelHot.initTitle(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_home_basic_hot), "热");
        List<Item> hotItems = new ArrayList<>();
        hotItems.add(itemFactory.generateItem("本月用量", "(m³)"));
        hotItems.add(itemFactory.generateItem("本月费用", "(元)"));
        binding.panelHot.setItems(hotItems);

        binding.panelCold.initTitle(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_home_basic_cold), "冷");
        List<Item> coldItems = new ArrayList<>();
        coldItems.add(itemFactory.generateItem("本月用量", "(m³)"));
        coldItems.add(itemFactory.generateItem("本月费用", "(元)"));
        binding.panelCold.setItems(coldItems);


        binding.swipeRefreshId.setColorSchemeResources(R.color.color_green);// 设置刷新进度条忙碌的时候显示的颜色
        binding.swipeRefreshId.setRefreshing(false);// 关闭刷新进度条的忙碌状态
        // Pull-to-refresh reuses getData; the indicator is switched off either in getData when no
        // month is chosen or when statistics arrive.
        binding.swipeRefreshId.setOnRefreshListener(FragmentBasic1.this::getData);

    }

    @Override
    public void registObserve() {
        //-------------监听客户id------------------------------------------------
        LiveEventBus.get(FragmentHome.LIVE_EVENT_CUSTOMERID, String.class).observe(getViewLifecycleOwner(), customerID -> {
            this.customerID = customerID;
            // Clearing the spinners before initData keeps a customer change from stacking a second
            // month spinner on the first.
            binding.spinners.removeAllViews();
            initData();
        });
        // Each panel's items are mutated in place and handed back through setItems; electric,
        // water, gas, steam and cold statistics go to the electric, water, gas, hot and cold
        // panels respectively.
        LiveEventBus.get("CustomBasicStatistic", BasicStatistic.class).observe(getViewLifecycleOwner(), statistic -> {
            binding.swipeRefreshId.setRefreshing(false);
            List<Item> itemElectrics = binding.panelElectric.getItems();
            setPanelItemData(itemElectrics, statistic.getElectricSys());
            binding.panelElectric.setItems(itemElectrics);

            List<Item> water = binding.panelWater.getItems();
            setPanelItemData(water, statistic.getWaterSys());
            binding.panelWater.setItems(water);

            List<Item> gas = binding.panelGas.getItems();
            setPanelItemData(gas, statistic.getGasSys());
            binding.panelGas.setItems(gas);

            List<Item> hots = binding.panelHot.getItems();
            setPanelItemData(hots, statistic.getSteamSys());
            binding.panelHot.setItems(hots);

            List<Item> colds = binding.panelCold.getItems();
            setPanelItemData(colds, statistic.getColdSys());
            binding.panelCold.setItems(colds);
        });
    }

    private void setPanelItemData(List<Item> itemElectrics, BasicStatisticItem electricSys) {
        FLog.e("绑定数据：" + electricSys);

        /// 本月用量
        Lable bishopLable1 = (Lable) itemElectrics.get(0).lines[0].elements[0];
        // A non-null quantity is formatted by NumberFormatUtil.partitionNumber with its second
        // argument set to 1.
        bishopLable1.text = (electricSys.getQuantity() == null) ? emptyStr : NumberFormatUtil.partitionNumber(electricSys.getQuantity().floatValue(), 1);
        /// 本月用量 同比
        Lable bishopLable2 = (Lable) itemElectrics.get(0).lines[2].elements[1];
        bishopLable2.text = (electricSys.getQuantitySRatio() == null) ? emptyStr : NumberFormatUtil.formattedDecimalToPercentage(electricSys.getQuantitySRatio().floatValue(), 1);
        Bmp electricIcon2 = (Bmp) itemElectrics.get(0).lines[2].elements[2];
        // The emptyStr check comes first, so a null ratio short-circuits before floatValue is
        // called; a ratio of -0.05 gives iconDown, 0 or 0.12 give iconUp, and a null ratio keeps
        // iconUp but is hidden by the next line.
        electricIcon2.bitmap = (emptyStr.equals(bishopLable2.text) || electricSys.getQuantitySRatio().floatValue() >= 0) ? iconUp : iconDown;
        electricIcon2.show = !emptyStr.equals(bishopLable2.text);
        /// 本月用量 环比
        Lable bishopLable3 = (Lable) itemElectrics.get(0).lines[2].elements[4];
        bishopLable3.text = (electricSys.getQuantityCRatio() == null) ? emptyStr : NumberFormatUtil.formattedDecimalToPercentage(electricSys.getQuantityCRatio().floatValue(), 1);
        Bmp electricIcon3 = (Bmp) itemElectrics.get(0).lines[2].elements[5];
        electricIcon3.bitmap = (emptyStr.equals(bishopLable3.text) || electricSys.getQuantityCRatio().floatValue() >= 0) ? iconUp : iconDown;
        electricIcon3.show = !emptyStr.equals(bishopLable3.text);

        // 本月费用
        Lable moneyLable1 = (Lable) itemElectrics.get(1).lines[0].elements[0];
        // The cost item at index 1 repeats the usage pattern above with the cost fields.
        moneyLable1.text = (electricSys.getCost() == null) ? emptyStr : NumberFormatUtil.partitionNumber(electricSys.getCost().floatValue(), 1);
        /// 本月费用 同比
        Lable moneyLable2 = (Lable) itemElectrics.get(1).lines[2].elements[1];
        moneyLable2.text = (electricSys.getCostSRatio() == null) ? emptyStr : NumberFormatUtil.formattedDecimalToPercentage(electricSys.getCostSRatio().floatValue(), 1);
        Bmp moneyIcon2 = (Bmp) itemElectrics.get(1).lines[2].elements[2];
        moneyIcon2.bitmap = (emptyStr.equals(moneyLable2.text) || electricSys.getCostSRatio().floatValue() >= 0) ? iconUp : iconDown;
        moneyIcon2.show = !emptyStr.equals(moneyLable2.text);
        /// 本月费用 环比
        Lable moneyLable3 = (Lable) itemElectrics.get(1).lines[2].elements[4];
        moneyLable3.text = (electricSys.getCostCRatio() == null) ? emptyStr : NumberFormatUtil.formattedDecimalToPercentage(electricSys.getCostCRatio().floatValue(), 1);
        Bmp moneyIcon3 = (Bmp) itemElectrics.get(1).lines[2].elements[5];
        moneyIcon3.bitmap = (emptyStr.equals(moneyLable3.text) || electricSys.getCostCRatio().floatValue() >= 0) ? iconUp : iconDown;
        moneyIcon3.show = !emptyStr.equals(moneyLable3.text);
    }

    /**
     * Adds a month spinner built from Spinners.getMonthList(null); every selection stores the
     * month and requests statistics at once.
     */
    @Override
    public void initData() {
        binding.spinners.addSpinner(Spinners.getMonthList(null), new Spinner.SpinnersAction<String>() {
            @Override
            public void onItemSelected(int position, String str) {
                FLog.w("选择日期：" + str);
                selectMonth = str;
                getData();
            }

            @Override
            public String getItemStr(String str) {
                // Null entries are displayed as an empty string.
                return (str == null) ? "" : str;
            }
        });
    }

    /**
     * 获取统计数据
     */
    private void getData() {
        // Without a month there is nothing to query and no statistics event will follow to clear
        // the refresh indicator, so it is turned off here.
        if (TextUtils.isEmpty(selectMonth)) {
            binding.swipeRefreshId.setRefreshing(false);
            FLog.e("请选择月份");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        // The selected month is reformatted by FTimeUtils.getHkNetMonth with the pattern yyyyMM
        // before sending; the response arrives later through the CustomBasicStatistic event, not
        // as a return value.
        param.put("month", FTimeUtils.getHkNetMonth(selectMonth, "yyyyMM"));
        param.put("organiseUnitId", customerID);
        viewModel.getStatisticInfo(param);
    }

    /**
     * Builds the fixed three-line Item layout used by every panel item; spacing and colors come
     * from resources and the 16, 14, 12 and 10 sp text sizes are converted to pixels once per
     * factory.
     */
    class ItemFactory {
        private float rightSpace1 = getContext().getResources().getDimensionPixelSize(R.dimen.panel_horizontal_space1);
        private float rightSpace2 = getContext().getResources().getDimensionPixelSize(R.dimen.panel_horizontal_space2);
        private float topSpace1 = getContext().getResources().getDimensionPixelSize(R.dimen.panel_vertical_space1);
        private float topSpace2 = getContext().getResources().getDimensionPixelSize(R.dimen.panel_vertical_space2);
        private float panelTextSize16 = DensityUtil.sp2px(getContext(), 16);
        private float panelTextSize14 = DensityUtil.sp2px(getContext(), 14);
        private float panelTextSize12 = DensityUtil.sp2px(getContext(), 12);
        private float panelTextSize10 = DensityUtil.sp2px(getContext(), 10);

        private int panelTextColorBlack = getResources().getColor(R.color.text_color_black);
        private int panelTextColorGray = getResources().getColor(R.color.text_color_def);

        private Item generateItem(String titleStr, String unitStr) {
            return new Item(
                    new Line(0,
                            new Lable(0, emptyStr,
                                    panelTextSize16, panelTextColorBlack, Typeface.DEFAULT_BOLD)),
                    new Line(topSpace1,
                            new Lable(0, titleStr,
                                    panelTextSize14, panelTextColorBlack, Typeface.DEFAULT),
                            new Lable(0, unitStr,
                                    panelTextSize10, panelTextColorBlack, Typeface.DEFAULT)),
                    new Line(topSpace2,
                            new Lable(rightSpace1, "同比",
                                    panelTextSize12, panelTextColorGray, Typeface.DEFAULT),
                            new Lable(rightSpace1, emptyStr,
                                    panelTextSize12, panelTextColorGray, Typeface.DEFAULT_BOLD),
                            new Bmp(rightSpace2, iconUp, false),
                            new Lable(rightSpace1, "环比",
                                    panelTextSize12, panelTextColorGray, Typeface.DEFAULT),
                            new Lable(rightSpace1, emptyStr,
                                    panelTextSize12, panelTextColorGray, Typeface.DEFAULT_BOLD),
                            new Bmp(0, iconUp, false)
                    ));
        }
    }
}
