package com.solroro.libs.push.notifycation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.db.bean.MessageInfo;
import com.solroro.framework.base.BaseApplication;
import com.solroro.libs.R;

import java.util.Random;

/**
 * Posts the app's notifications on one channel whose id is the package name: the push service's
 * foreground notification (getBaseBuilder) and one notification per received push message
 * (showNotify). From API 26 on, the channel is made before each builder.
 */
public class NotifyManager {
    private static final NotifyManager notifyManager = new NotifyManager();

    private NotifyManager() {
    }

    /**
     * The single instance. It keeps no context: each call works with
     * BaseApplication.getApplication().
     */
    public static NotifyManager getInstance() {
        return notifyManager;
    }

    /**
     * 8.0以上必须有通知渠道，否则通知不显示、startForeground崩溃。
     * Creating an existing channel again changes nothing.
     */
    private void setChannel(Context context, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(context.getPackageName(),
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);//桌面launcher消息角标
            channel.enableVibration(true);//开启震动
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * A builder on the app's channel with the app icon, auto-cancel and the default sound,
     * vibration and lights.
     */
    public NotificationCompat.Builder getBaseBuilder() {
        Context context = BaseApplication.getApplication();
        setChannel(context, (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName());
        builder.setSmallIcon(R.mipmap.libres_icon_logo);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);//点击后自动取消
        builder.setDefaults(Notification.DEFAULT_ALL);//呼吸灯,震动,提示音
        builder.setWhen(System.currentTimeMillis());
        return builder;
    }

    /**
     * Posts the message's title and content under a new id, so earlier messages stay in the
     * notification shade. A tap opens the splash screen with the message as the Parcelable extra
     * "MessageInfo"; the splash screen passes it on so that the main screen marks it read by its
     * id. The type is not used: every caller passes 1.
     */
    public void showNotify(int type, MessageInfo messageInfo) {
        Context context = BaseApplication.getApplication();
        //每条通知用新的id，同时作为PendingIntent的requestCode，不会互相覆盖
        int id = new Random().nextInt(Integer.MAX_VALUE);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), SharedData.getInstance().getSplashClassName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("MessageInfo", messageInfo);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, flags);

        NotificationCompat.Builder builder = getBaseBuilder();
        builder.setContentTitle(messageInfo.getTitle());//通知标题
        builder.setContentText(messageInfo.getContent());//通知内容
        builder.setContentIntent(contentIntent);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        FLog.i("显示推送通知：" + id + "  " + messageInfo.getTitle());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
