/*
 * Handles push broadcasts that carry a parcelled message from either of two channels. The embedded
 * MessageInfo is checked against the app id and, for business messages, against the logged-in
 * user. Its content is then rewritten in place, and unless its operation type is filtered it gets
 * an id, a notification, a database row and an RxBus post under the tag MessageInfo. Exceptions
 * inside the handled case are caught and logged in onReceive, so one bad broadcast stops only
 * itself.
 */
package com.solroro.libs.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.push.data.PushMessage;
import com.solroro.libs.push.notifycation.NotifyManager;
import com.solroro.libs.umeng_push.bean.UMPushMessage;
import com.hwangjr.rxbus.RxBus;

import java.util.Random;

public class PushMsgReceiver extends BroadcastReceiver {
    public PushMsgReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FLog.i(this + "消息通知广播：" + intent.getAction());
        // Switching on a String throws NullPointerException if the action is null; only the push
        // action is handled and others are ignored.
        switch (intent.getAction()) {
            case "YOUR_PUSH_APP_ID.fpc_push_message_action":
                try {
                    Parcelable pushMessage = intent.getParcelableExtra("pushMessage");
                    MessageInfo msg = null;
                    if (pushMessage instanceof PushMessage) {
                        FLog.i("推送：收到webSocket通道消息");
                        msg = ((PushMessage) pushMessage).getMsg();
                    } else if (pushMessage instanceof UMPushMessage) {
                        FLog.i("推送：收到Umeng通道消息");
                        msg = ((UMPushMessage) pushMessage).getExtra();
                    }
                    // A parcelable of any other type leaves msg null, which checkMsg ignores.
                    checkMsg(msg);
                } catch (Exception e) {
                    FLog.e("推送消息格式错误：" + e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    //判断是否为本应用的消息
    private void checkMsg(MessageInfo message) {
        if (message == null) {
            return;
        }
        if (!"YOUR_PUSH_APP_ID".equals(message.getAppId())) {
            FLog.e("推送：消息解析错误--收到非本应用的消息：YOUR_PUSH_APP_ID");
            return;
        }

        // Messages from the account PushSystem skip the user check; all others must match the
        // logged-in user's id and are dropped when no user is logged in.
        if ("PushSystem".equals(message.getUserAccount())) {
            FLog.i("推送：该消息为系统消息");
        } else {
            FLog.i("推送：该消息为业务消息");
            //用户是否登陆
            if (SharedData.getInstance().getUser() == null || SharedData.getInstance().getUser() != null && !SharedData.getInstance().getUser().getUserID().equals(message.getUserAccount())) {
                FLog.w("消息解析错误--收到非本用户的消息：" + (SharedData.getInstance().getUser() == null ? "null" : SharedData.getInstance().getUser().getUserID()) + "   " + message.getUserAccount());
                return;
            }
        }
        //解析推送消息
        parseMessageInfo(message);
        //保存推送消息,显示推送通知
        saveMsg(message);
    }


    private void saveMsg(MessageInfo messageInfo) {
        FLog.i("解析推送消息" + messageInfo);
        boolean canShowNotify = doLoginMsg(messageInfo);
        // Each check runs only while the previous ones passed, so canShowNotify ends true only
        // when the operation type is none of login, logoff and LiableChange.
        canShowNotify = canShowNotify ? doLoginOffMsg(messageInfo) : canShowNotify;
        canShowNotify = canShowNotify ? doLiableChangeMsg(messageInfo) : canShowNotify;
        if (!canShowNotify) {
            return;
        }
        if (messageInfo == null) {
            return;
        }
        // The id joins the current milliseconds and a random number from 0 to 9998 as decimal
        // digits, e.g. 123 and 45 give 12345; it is set before the notification and the insert so
        // both use it.
        messageInfo.setId(Long.parseLong("" + System.currentTimeMillis() + new Random().nextInt(9999)));
        //显示推送通知
        NotifyManager.getInstance().showNotify(1, messageInfo);
        //插入数据库
        MessageInfoDao dao = GreenDaoManager.getInstance().getDao(MessageInfoDao.class);
        dao.insert(messageInfo);
        FLog.i("将消息插入数据库之后：" + messageInfo.getId());
        RxBus.get().post("MessageInfo", messageInfo);
    }


    //解析推送消息体
    private MessageInfo parseMessageInfo(MessageInfo messageInfo) {
        messageInfo.setReadStatus(1);
        if (TextUtils.isEmpty(messageInfo.getContent())) {
            messageInfo.setContent("");
        }
        String content = messageInfo.getContent();
        if (content.contains("Descript") && !"Notify".equals(messageInfo.getOperType())) {
            // From the last Descript onward, the text between the first and second equals signs
            // loses its first character and last four, e.g. Descript=xHelloabcd keeps Hello; five
            // characters or fewer become empty. Notify messages keep their content.
            String data = content.substring(content.lastIndexOf("Descript"));
            String[] split = data.split("=");
            if (split.length > 1) {
                int length = split[1].length();
                String newData = length > 5 ? split[1].substring(1, length - 4) : "";
                messageInfo.setContent(newData);
            }
        }
        // checkMsg ignores this return value; the change made to the passed object is what counts.
        return messageInfo;
    }

    //登录消息不入库、不显示通知
    private boolean doLoginMsg(MessageInfo messageInfo) {
        return !"login".equals(messageInfo.getOperType());
    }

    //注销消息不入库、不显示通知
    private boolean doLoginOffMsg(MessageInfo messageInfo) {
        return !"logoff".equals(messageInfo.getOperType());
    }

    //责任变更消息不入库、不显示通知
    private boolean doLiableChangeMsg(MessageInfo messageInfo) {
        return !"LiableChange".equals(messageInfo.getOperType());
    }
}
