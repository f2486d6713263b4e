/*
 * Shows a monthly electricity efficiency report for one account number and one meter. initData
 * builds month, account and equipment spinners: picking an account fills the equipment spinner
 * from a map grouped by account use ID, and picking equipment clears the month list and asks the
 * view model for the last available month. The "custom_efficiency_last_month" event fills and
 * shows the month spinner, and picking a month calls getData to request the report. The
 * "custom_efficiency_report" event fills three value panels, three single values and two line
 * charts. Two one-shot flags make the first callback of each spinner steer to the preselected
 * account and equipment passed in the arguments.
 */
package com.custom.home.function;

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
import com.custom.home.R;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.Report;
import com.custom.home.bean.ReportKRatio;
import com.custom.home.bean.ReportLoadRatio;
import com.custom.home.bean.ReportStat;
import com.custom.home.databinding.UserFragmentFuncEfficiencyReportBinding;
import com.custom.home.subfragment.FragmentElectric;
import com.solroro.core.base.BaseFragment;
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
import com.lordera.hkchart.data.DataTransform;
import com.lordera.hkchart.data.FocusPanelText;
import com.lordera.hkchart.data.LinePoint;
import com.lordera.hkchart.line.LineChart;
import com.lordera.hkchart.utils.DensityUtil;
import com.lordera.hkchart.utils.NumberFormatUtil;
import com.lordera.hkchart.utils.PanelShowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用电效能报表
 */
@Route(path = "/user_home/efficiencyReport")
public class EfficiencyReportFragment extends BaseFragment<UserFragmentFuncEfficiencyReportBinding, EfficiencyReportFragmentVM> {

    /**
     * Filled from the argument bundle under the same key, and used both as the account spinner's
     * data and as input to the equipment grouping.
     */
    @Autowired(name = "accountNumbers")
    ArrayList<AccountNumber> accountNumbers;
    @Autowired(name = "equipmentItems")
    ArrayList<EquipmentItem> equipmentItems;
    /**
     * Preselected account from the arguments, checked by use ID on the first account-spinner
     * callback; every later selection replaces it.
     */
    @Autowired(name = "accountNumber")
    AccountNumber accountNumber;
    /**
     * Preselected meter from the arguments, checked by meter ID on the first equipment-spinner
     * callback; its meter ID goes into both requests.
     */
    @Autowired(name = "equipment")
    EquipmentItem equipment;
    /**
     * Sent as organiseUnitId in both the last-month and the report requests.
     */
    @Autowired(name = "customerID")
    String customerID;

    /**
     * Held as a field because its own selection callback calls setSelection on it.
     */
    Spinner accountNumberSpinner;
    Spinner equipmentSpinner;

