/*
 * Posts one notification through NotifyManager for a hand-built MessageInfo. It checks that the
 * notification lies on a registered channel and shows the title and content as title and text.
 * Sending its content intent must start SplashActivity with the same MessageInfo as a parcelable
 * extra.
 */
package com.solroro.libs.push.notifycation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solroro.db.bean.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifyManagerTest {

    /** PushMsgReceiver's notify step: a tap opens the splash screen with the stored message. */
    @Test
    public void showNotifyPostsOnAChannelAndTapOpensSplashWithTheMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageInfo m = new MessageInfo();
        // A distinct id makes the round trip through the intent extra checkable.
        m.setId(170000000000042L);
        m.setTitle("T");
        m.setContent("hi");

        NotifyManager.getInstance().showNotify(1, m);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // Since API 26 a notification is only shown on an existing channel, so its channel id must
        // resolve in the manager.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hi", n.extras.getString(Notification.EXTRA_TEXT));

        // Android 12+ refuses a PendingIntent without a mutability flag
        assertTrue(n.contentIntent.isImmutable());
        // Sending the PendingIntent lets Robolectric record the activity it starts.
        n.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.solroro.common.splash.SplashActivity", started.getComponent().getClassName());
        MessageInfo sent = started.getParcelableExtra("MessageInfo");
        // The id read from SplashActivity's extra must equal the one set, showing the whole
        // MessageInfo made the trip.
        assertEquals(Long.valueOf(170000000000042L), sent.getId());
    }
}
