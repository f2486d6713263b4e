/*
 * Drives NewVersionActivity against a StubServer on a local port. Each test starts the server,
 * points SharedData at it and reloads NetworkManager's address before launching the activity. The
 * first test serves an edited copy of the stub's data.json whose app entry names a higher version
 * and the stub's package file. It then walks the screen from the update prompt, through a failed
 * hash check and a successful retry, up to the install-permission request. The second test serves
 * the stub's own data and expects a manual check to end with a toast and a finishing activity.
 */
package com.solroro.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solroro.common.R;
import com.solroro.core.config.SharedData;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The version check against the server stand-in on 127.0.0.1: a newer version is offered,
 * downloaded and checked before it is installed; a manual check of an up-to-date app says so.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVersionTest {

    /**
     * Set by serve and stopped by tearDown after every test, so each test has to call serve first.
     */
    private StubServer server;

    /**
     * The port is read back with getPort rather than fixed, and loadAddress runs only after
     * setHostInfo has stored the new host.
     */
    private void serve(File data) throws Exception {
        server = data == null ? StubServer.start(0) : StubServer.start(0, data);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Bounded poll of up to 200 rounds. Each round advances the main looper's clock by 50 ms and
     * sleeps 20 ms of real time so server replies can arrive: at most about 4 s real and 10 s
     * looper time. On timeout it returns quietly and the caller's assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Runs the activity through setup with the given checkModel extra; the tests pass CHECK_AUTO
     * or CHECK_MAUNAL.
     */
    private static NewVersionActivity check(int model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewVersionActivity.class).putExtra("checkModel", model);
        return Robolectric.buildActivity(NewVersionActivity.class, intent).setup().get();
    }

    private static String text(NewVersionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHashChecked() throws Exception {
        // One temp directory holds both the package the stub serves and the edited data.json
        // handed to serve.
        File dir = Files.createTempDirectory("data").toFile();
        File apk = new File(dir, "app.apk");
        // The real package bytes are kept in pkg so the file can be overwritten and later
        // restored.
        byte[] pkg = Files.readAllBytes(new File("stubs/server/files/melritra-1.0.0.apk").toPath());
        Files.write(apk.toPath(), pkg);
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = json.getAsJsonObject("app");
        // A higher code and the name 1.1.0 make the check offer this version, and the prompt shows
        // v1.1.0.
        version.addProperty("AppVersionCode", "2");
        version.addProperty("AppVersionName", "1.1.0");
        // File names app.apk in the temp directory; other fields, such as the notes in
        // UpgradeContent, stay as data.json has them.
        version.addProperty("File", "app.apk");
        File data = new File(dir, "data.json");
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        serve(data);

        NewVersionActivity a = check(NewVersionActivity.CHECK_AUTO);
        // The hint layout shows only once the server reply has been handled, hence the wait.
        await(() -> a.findViewById(R.id.rl_newversion_hint).isShown());
        assertEquals("发现新版本  v1.1.0", text(a, R.id.tv_version));
        WebView notes = a.findViewById(R.id.webview);
        // The release notes reach the WebView through loadDataWithBaseURL, and the served
        // UpgradeContent only has to be contained in that data.
        assertTrue(shadowOf(notes).getLastLoadDataWithBaseURL().data.contains(version.get("UpgradeContent").getAsString()));

        // 下载到的包与服务器给出的 MD5/SHA1 不符：不安装，可重新下载
        Files.write(apk.toPath(), "tampered".getBytes(StandardCharsets.UTF_8));
        // The file on disk now holds other bytes, so the download no longer matches the served
        // hashes.
        a.findViewById(R.id.tv_ok).performClick();
        // A failed check brings the download buttons back, with the failure title.
        await(() -> a.findViewById(R.id.ll_download_btn).isShown());
        assertEquals("安装包校验失败，请重新下载", text(a, R.id.tv_download_title));

        // With the real bytes restored, the retried download passes the check.
        Files.write(apk.toPath(), pkg);
        a.findViewById(R.id.tv_download_goon).performClick();
        await(() -> a.findViewById(R.id.tv_install).isShown());
        assertEquals("安装包下载完毕", text(a, R.id.tv_download_title));
        // After a successful check, the retry buttons stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_download_btn).getVisibility());
        // 安装前先请求“安装未知应用”权限
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.getAction());
    }

    @Test
    public void manualCheckOfCurrentVersionSaysSo() throws Exception {
        // Serves the stub's own data, whose version equals the app's current 1.0.0, as the
        // expected toast shows.
        serve(null);
        NewVersionActivity a = check(NewVersionActivity.CHECK_MAUNAL);
        // Finishing is the signal that the check is over; the assertion after the wait catches a
        // timeout.
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("当前已是最新版本1.0.0", ShadowToast.getTextOfLatestToast());
    }
}
