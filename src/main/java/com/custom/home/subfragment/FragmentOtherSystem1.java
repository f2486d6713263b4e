/*
 * Shows one utility system's monthly usage page: a top panel with this month's quantity and cost,
 * each with two ratio percentages and arrows, plus a scrollable daily bar chart tinted per system.
 * initData adds a month spinner and asks the view model for account and equipment lists. Replies
 * arrive as LiveEventBus events whose keys end in interfaceType; the account list adds account and
 * equipment spinners. Picking a month or a device calls getData, which requests statistics only
 * once month, account and device are all set. The statistics observer writes into panel elements
 * by fixed index, so it depends on the layout built in initView.
 */
package com.custom.home.subfragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.custom.home.R;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.OtherStatistic;
import com.custom.home.bean.OtherStatisticQuantity;
import com.custom.home.bean.OtherStatisticStat;
import com.custom.home.databinding.UserFragmentMainHomeOther1Binding;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FontUtil;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.libs.view.RoundImageDrawable;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.Bar;
import com.lordera.hkchart.data.DataTransform;
import com.lordera.hkchart.panel.element.Bmp;
import com.lordera.hkchart.panel.element.Item;
import com.lordera.hkchart.panel.element.Lable;
import com.lordera.hkchart.panel.element.Line;
import com.lordera.hkchart.utils.DensityUtil;
import com.lordera.hkchart.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 其他系统-类型1
 */
public class FragmentOtherSystem1 extends BaseFragment<UserFragmentMainHomeOther1Binding, FragmentOtherSystemVM> {

    //系统类型
    @Autowired(name = "interfaceType")
    String interfaceType;
    //企业id
    @Autowired(name = "customerID")
    String customerID;

    /**
     * Arrow bitmaps decoded once in initView and swapped into the ratio Bmp elements by the sign
     * of each ratio.
     */
    private Bitmap iconUp;
    private Bitmap iconDown;
    /**
     * Placeholder for missing values; a ratio string equal to it also hides that ratio's arrow.
     */
    private String emptyStr;
    private String lableZq;

