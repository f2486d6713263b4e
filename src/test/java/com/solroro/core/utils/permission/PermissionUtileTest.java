/*
 * Requests the two external-storage permissions through PermissionUtile.requestPermission from a
 * plain activity. It expects the callback to report granted before requestPermission returns.
 */
package com.solroro.core.utils.permission;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtileTest {

    @Test
    public void storageDoesNotBlockTheSplashOnApi33Plus() {
        // SplashActivity asks only for the storage permissions, which API 33+ never grants
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects every callback that runs, so a second call or a denial would show up in the
        // string.
        StringBuilder result = new StringBuilder();
        PermissionUtile.requestPermission(activity, new PermissionCallBack() {
            @Override
            public void onGranted() {
                result.append("granted");
            }

            @Override
            public void onDenied() {
                result.append("denied");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Exactly one onGranted and no onDenied, already by the time the call returns.
        assertEquals("granted", result.toString());
    }
}
