/*
 * Shows the maximum-demand curve of one meter over a chosen range, with a max/min table for each
 * curve under the chart. initView sets the default ranges, the chart styling and the table
 * adapter, and the radio group chooses minute, day or month granularity. Picks from the shared
 * date listener are validated into four calendars, and setTime turns the active pair into
 * millisecond strings. The account and equipment spinners set isInited1 and isInited2 on their
 * first callbacks, and getData requests data only after both are set. registObserve redraws the
 * chart and table from data posted under "custom_max_demand", converted by dataTransform.
 */
package com.custom.home.function;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.custom.home.BR;
import com.custom.home.R;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.ElectricLineChartData;
import com.custom.home.bean.ElectricLineChartLine;
import com.custom.home.bean.ElectricLineChartPoint;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.MonitorFactor;
import com.custom.home.databinding.UserFragmentFuncMaxDemandBinding;
import com.custom.home.subfragment.FragmentElectric;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.CommandRecyclerMultiItemAdapter;
import com.solroro.core.base.adapter.MultiItemTypeSupport;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.dialog.FixedDatePickerDialog;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.toasty.FToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.DataTransform;
import com.lordera.hkchart.data.FocusPanelText;
import com.lordera.hkchart.data.LinePoint;
import com.lordera.hkchart.line.LineChart;
import com.lordera.hkchart.utils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/user_home/maxDemand")
public class MaxDemandFragment extends BaseFragment<UserFragmentFuncMaxDemandBinding, MaxDemandFragmentVM> {
    /**
     * Filled from route arguments; the initial account and equipment that the spinners move to on
     * their first callbacks, later overwritten by user selections.
     */
    @Autowired(name = "accountNumber")
    AccountNumber accountNumber;
    @Autowired(name = "accountNumbers")
    ArrayList<AccountNumber> accountNumbers;
    @Autowired(name = "equipmentItems")
    ArrayList<EquipmentItem> equipmentItems;
    @Autowired(name = "equipment")
    EquipmentItem equipment;