    /**
     * Reused by setPanel for every ratio text: up for a positive ratio, down for a negative one.
     */
    private Drawable iconUp, iconDown;
    /**
     * Placeholder shown in place of any null value.
     */
    private String emptyStr;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_func_efficiency_report;
    }

    @Override
    public void initView() {
        iconUp = getResources().getDrawable(R.mipmap.icon_ratio_colors_up);
        iconDown = getResources().getDrawable(R.mipmap.icon_ratio_colors_down);
        emptyStr = getString(R.string.str_empty);

        // The number typeface from assets is applied to every panel value and ratio text view.
        Typeface typeface_rd = Typeface.createFromAsset(getResources().getAssets(), "hk_number_text_type.ttf");
        binding.tvPenalValue1.setTypeface(typeface_rd);
        binding.tvPenalTb1.setTypeface(typeface_rd);
        binding.tvPenalHb1.setTypeface(typeface_rd);
        binding.tvPenalValue2.setTypeface(typeface_rd);
        binding.tvPenalTb2.setTypeface(typeface_rd);
        binding.tvPenalHb2.setTypeface(typeface_rd);
        binding.tvPenalValue3.setTypeface(typeface_rd);
        binding.tvPenalTb3.setTypeface(typeface_rd);
        binding.tvPenalHb3.setTypeface(typeface_rd);
        binding.tvPenalValue4.setTypeface(typeface_rd);
        binding.tvPenalValue5.setTypeface(typeface_rd);
        binding.tvPenalValue6.setTypeface(typeface_rd);

        binding.title1.setTitle("用电概况");
        binding.title1.postInvalidate();
        binding.title2.setTitle("用电成本K指数");
        binding.title2.postInvalidate();
        binding.title3.setTitle("变压器负荷率");
        binding.title3.postInvalidate();
        // The K-index chart uses plain float labels and the load-ratio chart uses percent labels,
        // each with six y labels and three x labels.
        binding.lineChart2.setYAxisMark(new YAxisMark.Builder(getContext()).lableNum(6).markType(MarkType.Float).build());
        binding.lineChart2.setXAxisMark(new XAxisMark.Builder(getContext()).lableNum(3).build());
        binding.lineChart2.setLineColor(new int[]{getResources().getColor(R.color.color_hot)});
        binding.lineChart3.setYAxisMark(new YAxisMark.Builder(getContext()).lableNum(6).markType(MarkType.Percent).build());
        binding.lineChart3.setXAxisMark(new XAxisMark.Builder(getContext()).lableNum(3).build());
        binding.lineChart3.setLineColor(new int[]{getResources().getColor(R.color.color_cold)});
    }

    /**
     * One-shot flags: false until the first selection callback of the account (1) or equipment (2)
     * spinner, and getData does nothing while either is false.
     */
    private boolean isInited1 = false;
    private boolean isInited2 = false;

    @Override
    public void registObserve() {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; the
        // month list is derived from the received last month by Spinners.getMonthList.
        LiveEventBus.get("custom_efficiency_last_month", String.class).observe(getViewLifecycleOwner(), lastMonth -> {
            FLog.w("获取最后一个月：" + lastMonth);
            spinnerMonth.setVisibility(View.VISIBLE);
            ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(Spinners.getMonthList(lastMonth));
        });
        LiveEventBus.get("custom_efficiency_report", Report.class).observe(getViewLifecycleOwner(), efficiencyReport -> {
            // A null report clears only the two charts, and the panels keep their earlier text.
            if (null == efficiencyReport) {
                binding.lineChart2.setData(null);
                binding.lineChart3.setData(null);
                return;
            }
            // Any exception while filling is only printed, so views after the failing step keep
            // their previous contents.
            try {
                ReportStat generalStat = efficiencyReport.getGeneralStat();
                binding.tvQzrq.setText("用电周期：" + FontUtil.getNoEmptyStr(generalStat.getStartDate()) + " ~ " + FontUtil.getNoEmptyStr(generalStat.getEndDate()));
                binding.tvDate.setText("抄表日：每月" + FontUtil.getNoEmptyStr(generalStat.getEstimateDate()) + "号");
                //用电概况
                setPanel(binding.tvPenalValue1, binding.tvPenalTb1, binding.tvPenalHb1, generalStat.getElecQuantities(), generalStat.getElecQuantitiesSRatio(), generalStat.getElecQuantitiesCRatio());
                // Same panel logic as above, applied to quantity cost and then to total cost.
                setPanel(binding.tvPenalValue2, binding.tvPenalTb2, binding.tvPenalHb2, generalStat.getQuantityCost(), generalStat.getQuantityCostSRatio(), generalStat.getQuantityCostCRatio());
                setPanel(binding.tvPenalValue3, binding.tvPenalTb3, binding.tvPenalHb3, generalStat.getTotalCost(), generalStat.getTotalCostSRatio(), generalStat.getTotalCostCRatio());
                //功率因数  K指数  负荷率
                binding.tvPenalValue4.setText(generalStat.getPfc() == null ? emptyStr : generalStat.getPfc() + "");
                // A null value shows the placeholder; otherwise the month K value is shown as its
                // string form and the month load as a percentage with one decimal.
                binding.tvPenalValue5.setText(generalStat.getMonthK() == null ? emptyStr : generalStat.getMonthK() + "");
                binding.tvPenalValue6.setText(generalStat.getMonthLoad() == null ? emptyStr : NumberFormatUtil.formattedDecimalToPercentage(generalStat.getMonthLoad(), 1));

                //用电成本K指数曲线
                FLog.w("返回用电成本K指数曲线点：" + efficiencyReport.getKratioList().size());
                // Two focus-panel rows: a 12sp black row given a date-time pattern, and a 10sp
                // grey row with the series label.
                binding.lineChart2.setFocusPanelText(new FocusPanelText[]{
                        new FocusPanelText(true, DensityUtil.sp2px(getContext(), 12), getResources().getColor(R.color.text_color_black), "yyyy-MM-dd HH:mm:ss"),
                        new FocusPanelText(true, DensityUtil.sp2px(getContext(), 10), getResources().getColor(R.color.text_color_def), "用电成本K指数：")});
                // An empty unit and zero digits override the axis label settings on every report.
                binding.lineChart2.getyAxisMark().unit = "";
                binding.lineChart2.getyAxisMark().digits = 0;
                // A smoothed curve with animation and scaling, showing ten points per page.
                binding.lineChart2.setLineType(LineChart.LineType.CURVE);
                binding.lineChart2.setShowAnim(true);
                binding.lineChart2.setShowBegin(false);
                binding.lineChart2.setScaleAble(true);
                binding.lineChart2.setPageShowNum(10);
                // Builds one series: an outer list holding a single list with one point per
                // K-ratio entry, using its date as x and its K ratio as y.
                binding.lineChart2.setData(new DataTransform<Report, List<List<LinePoint>>>() {
                    @Override
                    public List<List<LinePoint>> transform(Report report) {
                        List<List<LinePoint>> data = new ArrayList<>();
                        List<ReportKRatio> sourceData = report.getKratioList();
                        List<LinePoint> points = new ArrayList<>();
                        for (ReportKRatio model : sourceData) {
                            points.add(new LinePoint(model.getDate(), model.getKratio()));
                        }
                        data.add(points);
                        return data;
                    }
                }.transform(efficiencyReport));

                // The first entry's capacity becomes the load chart's subtitle; with a null or
                // empty list the subtitle keeps its previous text.
                List<ReportLoadRatio> loadRatioList = efficiencyReport.getLoadRatioList();
                if (null != loadRatioList && loadRatioList.size() > 0) {
                    binding.title3.setDesc("变压器容量：" + loadRatioList.get(0).getCapacity());
                    binding.title3.postInvalidate();
                }
                //变压器负荷曲线
                FLog.w("返回变压器负荷率曲线点：" + (null == loadRatioList ? 0 : loadRatioList.size()));
                binding.lineChart3.setFocusPanelText(new FocusPanelText[]{
                        new FocusPanelText(true, DensityUtil.sp2px(getContext(), 12), getResources().getColor(R.color.text_color_black), "yyyy-MM-dd HH:mm:ss"),
                        new FocusPanelText(true, DensityUtil.sp2px(getContext(), 10), getResources().getColor(R.color.text_color_def), "变压器负荷率：")});
                binding.lineChart3.getyAxisMark().unit = "";
                binding.lineChart3.getyAxisMark().digits = 0;
                binding.lineChart3.setLineType(LineChart.LineType.CURVE);
                binding.lineChart3.setShowAnim(true);
                binding.lineChart3.setShowBegin(false);
                binding.lineChart3.setScaleAble(true);
                binding.lineChart3.setPageShowNum(10);
                binding.lineChart3.setData(new DataTransform<Report, List<List<LinePoint>>>() {
                    @Override
                    public List<List<LinePoint>> transform(Report report) {
                        List<List<LinePoint>> data = new ArrayList<>();
                        List<ReportLoadRatio> sourceData = report.getLoadRatioList();
                        List<LinePoint> points = new ArrayList<>();
                        // A null load list is treated as empty, so the chart still gets one
                        // series, with no points.
                        for (ReportLoadRatio model : null == sourceData ? new ArrayList<ReportLoadRatio>() : sourceData) {
                            points.add(new LinePoint(model.getDate(), model.getLoad()));
                        }
                        data.add(points);
                        return data;
                    }
                }.transform(efficiencyReport));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Value text uses a partitioned number with one decimal. Ratio text and colour come from
     * PanelShowUtil. The arrow is chosen by sign, and a null or zero ratio gets no arrow, e.g. a
     * ratio of -0.05 gets iconDown.
     */
    private void setPanel(TextView valueText, TextView tbText, TextView hbText, Float value, Float ratioTb, Float ratioHb) {
        //数值
        valueText.setText(value == null ? emptyStr : NumberFormatUtil.partitionNumber(value, 1));
        //同比环比
        tbText.setText(PanelShowUtil.getRatioValue(ratioTb, 1));
        hbText.setText(PanelShowUtil.getRatioValue(ratioHb, 1));
        //同比环比的颜色
        tbText.setTextColor(PanelShowUtil.getRatioColor(ratioTb));
        hbText.setTextColor(PanelShowUtil.getRatioColor(ratioHb));
        Drawable tbIcon = (ratioTb == null || ratioTb == 0) ? null : (ratioTb > 0 ? iconUp : iconDown);
        Drawable hbIcon = (ratioHb == null || ratioHb == 0) ? null : (ratioHb > 0 ? iconUp : iconDown);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to the
        // minimum size first or the icon would not appear.
        if (tbIcon != null)
            tbIcon.setBounds(0, 0, tbIcon.getMinimumWidth(), tbIcon.getMinimumHeight());
        if (hbIcon != null)
            hbIcon.setBounds(0, 0, hbIcon.getMinimumWidth(), hbIcon.getMinimumHeight());
        // Passing a null icon clears any arrow left from an earlier report.
        tbText.setCompoundDrawables(null, null, tbIcon, null);
        hbText.setCompoundDrawables(null, null, hbIcon, null);
    }

    /**
     * Kept hidden until a last month arrives, and emptied whenever the account or equipment
     * changes.
     */
    private Spinner spinnerMonth;//月份
    /**
     * The selected month, in the form the month list supplies; getData converts it with
     * FTimeUtils.getHkNetMonth and the "yyyyMM" pattern.
     */
    private String selectMonth;

    @Override
    public void initData() {
        //每个spinner添加到容器中去
        spinnerMonth = binding.spinners.addSpinner(null, new Spinner.SpinnersAction<String>() {
            @Override
            public String getItemStr(String item) {
                return null == item ? "" : item;
            }

            @Override
            public void onItemSelected(int position, String item) {
                FLog.w("选择日期：" + item);
                selectMonth = item;
                getData();
            }
        });
        spinnerMonth.setVisibility(View.GONE);
        // Built before the account spinner exists, because the account callback reads it by use
        // ID.
        equipmentMap = FragmentElectric.classifyEq(accountNumbers, equipmentItems);
        //户号
        accountNumberSpinner = binding.spinners.addSpinner(accountNumbers, new Spinner.SpinnersAction<AccountNumber>() {
            @Override
            public String getItemStr(AccountNumber item) {
                return null == item ? "" : item.getUseName();
            }

            @Override
            public void onItemSelected(int position, AccountNumber item) {
                FLog.w(position + "当前选中的户号：" + item + "  是否初始化" + isInited1);
                // On the first callback only, if the item differs from the preselected account,
                // the selection moves to the index whose use ID matches and the callback returns
                // without loading equipment. With several matches the last one wins, and with none
                // the selection is left as it is. The flag is set either way.
                if (!isInited1 && !accountNumber.getUseID().equals(item.getUseID())) {
                    for (int i = 0; i < accountNumbers.size(); i++) {
                        if (accountNumber.getUseID().equals(accountNumbers.get(i).getUseID())) {
                            FLog.w(i + "设置选择户号：" + accountNumber.getUseID());
                            accountNumberSpinner.setSelection(i);
                        }
                    }
                    isInited1 = true;
                    return;
                }
                isInited1 = true;
                // Changing the account empties the month list, so no report can be requested until
                // the equipment and month are picked again.
                accountNumber = item;
                ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(null);

                List<EquipmentItem> equis2 = equipmentMap.get(accountNumber.getUseID());

                // An account missing from the map gets an empty equipment list and a warning
                // toast, so the equipment spinner is still reset.
                if (null == equis2) {
                    equis2 = new ArrayList<>();
                }
                if (equis2.size() == 0) {
                    FToast.warning("该户号下没有设备，请重新选择");
                }
                binding.title3.setVisibility(View.VISIBLE);
                binding.lineChart3.setVisibility(View.VISIBLE);
                FLog.w("选中户号：" + item.getUseID());
                ((Spinner.MySpinnerAdapter) equipmentSpinner.getAdapter()).setDataList(equis2);
            }
        });
        //设备
        equipmentSpinner = binding.spinners.addSpinner(new ArrayList<EquipmentItem>(), new Spinner.SpinnersAction<EquipmentItem>() {
            @Override
            public String getItemStr(EquipmentItem item) {
                return null == item ? "" : item.getEquipmentName();
            }

            @Override
            public void onItemSelected(int position, EquipmentItem item) {
                FLog.w(position + "当前选中的设备：" + item + "  是否初始化" + isInited2);
                // Same first-callback steering as the account spinner, but it matches meter IDs
                // against the adapter's current items, so the account must already have filled the
                // list.
                if (!isInited2 && !equipment.getMeterID().equals(item.getMeterID())) {
                    Spinner.MySpinnerAdapter adapterEvt = (Spinner.MySpinnerAdapter) equipmentSpinner.getAdapter();
                    for (int i = 0; i < adapterEvt.getCount(); i++) {
                        if (equipment.getMeterID().equals(((EquipmentItem) adapterEvt.getItem(i)).getMeterID())) {
                            FLog.w(i + "设置选择设备：" + equipment.getMeterID());
                            equipmentSpinner.setSelection(i);
                        }
                    }
                    isInited2 = true;
                    return;
                }
                isInited2 = true;
                equipment = item;
                FLog.w("选中设备：" + item);
                // Clearing the month and its list keeps getData from running with a month that
                // belonged to the previous meter until a new last month arrives.
                selectMonth = null;
                ((Spinner.MySpinnerAdapter) spinnerMonth.getAdapter()).setDataList(null);
                getLastMonth();
            }
        });
    }

    /**
     * Asks the view model for the latest month that has data for the selected meter, identified by
     * customer, module "electric" and meter ID.
     */
    private void getLastMonth() {
        //查询最后一个日期
        HashMap<String, String> params = new HashMap<>();
        // 客户号
        params.put("organiseUnitId", customerID);
        // 模块
        params.put("system", "electric");
        // 设备
        params.put("meterId", equipment.getMeterID());
        viewModel.getLastMonth(params);
    }

    /**
     * Requests a report only after both spinners have had their first callback and a month, an
     * account and equipment are all set; otherwise it logs the missing piece and returns.
     */
    private void getData() {
        if (!isInited1 || !isInited2) return;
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
        HashMap<String, String> reportParam = new HashMap<>();
        // 月份
        reportParam.put("month", FTimeUtils.getHkNetMonth(selectMonth, "yyyyMM"));
        // 客户号
        reportParam.put("organiseUnitId", customerID);
        // 设备
        reportParam.put("meterId", equipment == null ? "" : equipment.getMeterID());
        // The view model receives month, customer and meter.
        viewModel.getReportInfo(reportParam);
    }

    /**
     * Maps an account use ID to its equipment list; the account spinner callback reads it to fill
     * the equipment spinner.
     */
    Map<String, List<EquipmentItem>> equipmentMap;

}
