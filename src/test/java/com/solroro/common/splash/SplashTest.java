/*
 * Tests app start: the splash, the automatic version check, then the login screen or the
 * remembered login. serve() starts a StubServer, from a given data file or its default data,
 * clears SharedData and points the app at it. Every activity is built through open() and kept in
 * opened; closeFinished() destroys the finished ones before each new launch and in tearDown.
 * start() opens SplashActivity, expects it to ask for an automatic version check, and opens that
 * check, whose outcome decides the next screen. await() and next() poll the main looper and never
 * fail by themselves.
 */
package com.solroro.common.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.melritra.MainActivity;
import com.solroro.common.R;
import com.solroro.common.login.LoginActivity;
import com.solroro.common.update.NewVersionActivity;
import com.solroro.core.config.SharedData;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The start: splash, version check, then the login screen or the remembered login, against the
 * server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;

    private void serve(File data) throws Exception {
        // A null file means the server's default data.
        server = data == null ? StubServer.start(0) : StubServer.start(0, data);
        SharedData.getInstance().clear();
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
    }

    @After
    public void tearDown() {
        // Finished screens are closed first, then the rest, then the server is stopped.
        closeFinished();
        opened.forEach(c -> c.pause().stop().destroy());
        server.stop();
    }

    /** A finished screen goes away, as on the phone (its receivers and bus subscriptions with it). */
    private void closeFinished() {
        // The predicate does the work. For a finished controller, pause, stop and destroy run and
        // destroy returns the controller, non-null, so it is removed. An unfinished one fails the
        // first test and is left alone.
        opened.removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms looper time and 20 ms real sleep, so about 10 s and 4 s at
        // worst.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The next activity the app starts (waits for it). */
    private Intent next() throws InterruptedException {
        Intent[] started = new Intent[1];
        // Each call consumes one started intent; null if none arrives in time.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the launcher and opens the version check it asks for. */
    private SplashActivity start() throws InterruptedException {
        // Screens finished by an earlier launch in the same test are destroyed before the new one.
        closeFinished();
        SplashActivity splash = open(SplashActivity.class, null);
        Intent check = next();
        assertEquals(NewVersionActivity.class.getName(), check.getComponent().getClassName());
        // The extra defaults to 0, so a missing mode fails here.
        assertEquals(NewVersionActivity.CHECK_AUTO, check.getIntExtra("checkModel", 0));
        open(NewVersionActivity.class, check);
        return splash;
    }

    @Test
    public void firstStartPassesVersionCheckAndOpensLogin() throws Exception {
        serve(null);
        SplashActivity splash = start();
        // With no remembered user, the first start goes to LoginActivity and the splash finishes.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancellingMandatoryUpdateEndsApp() throws Exception {
        File dir = Files.createTempDirectory("data").toFile();
        File data = new File(dir, "data.json");
        // Copies the default data with the app entry changed: version code 2 and mandatory set to
        // "1".
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = json.getAsJsonObject("app");
        version.addProperty("AppVersionCode", "2");
        version.addProperty("IsMandatory", "1");
        // The package file the entry names is copied beside the new data file, and the entry is
        // renamed to match.
        Files.copy(new File("stubs/server", version.get("File").getAsString()).toPath(), new File(dir, "app.apk").toPath());
        version.addProperty("File", "app.apk");
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        serve(data);

        SplashActivity splash = open(SplashActivity.class, null);
        NewVersionActivity check = open(NewVersionActivity.class, next());
        // Waits until the update hint is shown before pressing back.
        await(() -> check.findViewById(R.id.rl_newversion_hint).isShown());
        check.onBackPressed(); // 自动检查时返回键无效
        assertFalse(check.isFinishing());
        // Cancelling the mandatory update must finish the splash and start nothing else.
        check.findViewById(R.id.iv_cancel).performClick();
        await(splash::isFinishing);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rememberedUserLogsInByItselfAndOfflineGoesStraightIn() throws Exception {
        serve(null);
        // A manual login first stores demo as the remembered user; the push channel turning "0"
        // marks the end of the screen's start-up.
        LoginActivity login = open(LoginActivity.class, null);
        await(() -> "0".equals(SharedData.getInstance().getPushChannel()));
        ((EditText) login.findViewById(R.id.et_name)).setText("demo");
        ((EditText) login.findViewById(R.id.et_psw)).setText("demo123");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // 第二次启动：记住的用户自动登录，密码由服务器核对
        start();
        // The remembered password still matches on the server, so the second start goes straight
        // to MainActivity.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Once the server's password changes, the automatic login is refused and the next start
        // goes to LoginActivity.
        server.data().find("users", "UserCode", "demo").addProperty("Password", "changed1");
        start();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // 无网络时直接进入
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; the remembered user then goes straight to
        // MainActivity with no server check.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
