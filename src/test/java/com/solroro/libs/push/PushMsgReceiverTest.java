/*
 * Checks PushMsgReceiver's filtering without a socket: each push builds the inner message with
 * Gson, wraps it as a type-1 PushMessage and broadcasts it to this package only. The test then
 * reads back what was stored in the MessageInfo table and what was posted as notifications.
 */
package com.solroro.libs.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.push.data.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** PushMsgReceiver's rules, on the broadcast PushService sends to the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMsgReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String appId, String user, String operType, String content) {
        String msg = new Gson().toJson(Map.of("AppId", appId, "UserAccount", user, "OperType", operType, "Title", operType, "Content", content));
        PushMessage pushMessage = new Gson().fromJson("{\"type\":1,\"msg\":" + msg + "}", PushMessage.class);
        app.sendBroadcast(new Intent(PushService.SDIS_PUSH_MESSAGE_ACTION).setPackage(app.getPackageName()).putExtra("pushMessage", pushMessage));
        // Idling the main looper runs the receiver before push returns, so each message is handled
        // in order and is seen by the checks below.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keepsThisAppsMessagesForTheUserOrSystemAndCutsNonNotifyDescript() {
        MessageInfoDao dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        dao.deleteAll();
        // With SharedData cleared no user is set, so of the next two pushes only the system
        // account's message is kept, not the one for U-0001.
        SharedData.getInstance().clear();
        push("YOUR_PUSH_APP_ID", "PushSystem", "Notify", "系统消息");
        push("YOUR_PUSH_APP_ID", "U-0001", "Notify", "未登录时的业务消息");
        SharedData.getInstance().setUser(new Gson().fromJson("{\"UserID\":\"U-0001\"}", User.class));
        push("YOUR_PUSH_APP_ID", "U-0001", "Notify", "Descript=\"原样\"}]}");
        // A Task push is stored as the text cut out of its Descript field. The Notify push above,
        // though it also holds Descript, keeps its content exactly as sent.
        push("YOUR_PUSH_APP_ID", "U-0001", "Task", "{\"Datas\":[{\"Descript=\"截取的描述\"}]}");
        push("OTHER_APP", "U-0001", "Notify", "别的应用");
        push("YOUR_PUSH_APP_ID", "U-0002", "Notify", "别的用户");
        for (String skipped : new String[]{"login", "logoff", "LiableChange"}) {
            push("YOUR_PUSH_APP_ID", "U-0001", skipped, skipped);
        }

        List<String> stored = new ArrayList<>();
        for (MessageInfo m : dao.loadAll()) {
            // Every kept message is stored with read status 1.
            assertEquals(1, m.getReadStatus());
            stored.add(m.getContent());
        }
        Collections.sort(stored);
        // Three of the nine pushes are kept; sorting takes load order out of the comparison. One
        // notification is expected per kept message.
        assertEquals(List.of("Descript=\"原样\"}]}", "截取的描述", "系统消息"), stored);
        assertEquals(3, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
