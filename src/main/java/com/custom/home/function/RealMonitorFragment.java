/*
 * Shows electricity monitoring for one meter. Two chained spinners pick an account and one of its
 * devices, tabs and a third spinner pick an indicator class, and two date rows bound the range.
 * Every change funnels into getData, which does nothing until both selection spinners have made
 * their first pass. After that it asks the view model for history and restarts a five-minute
 * real-time poll. Results arrive through LiveEventBus observers set up in registObserve: indicator
 * lists fill analogDataMap per tab, chart data is drawn and summarised into monitorFactorList, and
 * real-time values are wrapped into tvRealData rows.
 */
package com.custom.home.function;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.custom.home.BR;
import com.custom.home.R;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.ElectricAnalogClass;
import com.custom.home.bean.ElectricLineChartData;
import com.custom.home.bean.ElectricLineChartLine;
import com.custom.home.bean.ElectricLineChartPoint;
import com.custom.home.bean.ElectricRealTimeData;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.MonitorFactor;
import com.custom.home.databinding.UserFragmentFuncRealMonitorBinding;
import com.custom.home.subfragment.FragmentElectric;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.CommandRecyclerMultiItemAdapter;
import com.solroro.core.base.adapter.MultiItemTypeSupport;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.dialog.FixedDatePickerDialog;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FontUtil;
import com.solroro.core.utils.toasty.FToast;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.DataTransform;
import com.lordera.hkchart.data.FocusPanelText;
import com.lordera.hkchart.data.LinePoint;
import com.lordera.hkchart.line.LineChart;
import com.lordera.hkchart.title.BarTitle;
import com.lordera.hkchart.utils.DensityUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 实时监测
 */
@Route(path = "/user_home/realMonitor")
public class RealMonitorFragment extends BaseFragment<UserFragmentFuncRealMonitorBinding, RealMonitorFragmentVM> {

    /**
     * Read from the argument key "accountNumbers". It feeds the account spinner and, together with
     * equipmentItems, builds equipmentMap in initData.
     */
    @Autowired(name = "accountNumbers")
    ArrayList<AccountNumber> accountNumbers;
    @Autowired(name = "equipmentItems")
    ArrayList<EquipmentItem> equipmentItems;
    //户号对应的设备列表
    Map<String, List<EquipmentItem>> equipmentMap;
    /**
     * Both spinners live in binding.spinners1, and choosing an account replaces the equipment
     * spinner's item list.
     */
    Spinner accountNumberSpinner;
    Spinner equipmentSpinner;
    /**
     * Stays false until the account spinner's first callback, which only moves the spinner onto
     * the passed-in accountNumber. getData and each poll tick return early while either flag is
     * false.
     */
    private boolean isInited1 = false;
    private boolean isInited2 = false;
    /**
     * Passed in to preselect the account, and must be non-null when the first account callback
     * runs. After that it holds the current choice.
     */
    @Autowired(name = "accountNumber")
    AccountNumber accountNumber;
    //当前原始选中
    @Autowired(name = "equipment")
    EquipmentItem equipment;

    /**
     * A tab's position keys analogDataMap and indexes analogParams, so the two arrays must stay in
     * the same order and length.
     */
    private String[] tabs = new String[]{"基本参数", "电量", "电能质量", "电流畸变", "电压畸变"};
    /**
     * These are the AnalogDivide values requested for tabs 0, 2, 3 and 4, and the suffixes of
     * their LiveEventBus keys. Slot 1 is empty because that tab's classes are built locally in
     * registObserve.
     */
    private String[] analogParams = new String[]{"PowerBase", "", "PowerQuality", "ADistortion", "VDistortion"};

    //显示指标类型详情
    private Spinner spinnerClass;
    //指标模块组
    private Map<Integer, List<ElectricAnalogClass>> analogDataMap = new HashMap<>();
    //当前选中 :模块
    private ElectricAnalogClass analogClass;
    //指标名映射map
    private Map<String, String> lineName = new HashMap<>();