    /**
     * Equipment lists keyed by an account's use ID, as looked up in the account spinner callback.
     */
    private Map<String, List<EquipmentItem>> equipmentMap;
    Spinner accountNumberSpinner;
    Spinner equipmentSpinner;
    /**
     * Display label for each metric name in the response; only "Dmd_P" is filled in initData, so
     * other metrics look up null.
     */
    private Map<String, String> lineName = new HashMap();

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_fragment_func_max_demand;
    }

    protected CommandRecyclerMultiItemAdapter<MonitorFactor> adapter;

    /**
     * Label formats: dateFormat1 for the day-mode range, dateFormat2 for the month-mode range.
     */
    private String dateFormat1 = "yyyy-MM-dd";
    private String dateFormat2 = "yyyy-MM";
    /**
     * Active range bounds as epoch milliseconds in decimal text, sent as request parameters; empty
     * until setTime first runs, which getData checks.
     */
    private String startTime;
    private String endTime;
    /**
     * mCalendar11/12 hold the day-mode range (start at 00:00:00.000, end at 23:59:59.999) and
     * mCalendar21/22 the month-mode range (first day of a month to the last millisecond of a
     * month); each pair is kept even while the other mode is shown.
     */
    private Calendar mCalendar11;
    private Calendar mCalendar12;
    private Calendar mCalendar21;
    private Calendar mCalendar22;
    /**
     * True for radio_1 and radio_2 (minute and day granularity, both using the day range) and
     * false for any other checked id, which selects the month range.
     */
    boolean isDate = true;
    /**
     * Tells the shared date listener which bound the open picker edits; set by the two click
     * listeners before each dialog opens.
     */
    boolean isStartTime = true;

    /**
     * Builds a candidate range in which the edited bound is a new Calendar and the other bound is
     * the stored instance, so a rejected pick leaves the stored edited bound as it was; the fields
     * are reassigned only after validation passes.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            FLog.w("日期选择：" + year + "-" + monthOfYear + "-" + dayOfMonth);

            if (isDate) {
                Calendar startTime;
                Calendar endTime;
                if (isStartTime) {
                    startTime = Calendar.getInstance();
                    endTime = mCalendar12;
                } else {
                    startTime = mCalendar11;
                    endTime = Calendar.getInstance();
                }
                //选中的日期写入新建的那个日历
                Calendar selected = isStartTime ? startTime : endTime;

                selected.set(Calendar.YEAR, year);
                selected.set(Calendar.MONTH, monthOfYear);
                selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                startTime.set(Calendar.HOUR_OF_DAY, 0);
                startTime.set(Calendar.MINUTE, 0);
                startTime.set(Calendar.SECOND, 0);
                startTime.set(Calendar.MILLISECOND, 0);//日期设置为开始时间：一天的开始（时分秒都为 0）

                endTime.set(Calendar.HOUR_OF_DAY, 23);
                endTime.set(Calendar.MINUTE, 59);
                endTime.set(Calendar.SECOND, 59);
                endTime.set(Calendar.MILLISECOND, 999);//日期设置为结束时间：一天的结束（时分秒都为 最大值）

                FLog.w("开始时间：" + FTimeUtils.date2Str(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                FLog.w("结束时间：" + FTimeUtils.date2Str(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                // d is the span in milliseconds and mds the whole days in it. Example: start on
                // some day at 00:00 and end 90 days later at 23:59:59.999 gives d of 91 days minus
                // 1 ms, so mds is 90 and the pick is accepted; one more day makes mds 91 and it is
                // rejected. The allowed range is therefore up to 91 calendar days inclusive.
                long d = endTime.getTimeInMillis() - startTime.getTimeInMillis();
                long mds = d / 86400000L;
                FLog.w("时间间隔：" + d + "   天数：" + mds + "  余：" + (d % 86400000L));
                // Because the start is forced to the start of its day and the end to the end of
                // its day, a same-day range still gives a positive d (86,399,999 ms). d is zero or
                // negative only when the end day comes before the start day.
                if (d <= 0) {
                    FToast.warning(isStartTime ? "开始日期不能大于结束日期" : "结束日期不能小于开始日期");
                    return;
                }
                if (mds > 90) {
                    FToast.warning("时间跨度不能超过3个月");
                    return;
                }

                // Committed only after both checks; setTime below then reads these fields.
                mCalendar11 = startTime;
                mCalendar12 = endTime;
            } else {
                Calendar startTime;
                Calendar endTime;
                if (isStartTime) {
                    startTime = Calendar.getInstance();
                    endTime = mCalendar22;
                } else {
                    startTime = mCalendar21;
                    endTime = Calendar.getInstance();
                }
                //选中的月份写入新建的那个日历
                Calendar selected = isStartTime ? startTime : endTime;
                // 先置为1号：新建的日历带着今天的日，29~31号选到较短的月份会进到下个月
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(Calendar.YEAR, year);
                selected.set(Calendar.MONTH, monthOfYear);

                // The start is forced to day 1 of its month whichever bound was picked.
                startTime.set(Calendar.DAY_OF_MONTH, 1);
                startTime.set(Calendar.HOUR_OF_DAY, 0);
                startTime.set(Calendar.MINUTE, 0);
                startTime.set(Calendar.SECOND, 0);
                startTime.set(Calendar.MILLISECOND, 0);//日期设置为开始时间：月份的第一天（天数为1，时分秒都为 0）

                // Moves the end to the last day of its own month even when it already sits there.
                // Example: an end on day 31 plus one month clamps to the last day of the shorter
                // next month, setting day 1 and stepping back one day lands on day 31 again.
                endTime.add(Calendar.MONTH, 1);//设置为下月1号
                endTime.set(Calendar.DATE, 1);
                endTime.add(Calendar.DATE, -1);//设置为本月的最后一天
                endTime.set(Calendar.HOUR_OF_DAY, 23);
                endTime.set(Calendar.MINUTE, 59);
                endTime.set(Calendar.SECOND, 59);
                endTime.set(Calendar.MILLISECOND, 999);//日期设置为结束时间：月份的最后一天

                FLog.w("开始时间：" + FTimeUtils.date2Str(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                FLog.w("结束时间：" + FTimeUtils.date2Str(endTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                long d = endTime.getTimeInMillis() - startTime.getTimeInMillis();
                long mds = d / 86400000L;
                FLog.w("时间间隔：" + d + "   天数：" + mds + "  余：" + (d % 86400000L));

                // Month mode checks only the order of the bounds and sets no limit on the span.
                if (d <= 0) {
                    FToast.warning(isStartTime ? "开始月份不能大于结束月份" : "结束月份不能小于开始月份");
                    return;
                }

                mCalendar21 = startTime;
                mCalendar22 = endTime;
            }
            // Reached only for an accepted pick; the early returns skip the label update and the
            // request.
            setTime();
        }
    };

    @Override
    public void initView() {
        //默认开始时间是当前月份
        mCalendar11 = Calendar.getInstance();
        // Default day range runs from the first of the current month to the end of today, well
        // within the 91-day limit enforced by the listener.
        mCalendar12 = Calendar.getInstance();
        mCalendar11.set(Calendar.DATE, 1);
        mCalendar12.setTime(new Date());
        mCalendar11.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar11.set(Calendar.MINUTE, 0);
        mCalendar11.set(Calendar.SECOND, 0);
        mCalendar11.set(Calendar.MILLISECOND, 0);//日期设置为开始时间：月份的第一天（天数为1，时分秒都为 0）
        mCalendar12.set(Calendar.HOUR_OF_DAY, 23);
        mCalendar12.set(Calendar.MINUTE, 59);
        mCalendar12.set(Calendar.SECOND, 59);
        mCalendar12.set(Calendar.MILLISECOND, 999);//日期设置为结束时间：当天的结束

        // Default month range starts 11 months back on day 1, so together with the current month
        // it covers twelve whole months; setting day 1 after the month shift keeps any
        // day-of-month clamping from mattering.
        mCalendar21 = Calendar.getInstance();
        mCalendar22 = Calendar.getInstance();
        mCalendar21.add(Calendar.MONTH, -11);//往前推12个月
        mCalendar22.setTime(new Date());//结束时间在本月的最后一天
        mCalendar21.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar21.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar21.set(Calendar.MINUTE, 0);
        mCalendar21.set(Calendar.SECOND, 0);
        mCalendar21.set(Calendar.MILLISECOND, 0);//日期设置为开始时间：月份的第一天（天数为1，时分秒都为 0）
        mCalendar22.add(Calendar.MONTH, 1);//设置为下月1号
        mCalendar22.set(Calendar.DATE, 1);
        mCalendar22.add(Calendar.DATE, -1);//设置为本月的最后一天
        mCalendar22.set(Calendar.HOUR_OF_DAY, 23);
        mCalendar22.set(Calendar.MINUTE, 59);
        mCalendar22.set(Calendar.SECOND, 59);
        mCalendar22.set(Calendar.MILLISECOND, 999);//日期设置为结束时间：月份的最后一天
        FLog.w("默认开始月份：" + FTimeUtils.date2Str(mCalendar21.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        FLog.w("默认结束月份：" + FTimeUtils.date2Str(mCalendar22.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
        // Switching granularity re-runs setTime, which refreshes both labels from the mode's
        // calendars and issues a new request.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            isDate = checkedId == R.id.radio_1 || checkedId == R.id.radio_2;
            setTime();
        });
        // When this changes the checked state, the listener above runs setTime, which fills
        // startTime and endTime before the spinners exist; getData then returns early until both
        // spinners have reported.
        binding.radio1.setChecked(true);


        binding.lineChart.setYAxisMark(new YAxisMark.Builder(getContext())
                .lableNum(6)
                .markType(MarkType.Float)
                .build());
        binding.lineChart.setXAxisMark(new XAxisMark.Builder(getContext())
                .lableNum(3)
                .build());
        lineColors = new int[]{
                getResources().getColor(R.color.color_water),
                getResources().getColor(R.color.color_electric),
                getResources().getColor(R.color.color_gas),
                getResources().getColor(R.color.color_hot),
                getResources().getColor(R.color.color_green),
                getResources().getColor(R.color.color_cold),
        };
        binding.lineChart.setLineColor(lineColors);

        binding.barTitle.initTitle("需量曲线");
        binding.recyclerview.addItemDecoration(new CommandItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.line_bg_color),
                (int) getResources().getDimension(R.dimen.line_height)));
        // Row 0 is a header layout and never bound; the remaining rows bind their MonitorFactor to
        // BR.data. monitorFactorList keeps an empty placeholder at index 0 to occupy the header
        // position.
        adapter = new CommandRecyclerMultiItemAdapter<MonitorFactor>(getContext(), null, new MultiItemTypeSupport<MonitorFactor>() {

            @Override
            public int getLayoutId(int position) {
                if (position == 0) {
                    return R.layout.user_fragment_func_real_monitor_factor_head;
                }
                return R.layout.user_fragment_func_real_monitor_factor_item;
            }

            @Override
            public int getItemViewType(int position, MonitorFactor monitorFactor) {
                return position == 0 ? 0 : 1;
            }
        }) {

            @Override
            public void convert(ViewHolder viewHolder, MonitorFactor monitorFactor, int position) {
                if (position > 0)
                    viewHolder.getBinding().setVariable(BR.data, monitorFactor);
            }

            @Override
            public void onItemClick(MonitorFactor monitorFactor, int position) {

            }
        };
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);

        //设置开始时间
        binding.rlStarttime.setOnClickListener(v -> {
            isStartTime = true;
            showTimeDialog(isDate ? mCalendar11 : mCalendar21);
        });
        //设置结束时间
        binding.rlEndtime.setOnClickListener(v -> {
            isStartTime = false;
            showTimeDialog(isDate ? mCalendar12 : mCalendar22);
        });
    }

    /**
     * In month mode, after the framework builds the picker, the dialog rebuilds the pickers
     * container as year then month and hides the day column. The ids are resolved by name, and
     * each result is null-checked, so a view that cannot be found is left out or left as it was.
     */
    private void showTimeDialog(Calendar calendar) {
        Dialog dialog = new FixedDatePickerDialog(getContext(),
                DatePickerDialog.THEME_HOLO_LIGHT, mDateSetListener,
                calendar.get(Calendar.YEAR), //获取年份
                calendar.get(Calendar.MONTH),//获取月份
                calendar.get(Calendar.DAY_OF_MONTH)//获取日
        ) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                if (!isDate) {
                    LinearLayout mSpinners = findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                    if (mSpinners != null) {
                        NumberPicker mnp = findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                        NumberPicker ynp = findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                        // Clearing and re-adding fixes the column order to year, month; the day
                        // picker is not re-added here and is also hidden below in case the
                        // container was not found.
                        mSpinners.removeAllViews();
                        if (ynp != null) mSpinners.addView(ynp);
                        if (mnp != null) mSpinners.addView(mnp);
                    }
                    View dp = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    if (dp != null) dp.setVisibility(View.GONE);
                }
            }
        };

        if (isStartTime) {
            dialog.setTitle(isDate ? "开始日期" : "开始月份");
        } else {
            dialog.setTitle(isDate ? "结束日期" : "结束月份");
        }
        dialog.show();
    }

    /**
     * Copies the active mode's calendars into the two labels and into startTime/endTime as
     * getTimeInMillis() text, then requests data; callers are the radio listener and accepted date
     * picks.
     */
    private void setTime() {
        if (isDate) {
            FLog.w("==================设置日期:" + FTimeUtils.date2Str(mCalendar11.getTime(), dateFormat1) +
                    "~" + FTimeUtils.date2Str(mCalendar12.getTime(), dateFormat1));
            binding.tvStarttime.setText(FTimeUtils.date2Str(mCalendar11.getTime(), dateFormat1));
            binding.tvEndtime.setText(FTimeUtils.date2Str(mCalendar12.getTime(), dateFormat1));

            FLog.w("开始日期：" + FTimeUtils.date2Str(mCalendar11.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
            this.startTime = mCalendar11.getTimeInMillis() + "";
            FLog.w("结束日期：" + FTimeUtils.date2Str(mCalendar12.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
            this.endTime = mCalendar12.getTimeInMillis() + "";
        } else {
            FLog.w("==================设置月份:" + FTimeUtils.date2Str(mCalendar21.getTime(), dateFormat2) +
                    "~" + FTimeUtils.date2Str(mCalendar22.getTime(), dateFormat2));
            binding.tvStarttime.setText(FTimeUtils.date2Str(mCalendar21.getTime(), dateFormat2));
            binding.tvEndtime.setText(FTimeUtils.date2Str(mCalendar22.getTime(), dateFormat2));

            FLog.w("开始月份：" + FTimeUtils.date2Str(mCalendar21.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
            this.startTime = mCalendar21.getTimeInMillis() + "";
            FLog.w("结束月份：" + FTimeUtils.date2Str(mCalendar22.getTime(), "yyyy-MM-dd HH:mm:ss:SSS"));
            this.endTime = mCalendar22.getTimeInMillis() + "";
        }

        getData();
    }

    @Override
    public void initData() {
        // Only this metric has a label; registObserve and dataTransform read labels from this map.
        lineName.put("Dmd_P", "需量");
        equipmentMap = FragmentElectric.classifyEq(accountNumbers, equipmentItems);
        // Account spinner. On its first callback, if the reported account differs from the routed
        // accountNumber, it moves the spinner to each index with a matching use ID, sets isInited1
        // and returns without loading equipment. Any later callback adopts the selection.
        accountNumberSpinner = binding.spinners1.addSpinner(accountNumbers, new com.lib.hk.view.Spinner.SpinnersAction<AccountNumber>() {
            @Override
            public String getItemStr(AccountNumber accountNumber) {
                return accountNumber == null ? "" : accountNumber.getUseName();
            }

            @Override
            public void onItemSelected(int position, AccountNumber selAccount) {
                FLog.w(position + "当前选中的户号：" + selAccount + "  是否初始化" + isInited1);
                // isInited1 is set even when no account matches, so the next callback is handled
                // as a normal user selection.
                if (!isInited1 && !accountNumber.getUseID().equals(selAccount.getUseID())) {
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
                accountNumber = selAccount;
                // An account absent from equipmentMap is treated as having an empty equipment
                // list.
                List<EquipmentItem> equipmentItems = equipmentMap.get(accountNumber.getUseID());
                if (equipmentMap.get(accountNumber.getUseID()) == null) {
                    equipmentItems = new ArrayList<>();
                }
                // With no equipment, once the equipment spinner has initialized, equipment and the
                // chart are cleared so later getData calls stop at the equipment null check.
                if (equipmentItems.size() == 0) {
                    FToast.warning("该户号下没有设备，请重新选择");
                    if (isInited2) {
                        equipment = null;
                        binding.lineChart.setData(null);
                    }
                }

                FLog.w("选中户号：" + selAccount.getUseID());
                ((Spinner.MySpinnerAdapter) equipmentSpinner.getAdapter()).setDataList(equipmentItems);
            }
        });
        // Equipment spinner starts empty and is filled from the account callback. Its first
        // callback steers to the routed equipment by meter ID in the same way as the account
        // spinner; any later selection becomes equipment and triggers getData.
        equipmentSpinner = binding.spinners1.addSpinner(new ArrayList<>(), new Spinner.SpinnersAction<EquipmentItem>() {
            @Override
            public String getItemStr(EquipmentItem equipmentItem) {
                return equipmentItem == null ? "" : equipmentItem.getEquipmentName();
            }

            @Override
            public void onItemSelected(int position, EquipmentItem selEquipment) {
                FLog.w(position + "当前选中的设备：" + selEquipment + "  是否初始化" + isInited2);
                if (!isInited2 && !equipment.getMeterID().equals(selEquipment.getMeterID())) {
                    Spinner.MySpinnerAdapter adapter = ((Spinner.MySpinnerAdapter) equipmentSpinner.getAdapter());
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (equipment.getMeterID().equals(((EquipmentItem) adapter.getItem(i)).getMeterID())) {
                            FLog.w(i + "设置选择设备：" + equipment.getMeterID());
                            equipmentSpinner.setSelection(i);
                        }
                    }
                    isInited2 = true;
                    return;
                }

                isInited2 = true;
                equipment = selEquipment;
                FLog.w("选中设备：" + equipment.getMeterID());

                getData();
            }
        });
    }

    /**
     * Sends a request only when both spinners have initialized, a meter is chosen, a granularity
     * radio is checked and both bounds are set. The chart is drawn only from the bus observer in
     * registObserve, not from a return value here.
     */
    private void getData() {
        if (!isInited1 || !isInited2) {
            return;
        }
        if (equipment == null) {
            FLog.e("请选择设备");
            return;
        }
        String dayOrMonth = "";
        // radio_1 sends "minute", radio_2 "day" and radio_3 "month"; radio_1 and radio_2 share the
        // day range because isDate is true for both.
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_1) {
            dayOrMonth = "minute";
        } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_2) {
            dayOrMonth = "day";
        } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_3) {
            dayOrMonth = "month";
        }
        if (TextUtils.isEmpty(dayOrMonth)) {
            FLog.e("请选择维度");
            return;
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            FLog.e("请选择时间");
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("meterId", equipment.getMeterID());
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("dayOrMonth", dayOrMonth);
        viewModel.getMaxDemand(param);
    }

    /**
     * Time format for the chart's focus-panel header, matched to the checked granularity; it falls
     * back to the full timestamp when nothing matches.
     */
    private String getChatTimeFormat() {
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_1) {
            return "yyyy-MM-dd HH:mm:ss";
        } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_2) {
            return "yyyy-MM-dd";
        } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_3) {
            return "yyyy-MM";
        }
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Set on each spinner's first callback; getData waits for both, so no request goes out during
     * setup.
     */
    private boolean isInited1 = false;
    private boolean isInited2 = false;

    @Override
    public void registObserve() {
        // Bound to the view lifecycle. A null payload clears the chart and leaves the table
        // unchanged.
        LiveEventBus.get("custom_max_demand", ElectricLineChartData.class).observe(getViewLifecycleOwner(), lineChartDataList -> {
            if (lineChartDataList == null) {
                binding.lineChart.setData(null);
                return;
            }

            List<ElectricLineChartLine> lineDatas = lineChartDataList.getDatas();
            // Slot 0 is the time header formatted with getChatTimeFormat; slot i+1 labels line i
            // with its display name, so the array always has one more entry than there are lines.
            FocusPanelText[] mfpArr = new FocusPanelText[lineDatas.size() + 1];

            FocusPanelText focusPanelText = new FocusPanelText(true,
                    DensityUtil.sp2px(getContext(), 12f),
                    getResources().getColor(R.color.text_color_black),
                    getChatTimeFormat());
            mfpArr[0] = focusPanelText;
            FLog.w("返回曲线：" + lineDatas.size());
            FLog.w("曲线：" + lineDatas);

            int color = getResources().getColor(R.color.text_color_def);
            for (int i = 0; i < lineDatas.size(); i++) {
                //每个曲线
                ElectricLineChartLine chartLine = lineDatas.get(i);
                FocusPanelText fpt = new FocusPanelText(true,
                        DensityUtil.sp2px(getContext(), 10f),
                        color,
                        lineName.get(chartLine.getMetricName()) + "：");
                mfpArr[i + 1] = fpt;
                FLog.w("曲线：" + lineName.get(chartLine.getMetricName()) + " : " + chartLine.getDataPoints().size());
            }

            binding.lineChart.setFocusPanelText(mfpArr);

            // 设置数据 =====================================================
            binding.lineChart.getyAxisMark().unit = lineDatas.size() > 0 ? lineDatas.get(0).getUnit() : "";
            binding.lineChart.getyAxisMark().digits = 0;//不显示小数
            binding.lineChart.setLineType(LineChart.LineType.CURVE);//曲线
            // 一页显示个数
            binding.lineChart.setPageShowNum(10);
            binding.lineChart.setShowAnim(true);
            binding.lineChart.setShowBegin(false);
            binding.lineChart.setScaleAble(true);
            // dataTransform refills monitorFactorList as a side effect, so the adapter update
            // below must come after this call to show the new rows.
            binding.lineChart.setData(dataTransform.transform(lineChartDataList));

            adapter.setData(monitorFactorList);
        });
    }

    private int[] lineColors;
    private List<MonitorFactor> monitorFactorList = new ArrayList<>();
    /**
     * Converts each response line into chart points and a summary row. It clears monitorFactorList
     * and re-adds the header placeholder at index 0, then appends one MonitorFactor per line, in
     * the order of the lines.
     */
    DataTransform<ElectricLineChartData, List<List<LinePoint>>> dataTransform = lineChartData -> {
        monitorFactorList.clear();
        monitorFactorList.add(new MonitorFactor("", "", "", "", ""));

        List<ElectricLineChartLine> lineDatas = lineChartData.getDatas();
        List<List<LinePoint>> lineList = new ArrayList<>();

        // Both formatters use the device default time zone; sdf gives the point's date label and
        // sdf2 the full timestamp shown in the table.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //每个曲线
        for (ElectricLineChartLine chartLine : lineDatas) {
            List<LinePoint> line = new ArrayList<>();
            MonitorFactor monitorFactor = new MonitorFactor(lineName.get(chartLine.getMetricName()), "", "", "", "");
            // maxY and minY start at the int extremes, so the first point sets both. Because the
            // comparisons are >= and <=, a tie moves the time to the later point. Example: values
            // 5, 8, 8 give max 8 at the third point's time and min 5 at the first point's time. A
            // line with no points keeps empty max and min text.
            float maxY = Integer.MIN_VALUE, minY = Integer.MAX_VALUE;
            //每个点
            for (ElectricLineChartPoint point : chartLine.getDataPoints()) {
                // Each timestamp is parsed as epoch milliseconds in text form.
                Date date = new Date(Long.valueOf(point.getTimestamp()));
                String ti = sdf2.format(date);//显示的时间格式
                LinePoint linePoint = new LinePoint(sdf.format(date), ti, point.getValue());
                line.add(linePoint);
                if (point.getValue() >= maxY) {
                    maxY = point.getValue();
                    monitorFactor.setMax(YAxisMark.formattedDecimal(maxY, 2) + chartLine.getUnit());
                    monitorFactor.setMaxTime(ti);
                }
                if (point.getValue() <= minY) {
                    minY = point.getValue();
                    monitorFactor.setMin(YAxisMark.formattedDecimal(minY, 2) + chartLine.getUnit());
                    monitorFactor.setMinTime(ti);
                }
            }
            lineList.add(line);
            FLog.w("获取监测因子：" + monitorFactor);
            monitorFactorList.add(monitorFactor);
        }
        return lineList;
    };
}
