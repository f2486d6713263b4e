/*
 * Runs the WebSocket push flow under Robolectric against a StubServer on a free local port. setUp
 * points SharedData's host at that server and empties the message table. tearDown cancels the
 * static PushService.socket, since it outlives each test's service controller. Real OkHttp threads
 * deliver the messages while the main looper is advanced by hand, so await mixes looper time with
 * real sleeps.
 */
package com.solroro.libs.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hk.melritra.MainActivity;
import com.solroro.common.R;
import com.solroro.common.login.LoginActivity;
import com.solroro.common.splash.SplashActivity;
import com.solroro.common.update.NewVersionActivity;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stub.server.StubServer;

/**
 * The WebSocket push channel as the app joins it, against the push stand-in on 127.0.0.1: login
 * starts PushService and schedules its watchdog, the service connects to the host setting, and
 * PushMsgReceiver stores, notifies and lists what is pushed; another device of the user kicks it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ServiceController<PushService> service;
    private MessageInfoDao dao;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, read back with getPort.
        server = StubServer.start(0);
        SharedData.getInstance().clear();
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        // The address is reloaded after the host is set, so NetworkManager sees the server's port.
        NetworkManager.loadAddress();
        dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        dao.deleteAll();
    }

    @After
    public void tearDown() {
        if (PushService.socket != null) {
            PushService.socket.cancel();
            PushService.socket = null;
        }
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, each advancing looper time 50 ms and sleeping 20 ms of real
        // time for background threads. That is at most 10 s of looper time and about 4 s of wall
        // time. On timeout it returns quietly, leaving the following assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Runs a start of PushService as the phone would. */
    private void run(Intent start) {
        // The controller is created once per test and later starts reuse it, so onCreate runs once
        // while startCommand may run many times.
        if (service == null) {
            service = Robolectric.buildService(PushService.class, start).create();
        }
        service.withIntent(start).startCommand(0, 1);
    }

    private List<String> notified() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Untitled notifications are left out; only titled ones are compared as "title: text".
            if (n.extras.getString(Notification.EXTRA_TITLE) != null) {
                texts.add(n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT));
            }
        }
        Collections.sort(texts);
        return texts;
    }

    private Activity open(Class<? extends Activity> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Intent next() throws InterruptedException {
        Intent[] started = new Intent[1];
        // A one-element array lets the lambda hand the started intent out of await.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void afterLoginPushedMessagesAreStoredNotifiedListedAndOpenThroughSplash() throws Exception {
        LoginActivity login = (LoginActivity) open(LoginActivity.class, null);
        // Waits until the push channel setting reads "0" after the login screen opens, before
        // typing credentials.
        await(() -> "0".equals(SharedData.getInstance().getPushChannel()));
        ((EditText) login.findViewById(R.id.et_name)).setText("demo");
        ((EditText) login.findViewById(R.id.et_psw)).setText("demo123");
        // The extra second of looper time keeps the click below from being ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 防连点
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // 登录页显示时以 SystemUser 连接，登录后换成该用户；看门狗已排程
        Intent start = null;
        // Drains every started-service intent and keeps only the last.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            start = i;
        }
        assertEquals("U-0001", start.getStringExtra("userID"));
        // The watchdog job must be pending under job id 10001 right after login.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(10001));

        // The message list is opened before the service runs, so it must pick up messages as they
        // arrive.
        FragmentActivity.start(open(Activity.class, null), ARouter.getInstance().build("/module_common/f_msg"));
        RecyclerView list = open(FragmentActivity.class, next()).findViewById(R.id.recyclerView);
        // Starting the service with the captured intent connects as U-0001, and the server then
        // pushes the two messages.
        run(start);
        await(() -> list.getAdapter().getItemCount() == 2);
        List<String> titles = new ArrayList<>();
        for (MessageInfo m : ((CommandRecyclerAdapter<MessageInfo>) list.getAdapter()).getData()) {
            titles.add(m.getTitle());
        }
        assertEquals(List.of("用电告警", "系统维护"), titles);
        assertEquals(List.of("用电告警: 示例制造厂 1号变压器负载率超过 90%", "系统维护: 6月8日 22:00-23:00 系统维护"), notified());

        // 点通知：经启动页、自动登录到主页，带着已存的消息
        MessageInfo alarm = dao.queryBuilder().where(MessageInfoDao.Properties.PushMessageId.eq("P-0001")).unique();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("用电告警".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                n.contentIntent.send();
            }
        }
        Intent tap = next();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        open(SplashActivity.class, tap);
        // The splash screen leads through NewVersionActivity before MainActivity starts.
        open(NewVersionActivity.class, next());
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The MessageInfo extra survives splash and version check and reaches MainActivity with
        // the same database id.
        assertEquals(alarm.getId(), ((MessageInfo) main.getParcelableExtra("MessageInfo")).getId());
    }

    @Test
    public void anotherDeviceOfTheUserKicksTheClientWhichStopsAndWarns() throws Exception {
        SharedData.getInstance().setUser(new Gson().fromJson("{\"UserID\":\"U-0001\"}", User.class));
        run(new Intent(app, PushService.class).putExtra("userID", "U-0001"));
        // Two stored messages show the service is connected before the second client joins.
        await(() -> dao.count() == 2);
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder()
                .url("ws://127.0.0.1:" + server.getPort() + "/ws?clientId=U-0001*99037413564793943*other").build(), new WebSocketListener() {
        });
        await(() -> PushService.socket == null);
        assertNull(PushService.socket);
        // 提示在一个心跳周期之后
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("另一台设备"));
        other.cancel();
    }

    @Test
    public void aFirstConnectionThatFailsIsTriedAgain() throws Exception {
        int closed;
        // Binding port 0 and closing the socket at once yields a port with no listener, so the
        // first connection fails.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        SharedData.getInstance().setHostInfo("127.0.0.1", closed, 999);
        SharedData.getInstance().setUser(new Gson().fromJson("{\"UserID\":\"U-0001\"}", User.class));
        run(new Intent(app, PushService.class).putExtra("userID", "U-0001"));
        // Half a second of real time lets the failed attempt happen before the host is corrected.
        Thread.sleep(500);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        // Thirty seconds of looper time let the retry delay pass; the retry then reads the
        // corrected host and receives the two messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> dao.count() == 2);
        assertEquals(2, dao.count());
    }

    @Test
    public void watchdogRestartsAStoppedServiceOnlyAndReschedules() throws Exception {
        PushJobService job = Robolectric.buildService(PushJobService.class).create().get();
        job.onStartJob(null);
        // With no PushService reported running, the job starts it and schedules itself again under
        // 10001.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(10001));

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, PushService.class);
        // Reporting PushService as running makes the second job run start nothing.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        job.onStartJob(null);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
