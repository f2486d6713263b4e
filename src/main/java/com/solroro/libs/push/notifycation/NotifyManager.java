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
 * (showNotify). The channel is created on first use, from API 26 on.
 */
public class NotifyManager {
    private static NotifyManager notifyManager;

    private final Context context;
    private final NotificationManager manager;
    private final String channelId;

    private NotifyManager(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.channelId = context.getPackageName();
        setChannel();
    }

    /**
     * The single instance, bound to the application context.
     */
    public static synchronized NotifyManager getInstance() {
        if (notifyManager == null) {
            notifyManager = new NotifyManager(BaseApplication.getApplication());
        }
        return notifyManager;
    }

    //8.0以上必须有通知渠道，否则通知不显示、startForeground崩溃
    private void setChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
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
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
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
        //每条通知用新的id，同时作为PendingIntent的requestCode，不会互相覆盖
        int id = Math.abs(new Random().nextInt());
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
        manager.notify(id, builder.build());
    }
}
