/*
 * Stand-in for Umeng push's com.umeng.message.UmengNotifyClickActivity (see PushAgent for why).
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity that a vendor channel opens when a notification is tapped. The message JSON comes in
 * the intent's "body" extra; onMessage is called with that intent once the activity is created
 * (after onCreate and onStart) and again for each new intent that carries a body.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 重建时消息已处理过，不再重复
        if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("body")) {
            onMessage(intent);
        }
    }

    /**
     * Handles the tapped message; intent.getStringExtra("body") holds its JSON. Does nothing
     * here.
     */
    public void onMessage(Intent intent) {
    }
}
