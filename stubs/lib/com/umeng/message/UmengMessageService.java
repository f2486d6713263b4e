/*
 * Stand-in for Umeng push's com.umeng.message.UmengMessageService (see PushAgent for why).
 */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that receives pass-through messages. No push service delivers any here; a message
 * reaches onMessage when the service is started with an intent that carries the message JSON in
 * the "body" extra, as the push channel would hand it over. Each start is handled on the main
 * thread and the service then stops itself for that start.
 */
public abstract class UmengMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("body")) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles one message; intent.getStringExtra("body") holds its JSON.
     */
    public abstract void onMessage(Context context, Intent intent);
}
