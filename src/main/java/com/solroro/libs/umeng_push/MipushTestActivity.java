/*
 * Activity opened from a tapped push notification. It parses the message body, checks that the
 * message belongs to this app and, unless it is a system message, to the logged-in user, then
 * stores it. Each path, including parse errors and rejected messages, ends in toSplashActivity,
 * which starts the splash screen and finishes this activity. Only a message that passes the checks
 * and whose operation type is not login, logoff or LiableChange is saved to the database and
 * handed to the splash screen as the MessageInfo extra.
 */
package com.solroro.libs.umeng_push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.R;
import com.solroro.libs.umeng_push.bean.UMPushMessage;
import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.Random;

/**
 * 小米托管弹窗
 */
public class MipushTestActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_mipush);
    }

    /**
     * 接受推送消息
     *
     * @param intent 该intent的getStringExtra("body")方法可以获取消息的完整内容
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        FLog.i("推送：小米托管弹窗接受推送消息：" + body);
        try {
            // A null or malformed body ends up in the catch block, which opens the splash without a
            // message and finishes this activity.
            UMPushMessage pushMessage = new Gson().fromJson(body, UMPushMessage.class);
            // getExtra supplies the MessageInfo that checkMsg validates; a null extra goes
            // straight to the splash screen without a message.
            checkMsg(pushMessage.getExtra());
        } catch (Exception e) {
            FLog.e(e.getMessage());
            toSplashActivity(null);
        }
    }

    private void toSplashActivity(MessageInfo info) {
        Intent intent = new Intent();
        // The splash class comes from shared config as a name, so it is started by class name
        // rather than by class reference.
        intent.setClassName(getPackageName(), SharedData.getInstance().getSplashClassName());
        FLog.i("应用程序没有开启，点击消息打开SplashActivity");
        if (info != null) intent.putExtra("MessageInfo", info);
        startActivity(intent);
        // Finishing keeps this activity from staying beneath the splash screen.
        finish();
    }

    private void checkMsg(MessageInfo oriMessage) {
        //消息为null直接跳转到SplashActivity
        if (oriMessage == null) {
            toSplashActivity(null);
            return;
        }
        //判断此消息是不是本应用的消息
        if (!"YOUR_PUSH_APP_ID".equals(oriMessage.getAppId())) {
            FLog.e("推送：消息解析错误--收到非本应用的消息：YOUR_PUSH_APP_ID");
            toSplashActivity(null);
            return;
        }

        //判断此消息是不是本用户的消息

        if ("PushSystem".equals(oriMessage.getUserAccount())) {//系统消息不用获取当前用户
            FLog.i("推送：该消息为系统消息");
        } else {
            FLog.i("推送：该消息为业务消息");
            // Rejects when no user is logged in or the logged-in user's id differs from the
            // message's account.
            if (SharedData.getInstance().getUser() == null || (SharedData.getInstance().getUser() != null && !SharedData.getInstance().getUser()
                    .getUserID().equals(oriMessage.getUserAccount()))) {
                FLog.w("消息解析错误--收到非本用户的消息：" + (SharedData.getInstance().getUser() == null ? "null" : SharedData.getInstance().getUser()
                        .getUserID()) + "   " + oriMessage.getUserAccount());
                toSplashActivity(null);
                return;
            }
        }
        //解析并保存消息，然后打开SplashActivity
        parseMessageInfo(oriMessage);
        saveMsg(oriMessage);
    }

    private void saveMsg(MessageInfo oriMessage) {
        FLog.i("解析推送消息" + oriMessage);
        boolean flag;
        // Each check returns false for one operation type and later checks are skipped once one
        // fails, so flag ends true only for types other than login, logoff and LiableChange.
        flag = doLoginMsg(oriMessage);
        if (flag) {
            flag = doLoginOffMsg(oriMessage);
        }
        if (flag) {
            flag = doLiableChangeMsg(oriMessage);
        }

        if (!flag) {
            toSplashActivity(null);
            return;
        }

        // The id is the millisecond time with a random 0 to 9998 appended as decimal text, e.g.
        // time 123 and random 45 give 12345; a 13-digit time plus up to four digits still fits in
        // a long.
        oriMessage.setId(Long.parseLong("" + System.currentTimeMillis() + new Random().nextInt(9999)));//时间戳作为插入数据库主键
        GreenDaoManager.getInstance().getDao(MessageInfoDao.class).insert(oriMessage);

        FLog.i("将消息插入数据库之后：" + oriMessage.getId());
        toSplashActivity(oriMessage);
    }


    private MessageInfo parseMessageInfo(MessageInfo userMessage) {
        // Marks the message with read status 1 before it is stored.
        userMessage.setReadStatus(1);
        String desc = "";
        // A null content becomes an empty string so the contains call below cannot throw.
        if (TextUtils.isEmpty(userMessage.getContent())) {
            userMessage.setContent("");//解析desc为空，值为null
        }
        String content = userMessage.getContent();
        if (content.contains("Descript")) {//如果有这个字符串
            //取最后一个Descript之后的内容
            if (!"Notify".equals(userMessage.getOperType())) {
                String ext = content.substring(content.lastIndexOf("Descript"));
                // Only the text between the first and second '=' after the last "Descript" is
                // used; with no '=' the content stays unchanged.
                String[] split = ext.split("=");
                if (split.length > 1) {
                    // Drops the first character and the last four, e.g. "Xhello1234" becomes
                    // "hello"; five characters or fewer give an empty content.
                    desc = split[1].length() > 5 ? split[1].substring(1, split[1].length() - 4) : "";
                    userMessage.setContent(desc);
                }
            }
        }

        return userMessage;
    }

    private boolean doLoginMsg(MessageInfo userMessage) {
        // A login message stops saveMsg, which then opens the splash screen without storing it.
        if ("login".equals(userMessage.getOperType())) {//这种消息不需要保存数据库
            return false;
        }
        return true;
    }

    private boolean doLoginOffMsg(MessageInfo userMessage) {
        if ("logoff".equals(userMessage.getOperType())) {//这种消息不需要保存数据库
            return false;
        }
        return true;
    }

    private boolean doLiableChangeMsg(MessageInfo userMessage) {
        return !"LiableChange".equals(userMessage.getOperType());
    }
}