    ArrayList<AccountNumber> accountNumbers;//户号列表
    AccountNumber accountNumber;//当前选择户号
    /**
     * Keyed by account use ID and replaced by the equipment-list event; it may still be null when
     * an account is picked.
     */
    Map<String, List<EquipmentItem>> equipmentMap;//设备列表
    /**
     * The second spinner made in the account-list observer; each account selection refills its
     * adapter.
     */
    Spinner equipmentSpinner;
    EquipmentItem equipment;//当前选择设备
    /**
     * Raw spinner text, converted to the yyyyMM pattern only in getData.
     */
    private String month;//选中月份

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_main_home_other1;
    }

    @Override
    public void initView() {
        emptyStr = getString(R.string.str_empty);
        lableZq = "起止日期：";
        //初始化柱状图
        String unit = "(m³)";
        int barColor = getResources().getColor(R.color.color_water);
        switch (interfaceType) {
            case "water":
                barColor = getResources().getColor(R.color.color_water);
                unit = "(T)";
                break;
            case "gas":
                barColor = getResources().getColor(R.color.color_gas);
                break;
            case "steam":
                barColor = getResources().getColor(R.color.color_hot);
                break;
            case "cold":
                barColor = getResources().getColor(R.color.color_cold);
                break;
        }


        binding.barTitle.initTitle("日用量");
        // The panel background is the bitmap with 6dp rounded corners, tinted with the system
        // colour in SCREEN mode.
        Bitmap back = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_main_home_system_panel_bg);
        RoundImageDrawable drawable = new RoundImageDrawable(back, DensityUtil.dip2px(getContext(),6));
        binding.topPanel.setBackground(drawable);
        binding.topPanel.getBackground().setColorFilter(barColor, PorterDuff.Mode.SCREEN);
        iconUp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_ratio_white_up);
        iconDown = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_ratio_white_down);

        float padding = DensityUtil.dip2px(getContext(),8);
        float margin = DensityUtil.dip2px(getContext(),5);
        float iconSize =DensityUtil.dip2px(getContext(),12);
        float largeFont =DensityUtil.sp2px(getContext(), 18);
        float bigFont =DensityUtil.sp2px(getContext(), 15);
        float mediumFont =DensityUtil.sp2px(getContext(), 12);
        float smallFont =DensityUtil.sp2px(getContext(), 10);
        int color = getResources().getColor(R.color.color_white);
        List<Item> items = new ArrayList<>();
        // 构建元素
        items.add(new Item(
                        new Line(0,
                                new Lable(0,emptyStr,largeFont,color, Typeface.DEFAULT_BOLD)),
                        new Line(padding,
                                new Lable(0,"本月用量",bigFont,color, Typeface.DEFAULT_BOLD),
                                new Lable(0,unit,smallFont,color, Typeface.DEFAULT)),
                        new Line(padding,
                                new Lable(margin,"同比",mediumFont,color, Typeface.DEFAULT),
                                new Lable(margin,emptyStr,mediumFont,color, Typeface.DEFAULT_BOLD),
                                new Bmp(iconSize,iconUp,false),
                                new Lable(margin,"环比",mediumFont,color, Typeface.DEFAULT),
                                new Lable(margin,emptyStr,mediumFont,color, Typeface.DEFAULT_BOLD),
                                new Bmp(0,iconUp,false))));
        // Cost item, same three-line layout with the unit fixed to yuan.
        items.add(new Item(
                        new Line(0,
                                new Lable(0,emptyStr,largeFont,color, Typeface.DEFAULT_BOLD)),
                        new Line(padding,
                                new Lable(0,"本月费用",bigFont,color, Typeface.DEFAULT_BOLD),
                                new Lable(0,"(元)",smallFont,color, Typeface.DEFAULT)),
                        new Line(padding,
                                new Lable(margin,"同比",mediumFont,color, Typeface.DEFAULT),
                                new Lable(margin,emptyStr,mediumFont,color, Typeface.DEFAULT_BOLD),
                                new Bmp(iconSize,iconUp,false),
                                new Lable(margin,"环比",mediumFont,color, Typeface.DEFAULT),
                                new Lable(margin,emptyStr,mediumFont,color, Typeface.DEFAULT_BOLD),
                                new Bmp(0,iconUp,false))));
        binding.topPanel.setItems(items);

        // The axis unit mirrors the panel unit without brackets: "T" for water, "m³" otherwise.
        binding.barChart.setYAxisMark(
                new YAxisMark.Builder(getContext())
                        .lableNum(6)
                        .markType(MarkType.Integer)
                        .unit("water".equals(interfaceType) ? "T" : "m³")
                        .build());
        binding.barChart.setXAxisMark(
                new XAxisMark.Builder(getContext())
                        .lableNum(5)
                        .build());
        binding.barChart.setBarColor(new int[]{barColor});
        binding.barChart.setScrollAble(true);
    }

    @Override
    public void registObserve() {
        //自定义户号列表
        LiveEventBus.get("CustomAccountNumberList" + interfaceType).observe(getViewLifecycleOwner(), (b)->{
            accountNumbers = (ArrayList<AccountNumber>)b;
            //没有户号信息
            if(accountNumbers==null||accountNumbers.size()==0){
                binding.barChart.setData(null);
            }
            FLog.w("返回户号列表"+ accountNumbers);
            binding.spinners.addSpinner(accountNumbers, new Spinner.SpinnersAction<AccountNumber>() {
                @Override
                public void onItemSelected(int postion, AccountNumber item) {
                    accountNumber = item;
                    //加载设备列表
                    equipment = null ;
                    List<EquipmentItem> equipmentList;
                    // An account picked before the equipment map has arrived, or with no
                    // devices, gets an empty list and a warning.
                    if(equipmentMap==null||equipmentMap.get(accountNumber.getUseID())==null){
                        equipmentList = new ArrayList<EquipmentItem>();
                    }else{
                        equipmentList = equipmentMap.get(accountNumber.getUseID());
                    }
                    if(equipmentList.size()==0){
                        FToast.warning("该户号下没有设备，请重新选择");
                    }
                    // The equipment spinner's adapter is refilled in place rather than a new
                    // spinner being added.
                    Spinner.MySpinnerAdapter  adapter =(Spinner.MySpinnerAdapter)equipmentSpinner.getAdapter();
                    adapter.setDataList(equipmentList);
                }

                @Override
                public String getItemStr(AccountNumber item) {
                    return item == null ? "" : item.getUseName();
                }
            });
            // The device spinner starts empty and is filled by the next account selection.
            ArrayList<EquipmentItem> list = new ArrayList<>();
            equipmentSpinner = binding.spinners.addSpinner(list, new Spinner.SpinnersAction<EquipmentItem>() {
                @Override
                public void onItemSelected(int postion, EquipmentItem item) {
                    equipment = item;
                    FLog.w("选择："+equipment);
                    // Picking a device is one of the two triggers of the statistics request, the
                    // other being a month selection.
                    getData();
                }

                @Override
                public String getItemStr(EquipmentItem item) {
                    return item == null ? "" : item.getEquipmentName();
                }
            });
        });
        //获取设备列表
        LiveEventBus.get("CustomEquipmentList" + interfaceType).observe(getViewLifecycleOwner(), (b)->{
            // Only stores the map; a list already shown in the device spinner is not refreshed
            // until an account is selected again.
            equipmentMap = (Map<String, List<EquipmentItem>>)b;
            FLog.w("返回设备"+ equipmentMap);
        });

        //设置统计数据
        LiveEventBus.get("CustomStatistic" + interfaceType, OtherStatistic.class).observe(getViewLifecycleOwner(), (statistic)->{
            // The view model posts null on request failure; only the chart is cleared and the
            // panel keeps its old values.
            if(statistic==null){
                binding.barChart.setData(null);
                return;
            }
            // Any exception, for example a missing monthly stat, is printed, and the panel values
            // and the chart are cleared.
            try {
                OtherStatisticStat monthly = statistic.getMonthlyStat();
                FLog.e("其他系统统计概况："+String.valueOf(statistic));
               // 设置日期
                binding.tvQzrq.setText(lableZq+FontUtil.getNoEmptyStr(monthly.getStartDate()) +
                        " ~ " + FontUtil.getNoEmptyStr(monthly.getEndDate()));
                binding.tvDate.setText("抄表日："+
                        "每月"+FontUtil.getNoEmptyStr(monthly.getEstimateDate())+"号");
               // 设置统计数据
                List<Item> items1 = binding.topPanel.getItems();
                // 本月用量（第0个Item）
                ((Lable)items1.get(0).lines[0].elements[0]).text =
                        monthly.getQuantity()==null?emptyStr:
                                NumberFormatUtil.partitionNumber(monthly.getQuantity().floatValue(),1);
                // A null ratio becomes the placeholder with its arrow hidden; otherwise it is
                // formatted as a percentage with one decimal, and the arrow is iconUp when the
                // ratio is zero or more and iconDown when negative, e.g. -0.125 shows iconDown.
                // The || short-circuits on the placeholder, so a null ratio is never unboxed.
                String quantitySRatio =
                        monthly.getQuantitySRatio() == null ? emptyStr :
                        NumberFormatUtil.formattedDecimalToPercentage(monthly.getQuantitySRatio().floatValue(),1);
                ((Lable)items1.get(0).lines[2].elements[1]).text = quantitySRatio;
                ((Bmp)items1.get(0).lines[2].elements[2]).bitmap =
                        emptyStr.equals(quantitySRatio)||monthly.getQuantitySRatio().floatValue() >=0 ? iconUp:iconDown;
                ((Bmp)items1.get(0).lines[2].elements[2]).show = !emptyStr.equals(quantitySRatio);

                // Same rule for the 环比 ratio, written to elements 4 and 5.
                String quantityCRatio =
                        monthly.getQuantityCRatio() == null ? emptyStr :
                        NumberFormatUtil.formattedDecimalToPercentage(monthly.getQuantityCRatio().floatValue(),1);
                ((Lable)items1.get(0).lines[2].elements[4]).text = quantityCRatio;
                ((Bmp)items1.get(0).lines[2].elements[5]).bitmap =
                        emptyStr.equals(quantityCRatio)||monthly.getQuantityCRatio().floatValue() >=0 ? iconUp:iconDown;
                ((Bmp)items1.get(0).lines[2].elements[5]).show = !emptyStr.equals(quantityCRatio);
                // 本月费用（第1个Item）
                ((Lable)items1.get(1).lines[0].elements[0]).text =
                        monthly.getCost()==null?emptyStr:
                                NumberFormatUtil.partitionNumber(monthly.getCost().floatValue(),1);
                // Cost ratios follow the same rule in the second item.
                String costSRatio =
                        monthly.getCostSRatio() == null ? emptyStr :
                        NumberFormatUtil.formattedDecimalToPercentage(monthly.getCostSRatio().floatValue(),1);
                ((Lable)items1.get(1).lines[2].elements[1]).text = costSRatio;
                ((Bmp)items1.get(1).lines[2].elements[2]).bitmap =
                        emptyStr.equals(costSRatio)||monthly.getCostSRatio().floatValue() >=0 ? iconUp:iconDown;
                ((Bmp)items1.get(1).lines[2].elements[2]).show = !emptyStr.equals(costSRatio);

                String costCRatio =
                        monthly.getCostCRatio() == null ? emptyStr :
                        NumberFormatUtil.formattedDecimalToPercentage(monthly.getCostCRatio().floatValue(),1);
                ((Lable)items1.get(1).lines[2].elements[4]).text = costCRatio;
                ((Bmp)items1.get(1).lines[2].elements[5]).bitmap =
                        emptyStr.equals(costCRatio)||monthly.getCostCRatio().floatValue() >=0 ? iconUp:iconDown;
                ((Bmp)items1.get(1).lines[2].elements[5]).show = !emptyStr.equals(costCRatio);
                // Hands the changed list back so the panel shows the new texts and icons.
                binding.topPanel.setItems(items1);
                // 设置柱形图数据
                DataTransform<List<OtherStatisticQuantity>, List<Bar>> transform =
                        (List<OtherStatisticQuantity> list)->{
                    // A null daily list yields an empty bar list rather than null; each entry
                    // becomes one bar labelled with its date and holding a single value.
                    List<Bar> barList = new ArrayList<>();
                    if(list!=null){
                        for (OtherStatisticQuantity quantity : list) {
                            List<Float> values = new ArrayList<>();
                            values.add(quantity.getQuantity());
                            barList.add(new Bar(quantity.getDate(), values));
                        }
                    }
                    return barList;
                };
                binding.barChart.setData(transform.transform(statistic.getDailyQuantityList()));
            }catch (Exception e){
                e.printStackTrace();
                // Resets both items' value texts to the placeholder and hides all four arrows, so
                // no partial update from the failed event stays visible.
                List<Item> staleItems = binding.topPanel.getItems();
                for (Item item : staleItems) {
                    ((Lable)item.lines[0].elements[0]).text = emptyStr;
                    ((Lable)item.lines[2].elements[1]).text = emptyStr;
                    ((Bmp)item.lines[2].elements[2]).show = false;
                    ((Lable)item.lines[2].elements[4]).text = emptyStr;
                    ((Bmp)item.lines[2].elements[5]).show = false;
                }
                binding.topPanel.setItems(staleItems);
                binding.barChart.setData(null);
            }
        });
    }
    /**
     * Sets up the month spinner, then asks for the account and device lists that drive the other
     * two spinners.
     */
    @Override
    public void initData() {

        //加载月份数据
        binding.spinners.addSpinner(Spinners.getMonthList(null), new Spinner.SpinnersAction<String>() {
            @Override
            public void onItemSelected(int postion, String item) {
                FLog.w("选择日期："+item);
                month = item;
                getData();
            }

            @Override
            public String getItemStr(String item) {
                return item == null ? "" : item;
            }
        });

        // The view model reads the "InterfaceType" key to build its event keys, so this key and
        // value must match the observer suffix.
        Map<String, String> params = new HashMap<>();
        params.put("CustomerID", customerID);
        params.put("InterfaceType", interfaceType);
        viewModel.getUseAndEmbList(params);
    }

    /**
     * Each selection path calls this, so the request goes out only after the last missing piece is
     * chosen: a month picked first logs 请选择户号 and returns, and the later device selection sends
     * the request.
     */
    final void getData(){
        if(TextUtils.isEmpty(month)){
            FLog.e("请选择月份");
            return;
        }

        if(accountNumber==null){
            FLog.e("请选择户号");
            return;
        }
        if(equipment==null){
            FLog.e("请选择设备");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The selected month text is converted to the yyyyMM pattern the statistics service
        // expects.
        params.put("month", FTimeUtils.getHkNetMonth(month, "yyyyMM"));
        params.put("organiseUnitId", customerID);
        params.put("meterId", equipment==null?"":equipment.getMeterID());
        // The view model posts the result under "CustomStatistic" plus this value, so it must
        // equal interfaceType for the observer to receive it.
        params.put("system", interfaceType);
        viewModel.getStatisticInfo(params);
    }
}
