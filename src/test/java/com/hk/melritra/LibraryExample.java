/*
 * Builds a test activity with one vertical column: a result line at index 0, and below it one
 * screen that show picks. The screens are a generated inspection form from SCHEMA and DATA, a
 * scroll of library and form-row views, a scroll of home cards with progress bars and binding
 * helpers, or a grid of core dialog buttons above a tab pager fragment. Every listener writes what
 * was picked or returned into the result TextView, which is the state the tests read back. show
 * needs onCreate to have built content, and the NFC and scan buttons need tabs, which only core()
 * creates.
 */
package com.hk.melritra;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solroro.core.R;
import com.solroro.core.base.BaseTabViewPagerFragment;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.bean.CommonSelectListEntity;
import com.solroro.core.bean.CommonWheelPickerEntity;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.core.databinding.CoreFragmentBaseTabViewPagerBinding;
import com.solroro.core.dialog.ChtjSelectListDialog;
import com.solroro.core.dialog.ContentDialog;
import com.solroro.core.dialog.CustomWheelPickerDialog;
import com.solroro.core.dialog.KbdSelectListDialog;
import com.solroro.core.entity.CommonItemEntity;
import com.solroro.core.utils.FPopupwindowUtil;
import com.solroro.libs.chart.DyProgressbar;
import com.solroro.libs.chart.EqStatusProgressbar;
import com.solroro.libs.databinding.ImageViewAdapter;
import com.solroro.libs.databinding.LibHostLayoutHostChangeBinding;
import com.solroro.libs.databinding.TextViewBindingAdapter;
import com.solroro.libs.databinding.recyclerview.ViewAdapter;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.FormType;
import com.solroro.libs.form.IForm;
import com.solroro.libs.view.ClearEditText;
import com.solroro.libs.view.DrawCenterRadioBtn;
import com.solroro.libs.view.EnumMenu;
import com.solroro.libs.view.LableSelectView;
import com.solroro.libs.view.SearchLayout;
import com.solroro.libs.view.formview.EditInputFilter;
import com.solroro.libs.view.formview.ReportDateLayout;
import com.solroro.libs.view.formview.ReportEditLayout;
import com.solroro.libs.view.formview.ReportEnumLayout;
import com.solroro.libs.view.formview.ReportInfoLableView;
import com.solroro.libs.view.formview.ReportInfoTitleLayout;
import com.solroro.libs.view.formview.ReportMultiEditLayout;
import com.solroro.libs.view.formview.ReportRadioGroupLayout;
import com.solroro.libs.view.formview.ReportRectiEditLayout;
import com.solroro.libs.view.homecardview.CardViewYgxj;
import com.solroro.libs.view.homecardview.ICardView;
import com.solroro.libs.view.homecardview.OneSelectedHorizontalScrollView;
import com.solroro.libs.view.homecardview.TaskFragmentCartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The library example: the parts made for other screens or apps (form engine, library views,
 * core dialogs, tab pager, NFC and scan pages), each put on a screen with its own code and plain
 * data. {@link #show} picks the screen: "form", "views", "cards" or "core"; what a person does then comes
 * from AppRun's steps (LibraryRun).
 */
public class LibraryExample extends AppCompatActivity {

    /** One item of each kind: input, number with range, multi-line, date, enum, counter. */
    static final String SCHEMA = "<Indicators>"
            + "<Indicator IndicatorID=\"1\" IndicatorName=\"巡检人\" DisplayName=\"巡检人\" ParameterType=\"3\" DataType=\"StringType\"/>"
            + "<Indicator IndicatorID=\"2\" IndicatorName=\"温度\" DisplayName=\"温度\" ParameterType=\"3\" DataType=\"IntType\""
            + " UpperLimit=\"50\" LowerLimit=\"0\" UnitName=\"℃\"/>"
            + "<Indicator IndicatorID=\"3\" IndicatorName=\"说明\" DisplayName=\"说明\" ParameterType=\"3\" DisplayType=\"MultiTextType\"/>"
            + "<Indicator IndicatorID=\"4\" IndicatorName=\"日期\" DisplayName=\"日期\" ParameterType=\"3\" DataType=\"DateType\"/>"
            + "<Indicator IndicatorID=\"5\" IndicatorName=\"外观\" DisplayName=\"外观\" ParameterType=\"2\"/>"
            + "<IndicatorEnum IndicatorID=\"5\" EnumID=\"51\" EnumValue=\"完好\" Score=\"0\" IsNormal=\"1\"/>"
            + "<IndicatorEnum IndicatorID=\"5\" EnumID=\"52\" EnumValue=\"破损\" Score=\"2\" IsNormal=\"0\"/>"
            + "<Indicator IndicatorID=\"6\" IndicatorName=\"隐患\" DisplayName=\"隐患\" ParameterType=\"1\" IsCounter=\"1\""
            + " CountUnitName=\"处\" StandardScore=\"1.5\"/>"
            + "</Indicators>";
    /**
     * Prefilled values keyed by IndicatorID for three of SCHEMA's six items (1, 4 and 5).
     * Temperature, description and the counter get no value from here, so a check fails on the
     * first of them.
     */
    static final String DATA = "<ItemDatas><ItemData><巡检人 IndicatorID=\"1\" Value=\"张三\"/>"
            + "<外观 IndicatorID=\"5\" Value=\"完好\"/><日期 IndicatorID=\"4\" Value=\"2024-03-01\"/></ItemData></ItemDatas>";

    /**
     * Assigned only by the "form" branch of show; it stays null until that screen has been shown.
     */
    IForm form;
    /**
     * Null until core() runs; ExampleTabs reaches back through getActivity() to write its scan
     * results into result.
     */
    ExampleTabs tabs;
    /**
     * Child 0 of content; show never removes it, so every screen's listeners can write here.
     */
    TextView result;
    LinearLayout content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The starting text lists the four screen names that show accepts.
        result = text("show form | views | cards | core");
        result.setBackgroundColor(0xFFE8F5E9);
        content.addView(result);
        setContentView(content);
    }

    /** Shows one screen of the example below the result line. */
    void show(String screen) {
        // Drops every child from index 1 on, keeping the result line; on the first call only the
        // result exists, so the count is 0 and nothing is removed.
        content.removeViews(1, content.getChildCount() - 1);
        // Comparing with the literal first means a null or unknown screen matches no branch and
        // leaves only the result line.
        if ("form".equals(screen)) {
            // the result names who filled the form in: the user the host app has logged in
            SharedData.getInstance().setUser(new Gson().fromJson("{\"UserID\":\"u1\",\"UserName\":\"demo\"}", User.class));
            // The builder takes the form type, check display and enabled flag, plus the schema and
            // data strings, before build; generateFrom(this) then makes the views that getView
            // returns.
            form = new FormClient.Builder().formType(FormType.EXAMINE).formCheckShow(false).formEnable(true)
                    .itemSchema(SCHEMA).itemData(DATA).build().generateFrom(this);
            content.addView(button("检查", v -> {
                // A failing check writes nothing to the result line, so the last text stays; only
                // a passing check reports the score and the result XML.
                if (form.checkResult()) {
                    // The map's single TaskID entry is passed into getResult along with the typed
                    // values.
                    result.setText("得分 " + form.getScore() + "\n" + form.getResult(Collections.singletonMap("TaskID", "T1")));
                }
            }));
            // The form's view is wrapped in a ScrollView, as the views and cards screens are.
            content.addView(scroll(form.getView()));
        } else if ("views".equals(screen)) {
            content.addView(scroll(views()));
        } else if ("cards".equals(screen)) {
            content.addView(scroll(cards()));
        } else if ("core".equals(screen)) {
            // core() adds its grid and pager straight to content instead of a scroll, because the
            // pager's holder takes the rest of the column by weight.
            core();
        }
    }

    private LinearLayout views() {
        LinearLayout l = column();
        // libs.view
        l.addView(ReportInfoTitleLayout.getInfoTitleView(this, "libs.view", 0));
        ClearEditText clear = new ClearEditText(this);
        clear.setText("可清除的输入");
        l.addView(clear);
        SearchLayout search = new SearchLayout(this);
        search.setHint("搜索");
        search.setOnSearchListener(s -> result.setText("搜索：" + s));
        l.addView(search);
        RadioGroup tabsGroup = new RadioGroup(this);
        tabsGroup.setOrientation(RadioGroup.HORIZONTAL);
        String[] names = {"首页", "消息"};
        int[] icons = {R.drawable.main_tab_home_selector, R.drawable.main_tab_setting_selector};
        // Two tabs with badge numbers i * 5, so 首页 shows 0 and 消息 shows 5.
        for (int i = 0; i < 2; i++) {
            DrawCenterRadioBtn btn = new DrawCenterRadioBtn(this);
            btn.setDrawableID(icons[i]);
            btn.setText(names[i]);
            btn.setNum(i * 5);
            // Width 0, height 150, weight 1: the two buttons split the row's width equally.
            tabsGroup.addView(btn, new RadioGroup.LayoutParams(0, 150, 1));
        }
        l.addView(tabsGroup);
        // The listener reads only the first element of the list it is given and casts it to
        // RadioItem; the test's click on the second chip gives "标签：水".
        l.addView(LableSelectView.getInstance(this, 10, 10, "类型", "name", false,
                Arrays.asList(new ReportRadioGroupLayout.RadioItem("电", "1"), new ReportRadioGroupLayout.RadioItem("水", "2"),
                        new ReportRadioGroupLayout.RadioItem("气", "3")),
                list -> result.setText("标签：" + ((ReportRadioGroupLayout.RadioItem) list.get(0)).getName())));
        // The menu is built on each click and anchored to the clicked view; the listener reports
        // the chosen string.
        l.addView(button("EnumMenu", v -> new EnumMenu(this, v, new String[]{"日", "月", "年"},
                (s, i) -> result.setText("EnumMenu：" + s)).show()));
        // formview rows
        l.addView(ReportInfoTitleLayout.getInfoTitleView(this, "formview", 0));
        l.addView(ReportInfoLableView.getInfoLableView(this, "信息标签", 0));
        // The hint text states the range that setIntegerTypeWithRange enforces on the next line;
        // the test sees 150 refused and 42 kept.
        ReportEditLayout edit = ReportEditLayout.getEditLayout(this, "数量", "0~100", "", true);
        edit.setIntegerTypeWithRange(0, 100);
        l.addView(edit);
        ReportMultiEditLayout multi = new ReportMultiEditLayout(this);
        multi.setString(true, "描述", "请输入描述");
        l.addView(multi);
        ReportRectiEditLayout recti = new ReportRectiEditLayout(this);
        recti.setString(true, "整改措施", "请输入整改措施");
        l.addView(recti);
        ReportEnumLayout enumRow = new ReportEnumLayout(this);
        enumRow.setString("等级", "请选择");
        enumRow.setValue("一般");
        // The arrow drawable is set after the label and value; the row shows "一般" without any
        // picker being opened.
        enumRow.setArrow(R.mipmap.lib_core_icon_arrow_down);
        l.addView(enumRow);
        l.addView(ReportDateLayout.getDateLayout(this, "发现时间", "请选择"));
        // showName("name") names the RadioItem field that is displayed; the listener casts the
        // picked item back to RadioItem to report its name.
        l.addView(new ReportRadioGroupLayout.Builder().context(this).lable("是否合格").showName("name")
                .dataList(Arrays.asList(new ReportRadioGroupLayout.RadioItem("合格", "1"), new ReportRadioGroupLayout.RadioItem("不合格", "0")))
                .build(item -> result.setText("单选：" + ((ReportRadioGroupLayout.RadioItem) item).getName())));
        EditText money = new EditText(this);
        money.setHint("金额（两位小数）");
        // The array holds only EditInputFilter, so it replaces any filters the EditText had; the
        // hint states the two-decimal format.
        money.setFilters(new android.text.InputFilter[]{new EditInputFilter()});
        l.addView(money);
        return l;
    }

    private LinearLayout cards() {
        LinearLayout l = column();
        // home cards: the scroll view is built as inflation builds it
        l.addView(ReportInfoTitleLayout.getInfoTitleView(this, "homecardview / chart / databinding", 0));
        // The instance initializer runs after the superclass constructor, so onFinishInflate is
        // called on a fully built view before any card is added.
        OneSelectedHorizontalScrollView cards = new OneSelectedHorizontalScrollView(this) {
            {
                onFinishInflate();
            }
        };
        // Even indices 0 and 2 get CardViewYgxj with numbers 10 and 12; odd indices 1 and 3 get
        // TaskFragmentCartView with numbers 1 and 3.
        for (int i = 0; i < 4; i++) {
            ICardView card;
            if (i % 2 == 0) {
                CardViewYgxj c = new CardViewYgxj(this);
                c.setBgIcon(R.drawable.lib_core_shape_btn_green);
                c.setTopIcon(R.mipmap.common_icon_fun_def);
                c.setNumTextColor(Color.YELLOW);
                c.setText("卡片" + i);
                c.setNum(String.valueOf(10 + i));
                card = c;
            } else {
                TaskFragmentCartView c = new TaskFragmentCartView(this);
                c.setBackgroundColor(0xFF42A5F5);
                c.setNumTextColor(Color.WHITE);
                c.setText("任务" + i);
                c.setNum(String.valueOf(i));
                card = c;
            }
            // The code set here, C0 to C3, is what the selected listener reports next to the
            // index; page 2 gives "卡片：2 C2".
            card.setCardCode("C" + i);
            cards.addCardView(card);
        }
        // The listener is registered before setCurrentPage, so any page set afterwards, such as
        // the test's page 2, is reported with its index and card code.
        cards.setOnCardSelectedListener((index, code) -> result.setText("卡片：" + index + " " + code));
        cards.setCurrentPage(1);
        l.addView(cards);
        DyProgressbar steps = new DyProgressbar(this);
        // RadioItem's class is passed together with field names as strings; the three steps carry
        // codes "1", "1" and "0".
        steps.setmDatas(ReportRadioGroupLayout.RadioItem.class, "name", "code", "code", Arrays.<Object>asList(
                new ReportRadioGroupLayout.RadioItem("提交", "1"), new ReportRadioGroupLayout.RadioItem("审核", "1"),
                new ReportRadioGroupLayout.RadioItem("整改", "0")));
        l.addView(steps);
        EqStatusProgressbar bar = new EqStatusProgressbar(this);
        // Every setter returns the bar, so the chain sets integer type, a range of 0 to 100, a
        // value of 40 and both labels before showData is called last.
        bar.setValueType(EqStatusProgressbar.TYPE_INT).setMinData("0").setMaxData("100").setValue("40").setRateValue(false)
                .setLableLeft("下限").setLableRight("上限").showData();
        // Fixed height of 150 across the full width; the other rows use their default size.
        l.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        // databinding
        LibHostLayoutHostChangeBinding host = LibHostLayoutHostChangeBinding.inflate(getLayoutInflater(), l, true);
        // The binding adapter is called directly with a LiveData that already holds the text, not
        // through a layout binding.
        TextViewBindingAdapter.setText(host.tvHostare, new MutableLiveData<>("当前区域：本机"));
        ImageView icon = new ImageView(this);
        ImageViewAdapter.setImageViewResource(icon, R.mipmap.common_icon_fun_def);
        l.addView(icon);
        RecyclerView rows = new RecyclerView(this);
        rows.setLayoutManager(new LinearLayoutManager(this));
        // setLineManager receives a factory that builds a vertical gray divider of size 2 for the
        // list.
        ViewAdapter.setLineManager(rows, rv -> new CommandItemDecoration(this, LinearLayoutManager.VERTICAL, Color.GRAY, 2));
        // Two rows in the core list-item layout; convert puts each string into tv_name and
        // onItemClick reports it.
        rows.setAdapter(new CommandRecyclerAdapter<String>(this, R.layout.core_chqd_select_list_item, Arrays.asList("行一", "行二")) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_name, s);
            }

            @Override
            public void onItemClick(String s, int position) {
                result.setText("列表：" + s);
            }
        });
        l.addView(rows);
        return l;
    }

    private void core() {
        // Four columns, so the seven buttons fill one row of four and a second row of three.
        GridLayout buttons = new GridLayout(this);
        buttons.setColumnCount(4);
        buttons.addView(button("单选列表", v -> {
            ChtjSelectListDialog dialog = new ChtjSelectListDialog(this).setOnSelectedListener(new ChtjSelectListDialog.OnSelectedListener() {
                @Override
                public void onItemSelect(CommonSelectListEntity entity) {
                    result.setText("单选列表：" + entity.getName());
                }
            });
            // choices() returns a new list on each call, so ticking rows for the multi-select
            // dialog never affects this dialog's rows.
            dialog.setDataList(choices());
            dialog.show();
        }));
        buttons.addView(button("多选列表", v -> {
            KbdSelectListDialog dialog = new KbdSelectListDialog(this).setOnSelectedListener(new KbdSelectListDialog.OnSelectedListener() {
                @Override
                public void onItemSelect(ArrayList<CommonSelectListEntity> selected) {
                    StringBuilder s = new StringBuilder("多选列表：");
                    for (CommonSelectListEntity e : selected) {
                        s.append(e.getName()).append(' ');
                    }
                    result.setText(s);
                }
            });
            // the multi-select list starts with every row chosen (as its cancel leaves it)
            ArrayList<CommonSelectListEntity> all = choices();
            // The test clicks row 0 to untick it and then expects "二号楼 三号楼 " with a trailing space
            // from each append(' ').
            for (CommonSelectListEntity e : all) {
                e.setSelected(true);
            }
            dialog.setDataList(all);
            dialog.show();
        }));
        buttons.addView(button("输入框", v -> new ContentDialog(this).setTitle("备注").setCancelStr("取消").setSureStr("确定")
                .setOnContentCompletedListener(s -> result.setText("输入框：" + s)).show()));
        buttons.addView(button("滚轮", v -> {
            // The listener gets the picked entity and reports its name.
            CustomWheelPickerDialog wheel = new CustomWheelPickerDialog(this, e -> result.setText("滚轮：" + e.getName()));
            wheel.setTitle("选择月份");
            wheel.setDatas(new ArrayList<>(Arrays.asList(new CommonWheelPickerEntity("一月"), new CommonWheelPickerEntity("二月"),
                    new CommonWheelPickerEntity("三月"))));
            // "二月" is one of the three entries set above, passed to show.
            wheel.show("二月");
        }));
        // The popup is built on each click, anchored to the clicked view, with two items that both
        // carry 0.
        buttons.addView(button("弹出菜单", v -> new FPopupwindowUtil(this, v, new ArrayList<>(Arrays.asList(
                new CommonItemEntity(0, "新增"), new CommonItemEntity(0, "删除"))))
                .setOnPopupItemClickListener((e, i) -> result.setText("弹出菜单：" + e.getName()))));
        buttons.addView(button("NFC", v -> tabs.enterNfcScan()));
        buttons.addView(button("扫一扫", v -> tabs.scan()));
        content.addView(buttons);
        // A generated id gives the fragment transaction a container to replace into.
        FrameLayout holder = new FrameLayout(this);
        holder.setId(View.generateViewId());
        // Height 0 with weight 1 makes the pager take whatever height the grid leaves.
        content.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabs = new ExampleTabs();
        // commitNow attaches the fragment before core() returns, so callers can use tabs right
        // after show("core").
        getSupportFragmentManager().beginTransaction().replace(holder.getId(), tabs).commitNow();
    }

    /**
     * Three fresh entities in a mutable ArrayList on each call, so the ticks set for the
     * multi-select dialog never carry over.
     */
    private ArrayList<CommonSelectListEntity> choices() {
        return new ArrayList<>(Arrays.asList(new CommonSelectListEntity("一号楼"), new CommonSelectListEntity("二号楼"),
                new CommonSelectListEntity("三号楼")));
    }

    private LinearLayout column() {
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        return l;
    }

    private ScrollView scroll(View v) {
        ScrollView s = new ScrollView(this);
        s.addView(v);
        return s;
    }

    private TextView text(String s) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setPadding(20, 10, 20, 10);
        return t;
    }

    /**
     * Green button look with 8-pixel GridLayout margins; the same helper also makes the buttons on
     * the form and views screens.
     */
    private TextView button(String s, View.OnClickListener l) {
        TextView t = text(s);
        t.setTextColor(Color.WHITE);
        t.setBackgroundResource(R.drawable.lib_core_shape_btn_green);
        t.setOnClickListener(l);
        GridLayout.LayoutParams p = new GridLayout.LayoutParams();
        p.setMargins(8, 8, 8, 8);
        t.setLayoutParams(p);
        return t;
    }

    /** BaseTabViewPagerFragment with two of the app's routed pages; the scans' results come back here. */
    public static class ExampleTabs extends BaseTabViewPagerFragment<CoreFragmentBaseTabViewPagerBinding, BaseViewModel> {
        {
            // The instance initializer fills the base class's titles and routePaths, which pair by
            // index: 消息 goes with f_msg and 关于 with about.
            titles = new String[]{"消息", "关于"};
            routePaths = new String[]{"/module_common/f_msg", "/module_common/about"};
        }

        @Override
        public void initView() {
            // Sets the centre title of the binding's title layout and shows it.
            binding.titleLayout.setTextcenter("BaseTabViewPagerFragment").show();
        }

        @Override
        public void registObserve() {
        }

        /**
         * Gives the activity's 扫一扫 button a way to call enterBarScan.
         */
        void scan() {
            enterBarScan();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            // super runs first; only results that are OK and carry data reach the result line.
            super.onActivityResult(requestCode, resultCode, data);
            // A request code of 9998 is labelled NFC; every other code is labelled as a scan, and
            // both print the "code" extra.
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                ((LibraryExample) getActivity()).result.setText((requestCode == 9998 ? "NFC：" : "扫码：") + data.getStringExtra("code"));
            }
        }
    }
}
