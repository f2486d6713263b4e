/*
 * Tests the electric function pages: real-time monitor, max demand, efficiency report and cost
 * structure. Each is opened through FragmentActivity with the arguments the electric page hands
 * on, against the StubServer. Energy is built from the server's data in setUp and supplies the
 * unit's accounts, meters and a meter's last month. From these, electric builds the postcard and
 * the tests build the REST queries for expected values. Most checks read the page's max/min table
 * through rows, which drops the head row. A changed first-row object is taken as proof that the
 * page fetched again.
 */
package com.custom.home.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.MonitorFactor;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordera.hkchart.config.YAxisMark;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.config.SharedData;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stub.server.Energy;
import stub.server.StubServer;

/**
 * 电's function pages, opened as 电 opens them (its accounts and meters, the first one chosen),
 * against the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricFunctionTest {

    /**
     * Every postcard and query uses this customer.
     */
    private static final String UNIT = "CU-2001";
    private StubServer server;
    private ActivityController<FragmentActivity> shown;
    /**
     * Gives accounts, meters and a meter's last month from the StubServer's data, matching what
     * the pages are handed and ask for.
     */
    private Energy energy;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
        energy = Energy.of(server.data());
    }

    @After
    public void tearDown() {
        // 页面结束：它在 LiveEventBus 上的观察随之撤销，不会收到下一个测试的消息
        shown.pause().stop().destroy();
        server.stop();
    }

    /** The postcard with 电's arguments: the unit's electric accounts and meters, the first of each chosen. */
    private Postcard electric(String path) {
        Gson gson = new Gson();
        ArrayList<AccountNumber> accounts = new ArrayList<>();
        // The unit needs at least one electric account and one meter, since get(0) picks the first
        // of each as the selection.
        energy.accounts(UNIT, "electric").forEach(a -> accounts.add(gson.fromJson(a, AccountNumber.class)));
        ArrayList<EquipmentItem> meters = new ArrayList<>();
        energy.meters(UNIT, "electric").forEach(m -> meters.add(gson.fromJson(m, EquipmentItem.class)));
        return ARouter.getInstance().build(path)
                .withParcelableArrayList("accountNumbers", accounts)
                .withParcelableArrayList("equipmentItems", meters)
                .withParcelable("accountNumber", accounts.get(0))
                .withParcelable("equipment", meters.get(0))
                .withString("customerID", UNIT);
    }

    private Fragment show(Postcard postcard) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity.start(caller, postcard);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Kept so tearDown can destroy it; each test shows one page.
        shown = Robolectric.buildActivity(FragmentActivity.class, intent).setup();
        return shown.get().getFragment();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Never fails by itself and always idles 500 ms more; a wait that ran out shows up in the
        // following asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The max/min table's rows after its head row. */
    private static List<MonitorFactor> rows(RecyclerView table) {
        // Copies the adapter's data, so a test holding an earlier result keeps the old rows when
        // the page loads new ones. An empty table stays empty; otherwise index 0, the head row, is
        // skipped, so 4 entries give 3 rows.
        List<MonitorFactor> rows = new ArrayList<>(((CommandRecyclerAdapter<MonitorFactor>) table.getAdapter()).getData());
        return rows.isEmpty() ? rows : rows.subList(1, rows.size());
    }

    private JsonObject get(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
    }

    private static float number(String shown) {
        // Strips everything but digits, dot and minus before parsing: 10.5kV gives 10.5.
        return Float.parseFloat(shown.replaceAll("[^0-9.-]", ""));
    }

    @Test
    public void realMonitorDrawsTheIndicatorsLinesAndPollsTheLatest() throws Exception {
        RealMonitorFragment page = (RealMonitorFragment) show(electric("/user_home/realMonitor"));
        // Waits for the three phase rows and for a real-time text other than the dashes.
        await(() -> rows(page.binding.recyclerview).size() == 3 && !"--".equals(page.binding.tvRealTime.getText().toString()));
        // 基本参数's first indicator (电压): one line per phase, named from the indicator list
        List<MonitorFactor> rows = rows(page.binding.recyclerview);
        assertEquals(Arrays.asList("A相电压", "B相电压", "C相电压"),
                Arrays.asList(rows.get(0).getName(), rows.get(1).getName(), rows.get(2).getName()));
        assertTrue(rows.get(0).getMax().endsWith("kV"));
        // Max must not be below min once units are stripped.
        assertTrue(number(rows.get(0).getMax()) >= number(rows.get(0).getMin()));
        assertTrue(page.binding.tvRealData.getText().toString().contains("A相电压:"));

        // 电量: the hourly active energy
        page.binding.tabLayout.getTabAt(1).select();
        await(() -> "有功电量".equals(rows(page.binding.recyclerview).get(0).getName()));
        assertTrue(rows(page.binding.recyclerview).get(0).getMax().endsWith("kWh"));
    }

    @Test
    public void realMonitorRefusesARangeOver90Days() throws Exception {
        RealMonitorFragment page = (RealMonitorFragment) show(electric("/user_home/realMonitor"));
        await(() -> rows(page.binding.recyclerview).size() == 3);
        String today = page.binding.tvStarttime.getText().toString();
        // 91 days back exceeds the 90-day limit, so the start stays at today.
        pickStart(page, LocalDate.parse(today).minusDays(91));
        assertEquals(today, page.binding.tvStarttime.getText().toString());

        // 3 days: taken, and the lines are fetched again
        MonitorFactor before = rows(page.binding.recyclerview).get(0);
        pickStart(page, LocalDate.parse(today).minusDays(3));
        assertEquals(LocalDate.parse(today).minusDays(3).toString(), page.binding.tvStarttime.getText().toString());
        // Identity comparison: a new row object means the lines were fetched again.
        await(() -> rows(page.binding.recyclerview).get(0) != before);
        assertEquals("A相电压", rows(page.binding.recyclerview).get(0).getName());
    }

    /**
     * Opens the start-date picker, sets the day and confirms, then idles so the page's date
     * callback runs. DatePicker months are 0-based, hence the minus 1.
     */
    private static void pickStart(RealMonitorFragment page, LocalDate day) {
        page.binding.rlStarttime.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void maxDemandShowsTheDemandByMinuteAndByMonth() throws Exception {
        MaxDemandFragment page = (MaxDemandFragment) show(electric("/user_home/maxDemand"));
        // The minute view gives a single demand row.
        await(() -> rows(page.binding.recyclerview).size() == 1);
        MonitorFactor minute = rows(page.binding.recyclerview).get(0);
        assertEquals("需量", minute.getName());
        assertTrue(minute.getMax().endsWith("kW"));

        // 月: the last 12 months' highest, this month's among them
        page.binding.radio3.performClick();
        // The first row changing identity marks the arrival of the month data.
        await(() -> rows(page.binding.recyclerview).get(0) != minute);
        MonitorFactor month = rows(page.binding.recyclerview).get(0);
        // The 12-month highest must be at least the minute view's highest, which lies within this
        // month.
        assertTrue(number(month.getMax()) >= number(minute.getMax()));
    }

    @Test
    public void maxDemandAsksNoOtherAccountsMeterForAnAccountWithoutMeters() throws Exception {
        MaxDemandFragment page = (MaxDemandFragment) show(electric("/user_home/maxDemand"));
        await(() -> rows(page.binding.recyclerview).size() == 1);
        List<String> asked = new CopyOnWriteArrayList<>();
        // The handler added for the maxDemand path records each request's meterId and answers
        // null.
        server.addRest("api/v1/app/user/electricity/realtime/maxDemand", (q, d) -> {
            asked.add(q.get("meterId"));
            return null;
        });

        // 没有设备的户号（A-2001-E3）：换到月维度，不再按上一个户号的表计去取
        page.accountNumberSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A-2001-E3", ((AccountNumber) page.accountNumberSpinner.getSelectedItem()).getUseID());
        assertEquals(0, page.equipmentSpinner.getAdapter().getCount());
        page.binding.radio3.performClick();
        // About 2 s of looper and real time, enough for any request made to reach the handler.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Not a single maxDemand request, with any meterId, was made for the month view.
        assertEquals(List.of(), asked);
    }

    @Test
    public void efficiencyReportShowsTheLastMonthsReport() throws Exception {
        EfficiencyReportFragment page = (EfficiencyReportFragment) show(electric("/user_home/efficiencyReport"));
        // The first meter, the one electric selects, plus its last month make up the expected
        // report query.
        String meter = energy.meters(UNIT, "electric").get(0).get("MeterID").getAsString();
        String month = energy.lastMonth(meter).format(Energy.MONTH);
        JsonObject stat = get("api/v1/app/user/electricity/report?organiseUnitId=" + UNIT + "&meterId=" + meter
                + "&month=" + month).getAsJsonObject("generalStat");
        // Waits until the fourth value reads as a plain number, i.e. the report has been filled
        // in.
        await(() -> page.binding.tvPenalValue4.getText().toString().matches("[0-9.]+"));
        assertEquals(stat.get("pfc").getAsString(), page.binding.tvPenalValue4.getText().toString());
        assertEquals(stat.get("monthK").getAsString(), page.binding.tvPenalValue5.getText().toString());
        assertTrue(page.binding.tvQzrq.getText().toString().contains(stat.get("startDate").getAsString()));
    }

    @Test
    public void structureStacksEachDaysCostAndShowsTheDailyTotalsExtremes() throws Exception {
        // With funType 2 the table is compared with the daily cost endpoint.
        StructureFragment page = (StructureFragment) show(electric("/user_home/efficiencyStructure").withInt("funType", 2));
        await(() -> rows(page.binding.recyclerview).size() == 1);
        String meter = energy.meters(UNIT, "electric").get(0).get("MeterID").getAsString();
        JsonArray days = get("api/v1/app/user/electricity/daily/cost?organiseUnitId=" + UNIT + "&meterId=" + meter
                + "&month=" + energy.lastMonth(meter).format(Energy.MONTH)).getAsJsonArray("dailyCost");
        JsonObject max = null;
        // Picks the day with the highest cost; >= lets a later equal cost win, so a tie goes to
        // the last such day.
        for (JsonElement day : days) {
            max = max == null || day.getAsJsonObject().get("cost").getAsFloat() >= max.get("cost").getAsFloat()
                    ? day.getAsJsonObject() : max;
        }
        MonitorFactor row = rows(page.binding.recyclerview).get(0);
        // The maximum is formatted to two decimals with the 元 suffix, and its time is that day's
        // date.
        assertEquals(YAxisMark.formattedDecimal(max.get("cost").getAsFloat(), 2) + "元", row.getMax());
        assertEquals(max.get("date").getAsString(), row.getMaxTime());
    }
}
