/*
 * Tests the alarm list route in customer mode (a meter and a customer id passed as arguments) and
 * in operator mode (the organise unit taken from a User put in SharedData), against a StubServer
 * on 127.0.0.1. Expected counts and row texts come from Energy.of(server.data()) and from a direct
 * call to the alarminfo endpoint, so they follow the served data. busiestMonth picks the month
 * used by both tests, row brings a position on screen and returns its item binding, and the single
 * controller kept by show is torn down after each test.
 */
package com.hk.lorvirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.lorvirio.databinding.HkAlarmListItemBinding;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.YearMonth;
import java.util.function.BooleanSupplier;

import stub.server.Energy;
import stub.server.StubServer;

/**
 * The alarm list (预警监测) in both modes against the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {

    /**
     * The meter whose alarms both tests list.
     */
    private static final String METER = "M-E101";
    private StubServer server;
    /**
     * Only the latest controller is kept; each test shows exactly one page, which tearDown pauses,
     * stops and destroys.
     */
    private ActivityController<FragmentActivity> shown;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        // No AgentUnit is set here; the customer test passes its customer id as a route argument
        // instead.
        NetworkManager.loadAddress();
    }

    @After
    public void tearDown() {
        // 页面结束：它在 LiveEventBus 上的观察随之撤销，不会收到下一个测试的消息
        shown.pause().stop().destroy();
        server.stop();
    }

    private Fragment show(Postcard postcard) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity.start(caller, postcard);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        shown = Robolectric.buildActivity(FragmentActivity.class, intent).setup();
        return shown.get().getFragment();
    }

    /**
     * The same bounded wait: up to 300 rounds of 50 ms looper time with 10 ms real sleeps, then
     * 500 ms more.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The month (yyyyMM) of the meter's most alarms: more than a page of them. */
    private String busiestMonth() {
        Energy energy = Energy.of(server.data());
        YearMonth best = null;
        int most = 0;
        // Scans the twelve months of 2026 and counts the meter's alarms from the first to the last
        // day of each. Only a strictly larger count replaces the best, so ties keep the earlier
        // month: with March 40, July 40 and September 35, March wins.
        for (YearMonth m = YearMonth.of(2026, 1); m.isBefore(YearMonth.of(2027, 1)); m = m.plusMonths(1)) {
            int n = energy.alarms(METER, m.atDay(1), m.atEndOfMonth()).size();
            if (n > most) {
                most = n;
                best = m;
            }
        }
        return best.format(Energy.MONTH);
    }

    /**
     * Scrolling then waiting makes the RecyclerView bind the row. The holder is cast to the app's
     * ViewHolder to reach its item binding.
     */
    private static HkAlarmListItemBinding row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (HkAlarmListItemBinding) ((ViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @Test
    public void customerListPagesByTokenUntilTheLastPage() throws Exception {
        String month = busiestMonth();
        // This total is the size the list must reach once every page is loaded.
        int total = Energy.of(server.data()).alarms(METER, YearMonth.parse(month, Energy.MONTH).atDay(1),
                YearMonth.parse(month, Energy.MONTH).atEndOfMonth()).size();
        AlarmListFragment page = (AlarmListFragment) show(ARouter.getInstance().build("/hk_alarm/page_alarm_list")
                .withBoolean("fromOperator", false).withString("system", "electric").withString("meterId", METER)
                .withString("month", month).withString("customerID", "CU-2001"));
        RecyclerView list = page.binding.recyclerView;
        await(() -> list.getAdapter().getItemCount() > 0);
        // The first page holds 30 rows.
        assertEquals(30, list.getAdapter().getItemCount());

        // the newest first: point, time, rule with its limits, the value apart
        JsonObject first;
        // pageSize=1 with an empty pagingState asks for the newest record only, read at
        // data.pageData.alarmInfoList[0]; row 0 must show it.
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/api/v1/app/user/system/alarminfo?organiseUnitId=CU-2001&system=electric&pageSize=1&pagingState=&meterId="
                + METER + "&month=" + month).openStream()) {
            first = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("pageData").getAsJsonArray("alarmInfoList").get(0).getAsJsonObject();
        }
        HkAlarmListItemBinding row = row(list, 0);
        // The unit name is hidden in customer mode.
        assertEquals(View.GONE, row.tvName.getVisibility());
        assertEquals("监测点：" + first.get("equipmentName").getAsString(), row.tvPosition.getText().toString());
        assertEquals(first.get("alarmTime").getAsString(), row.tvTime.getText().toString());
        assertTrue(row.tvDetail.getText().toString().startsWith(first.get("ruleName").getAsString() + "："));
        // The value goes through getAsFloat, so a served 12 is expected to show as 12.0 after
        // "实际值".
        assertTrue(row.tvDetail.getText().toString().endsWith("实际值" + first.get("alarmValue").getAsFloat()));

        // pulled up at the end: the next page by its token, then no more
        list.scrollToPosition(29);
        View pull = page.binding.refreshLayout;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int y = 380; y >= 100; y -= 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 100, 0));
        await(() -> list.getAdapter().getItemCount() > 30);
        // A single load-more brings the count to the month's total, so the second page is the
        // last.
        assertEquals(total, list.getAdapter().getItemCount());
    }

    @Test
    public void operatorListShowsEachAlarmsUnit() throws Exception {
        // The operator's organise unit OU-1001 is put in SharedData before the page is shown.
        SharedData.getInstance().setUser(new Gson().fromJson("{\"OrganiseUnitIDs\":\"OU-1001\"}", User.class));
        String month = busiestMonth();
        AlarmListFragment page = (AlarmListFragment) show(ARouter.getInstance().build("/hk_alarm/page_alarm_list")
                .withBoolean("fromOperator", true).withString("system", "electric").withString("month", month));
        RecyclerView list = page.binding.recyclerView;
        await(() -> list.getAdapter().getItemCount() > 0);
        HkAlarmListItemBinding row = row(list, 0);
        // In operator mode the unit name is shown.
        assertEquals(View.VISIBLE, row.tvName.getVisibility());
        // 运营商的客户之一
        assertTrue(server.data().object("contract").getAsJsonArray("customers").toString()
                .contains("\"CustomerName\":\"" + row.tvName.getText() + "\""));
        // The detail text still carries "实际值" in this mode.
        assertTrue(row.tvDetail.getText().toString().contains("实际值"));
    }
}
