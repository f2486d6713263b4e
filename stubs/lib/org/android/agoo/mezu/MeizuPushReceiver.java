/*
 * Stand-in for org.android.agoo.mezu.MeizuPushReceiver, the Meizu channel receiver of Umeng
 * push, which no registry serves here.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the Meizu push channel. That channel does not exist on this device, so a
 * broadcast that reaches it is dropped.
 */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 无魅族推送通道，忽略
    }
}
