/*
 * Runs NetworkManager requests against a StubServer started on a free port before each test and
 * stopped after it. The tests check callback order and thread, failure paths, toasts, host
 * reloading, upload before commit, REST parsing and file download. Every callback, plus the view
 * model's loading and dismiss events, goes into one shared events list in arrival order. await
 * idles the main looper until a complete or fail event lands, and each builder chain starts from
 * request.
 */
package com.solroro.libs.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.solroro.atta.bean.Atta;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.base.CoreApplication;
import com.solroro.core.config.SharedData;
import com.solroro.libs.net.callback.BigDataCallback;
import com.solroro.libs.net.callback.DownloadCallback;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.BigData;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcDownloadData;
import com.solroro.libs.net.data.FpcTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.Fpc;
import stub.server.Rest;
import stub.server.StubServer;

/**
 * The request rules the app's jobs rest on, each through NetworkManager against the server
 * stand-in on 127.0.0.1, its host set through SharedData as the app's host setting does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class NetworkManagerTest {

    private StubServer server;
    private BaseViewModel vm;
    /**
     * Shared log of callbacks and dialog events in arrival order; tests clear it between requests.
     */
    private final List<String> events = new ArrayList<>();

    /** Records every callback, with the thread it ran on. */
    private class Recorder extends ResponseCallback {
        FpcDataSource data;
        /**
         * When set, it is thrown after the success is recorded, to reach the path where onSuccess
         * itself fails.
         */
        Exception throwInSuccess;

        @Override
        public void onSuccess(String message, FpcDataSource data) throws Exception {
            record("success:" + message);
            this.data = data;
            if (throwInSuccess != null) {
                throw throwInSuccess;
            }
        }

        @Override
        public void onFail(String msg) {
            // Keeps ResponseCallback's own failure handling; the failure test then checks the
            // latest toast.
            super.onFail(msg);
            record("fail:" + msg);
        }

        @Override
        public void onComplete() {
            record("complete");
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // Points SharedData at the stub, then calls loadAddress so that NetworkManager's address
        // follows it.
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
        vm = new BaseViewModel(CoreApplication.getApplication());
        // The observers record the dialog events on the same list without a thread prefix, so
        // their position among the callbacks shows when loading and dismiss happen.
        vm.getUIEvent().event_dialog_loading.observeForever(b -> events.add("loading"));
        vm.getUIEvent().event_dialog_dismiss.observeForever(b -> events.add("dismiss"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void record(String event) {
        // Off-main callbacks are marked, so the tests' exact lists fail if any callback ran on a
        // worker thread.
        events.add(Looper.myLooper() == Looper.getMainLooper() ? event : "off-main:" + event);
    }

    /** Idles the main looper until the request ended (bounded). */
    private void await() throws InterruptedException {
        // Requests finish on other threads and post back, so the looper is idled and given real
        // time, for up to 500 rounds of 10 ms. The extra idle after a final event lets anything
        // posted along with it run. If nothing ends, the method simply returns and the assertions
        // fail.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (events.contains("complete") || events.stream().anyMatch(e -> e.startsWith("fail:"))) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(10);
        }
    }

    private NetworkManager.Builder request(String url) {
        // Method 1 is the default here; tests that commit or download override it with method 2 or
        // 3.
        return NetworkManager.getInstance().newBuilder().method(1).viewModel(vm).url(url);
    }

    @Test
    public void queryAnswersOnMainThreadBetweenLoadingAndDismiss() throws Exception {
        Recorder callback = new Recorder();
        request("User_QueryPhonePrincipal").putParam("UserCode", "demo").build(callback);
        await();

        // Loading comes before the callback, and dismiss comes before onComplete.
        assertEquals(Arrays.asList("loading", "success:查询成功", "dismiss", "complete"), events);
        FpcTable table = callback.data.getTables().get(0);
        JsonObject user = ParseNetData.parseData(table, JsonObject.class, 0);
        assertEquals("U-0001", user.get("UserID").getAsString());
        assertEquals("OU-1001", user.get("OrganiseUnitIDs").getAsString());
    }

    @Test
    public void failuresReachOnFailAndSkipOnComplete() throws Exception {
        // an exception thrown in onSuccess (login's "密码错误")
        Recorder thrower = new Recorder();
        thrower.throwInSuccess = new Exception("密码错误");
        request("User_QueryPhonePrincipal").putParam("UserCode", "demo").build(thrower);
        await();
        // A throw inside onSuccess turns into onFail with the exception's message, and onComplete
        // is skipped.
        assertEquals(Arrays.asList("loading", "success:查询成功", "dismiss", "fail:密码错误"), events);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // a status other than success, with the server's message
        events.clear();
        // showDialog(false) leaves out loading and dismiss, so only the failure appears.
        request("EM_Agent_GetList").putParam("UserID", "nobody").showDialog(false).build(new Recorder());
        await();
        assertEquals(Collections.singletonList("fail:用户不存在"), events);

        // no server at the host
        events.clear();
        // Nothing listens on the port any more, so the connection itself fails.
        server.stop();
        request("SDIS_F_SYS_GetOne").showDialog(false).build(new Recorder());
        await();
        // There is one event only: a connection failure also skips onComplete.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail:网络连接失败"));
    }

    @Test
    public void commitToastsServerMessageUnlessSuppressed() throws Exception {
        request("DEX_AppToken_AddOne").method(2).showDialog(false)
                .putParam("AppId", "YOUR_APP_ID").putParam("DeviceTokenKey", "dev-1").build(new Recorder());
        await();
        // Without postSuccessToast(false), a successful commit toasts the server's message.
        assertEquals("设备登记成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.data().token("YOUR_APP_ID", "dev-1"));

        ShadowToast.reset();
        events.clear();
        request("User_AppToken_Update").method(2).postSuccessToast(false).showDialog(false)
                .putParam("AppId", "YOUR_APP_ID").putParam("UserAccount", "U-0001")
                .putParam("DeviceTokenKey", "dev-1").build(new Recorder());
        await();
        assertEquals(Arrays.asList("success:更新成功", "complete"), events);
        // postSuccessToast(false) suppresses the toast while the callbacks still run.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("U-0001", server.data().token("YOUR_APP_ID", "dev-1").get("UserAccount").getAsString());
    }

    @Test
    public void requestsGoToSharedDataHostLoadedBeforeFirstRequest() throws Exception {
        StubServer other = StubServer.start(0);
        try {
            // a fresh process: nothing loaded the address yet
            Field baseUrl = NetworkManager.class.getDeclaredField("baseUrl");
            baseUrl.setAccessible(true);
            baseUrl.set(null, null);
            SharedData.getInstance().setHostInfo("127.0.0.1", other.getPort(), 999);
            request("DEX_AppToken_AddOne").method(2).showDialog(false)
                    .putParam("AppId", "YOUR_APP_ID").putParam("DeviceTokenKey", "dev-a").build(new Recorder());
            await();
            assertNotNull(other.data().token("YOUR_APP_ID", "dev-a"));

            // the host setting changes, LoginActivity.onResume reloads it
            events.clear();
            SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
            NetworkManager.loadAddress();
            request("DEX_AppToken_AddOne").method(2).showDialog(false)
                    .putParam("AppId", "YOUR_APP_ID").putParam("DeviceTokenKey", "dev-b").build(new Recorder());
            await();
            assertNotNull(server.data().token("YOUR_APP_ID", "dev-b"));
            // Once the address is reloaded, the second request goes only to the setUp server.
            assertNull(other.data().token("YOUR_APP_ID", "dev-b"));
        } finally {
            other.stop();
        }
    }

    @Test
    public void fileListIsUploadedBeforeTheCommitNamingItsSerialKey() throws Exception {
        AtomicInteger commits = new AtomicInteger();
        // Counts commits and fails any commit whose SerialKey has no upload yet, so a success
        // proves that the files arrived first.
        server.addInterface("Test_Attach_Commit", (para, data) -> {
            commits.incrementAndGet();
            int files = data.uploads(para.get("SerialKey")).size();
            return files == 0 ? Fpc.fail("无附件") : Fpc.ok("附件" + files + "个");
        });
        File log = File.createTempFile("process", ".zip");
        Files.write(log.toPath(), "log".getBytes());
        Atta atta = new Atta();
        atta.setName("流程日志.zip");
        atta.setPath(log.getAbsolutePath());

        request("Test_Attach_Commit").method(2).putParam("SerialKey", "key-1").serialKey("key-1")
                .operUrl("Log").fileList(Collections.singletonList(atta)).build(new Recorder());
        await();
        // events.toString() is the failure message, so a failure shows what arrived instead.
        assertTrue(events.toString(), events.contains("success:附件1个"));
        assertEquals("流程日志.zip", server.data().uploads("key-1").get(0).get("Name").getAsString());

        // a failed upload sends no commit
        events.clear();
        // A missing file makes the upload fail; the commit count stays at 1, so no commit was
        // sent.
        atta.setPath(log.getAbsolutePath() + ".gone");
        request("Test_Attach_Commit").method(2).putParam("SerialKey", "key-2").serialKey("key-2")
                .fileList(Collections.singletonList(atta)).build(new Recorder());
        await();
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("fail:附件不存在")));
        assertEquals(1, commits.get());
    }

    @Test
    public void restParsesDataOrFailsWithMessage() throws Exception {
        // An empty organiseUnitId makes the route answer 400 with a message, which must reach
        // onFail.
        server.addRest("api/v1/test/month", (query, data) -> {
            if (query.get("organiseUnitId").isEmpty()) {
                throw new Rest.Failure(400, "缺少单位");
            }
            return query.get("month");
        });
        List<String> got = new ArrayList<>();
        // A local callback whose data is parsed as String; failures and completion go to the
        // events list through record.
        class Month extends BigDataCallback<String> {
            Month() {
                super(String.class);
            }

            @Override
            public void onSuccess(String msg, BigData<String> data) {
                got.add(data.getData());
            }

            @Override
            public void onFail(String msg) {
                record("fail:" + msg);
            }

            @Override
            public void onComplete() {
                record("complete");
            }
        }
        // This request uses a leading slash and the one below does not; both reach the same route.
        request("/api/v1/test/month").bigData(true).putParam("month", "202405")
                .putParam("organiseUnitId", "CU-2001").build(new Month());
        await();
        assertEquals(Collections.singletonList("202405"), got);

        events.clear();
        request("api/v1/test/month").bigData(true).putParam("organiseUnitId", "").build(new Month());
        await();
        assertTrue(events.toString(), events.contains("fail:缺少单位"));
    }

    @Test
    public void downloadWritesTheAppFileWithProgress() throws Exception {
        // Asks for the app record first; its file path, size and MD5 drive the download and the
        // checks.
        Recorder version = new Recorder();
        request("DEX_GetApp_One").putParam("AppId", "YOUR_APP_ID").build(version);
        await();
        JsonObject app = ParseNetData.parseData(version.data.getTables().get(0), JsonObject.class, 0);

        File target = new File(File.createTempFile("update", "").getParentFile(), "update/app.apk");
        List<Integer> progress = new ArrayList<>();
        events.clear();
        // Method 3 downloads the file to downloadFilePath and reports progress along the way.
        request(app.get("AppFilePath").getAsString()).method(3).showDialog(false)
                .putParam("fileName", "app.apk").putParam("isDelete", "0")
                .downloadFilePath(target.getAbsolutePath())
                .build(new DownloadCallback() {
                    @Override
                    public void onStart() {
                        record("start");
                    }

                    @Override
                    public void onProgress(FpcDownloadData data) {
                        progress.add(data.getProcess());
                    }

                    @Override
                    public void onComplete() {
                        record("complete");
                    }
                });
        await();
        assertEquals(Arrays.asList("start", "complete"), events);
        assertTrue(progress.size() > 1);
        // More than one progress report, the last one equal to AppFileSize, so progress counts
        // bytes received.
        assertEquals(app.get("AppFileSize").getAsInt(), (int) progress.get(progress.size() - 1));
        StringBuilder md5 = new StringBuilder();
        // Hex MD5 of the written file, two lowercase digits per byte, compared with AppMD5.
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(target.toPath()))) {
            md5.append(String.format("%02x", b));
        }
        assertEquals(app.get("AppMD5").getAsString(), md5.toString());
        assertFalse(events.stream().anyMatch(e -> e.startsWith("off-main")));
    }
}
