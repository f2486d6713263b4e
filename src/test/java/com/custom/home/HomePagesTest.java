/*
 * Checks the home pages (basic, electric, and the flow systems) routed into FragmentActivity for
 * customer CU-2001 against the StubServer. Each test waits until the page's binding holds data for
 * the picked month. It then fetches the same REST endpoint itself through rest and compares the
 * page's texts, chart sizes and pie slice names with values derived from that JSON by the app's
 * own formatters. Expected values therefore follow the StubServer's data, not fixed literals.
 * Bindings and chart internals are not public, so they are read by reflection. host holds the
 * test's single activity, which tearDown destroys before stopping the server.
 */
package com.custom.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.ElectricStatistic;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.databinding.UserFragmentMainHomeBasicBinding;
import com.custom.home.databinding.UserFragmentMainHomeBasicItemBinding;
import com.custom.home.databinding.UserFragmentMainHomeElectricBinding;
import com.custom.home.databinding.UserFragmentMainHomeOtherBinding;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.view.Spinner;
import com.lib.hk.view.Spinners;
import com.lordera.hkchart.pie.PieChartData;
import com.lordera.hkchart.utils.NumberFormatUtil;
import com.lordera.hkchart.utils.PanelShowUtil;
import com.solroro.core.base.BaseLazyFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The 首页 pages (综合, 电, 水/气/热/冷) through the app's own fragments against the server
 * stand-in on 127.0.0.1: each shows what the stand-in answered for the unit, meter and month picked.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    private StubServer server;
    /**
     * Each test shows one page; show overwrites this and tearDown destroys it.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
    }

    @After
    public void tearDown() {
        // 页面随宿主销毁，不再收到后面测试的 LiveEventBus 消息
        host.pause().stop().destroy();
        server.stop();
    }

    /** Shows the routed fragment in the app's fragment host, as FragmentActivity.start does. */
    private Fragment show(Postcard postcard) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity.start(caller, postcard);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        host = Robolectric.buildActivity(FragmentActivity.class, intent).setup();
        return host.get().getFragment();
    }

    /** The page's binding (BaseLazyFragment keeps it protected). */
    @SuppressWarnings("unchecked")
    private static <B> B binding(Fragment page) throws Exception {
        // binding is declared on BaseLazyFragment, so it is looked up there; getDeclaredField on
        // the page's own class would not find an inherited field.
        Field f = BaseLazyFragment.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (B) f.get(page);
    }

    /**
     * Unlike ContractPagesTest's await, this one never fails on a timeout. It always idles 300 ms
     * more so late view updates land, leaving the following asserts to catch a wait that ran out.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The stand-in's answer data for a REST path and query. */
    private JsonElement rest(String pathAndQuery) throws Exception {
        // Reads straight from the StubServer over a plain URL connection, outside the app's
        // network layer, and unwraps the data member of the answer.
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/" + pathAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    private static Spinner spinner(Spinners spinners, int i) {
        // Spinners wraps its Spinner views in one child ViewGroup; the tests use index 0 for
        // month, 1 for account and 2 for meter.
        return (Spinner) ((ViewGroup) spinners.getChildAt(0)).getChildAt(i);
    }

    private static String net(Spinner month) {
        // Turns the month as shown into the yyyyMM form that goes into the month query parameter
        // and is compared with the data's getMonth.
        return FTimeUtils.getHkNetMonth((String) month.getSelectedItem(), "yyyyMM");
    }

    private static Object field(Object view, String name) throws Exception {
        // Looks only at fields declared on the view's runtime class, not inherited ones.
        Field f = view.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(view);
    }

    /** Bars (or horizontal bars) the chart holds. */
    private static int bars(Object chart) {
        try {
            // The chart's private data list; its size is the number of bars.
            return ((List<?>) field(chart, "data")).size();
        } catch (Exception e) {
            // Rethrown unchecked so bars can be used inside a BooleanSupplier.
            throw new AssertionError(e);
        }
    }

    private static List<String> pieNames(Object pie) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object slice : (List<?>) field(pie, "data")) {
            names.add(((PieChartData) slice).name);
        }
        return names;
    }

    private static List<String> levelNames(JsonObject stat) {
        List<String> names = new ArrayList<>();
        for (JsonElement level : stat.getAsJsonArray("alarmStats")) {
            names.add(level.getAsJsonObject().get("levelName").getAsString());
        }
        // An empty alarmStats still gives the pie one slice, under the fixed no-alarm label.
        return names.isEmpty() ? List.of("暂无预警信息") : names;
    }

    private static Float number(JsonObject row, String name) {
        // A JSON null becomes a Java null, which is handed to the formatters as is.
        return row.get(name).isJsonNull() ? null : row.get(name).getAsFloat();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void basicShowsEverySystemOfTheUnitForThePickedMonth() throws Exception {
        UserFragmentMainHomeBasicBinding page = binding(show(ARouter.getInstance().build("/user_home/basic").withString("customerID", "CU-2001")));
        Spinner month = spinner(page.spinners, 0);
        await(() -> page.getData() != null);
        // The month selected first is the head of the month list built from the server's last stat
        // month.
        String last = rest("api/v1/app/user/lastStatMonth?organiseUnitId=CU-2001&system=&meterId=").getAsString();
        assertEquals(Spinners.getMonthList(last).get(0), month.getSelectedItem());

        // Pick 0 is the initial load; pick 1 forces a reload for a changed selection.
        for (int pick : new int[]{0, 1}) {
            month.setSelection(pick);
            // Waits until the held data is for the picked month, so the previous month's numbers
            // are never compared.
            await(() -> page.getData().getMonth().equals(net(month)));
            JsonObject stat = rest("api/v1/app/user/home/stat?organiseUnitId=CU-2001&month=" + net(month)).getAsJsonObject();
            // Panels and JSON keys are paired by index: electricSys to panelElectric, waterSys to
            // panelWater, gasSys to panelGas, steamSys to panelHot and coldSys to panelCold.
            UserFragmentMainHomeBasicItemBinding[] panels = {page.panelElectric, page.panelWater,
                    page.panelGas, page.panelHot, page.panelCold};
            String[] systems = {"electricSys", "waterSys", "gasSys", "steamSys", "coldSys"};
            for (int s = 0; s < systems.length; s++) {
                JsonObject item = stat.getAsJsonObject(systems[s]);
                // The expected text comes from the same formatter at one decimal, so the check is
                // which field lands in which view.
                assertEquals(NumberFormatUtil.partitionNumber(number(item, "quantity"), 1), text(panels[s].tvValue1));
                assertEquals(NumberFormatUtil.partitionNumber(number(item, "cost"), 1), text(panels[s].tvValue2));
                assertEquals(NumberFormatUtil.formattedDecimalToPercentage(number(item, "quantitySRatio"), 1), text(panels[s].tvTbValue1));
                assertEquals(NumberFormatUtil.formattedDecimalToPercentage(number(item, "costCRatio"), 1), text(panels[s].tvHbValue2));
            }
        }
    }

    @Test
    public void electricShowsTheMetersMonthChartsAndLinksOut() throws Exception {
        UserFragmentMainHomeElectricBinding page = binding(show(ARouter.getInstance().build("/user_home/electric").withString("customerID", "CU-2001")));
        Spinner month = spinner(page.spinners, 0);
        Spinner account = spinner(page.spinners, 1);
        Spinner equipment = spinner(page.spinners, 2);
        await(() -> page.getData() != null);
        // The account and meter the page selected on its own after loading.
        AccountNumber use = (AccountNumber) account.getSelectedItem();
        String meterId = ((EquipmentItem) equipment.getSelectedItem()).getMeterID();
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < page.llYdlx.getChildCount(); i++) {
            tags.add(text((TextView) page.llYdlx.getChildAt(i)));
        }
        // Tags appear in the order electricity type, customer type, voltage level, measurement
        // method.
        assertEquals(List.of(use.getElectricityTypeName(), use.getCustomerTypeName(), use.getVoltageLevelName(), use.getMeasurementMethodName()), tags);

        for (int pick : new int[]{0, 2}) {
            month.setSelection(pick);
            await(() -> page.getData().getMonth().equals(net(month)));
            JsonObject stat = rest("api/v1/app/user/electricity/stat?organiseUnitId=CU-2001&meterId=" + meterId + "&month=" + net(month)).getAsJsonObject();
            JsonObject general = stat.getAsJsonObject("monthlyGeneralStat");
            assertEquals("起止日期：" + general.get("startDate").getAsString() + " ~ " + general.get("endDate").getAsString(), text(page.tvQzrq));
            assertEquals("抄表日：每月" + general.get("estimateDate").getAsString() + "号", text(page.tvDate));
            assertEquals(PanelShowUtil.getNumberValue(number(general, "elecQuantities"), 1), text(page.tvValue1));
            assertEquals(PanelShowUtil.getRatioValue(number(general, "carbonEmissionCRation"), 1), text(page.tvHbValue4));
            JsonObject quantity = stat.getAsJsonObject("quantityCategory");
            // The first pie's total is the sum of the four time-of-use quantities, within 0.5 to
            // allow for float rounding.
            assertEquals(number(quantity, "spireQuantity") + number(quantity, "peakQuantity") + number(quantity, "flatQuantity")
                    + number(quantity, "valleyQuantity"), page.pieChart1.getTotal(), 0.5);
            // The bar chart holds four bars for either month.
            assertEquals(4, bars(page.barChart));
            assertEquals(levelNames(stat), pieNames(page.pieChart3));
        }

        // 预警饼图的标题：本设备本月的预警列表
        page.title3.performClick();
        // The month argument is compared with today's yyyyMM, not with the month spinner.
        Intent alarms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Bundle args = alarms.getBundleExtra("fragment_arguments");
        assertEquals(meterId, args.getString("meterId"));
        assertEquals("electric", args.getString("system"));
        assertEquals(FTimeUtils.date2Str(new Date(), "yyyyMM"), args.getString("month"));
        // 实时监测带上户号、设备及其列表
        page.tvSsjc.performClick();
        args = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("fragment_arguments");
        // Needed to unparcel EquipmentItem and AccountNumber from the bundle.
        args.setClassLoader(EquipmentItem.class.getClassLoader());
        assertEquals(meterId, ((EquipmentItem) args.getParcelable("equipment")).getMeterID());
        assertEquals(use.getUseID(), ((AccountNumber) args.getParcelable("accountNumber")).getUseID());

        // 没有设备的户号（数据里排在最后）：预警列表要先选设备
        account.setSelection(account.getAdapter().getCount() - 1);
        // One second of looper time lets the meter spinner reload for the new account.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, equipment.getAdapter().getCount());
        // With no meter to pass, the click is answered with a toast.
        page.title3.performClick();
        assertEquals("请先选择设备", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void electricClearsTotalsAndChartsForAStatisticWithoutItsCostSection() throws Exception {
        UserFragmentMainHomeElectricBinding page = binding(show(ARouter.getInstance().build("/user_home/electric").withString("customerID", "CU-2001")));
        Spinner month = spinner(page.spinners, 0);
        Spinner equipment = spinner(page.spinners, 2);
        await(() -> page.getData() != null);
        // Four bars before the incomplete statistic, so the later 0 shows they were cleared.
        assertEquals(4, bars(page.barChart));

        // 同一设备同一月份的统计，缺了电费部分：合计与三个图都清空，不留上一次的数
        String meterId = ((EquipmentItem) equipment.getSelectedItem()).getMeterID();
        JsonObject stat = rest("api/v1/app/user/electricity/stat?organiseUnitId=CU-2001&meterId=" + meterId + "&month=" + net(month)).getAsJsonObject();
        // Without costCategory the statistic is incomplete; it is posted on the key the page
        // listens on, as a fetched answer would arrive.
        stat.remove("costCategory");
        LiveEventBus.get("CustomStatistic", ElectricStatistic.class).post(new Gson().fromJson(stat, ElectricStatistic.class));
        // Runs the page's observer on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bars(page.barChart));
        // The title views' private count text is emptied rather than left at the last totals.
        assertEquals("", field(page.title2, "count"));
        assertEquals("", field(page.title1, "count"));
        assertEquals("获取数据失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waterShowsPanelsDailyBarsAlarmsAndReloadsForAnotherUnit() throws Exception {
        // interfaceType selects the water system on the shared flow page.
        Fragment fragment = show(ARouter.getInstance().build("/user_home/other")
                .withString("interfaceType", "water").withString("customerID", "CU-2001"));
        UserFragmentMainHomeOtherBinding page = binding(fragment);
        Spinner month = spinner(page.spinners, 0);
        Spinner equipment = spinner(page.spinners, 2);
        // The date range text gains its tilde once the statistic has been shown.
        await(() -> text(page.tvQzrq).contains("~"));
        String meterId = ((EquipmentItem) equipment.getSelectedItem()).getMeterID();
        // The expected data comes from the flow endpoint for the water system and the selected
        // meter.
        JsonObject stat = rest("api/v1/app/user/flow/stat?organiseUnitId=CU-2001&system=water&meterId=" + meterId + "&month=" + net(month)).getAsJsonObject();
        JsonObject monthly = stat.getAsJsonObject("monthlyStat");
        assertEquals(NumberFormatUtil.partitionNumber(number(monthly, "quantity"), 1), text(page.tvPenalValue1));
        assertEquals(PanelShowUtil.getRatioValue(number(monthly, "costSRatio"), 1), text(page.tvPenalTb2));
        assertEquals(PanelShowUtil.getRatioValue(number(monthly, "carbonEmissionCRation"), 1), text(page.tvPenalHb3));
        assertEquals(stat.getAsJsonArray("dailyQuantityList").size(), bars(page.barChart));
        // Water's bars use the water colour, and the y-axis unit is T.
        assertEquals(fragment.getResources().getColor(R.color.color_water), ((int[]) field(page.barChart, "barColor"))[0]);
        assertEquals("T", page.barChart.getyAxisMark().unit);
        assertEquals(levelNames(stat), pieNames(page.pieChart));

        // 一个没有读数的月份：图表清空
        month.setSelection(month.getAdapter().getCount() - 1);
        await(() -> bars(page.barChart) == 0);
        assertEquals(0, bars(page.barChart));

        // 换单位：重新取该单位的户号
        LiveEventBus.get(FragmentHome.LIVE_EVENT_CUSTOMERID, String.class).post("CU-2002");
        await(() -> equipment.getSelectedItem() instanceof EquipmentItem
                && "CU-2002".equals(((EquipmentItem) equipment.getSelectedItem()).getCustomerID()));
        assertEquals("CU-2002", ((EquipmentItem) equipment.getSelectedItem()).getCustomerID());
    }
}
