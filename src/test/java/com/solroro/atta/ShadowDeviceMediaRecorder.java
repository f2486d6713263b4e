package com.solroro.atta;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/**
 * Test shadow: Robolectric's MediaRecorder shadow keeps the settings but writes nothing, so the
 * player and the metadata retriever know nothing of a recording. On stop this tells them what a
 * phone's recording would hold: its length, and for a video its size, rotation and a frame (one
 * dark colour: the shadow camera sees nothing). Registered for all tests in robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class ShadowDeviceMediaRecorder extends ShadowMediaRecorder {

    private long started;
    private int rotation;

    @Implementation
    protected void setOrientationHint(int degrees) {
        rotation = degrees;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        DataSource clip = DataSource.toDataSource(getOutputPath());
        int length = (int) (SystemClock.uptimeMillis() - started);
        ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(length, 0));
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        if (getVideoWidth() > 0) {
            ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(getVideoWidth()));
            ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(getVideoHeight()));
            ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(rotation));
            // frames come out turned upright, as the rotation says
            boolean turned = rotation % 180 != 0;
            Bitmap frame = Bitmap.createBitmap(turned ? getVideoHeight() : getVideoWidth(),
                    turned ? getVideoWidth() : getVideoHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            // -1: the frame the retriever picks when asked for any
            ShadowMediaMetadataRetriever.addFrame(clip, -1, frame);
        }
    }
}
