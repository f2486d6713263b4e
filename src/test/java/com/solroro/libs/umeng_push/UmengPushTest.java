/*
 * Feeds one Umeng message body into two entry points and checks that each ends in the MessageInfo
 * table. UmengNotificationService gets it as the "body" extra and hands it on to be stored and
 * notified. MipushTestActivity gets it as a tap, stores it, starts SplashActivity with the stored
 * row and finishes. setUp empties the table so get(0) is always this test's message.
 */
package com.solroro.libs.umeng_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solroro.common.splash.SplashActivity;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Umeng channel's two entries, the push SDK's part played by the test: a pass-through message
 * handed to UmengNotificationService, and a vendor channel's notification tap opening
 * MipushTestActivity. The body is as Umeng sends it; "extra" is the message.
 */
@RunWith(RobolectricTestRunner.class)
public class UmengPushTest {

    /**
     * Only "extra" carries the message, with the same keys as a PushService message: app id,
     * account, title, content and operation type.
     */
    private static final String BODY = "{\"display_type\":\"custom\",\"msg_id\":\"uu-1\",\"random_min\":\"0\",\"body\":{\"custom\":\"\"},"
            + "\"extra\":{\"AppId\":\"YOUR_PUSH_APP_ID\",\"UserAccount\":\"PushSystem\",\"Title\":\"友盟消息\",\"Content\":\"停电通知\",\"OperType\":\"Notify\"}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private MessageInfoDao dao;

    @Before
    public void setUp() {
        dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        dao.deleteAll();
    }

    @Test
    public void passThroughMessageIsStoredAndNotifiedByPushMsgReceiver() {
        Robolectric.buildService(UmengNotificationService.class, new Intent().putExtra("body", BODY)).create().startCommand(0, 1);
        // Draining the main looper lets PushMsgReceiver run before the table and notifications are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("停电通知", dao.loadAll().get(0).getContent());
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("友盟消息", n.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void vendorTapStoresTheMessageAndOpensSplashWithIt() throws Exception {
        MipushTestActivity tap = Robolectric.buildActivity(MipushTestActivity.class, new Intent().putExtra("body", BODY)).setup().get();
        // The activity finishes itself during setup.
        assertTrue(tap.isFinishing());
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash extra carries the row just stored, matched by database id.
        assertEquals(dao.loadAll().get(0).getId(), ((MessageInfo) splash.getParcelableExtra("MessageInfo")).getId());
        // getReceiverInfo throws NameNotFoundException unless MeizuTestReceiver is declared in the
        // manifest, so this checks that it is registered.
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, MeizuTestReceiver.class), 0));
    }
}
