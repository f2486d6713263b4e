/*
 * Receives Umeng pass-through messages, parses the JSON body into a UMPushMessage with Gson and
 * rebroadcasts it inside this app under a fixed action, carrying the parsed object as the
 * pushMessage extra.
 */
package com.solroro.libs.umeng_push;

import android.content.Context;
import android.content.Intent;

import com.solroro.core.utils.FLog;
import com.solroro.libs.umeng_push.bean.UMPushMessage;
import com.google.gson.Gson;
import com.umeng.message.UmengMessageService;

public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {

        String stringExtra = intent.getStringExtra("body");
        FLog.i("推送：收到友盟穿透消息：" + stringExtra);
        try {
            UMPushMessage pushMessage = new Gson().fromJson(stringExtra, UMPushMessage.class);

            Intent intent1 = new Intent();
            intent1.setAction("YOUR_PUSH_APP_ID.fpc_push_message_action");
            // setPackage limits delivery to receivers in this app's own package.
            intent1.setPackage(context.getPackageName());
            intent1.putExtra("pushMessage", pushMessage);
            sendBroadcast(intent1);
        } catch (Exception e) {
            // Parse or broadcast failures are only logged, and the message goes no further.
            FLog.e("推送：解析穿透消息失败：" + e.getMessage());
        }
    }

}
