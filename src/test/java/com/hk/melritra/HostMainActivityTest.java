/*
 * Drives HostMainActivity under Robolectric with SharedData and the GreenDao message table emptied
 * before each test, so stored permissions and messages never carry over. One test signs in against
 * a local StubServer, waits for the permissions to be stored, then follows the module grid into a
 * contract page. One starts with nothing stored and expects a return to splash. One seeds three
 * messages, launches with the last, and checks the message tab, its badge count, the launcher
 * notification and the two-step back and exit flow.
 */
package com.hk.melritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caltalin.contract.CompanyListFragment;
import com.solroro.common.R;
import com.solroro.common.login.LoginActivityVM;
import com.solroro.common.message.MessageFragment;
import com.solroro.common.splash.SplashActivity;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.config.SharedData;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.view.DrawCenterRadioBtn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * BaseMainActivity and FunctionBaseFragment as a host app's main screen uses them
 * (HostMainActivity): the grid of the signed-in user's modules, the message tab and its badge, the
 * exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HostMainActivityTest {

    /**
     * Robolectric's application, used to build the login view model and the launch intent and to
     * reach NotificationManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clearing here stops a previous test's permissions or auto-login flag from changing which
        // screen the activity opens.
        SharedData.getInstance().clear();
        ((MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class)).deleteAll();
    }

    /**
     * Polls up to 500 rounds: each advances the paused main looper by 100 ms of fake time and
     * sleeps 10 ms of real time so background threads can post back. It then asserts the
     * condition, so a timeout fails the test instead of carrying on.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static View shown(View v, String text) {
        // Only a visible TextView with exactly this text matches; isShown also needs every
        // ancestor to be visible.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        // Depth-first over children in order, returning the first match; a leaf skips the loop,
        // and null comes back when nothing matches, which the assertNull checks rely on.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Sign-in stores the user's permissions; the grid shows the modules the host app has and opens one. */
    @Test
    public void signInPermissionsMakeTheGridWhichOpensAModule() throws Exception {
        // Port 0 lets the server pick a free port, which getPort reads back.
        StubServer server = StubServer.start(0);
        // Every controller built is kept here so the finally block can close each one even when an
        // assertion fails partway.
        List<ActivityController<? extends Activity>> shown = new ArrayList<>();
        try {
            SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
            // Called after setHostInfo so that the address just stored is the one loaded.
            NetworkManager.loadAddress();
            new LoginActivityVM(app).login("demo", "demo123", false, app, false);
            // Login completes asynchronously; the activity needs user_permission at creation, or
            // it redirects to splash, so this waits for it.
            until(() -> SharedData.getInstance().getData("user_permission", String.class) != null);

            ActivityController<HostMainActivity> host = Robolectric.buildActivity(HostMainActivity.class).setup();
            shown.add(host);
            HostMainActivity main = host.get();
            // Runs the posted work so the grid is filled before the view tree is searched.
            shadowOf(Looper.getMainLooper()).idle();
            View root = main.getWindow().getDecorView();
            assertNotNull(shown(root, "运营管理"));
            assertNotNull(shown(root, "客户合同与有效期"));
            // 告警信息 is granted but the host app has no such module
            assertNull(shown(root, "告警信息"));

            ((View) shown(root, "合同信息").getParent()).performClick();
            // Robolectric records the started intent instead of launching it, so the page is built
            // from that intent by hand.
            Intent next = shadowOf(main).getNextStartedActivity();
            ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class, next).setup();
            shown.add(page);
            // Shows that the GN10010201 entry's route /operator_contract/companyList resolved to
            // the contract list fragment.
            assertTrue(page.get().getFragment() instanceof CompanyListFragment);
        } finally {
            // 页面在替身停下之前关闭：网格的图标和合同页的请求不再回到它们的窗口，落进下一个测试的启动
            shown.forEach(ActivityController::close);
            server.stop();
        }
    }

    /** Without stored permissions the user is sent back to the splash screen, auto-login off. */
    @Test
    public void noPermissionsGoBackToSplash() {
        // Set to true first, so the last assert shows that the redirect turned it off.
        SharedData.getInstance().setAutoLogin(true);
        HostMainActivity main = Robolectric.buildActivity(HostMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedData.getInstance().getAutoLogin());
    }

    /**
     * A message handed over on launch is marked read and opened on the message tab; the unread
     * rest are counted on the tab and posted as the launcher badge; back goes to the first tab,
     * then asks before leaving.
     */
    @Test
    public void messageTabBadgeAndExit() throws Exception {
        // An empty list still counts as stored permissions, so the activity stays open instead of
        // going to splash.
        SharedData.getInstance().setData("user_permission", "[]");
        MessageInfoDao dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        MessageInfo opened = null;
        // After the loop, opened is the last message inserted; the other two stay unread.
        for (String title : new String[]{"停电检修通知", "电费账单", "告警"}) {
            opened = new MessageInfo();
            opened.setTitle(title);
            dao.insert(opened);
        }
        Intent launch = new Intent(app, HostMainActivity.class).putExtra("MessageInfo", opened);
        HostMainActivity main = Robolectric.buildActivity(HostMainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Clearing the session cache makes load read the row from the database instead of
        // returning the object inserted earlier.
        GreenDaoManager.getInstance().getSession().clear();
        assertEquals(0, dao.load(opened.getId()).getReadStatus());
        assertTrue(Robolectric.buildActivity(FragmentActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get().getFragment() instanceof com.solroro.common.message.MessageDetailFragment);
        RadioGroup tabs = main.findViewById(R.id.main_radio_group);
        assertEquals(R.id.main_fragment_radiobtn_msg, tabs.getCheckedRadioButtonId());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("/module_common/f_msg") instanceof MessageFragment);
        Field num = DrawCenterRadioBtn.class.getDeclaredField("num");
        num.setAccessible(true);
        // num is private, so it is read by reflection; 2 is the three messages inserted minus the
        // one opened on launch.
        assertEquals(2, num.get(tabs.findViewById(R.id.main_fragment_radiobtn_msg)));
        // updateTabNum also calls MIUI showCount, and a posted notification is the sign of the
        // launcher badge.
        assertFalse(shadowOf((NotificationManager) app.getSystemService(app.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        // The first back on the message tab switches to the first tab without finishing; a second
        // back there shows the exit dialog.
        main.onBackPressed();
        assertEquals(R.id.main_fragment_radiobtn_home, tabs.getCheckedRadioButtonId());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("是否退出应用", ((TextView) exit.findViewById(com.solroro.core.R.id.tv_message)).getText().toString());
        // Only confirming the dialog finishes the activity.
        exit.findViewById(com.solroro.core.R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());
    }
}