    /**
     * Row 0 is a header layout with no data bound, so monitorFactorList keeps a blank placeholder
     * at index 0.
     */
    protected CommandRecyclerMultiItemAdapter<MonitorFactor> adapter;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_func_real_monitor;
    }

    /**
     * Used only for the on-screen labels; requests carry epoch milliseconds.
     */
    private String dateFormat = "yyyy-MM-dd";
    /**
     * The current range: mCalendar1 sits at 00:00:00.000 of the start day and mCalendar2 at
     * 23:59:59.999 of the end day. Both are replaced only after a picked date passes the checks in
     * mDateSetListener.
     */
    private Calendar mCalendar1;
    private Calendar mCalendar2;

    @Override
    public void initView() {
        mCalendar1 = Calendar.getInstance();
        mCalendar2 = Calendar.getInstance();
        mCalendar1.setTime(new Date());
        mCalendar2.setTime(new Date());
        mCalendar1.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar1.set(Calendar.MINUTE, 0);
        mCalendar1.set(Calendar.SECOND, 0);
        mCalendar1.set(Calendar.MILLISECOND, 0);
        mCalendar2.set(Calendar.HOUR_OF_DAY, 23);
        mCalendar2.set(Calendar.MINUTE, 59);
        mCalendar2.set(Calendar.SECOND, 59);
        mCalendar2.set(Calendar.MILLISECOND, 999);
        // Fills the labels and startTime/endTime for today. Its getData call returns early until
        // both spinners have made their first selection.
        setTime();
        // Registered before the tabs are added, so selecting the first added tab also runs
        // setAdapterData for tab 0. Each later switch clears the real-time labels and reloads
        // spinnerClass with that tab's list.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextStyle(getContext(), tab, true);
                setAdapterData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(getContext(), tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each tab is styled before it is added, and only index 0 starts green.
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabs[i]);
            setTabTextStyle(getContext(), tab, i == 0);
            binding.tabLayout.addTab(tab);
        }

        //设置坐标轴标识
        binding.lineChart.setYAxisMark(new YAxisMark.Builder(getContext()).lableNum(6).markType(MarkType.Float).build());
        binding.lineChart.setXAxisMark(new XAxisMark.Builder(getContext()).lableNum(3).build());
        //设置曲线颜色
        lineColors = new int[6];
        //设置颜色
        lineColors[0] = getResources().getColor(R.color.color_water);
        lineColors[1] = getResources().getColor(R.color.color_electric);
        lineColors[2] = getResources().getColor(R.color.color_gas);
        lineColors[3] = getResources().getColor(R.color.color_hot);
        lineColors[4] = getResources().getColor(R.color.color_green);
        lineColors[5] = getResources().getColor(R.color.color_cold);
        // The chart observer picks title colours by line position from this array, so its six
        // entries cover up to six lines.
        binding.lineChart.setLineColor(lineColors);
        //显示指标列表
        binding.recyclerview.addItemDecoration(new CommandItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                getResources().getColor(R.color.line_bg_color), (int) getResources().getDimension(R.dimen.line_height)));
        // Starts with no data; the chart observer hands it monitorFactorList after each chart
        // response.
        adapter = new CommandRecyclerMultiItemAdapter<MonitorFactor>(getContext(), null,
                new MultiItemTypeSupport<MonitorFactor>() {
                    @Override
                    public int getLayoutId(int position) {
                        if (position == 0) {
                            return R.layout.user_fragment_func_real_monitor_factor_head;
                        }
                        return R.layout.user_fragment_func_real_monitor_factor_item;
                    }

                    @Override
                    public int getItemViewType(int position, MonitorFactor station) {
                        if (position == 0) return 0;
                        return 1;
                    }
                }) {
            @Override
            public void convert(ViewHolder holder, MonitorFactor data, int position) {
                // Position 0 is the header row, so nothing is bound to it.
                if (position > 0)
                    holder.getBinding().setVariable(BR.data, data);
            }

            @Override
            public void onItemClick(MonitorFactor data, int position) {
            }
        };
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);


        // Both date rows share mDateSetListener, and isStartTime tells it which end the picked
        // date replaces.
        binding.rlStarttime.setOnClickListener(v -> {
            isStartTime = true;
            showTimeDialog("开始日期", mCalendar1);
        });
        binding.rlEndtime.setOnClickListener(v -> {
            isStartTime = false;
            showTimeDialog("结束日期", mCalendar2);
        });

    }

    /**
     * Reaches through reflection into the tab's private "view" field and that view's "textView"
     * field. It sets bold 15sp text, coloured green when selected and black otherwise. Any
     * exception, such as a missing field, is printed and the tab keeps its default look.
     */
    private static void setTabTextStyle(Context context, TabLayout.Tab tab, boolean isSelected) {
        try {
            Field view = tab.getClass().getDeclaredField("view");
            view.setAccessible(true);
            Object tabView = view.get(tab);
            Field textView = tabView.getClass().getDeclaredField("textView");
            textView.setAccessible(true);
            TextView mTextView = (TextView) textView.get(tabView);
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTextView.setTextColor(context.getResources().getColor(isSelected ? R.color.color_green : R.color.text_color_black));
            mTextView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog opens on the calendar's current day. Its month is 0-based like Calendar.MONTH,
     * which is what onDateSet writes back.
     */
    private void showTimeDialog(String title, final Calendar fromCalendar) {
        Dialog datePickerDialog = new FixedDatePickerDialog(getContext(),
                DatePickerDialog.THEME_HOLO_LIGHT, mDateSetListener,
                fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle(title);
        datePickerDialog.show();
    }

    /**
     * Epoch-millisecond strings taken from mCalendar1 and mCalendar2. getData refuses to request
     * while either is empty.
     */
    private String startTime;
    private String endTime;

    /**
     * Refreshes both date labels, recomputes the request bounds and reloads through getData.
     */
    private void setTime() {
        FLog.w("==================设置日期:" + FTimeUtils.date2Str(mCalendar1.getTime(), dateFormat) + "~" + FTimeUtils.date2Str(mCalendar2.getTime(), dateFormat));
        binding.tvStarttime.setText(FTimeUtils.date2Str(mCalendar1.getTime(), dateFormat));
        binding.tvEndtime.setText(FTimeUtils.date2Str(mCalendar2.getTime(), dateFormat));
        FLog.w("开始日期：" + FTimeUtils.date2Str(mCalendar1.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        startTime = "" + mCalendar1.getTimeInMillis();
        FLog.w("结束日期：" + FTimeUtils.date2Str(mCalendar2.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        endTime = "" + mCalendar2.getTimeInMillis();
        getData();
    }

    /**
     * Set by the tapped date row just before the dialog opens.
     */
    boolean isStartTime = true;
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The picked end gets a fresh Calendar, so the stored range stays untouched if
            // validation fails. The other end reuses the stored calendar.
            Calendar c1, c2, picked;
            if (isStartTime) {
                c1 = Calendar.getInstance();
                c2 = mCalendar2;
                picked = c1;
            } else {
                c1 = mCalendar1;
                c2 = Calendar.getInstance();
                picked = c2;
            }
            picked.set(Calendar.YEAR, year);
            picked.set(Calendar.MONTH, month);
            picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            //时分秒置零，避免时分秒对比
            c1.set(Calendar.HOUR_OF_DAY, 0);
            c1.set(Calendar.MINUTE, 0);
            c1.set(Calendar.SECOND, 0);
            c1.set(Calendar.MILLISECOND, 0);
            c2.set(Calendar.HOUR_OF_DAY, 23);
            c2.set(Calendar.MINUTE, 59);
            c2.set(Calendar.SECOND, 59);
            c2.set(Calendar.MILLISECOND, 999);
            FLog.w("开始时间：" + FTimeUtils.date2Str(c1.getTime(), "yyyy-MM-dd HH:mm:ss"));
            FLog.w("结束时间：" + FTimeUtils.date2Str(c2.getTime(), "yyyy-MM-dd HH:mm:ss"));
            // For a same-day range the difference is 86,399,999 ms, giving days = 0, which is
            // accepted. A start one day after the end gives -1 ms, which is rejected below.
            long chaMillis = c2.getTimeInMillis() - c1.getTimeInMillis();
            long days = chaMillis / (24 * 60 * 60 * 1000);
            FLog.w("时间间隔：" + chaMillis + "   天数：" + days + "  余：" + (chaMillis % (24 * 60 * 60 * 1000)));
            if (chaMillis <= 0) {
                FToast.warning(isStartTime ? "开始日期不能大于结束日期" : "结束日期不能小于开始日期");
                return;
            }
            // days counts whole 24-hour spans. A range covering 91 calendar days is 91 days minus
            // 1 ms, so days = 90 and it passes. A range covering 92 calendar days yields 91 and is
            // refused.
            if (days > 90) {
                FToast.warning("时间跨度不能超过3个月");
                return;
            }
            // The stored range changes only here, after both checks pass.
            mCalendar1 = c1;
            mCalendar2 = c2;
            setTime();
        }
    };

    /**
     * Clears the real-time labels, swaps spinnerClass's items for the selected tab's list and
     * selects the first entry. It returns after clearing if spinnerClass has not been created yet
     * in initData. Any exception from setSelection is printed and ignored.
     */
    private void setAdapterData() {
        initRealView();
        if (spinnerClass == null) return;
        int index = binding.tabLayout.getSelectedTabPosition();
        List<ElectricAnalogClass> electricAnalogClasses = analogDataMap.get(index);
        FLog.d("设置spinner数据：" + electricAnalogClasses);
        ((Spinner.MySpinnerAdapter) spinnerClass.getAdapter()).setDataList(electricAnalogClasses);
        try {
            spinnerClass.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each delivery on "custom_realtime_analog_class" plus the tab's suffix is appended to that
     * tab's list rather than replacing it, so a repeated delivery adds duplicate entries. The
     * spinner is then refreshed for whichever tab is currently selected, which may be a different
     * tab. A null payload only shows an error. analogDataMap must already hold the list for index,
     * which registObserve creates first.
     */
    private void registAnalogObserve(int index) {
        LiveEventBus.get("custom_realtime_analog_class" + analogParams[index]).observe(getViewLifecycleOwner(), analogClassList -> {
            if (analogClassList == null) {
                FToast.error("获取参数失败");
                return;
            }
            List<ElectricAnalogClass> ecs = (List<ElectricAnalogClass>) analogClassList;
            analogDataMap.get(index).addAll(ecs);
            FLog.i(index + "获取参数选项：" + analogDataMap.get(index));
            //第一个设置到spinner
            setAdapterData();
        });
    }

    /**
     * All five tab lists are created before any observer is attached, so registAnalogObserve and
     * setAdapterData never look up a missing key. Tab 1's four classes are fixed here.
     */
    @Override
    public void registObserve() {
        //电量参数固定，其余参数由后台获取
        analogDataMap.put(0, new ArrayList<>());
        analogDataMap.put(1, new ArrayList<>());
        analogDataMap.put(2, new ArrayList<>());
        analogDataMap.put(3, new ArrayList<>());
        analogDataMap.put(4, new ArrayList<>());
        List<ElectricAnalogClass> list = analogDataMap.get(1);
        ElectricAnalogClass powerDivide = new ElectricAnalogClass("有功电量", "total_P", "有功电量");
        list.add(powerDivide);
        ElectricAnalogClass InstantPowerDivide = new ElectricAnalogClass("无功电量", "total_Q", "无功电量");
        list.add(InstantPowerDivide);

        ElectricAnalogClass ElectricQuantity = new ElectricAnalogClass("累积有功电量", "total_P", "累积有功电量");
        list.add(ElectricQuantity);
        // Codes and names are comma lists paired by position when the class is selected, giving
        // four chart lines. getData routes this class name through getGeneral like the other tabs.
        ElectricAnalogClass ElectricBase = new ElectricAnalogClass("表码值", "imp_P,exp_P,imp_Q,exp_Q",
                "正向有功电量,反向有功电量,正向无功电量,反向无功电量");
        list.add(ElectricBase);
        //设置分析类型列表
        registAnalogObserve(0);
        registAnalogObserve(2);
        registAnalogObserve(3);
        registAnalogObserve(4);

        //实时曲线
        LiveEventBus.get("custom_realtime_chart", ElectricLineChartData.class).observe(getViewLifecycleOwner(), eldata -> {
            // A null payload clears the chart. Otherwise each line gets a title and a focus-panel
            // label named through lineName by its metric name, and slot 0 of the panel carries the
            // timestamp format. The title uses analogClass, so an indicator must already be
            // selected.
            if (eldata == null) {
                binding.lineChart.setData(null);
                return;
            }
            List<ElectricLineChartLine> lines = eldata.getDatas();
            //设置Title样式
            BarTitle.Item titles[] = new BarTitle.Item[lines.size()];
            FocusPanelText focusPanelTexts[];
            // Holds one more entry than there are lines because slot 0 is the time row.
            focusPanelTexts = new FocusPanelText[lines.size() + 1];
            focusPanelTexts[0] = new FocusPanelText(true, DensityUtil.sp2px(getContext(), 12), getResources().getColor(R.color.text_color_black),
                    "yyyy-MM-dd HH:mm:ss");
            FLog.w("返回曲线：" + lines.size());
            int color = getResources().getColor(R.color.text_color_def);
            for (int i = 0; i < lines.size(); i++) {
                ElectricLineChartLine el = lines.get(i);
                focusPanelTexts[i + 1] = new FocusPanelText(true, DensityUtil.sp2px(getContext(), 10), color,
                        lineName.get(el.getMetricName()) + "：");
                titles[i] = new BarTitle.Item(lineColors[i], lineName.get(el.getMetricName()));
                FLog.w("曲线：" + lineName.get(el.getMetricName()) + " : " + el.getDataPoints().size());
            }
            //标题
            binding.barTitle.initTitle( analogClass.getAnalogClassName(),titles);
            //焦点面板文字的样式
            binding.lineChart.setFocusPanelText(focusPanelTexts);
            // The axis unit comes from the first line, or is empty when there are no lines.
            binding.lineChart.getyAxisMark().unit = lines.size() > 0 ? lines.get(0).getUnit() : "";
            binding.lineChart.getyAxisMark().digits = 0;
            binding.lineChart.setLineType(LineChart.LineType.CURVE);
            binding.lineChart.setPageShowNum(10);
            binding.lineChart.setShowAnim(false);
            binding.lineChart.setShowBegin(false);
            binding.lineChart.setScaleAble(true);
            binding.lineChart.setData(dataTransform.transform(eldata));
            // dataTransform rebuilds monitorFactorList while setData runs, so the adapter must be
            // given the list after that call.
            adapter.setData(monitorFactorList);
        });

        //实时数据
        LiveEventBus.get("custom_realtime_data", ElectricRealTimeData.class).observe(getViewLifecycleOwner(), eretd -> {
            // Shows the time of the first point of the first line as HH:mm:ss, so every returned
            // line needs at least one point. Then it packs "name:value unit" entries into rows
            // that fit the text view's measured width.
            if (eretd == null) return;
            initRealView();
            List<ElectricLineChartLine> lines = eretd.getDatas();
            FLog.w("绑定实时数据：" + lines);
            if (lines != null && lines.size() > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String time = sdf.format(new Date(Long.valueOf(lines.get(0).getDataPoints().get(0).getTimestamp())));
                binding.tvRealTime.setText(time);
                String rowText = "";
                List<String> rowList = new ArrayList<>();
                int width = binding.tvRealData.getMeasuredWidth();
                Paint paint = new Paint();
                paint.setTextSize(binding.tvRealData.getTextSize());
                for (int i = 0; i < lines.size(); i++) {
                    ElectricLineChartLine el = lines.get(i);
                    String text = lineName.get(el.getMetricName()) + ":";
                    text += el.getDataPoints().get(0).getValue();
                    text += el.getUnit();
                    String newText = rowText + "   " + text;
                    FLog.w("当前行文字：" + newText + "  文字宽度：" + FontUtil.getFontlength(paint, newText) + "   textView宽度：" + width
                            + "   是否换行：" + (FontUtil.getFontlength(paint, newText) > width));
                    // Trace: rowText starts empty, so a first entry that fits becomes "   entry"
                    // with leading spaces. An entry that would overflow pushes the current row and
                    // starts a new one without spaces. If the very first entry alone is wider than
                    // the view, or the view is not yet measured (width 0), an empty row is pushed
                    // first. The last iteration always pushes the row being built.
                    if (FontUtil.getFontlength(paint, newText) > width) {
                        rowList.add(rowText);
                        rowText = text;
                    } else {
                        rowText += "   " + text;
                    }
                    if (i == lines.size() - 1) {
                        rowList.add(rowText);
                    }
                }
                rowText = "";
                // Rows are joined with newlines, with none after the last row.
                for (int i = 0; i < rowList.size(); i++) {
                    rowText += rowList.get(i) + (i < rowList.size() - 1 ? "\n" : "");
                }
                FLog.w("展示最终实时数据：" + rowText);
                binding.tvRealData.setText(rowText);
            }
        });
    }

    private void initRealView() {
        binding.tvRealTime.setText("--");
        binding.tvRealData.setText("--");
    }

    /**
     * equipmentMap is looked up by an account's UseID when the account spinner changes. The four
     * requests at the end cover the tabs whose indicator lists come back through the
     * registAnalogObserve observers.
     */
    @Override
    public void initData() {

        //所有的户号、设备
        equipmentMap = FragmentElectric.classifyEq(accountNumbers, equipmentItems);
        accountNumberSpinner = binding.spinners1.addSpinner(accountNumbers, new Spinner.SpinnersAction<AccountNumber>() {
            @Override
            public String getItemStr(AccountNumber item) {
                return item == null ? "" : item.getUseName();
            }

            @Override
            public void onItemSelected(int position, AccountNumber item) {
                FLog.w(position + "当前选中的户号：" + item + "  是否初始化" + isInited1);
                // The first callback counts as a real choice only if it already matches the
                // passed-in account. Otherwise it searches accountNumbers and moves the spinner to
                // the match. In both cases isInited1 becomes true.
                if (isInited1 || accountNumber.getUseID().equals(item.getUseID())) {
                    isInited1 = true;
                    accountNumber = item;
                    List<EquipmentItem> items = equipmentMap.get(accountNumber.getUseID());
                    // An account missing from equipmentMap is treated as having no devices. After
                    // the device spinner has initialised, this clears equipment and the chart, so
                    // getData stops at its null check. The device spinner still receives the empty
                    // list.
                    if (items == null) items = new ArrayList<>();
                    if (items.size() == 0) {
                        FToast.warning("该户号下没有设备，请重新选择");
                        if (isInited2) {
                            equipment = null;
                            binding.lineChart.setData(null);
                        }
                    }
                    FLog.w("选中户号：" + item.getUseID());
                    ((Spinner.MySpinnerAdapter) equipmentSpinner.getAdapter()).setDataList(items);
                } else {
                    //首次选中时定位到传入的户号
                    for (int i = 0; i < accountNumbers.size(); i++) {
                        if (accountNumber.getUseID().equals(accountNumbers.get(i).getUseID())) {
                            FLog.w(i + "设置选择户号：" + accountNumber.getUseID());
                            accountNumberSpinner.setSelection(i);
                        }
                    }
                    isInited1 = true;
                }

            }
        });
        // Starts empty and is filled only by the account spinner's callback.
        equipmentSpinner = binding.spinners1.addSpinner(new ArrayList<>(), new Spinner.SpinnersAction<EquipmentItem>() {
            @Override
            public String getItemStr(EquipmentItem item) {
                return item == null ? "" : item.getEquipmentName();
            }

            @Override
            public void onItemSelected(int position, EquipmentItem item) {
                FLog.w(position + "当前选中的设备：" + item + "  是否初始化" + isInited2);
                // Uses the same first-pass pattern as the account spinner, matching by MeterID
                // against the items the adapter holds at that moment.
                if (isInited2 || equipment.getMeterID().equals(item.getMeterID())) {
                    isInited2 = true;
                    equipment = item;
                    FLog.w("选中设备：" + item.getMeterID());
                    getData();//获取图像数据
                } else {
                    Spinner.MySpinnerAdapter equipmentSpinnerAdapter = (Spinner.MySpinnerAdapter) equipmentSpinner.getAdapter();
                    for (int i = 0; i < equipmentSpinnerAdapter.getCount(); i++) {
                        if (equipment.getMeterID().equals(((EquipmentItem) equipmentSpinnerAdapter.getItem(i)).getMeterID())) {
                            FLog.w(i + "设置选择设备：" + equipment.getMeterID());
                            equipmentSpinner.setSelection(i);
                        }
                    }
                    isInited2 = true;
                }

            }
        });

        //指标选择
        spinnerClass = binding.spinners2.addSpinner(R.layout.realmonitor_spinner_item, com.lib.hk.R.layout.hk_spinner_item, new ArrayList<ElectricAnalogClass>(), new Spinner.SpinnersAction<ElectricAnalogClass>() {
            @Override
            public String getItemStr(ElectricAnalogClass item) {
                return item == null ? "" : item.getAnalogClassName();
            }

            @Override
            public void onItemSelected(int position, ElectricAnalogClass item) {
                // Rebuilds lineName by splitting the code and name lists on commas and pairing
                // them by index. If there are fewer names than codes, the index error is caught, a
                // warning is shown, and lineName keeps the pairs already added. getData still runs
                // afterwards.
                analogClass = item;
                lineName.clear();
                try {
                    String code[] = analogClass.getAnalogCode().split(",");
                    String name[] = analogClass.getAnalogName().split(",");
                    for (int i = 0; i < code.length; i++) {
                        lineName.put(code[i], name[i]);
                        FLog.w("获取图表线名称：" + code[i] + " -> " + name[i]);
                    }
                } catch (Exception e) {
                    FToast.warning("后台字典项配置不全，请配置AnalogName " + e.getMessage());
                    e.printStackTrace();
                }
                FLog.w("选择指标：" + analogClass);
                getData();//获取图像数据
            }
        });
        spinnerClass.setBackgroundResource(R.drawable.shape_bg_round_frame);
        HashMap<String, String> m1 = new HashMap<>();
        m1.put("AnalogDivide", analogParams[0]);//基本参数
        viewModel.getAnalogClass(m1);
        HashMap<String, String> m3 = new HashMap<>();
        m3.put("AnalogDivide", analogParams[2]);//电能质量
        viewModel.getAnalogClass(m3);
        HashMap<String, String> m4 = new HashMap<>();
        m4.put("AnalogDivide", analogParams[3]);//电流畸变
        viewModel.getAnalogClass(m4);
        HashMap<String, String> m5 = new HashMap<>();
        m5.put("AnalogDivide", analogParams[4]);//电压畸变
        viewModel.getAnalogClass(m5);
    }

    /**
     * Checks run in order: both spinners initialised, then a device, an indicator and both time
     * bounds. Only then is a request built from the selected tab.
     */
    private void getData() {
        if (!isInited1 || !isInited2) return;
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
        int index = binding.tabLayout.getSelectedTabPosition();
        // Tabs 0, 2, 3 and 4 and the 表码值 class send the comma code list as metricsName with
        // sampler "5". The other tab-1 classes go to the branch below. If no tab is selected the
        // index is -1, no history request is made, and the poll still restarts.
        if (index == 0 || //基本参数
                index == 2 || //电能质量
                index == 3 || //电流畸变
                index == 4 || //电压畸变
                (index == 1 && analogClass.getAnalogClassName().equals("表码值"))) //电量 进线柜表码值
        {
            HashMap<String, String> m = new HashMap<>();
            m.put("meterId", equipment.getMeterID());
            m.put("metricsName", analogClass.getAnalogCode());//参数编码metric
            m.put("startTime", startTime);
            m.put("endTime", endTime);
            m.put("sampler", "5");
            viewModel.getGeneral(m);
        } else if (index == 1)  //电量（有功电量、无功电量、累积有功电量）
        {
            // 有功电量 and 无功电量 go to getPOrq, while 累积有功电量 goes to getPOrqAccumulation.
            if (!analogClass.getAnalogClassName().contains("累积")) {
                HashMap<String, String> m = new HashMap<>();
                m.put("meterId", equipment.getMeterID());
                m.put("metric", analogClass.getAnalogCode());
                m.put("startTime", startTime);
                m.put("endTime", endTime);
                viewModel.getPOrq(m);
            } else {
                HashMap<String, String> m = new HashMap<>();
                m.put("meterId", equipment.getMeterID());
                m.put("metric", analogClass.getAnalogCode());
                m.put("startTime", startTime);
                m.put("endTime", endTime);
                viewModel.getPOrqAccumulation(m);
            }
        }
        // Each successful pass restarts the poll, so a new selection replaces the old timer.
        realTimeStart();  //获取图像数据后，同时获取实时数据
    }


    //位置、设备选择改变，解除上一次实时数据绑定
    private Observable observable;
    /**
     * Holds the current poll's subscription, which is disposed before a new poll starts and in
     * onDestroyView.
     */
    private Disposable disposable;

    private void realTimeStart() {
        if (disposable != null) disposable.dispose();
        // The first tick comes after 100 ms, then one every 300,000 ms (5 minutes), delivered on
        // the main thread.
        observable = Observable.interval(100, 5 * 60 * 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }


            @Override
            public void onNext(@NonNull Object o) {
                // Fields are read at each tick, so the poll follows selection changes and stops
                // requesting while a guard fails.
                if (!isInited1 || !isInited2) return;
                if (equipment == null) {
                    FLog.e("获取实时数据，请选择设备");
                    return;
                }
                if (analogClass == null) {
                    FLog.e("获取实时数据，请选择指标");
                    return;
                }

                HashMap<String, String> m = new HashMap<>();
                m.put("meterId", equipment.getMeterID());
                m.put("system", "electric");
                // On tab 1 the cumulative class asks for metric "acTotalP" instead of its total_P
                // code. Every other class sends its own code list.
                if (binding.tabLayout.getSelectedTabPosition() == 1 && analogClass.getAnalogClassName().equals("累积有功电量")) {
                    m.put("metric", "acTotalP");
                } else {
                    m.put("metric", analogClass.getAnalogCode());
                }
                viewModel.getRealTimeData(m);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                FLog.e("定时器退出：" + e);
            }

            @Override
            public void onComplete() {
                FLog.w("定时器执行完成");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before the view goes away because each tick reads binding.
        if (disposable != null) disposable.dispose();
        super.onDestroyView();
    }

    private int[] lineColors;
    /**
     * Rebuilt on every chart response, with a blank entry at index 0 for the header row.
     */
    private List<MonitorFactor> monitorFactorList = new ArrayList<>();

    /**
     * Maps each returned line to chart points labelled HH:mm:ss and keyed by the full timestamp.
     * It also records one MonitorFactor per line with the line's maximum and minimum values and
     * their times. Because >= and <= are used, ties move to the later point. For example, values
     * 3, 5, 5, 2 give a maximum of 5 at the third point's time and a minimum of 2 at the fourth.
     */
    DataTransform<ElectricLineChartData, List<List<LinePoint>>> dataTransform = data -> {
        monitorFactorList.clear();
        monitorFactorList.add(new MonitorFactor("", "","","",""));
        List<ElectricLineChartLine> lines = data.getDatas();
        List<List<LinePoint>> seriesDatas = new ArrayList<List<LinePoint>>();
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (ElectricLineChartLine eletLineData : lines) {
            //显示监测因子
            MonitorFactor factor = new MonitorFactor(lineName.get(eletLineData.getMetricName()),
                    "","","","");
            // The first point always sets both bounds. A line with no points keeps the empty
            // strings from the constructor.
            float max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
            List<ElectricLineChartPoint> points = eletLineData.getDataPoints();
            List<LinePoint> linePoints = new ArrayList<>();
            for (ElectricLineChartPoint point : points) {
                Date date = new Date(Long.valueOf(point.getTimestamp()));
                String key = sdf2.format(date), showDate = sdf1.format(date);
                linePoints.add(new LinePoint(showDate, key, point.getValue()));
                if (point.getValue() >= max) {
                    max = point.getValue();
                    factor.setMax(YAxisMark.formattedDecimal(max, 2) + eletLineData.getUnit());
                    factor.setMaxTime(key);
                }
                if (point.getValue() <= min) {
                    min = point.getValue();
                    factor.setMin(YAxisMark.formattedDecimal(min, 2) + eletLineData.getUnit());
                    factor.setMinTime(key);
                }
            }
            seriesDatas.add(linePoints);
            FLog.w("获取监测因子：" + factor);
            monitorFactorList.add(factor);
        }
        return seriesDatas;
    };
}
