package com.solroro.atta;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

/**
 * Test shadow: Robolectric's SurfaceView shadow never creates a surface, so a camera preview
 * (VideoRecordSurfaceView) never opens its camera. Here, as on a phone, a SurfaceView attached to
 * a window gets its surface. RealVideoView replaces Robolectric's VideoView shadow, which never
 * prepares or plays, so the real VideoView runs over Robolectric's MediaPlayer shadow. Registered
 * for all tests in robolectric.properties.
 */
@Implements(SurfaceView.class)
public class ShadowWindowSurfaceView extends ShadowSurfaceView {

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    @Implements(VideoView.class)
    public static class RealVideoView extends ShadowWindowSurfaceView {
    }
}
