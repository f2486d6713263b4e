/*
 * Drives LoginActivity and the system settings it opens under Robolectric, each test against its
 * own StubServer on a free port. setUp clears SharedData, points it and NetworkManager at that
 * server, builds the screen, then waits for the push channel to read "0" before any tap. Taps go
 * through tap(), which first advances the main looper one second. Waits go through await() and
 * next(), which alternate idling the main looper with short real sleeps so that replies from other
 * threads can post back. tearDown destroys the screen before stopping the server.
 */
package com.solroro.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hk.melritra.MainActivity;
import com.solroro.common.R;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.config.SharedData;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The login screen and the system settings it opens, against the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * next() pops started activities from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; the real one is read back through getPort()
        // on the next lines.
        server = StubServer.start(0);
        // clear() runs before setHostInfo, so the screen starts with no remembered values from an
        // earlier test and the clear cannot wipe the new host.
        SharedData.getInstance().clear();
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        // Called after setHostInfo so that NetworkManager takes up the new host and port.
        NetworkManager.loadAddress();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        // Tests begin only after the screen has stored push channel "0" during start-up. await
        // returns quietly if that never happens.
        await(() -> "0".equals(SharedData.getInstance().getPushChannel()));
    }

    @After
    public void tearDown() {
        // The activity is destroyed while the server still runs, then the server is stopped.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Polls at most 200 rounds. Each round advances the main looper 50 ms and sleeps 20 ms, so the
     * worst case is about 10 s of looper time and 4 s of real time. It never fails on a timeout;
     * callers assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The one-element array lets the lambda keep the intent it popped. Each call consumes one
     * started intent, and the result is null if none arrives within await's bound.
     */
    private Intent next() throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap after the last one has passed the double-tap guard; waits for its toast if one is given. */
    private static void tap(Activity activity, int id, String toast) throws InterruptedException {
        // The extra second lies between this tap and the one before. The toast reset stops an
        // older toast with the same text from ending the wait early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        // A null toast means tap only, with nothing awaited.
        if (toast != null) {
            await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            // Repeated as an assertion because await does not fail by itself.
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenOpensMain() throws Exception {
        // Each wrong input (no name, no password, wrong password, unknown user) should raise its
        // own toast and leave the screen open.
        tap(login, R.id.tv_login, "请输入用户名");
        type(login, R.id.et_name, "demo");
        tap(login, R.id.tv_login, "请输入密码");
        type(login, R.id.et_psw, "wrong1");
        tap(login, R.id.tv_login, "密码错误");
        type(login, R.id.et_name, "nobody");
        tap(login, R.id.tv_login, "无此用户");
        assertFalse(login.isFinishing());

        type(login, R.id.et_name, "demo");
        type(login, R.id.et_psw, "demo123");
        // A correct login gives no toast; success shows as the started MainActivity.
        tap(login, R.id.tv_login, null);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // 记住密码：下次启动自动登录；代理单位取第一个；推送 token 绑定到用户
        assertEquals("demo123", SharedData.getInstance().getUser().getPassword());
        assertTrue(SharedData.getInstance().getAutoLogin());
        assertEquals("CU-2001", SharedData.getInstance().getAgentUnit().getOrganiseUnitID());
        assertEquals("U-0001", server.data().tokens().get(0).get("UserAccount").getAsString());
    }

    @Test
    public void hostSetInSystemSettingsTakesTheNextRequests() throws Exception {
        // A second server on its own port has demo's password changed to "moved1", so a later
        // login with "moved1" can only succeed there.
        StubServer other = StubServer.start(0);
        try {
            other.data().find("users", "UserCode", "demo").addProperty("Password", "moved1");
            // Five taps on the app icon are expected to start the settings screen inside
            // FragmentActivity.
            for (int i = 0; i < 5; i++) {
                login.findViewById(R.id.iv_app).performClick();
            }
            Intent intent = next();
            assertEquals(FragmentActivity.class.getName(), intent.getComponent().getClassName());
            // Robolectric does not launch started intents, so the recorded intent is built into
            // its own controller.
            ActivityController<FragmentActivity> settings = Robolectric.buildActivity(FragmentActivity.class, intent).setup();
            FragmentActivity screen = settings.get();

            type(screen, R.id.et_addr, "127.0.0.1");
            // 65536 is one above the largest TCP port (65535), so saving must be refused with a
            // toast.
            type(screen, R.id.et_port, "65536");
            tap(screen, R.id.tv_save, "端口号不正确");
            type(screen, R.id.et_port, String.valueOf(other.getPort()));
            tap(screen, R.id.tv_save, null);
            // The confirm dialog's OK applies the new host; the stored port must then equal the
            // second server's.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            assertEquals(other.getPort(), SharedData.getInstance().getPort());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            settings.pause().stop().destroy();

            // 返回登录页：之后的请求发往新服务器
            server.stop();
            // The first server is already stopped, so when the screen resumes a successful
            // "moved1" login proves requests now go to the second server.
            controller.pause().resume();
            type(login, R.id.et_name, "demo");
            type(login, R.id.et_psw, "moved1");
            tap(login, R.id.tv_login, null);
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            // Stopped in finally so that a failed assertion still frees the second server.
            other.stop();
        }
    }
}
