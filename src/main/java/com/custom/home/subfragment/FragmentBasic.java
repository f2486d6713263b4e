/*
 * A lazily loaded fragment that shows electric, water, gas, hot and cold panels for one customer
 * and one month. initData asks the view model for the latest month using customerID. The
 * "CustomBasicLastMonth" event then fills and reveals the month spinner. Picking a month or
 * pulling to refresh runs getData, which requests statistics for that month. The
 * "CustomBasicStatistic" event binds the result and stops the refresh indicator. A customer-change
 * event clears the month list and starts the chain again.
 */
package com.custom.home.subfragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.custom.home.FragmentHome;
import com.custom.home.R;
import com.custom.home.bean.BasicPanelData;
import com.custom.home.bean.BasicStatistic;
import com.custom.home.databinding.UserFragmentMainHomeBasicBinding;
import com.solroro.core.base.BaseLazyFragment;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lib.hk.view.Spinners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/user_home/basic")
public class FragmentBasic extends BaseLazyFragment<UserFragmentMainHomeBasicBinding, FragmentBasicVM> {
    /**
     * Package-private so the injector in this package can assign it. The customer-change observer
     * overwrites it later.
     */
    @Autowired(name = "customerID") String customerID;
    private Spinner spinnerMonth;
    /**
     * Raw text of the selected spinner item. It stays null until an item is chosen, and while it
     * is empty getData sends no request.
     */
    private String selectMonth;

