/*
 * Posts a notification that also sets an app-icon badge count on MIUI. showCount first registers a
 * notification channel whose id and name are the package name, then builds the notification with
 * getBaseBuilder, which reads the channel id stored by that step. The count is set through
 * reflection on the notification's extraNotification object; if that field or method is missing,
 * the exception is printed and the notification is still posted without a count.
 */
package com.solroro.libs.shortcut_badger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.solroro.core.utils.FLog;
import com.solroro.libs.R;

import java.util.Random;

public class MIUI {
    private NotificationManager manager;
    /**
     * Set by initNotifyManager on each showCount call and read by getBaseBuilder, so showCount's
     * order of steps matters.
     */
    private String channeId;

    public void showCount(Context context, int count) {
        initNotifyManager(context);
        NotificationCompat.Builder builder = getBaseBuilder(context);
        Intent intent = new Intent();
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        Random random = new Random();
        // One random id serves as both the PendingIntent request code and the notification id, so
        // each call usually posts a new notification instead of replacing the last;
        // Math.abs(Integer.MIN_VALUE) stays negative, which notify still accepts.
        int id = Math.abs(random.nextInt());
        // Android 12 and later require a mutability flag on PendingIntents; the empty Intent names
        // no target.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle("hahhahhahhaa");//通知标题
        builder.setContentText("adssssssssssssss");//通知内容
        Notification notification = builder.build();

        // MIUI的角标数通过通知的extraNotification对象设置
        try {
            // extraNotification is not a public Notification member, so it is reached by
            // reflection; where it does not exist, getDeclaredField throws and the catch below
            // only prints the error.
            Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extraNotification, count);// 设置信息数
        } catch (Exception e) {
            e.printStackTrace();
        }

        manager.notify(id, notification);
    }

    private void initNotifyManager(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The package name serves as both channel id and channel name.
        channeId =  context.getPackageName();
        setChannel(manager, channeId, context.getPackageName());
    }


    /**
     * 8.0的通知兼容库中 channeId 与 channelName 不能为empty
     */
    private void setChannel(NotificationManager notifyManager, String channeId, String
            channelName) {
        FLog.i("设置通知渠道ID=" + channeId + "   name=" + channelName);
        // Empty values are only logged; the method carries on regardless.
        if (TextUtils.isEmpty(channeId) || TextUtils.isEmpty(channelName)) {
            FLog.i("NotifyCompatYc:  " + "安卓8.0的通知兼容库中 channeId 与 channelName 不能为empty");
        }
        // Channels exist only from Android 8.0 (API 26); creating a channel whose id already
        // exists does not add a second one, so calling this on every showCount keeps a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //判断系统版本是否为8.0以上
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channeId, channelName, importance);
            channel.setDescription("掌上119通知类别");
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.canShowBadge();//桌面launcher消息角标
            channel.setBypassDnd(true);//可否绕过，请勿打扰模式
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            channel.setShowBadge(true);//桌面launcher消息角标
            channel.enableLights(true);//闪光
            channel.setLightColor(Color.RED);//闪关灯的灯光颜色
            channel.enableVibration(true);//开启震动
            channel.getAudioAttributes();//获取系统通知响铃声音配置
            notifyManager.createNotificationChannel(channel);
        }
    }

    public NotificationCompat.Builder getBaseBuilder(Context mContext) {
        // Uses the channeId field, so initNotifyManager must have run first.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channeId);
        builder.setPriority(Notification.PRIORITY_DEFAULT);// 设置该通知优先级
        builder.setAutoCancel(true);// 设置这个标志当用户单击面板就可以让通知将自动取消
        // -1 equals Notification.DEFAULT_ALL.
        builder.setDefaults(-1);// 设置该通知的提示特性:呼吸灯,震动,提示音
        builder.setSmallIcon(R.mipmap.libres_icon_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.libres_icon_logo));// 设置右侧大图标
        return builder;
    }

}
