/*
 * Runs MainActivity under Robolectric against a StubServer, with the stored user and agent unit
 * that login would leave. setUp starts the server, stores its port as the host and fills
 * SharedData; each test builds pages through show, which records their controllers so tearDown can
 * close them before the server stops. settle repeatedly runs the main looper with real sleeps in
 * between, so replies that come in on other threads reach the pages. The tests cover tab switching
 * with the back and exit dialog, a message handed over on the launch intent, and the avatar upload
 * after the settings tab is visited twice.
 */
package com.hk.melritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.custom.home.FragmentHome;
import com.custom.news.NewsFragment;
import com.google.gson.Gson;
import com.solroro.common.message.MessageDetailFragment;
import com.solroro.common.setting.SettingFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.bean.AgentUnit;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.core.dialog.DialogDef;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** The main screen as login leaves it: a stored user and agent unit, the stand-in as host. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new one is created in every setUp; its port is what SharedData stores as the host.
     */
    private StubServer server;
    /**
     * Every controller built by show, in build order; tearDown closes each of them.
     */
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started with port 0 and the real port is read back with getPort, so the host can only be
        // stored after start returns.
        server = StubServer.start(0);
        // SharedData is a singleton that outlives a single test, so it is cleared before the new
        // host, user and unit are stored.
        SharedData.getInstance().clear();
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        NetworkManager.loadAddress();
        // Gson fills the User by matching the JSON keys to its fields or serialized names; a key
        // that matches nothing is silently dropped and leaves that field unset.
        SharedData.getInstance().setUser(new Gson().fromJson("{\"UserID\":\"U-0001\",\"UserName\":\"演示\"}", User.class));
        AgentUnit unit = new AgentUnit();
        unit.setOrganiseUnitID("OU-1001");
        unit.setOrganiseUnitName("示例制造厂");
        SharedData.getInstance().setAgentUnit(unit);
    }

    @After
    public void tearDown() {
        // 页面在替身停下之前关闭：各页还在加载的（请求、资讯的图片、头像）不再回到它们的窗口，落进下一个测试的启动
        shown.forEach(ActivityController::close);
        // Runs only after every page has been closed, and SharedData is cleared last.
        server.stop();
        SharedData.getInstance().clear();
    }

    /** Builds and shows the activity; the test closes it when it ends. */
    private <T extends Activity> T show(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is recorded
        // before anything else, so a later failing assertion still leaves it for tearDown to
        // close.
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        shown.add(page);
        return page.get();
    }

    // lets the home pages' requests (the stand-in has none of their endpoints) fail and come back
    private static void settle() throws InterruptedException {
        // 30 rounds of 50 ms give about 1.5 s of wall time: idle runs whatever is queued on the
        // main looper, and the sleep lets other threads post their results; a reply slower than
        // that lands after the assertions.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void threeTabsBackElsewhereReturnsToFirstBackOnFirstAsksAndOkLeaves() throws Exception {
        // A null intent, as for a start with no extras.
        MainActivity main = show(MainActivity.class, null);
        settle();
        FragmentTabHost host = main.findViewById(R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        assertEquals(3, tabs.getTabCount());
        String[] names = {"首页", "资讯", "我的"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tab_name)).getText().toString());
        }
        // The tab host tags each tab's fragment with its index, so "0" is the first tab's
        // fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof FragmentHome);

        // a tap on each tab brings its page up
        tabs.getChildTabViewAt(1).performClick();
        settle();
        tabs.getChildTabViewAt(2).performClick();
        settle();
        // Both fragments are still found after switching to tab 2, so switching away from tab 1
        // did not remove its fragment from the manager.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof NewsFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("2") instanceof SettingFragment);
        // Back on a tab other than the first only moves to tab 0: no DialogDef and the page keeps
        // running.
        main.onBackPressed();
        settle(); // the first tab's kept view comes back with its pages
        assertEquals(0, host.getCurrentTab());
        // getLatestDialog may also be null here; instanceof is false for null, so this passes when
        // no dialog was ever shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogDef);
        assertFalse(main.isFinishing());

        // A second back, now on the first tab, opens the exit dialog.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("是否退出应用", ((TextView) exit.findViewById(com.solroro.core.R.id.tv_message)).getText().toString());
        // isFinishing is checked straight after the click with no settle, so the OK button must
        // finish the page synchronously.
        exit.findViewById(com.solroro.core.R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());
    }

    /** Splash and Login hand the message over on the launch intent (a cold start). */
    @Test
    public void messageInLaunchIntentIsMarkedReadAndOpened() throws Exception {
        MessageInfoDao dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        // The table is emptied first, so the inserted message is the only row.
        dao.deleteAll();
        MessageInfo message = new MessageInfo();
        message.setTitle("停电检修通知");
        // insert returns the row id, used below to reload the row from the database.
        long id = dao.insert(message);
        // Before MainActivity sees it the new message has read status 1; after it opens the
        // message the stored status must be 0.
        assertEquals(1, message.getReadStatus());

        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MessageInfo", message);
        MainActivity main = show(MainActivity.class, launch);
        settle();

        // Clearing the session drops greenDAO's cached entities, so load reads the row back from
        // the database and does not return the same in-memory object.
        GreenDaoManager.getInstance().getSession().clear();
        assertEquals(0, dao.load(id).getReadStatus());
        // Robolectric only records the started intent, so the detail page is built here from it.
        Intent started = shadowOf(main).getNextStartedActivity();
        FragmentActivity detail = show(FragmentActivity.class, started);
        assertTrue(detail.getFragment() instanceof MessageDetailFragment);
        assertEquals("停电检修通知", ((TextView) detail.findViewById(R.id.rl_title).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * FragmentTabHost destroys a tab's view and keeps its fragment: back on 我的 its six rows show
     * once and an avatar's upload is reported once.
     */
    @Test
    public void settingTabAgainReportsAvatarUploadOnce() throws Exception {
        MainActivity main = show(MainActivity.class, null);
        // Tab 2, then 0, then 2 again: the settings tab's view is created a second time over the
        // same fragment.
        settle();
        TabWidget tabs = ((FragmentTabHost) main.findViewById(R.id.tabhost)).getTabWidget();
        tabs.getChildTabViewAt(2).performClick();
        settle();
        tabs.getChildTabViewAt(0).performClick();
        settle();
        tabs.getChildTabViewAt(2).performClick();
        settle();

        ViewGroup rows = main.findViewById(R.id.ll_content);
        // Six rows after the second visit, so the rows were not added again on top of the first
        // ones.
        assertEquals(6, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // Looks for the row whose second child is the text "更换头像" and taps only the first such
            // row.
            if (row.getChildCount() > 1 && row.getChildAt(1) instanceof TextView
                    && "更换头像".equals(((TextView) row.getChildAt(1)).getText().toString())) {
                row.performClick();
                break;
            }
        }
        settle();
        // The latest dialog is the avatar source chooser; album_text picks the album.
        ShadowDialog.getLatestDialog().findViewById(R.id.album_text).performClick();
        // The recorded request is reused below so the result reaches the same caller.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // 相册返回一张照片
        File photo = new File(main.getCacheDir(), "album.jpg");
        // A real 1200×900 JPEG is written so the page can read it through a file Uri.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Baseline count, because earlier steps may already have shown toasts.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        // 替身回复的“更换图像成功”之外，页面自己的“上传图像成功”只有一次
        assertTrue(ShadowToast.showedToast("上传图像成功"));
        // Exactly two new toasts; a second handling of the result would make it three.
        assertEquals(2, ShadowToast.shownToastCount() - toasts);
    }
}