    @Override
    public int getContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.user_fragment_main_home_basic;
    }

    @Override
    public void initView() {
        // Every panel gets the same pair of up and down images and the same empty placeholder.
        // Only the icon, label and quantity unit differ; the cost column is always in 元.
        int colorsImgUp = R.mipmap.icon_ratio_colors_up;
        int colorsImgDown = R.mipmap.icon_ratio_colors_down;
        binding.panelElectric.setPanel(new BasicPanelData(R.mipmap.icon_home_basic_electric, colorsImgUp, colorsImgDown, "电", "(kWh)", "费用", "(元)", getString(R.string.str_empty)));
        binding.panelWater.setPanel(new BasicPanelData(R.mipmap.icon_home_basic_water, colorsImgUp, colorsImgDown, "水", "(T)", "费用", "(元)", getString(R.string.str_empty)));
        binding.panelGas.setPanel(new BasicPanelData(R.mipmap.icon_home_basic_gas, colorsImgUp, colorsImgDown, "气", "(m³)", "费用", "(元)", getString(R.string.str_empty)));
        binding.panelHot.setPanel(new BasicPanelData(R.mipmap.icon_home_basic_hot, colorsImgUp, colorsImgDown, "热", "(m³)", "费用", "(元)", getString(R.string.str_empty)));
        binding.panelCold.setPanel(new BasicPanelData(R.mipmap.icon_home_basic_cold, colorsImgUp, colorsImgDown, "冷", "(m³)", "费用", "(元)", getString(R.string.str_empty)));

        // Six value TextViews in each of the five panels use this asset font.
        Typeface textFont = Typeface.createFromAsset(getResources().getAssets(), "hk_number_text_type.ttf");
        binding.panelElectric.tvValue1.setTypeface(textFont);
        binding.panelElectric.tvTbValue1.setTypeface(textFont);
        binding.panelElectric.tvHbValue1.setTypeface(textFont);
        binding.panelElectric.tvValue2.setTypeface(textFont);
        binding.panelElectric.tvTbValue2.setTypeface(textFont);
        binding.panelElectric.tvHbValue2.setTypeface(textFont);

        binding.panelWater.tvValue1.setTypeface(textFont);
        binding.panelWater.tvTbValue1.setTypeface(textFont);
        binding.panelWater.tvHbValue1.setTypeface(textFont);
        binding.panelWater.tvValue2.setTypeface(textFont);
        binding.panelWater.tvTbValue2.setTypeface(textFont);
        binding.panelWater.tvHbValue2.setTypeface(textFont);

        binding.panelGas.tvValue1.setTypeface(textFont);
        binding.panelGas.tvTbValue1.setTypeface(textFont);
        binding.panelGas.tvHbValue1.setTypeface(textFont);
        binding.panelGas.tvValue2.setTypeface(textFont);
        binding.panelGas.tvTbValue2.setTypeface(textFont);
        binding.panelGas.tvHbValue2.setTypeface(textFont);

        binding.panelHot.tvValue1.setTypeface(textFont);
        binding.panelHot.tvTbValue1.setTypeface(textFont);
        binding.panelHot.tvHbValue1.setTypeface(textFont);
        binding.panelHot.tvValue2.setTypeface(textFont);
        binding.panelHot.tvTbValue2.setTypeface(textFont);
        binding.panelHot.tvHbValue2.setTypeface(textFont);

        binding.panelCold.tvValue1.setTypeface(textFont);
        binding.panelCold.tvTbValue1.setTypeface(textFont);
        binding.panelCold.tvHbValue1.setTypeface(textFont);
        binding.panelCold.tvValue2.setTypeface(textFont);
        binding.panelCold.tvTbValue2.setTypeface(textFont);
        binding.panelCold.tvHbValue2.setTypeface(textFont);

        binding.swipeRefreshId.setColorSchemeResources(R.color.color_green);
        binding.swipeRefreshId.setRefreshing(false);
        // Pull-to-refresh reuses getData, so it only reloads once a month has been selected.
        binding.swipeRefreshId.setOnRefreshListener(this::getData);

        // The callback stores the chosen month and fetches its statistics right away.
        spinnerMonth = binding.spinners.addSpinner(null, new Spinner.SpinnersAction<String>() {
            @Override
            public void onItemSelected(int position, String obj) {
                FLog.w("选择日期：" + obj);
                selectMonth = obj;
                getData();
            }

            @Override
            public String getItemStr(String obj) {
                // A null item is shown as empty text instead of failing.
                return obj == null ? "" : obj;
            }
        });
        // INVISIBLE rather than GONE keeps the space reserved until the month list arrives.
        spinnerMonth.setVisibility(View.INVISIBLE);
    }

    @Override
    public void registObserve() {
        // A new customer empties the month list first, so the old customer's months cannot be
        // picked. selectMonth keeps its previous value.
        LiveEventBus.get(FragmentHome.LIVE_EVENT_CUSTOMERID, String.class).observe(this, customerId -> {
            customerID = customerId;
            ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(new ArrayList<>());
            initData();
        });

        LiveEventBus.get("CustomBasicLastMonth", String.class).observe(this, monthLast -> {
            FLog.w("获取最后一个月：" + monthLast);
            spinnerMonth.setVisibility(View.VISIBLE);
            // The options are built from the last available month received in the event.
            List<String> monthList = Spinners.getMonthList(monthLast);
            ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(monthList);
        });

        LiveEventBus.get("CustomBasicStatistic", BasicStatistic.class).observe(this, statistic -> {
            // Stops the indicator whether the request came from a pull or from a spinner pick.
            binding.swipeRefreshId.setRefreshing(false);
            binding.setData(statistic);
        });
    }

    @Override
    public void initData() {
        // customerID may still be null if no argument or event supplied it. system and meterId are
        // sent as empty strings.
        HashMap<String,String> priceParams = new HashMap<>();
        priceParams.put("organiseUnitId", customerID);
        priceParams.put("system", "");
        priceParams.put("meterId", "");
        viewModel.getLastMonth(priceParams);
    }

    /** 获取统计数据 */
    private void getData() {
        // This branch is reached when refreshing before any month is selected. It only stops the
        // indicator and logs.
        if (TextUtils.isEmpty(selectMonth)) {
            binding.swipeRefreshId.setRefreshing(false);
            FLog.e("请选择月份");
        } else {
            HashMap<String,String> param = new HashMap<>();
            // Reformats the spinner text into yyyyMM for the request.
            param.put("month", FTimeUtils.getHkNetMonth(selectMonth, "yyyyMM"));
            param.put("organiseUnitId", customerID);
            viewModel.getStatisticInfo(param);
        }
    }
}
