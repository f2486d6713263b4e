/*
 * Drives UploadLogUtils.judgeLogCache twice against a local StubServer. The first call, with a
 * zero purge time, removes stale rows and records the time. The second call zips the remaining log
 * rows and uploads them. The server's stored oper log and upload record lead to the zip file,
 * whose first entry is read back.
 */
package com.solroro.libs.logutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FpcFiles;
import com.solroro.core.utils.ProcessLogUtils;
import com.solroro.db.bean.log.ProcessLogEntity;
import com.solroro.db.dao.ProcessLogEntityDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.net.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipInputStream;

import stub.server.StubServer;

/**
 * The process logs: past the keeping time old rows are purged and the purge time kept; within it
 * the logs are written, zipped and uploaded to the server, which keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLogUtilsTest {

    @Test
    public void oldLogsPurgedThenLogsZippedAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 lets the stub take any free port, which is then written into SharedData and
        // loaded into NetworkManager.
        StubServer server = StubServer.start(0);
        try {
            SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
            NetworkManager.loadAddress();
            SharedData.getInstance().setUser(new Gson().fromJson("{\"UserID\":\"U-0001\"}", User.class));
            // A purge time of 0 makes the first call treat the logs as past their keeping time.
            SharedData.getInstance().setLogStatusTime(0);
            ProcessLogEntityDao dao = GreenDaoManager.getInstance().getDao(ProcessLogEntityDao.class);
            dao.deleteAll();
            // One row dated in 2000, which the purge removes, and one written now, which survives
            // and is uploaded.
            dao.insert(new ProcessLogEntity(null, ProcessLogUtils.ScanType, "三天前", "2000-01-01 08:00:00"));
            ProcessLogUtils.insertOne(ProcessLogUtils.ScanType, "设备不支持NFC功能");
            BaseViewModel viewModel = new BaseViewModel(app);

            UploadLogUtils.getInstance().judgeLogCache(viewModel);
            assertEquals(1, dao.count());
            // The purge time has been reset to roughly now, within a minute.
            assertTrue(System.currentTimeMillis() - SharedData.getInstance().getLogStatusTime() < 60_000);
            assertTrue(server.data().operLogs().isEmpty());

            UploadLogUtils.getInstance().judgeLogCache(viewModel);
            // The upload is asynchronous: each round idles the main looper for 100 ms of fake time
            // and sleeps 10 ms, for up to 500 rounds, until the server holds an oper log.
            for (int i = 0; i < 500 && server.data().operLogs().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            JsonObject log = server.data().operLogs().get(0);
            assertEquals("U-0001", log.get("UserID").getAsString());
            assertTrue(log.get("OperTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            // The oper log's SerialKey names the upload whose Path is where the server stored the
            // zip.
            File zip = new File(server.data().uploads(log.get("SerialKey").getAsString()).get(0).get("Path").getAsString());
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                in.getNextEntry();
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(text, text.contains("Scan 设备不支持NFC功能"));
                assertFalse(text.contains("三天前"));
            }
            // The local processlogzip file is removed later, so it is waited for the same way, for
            // up to 100 rounds.
            for (int i = 0; i < 100 && new File(FpcFiles.getAppPath(), "processlogzip").exists(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            assertFalse(new File(FpcFiles.getAppPath(), "processlogzip").exists());
        } finally {
            server.stop();
        }
    }
}
