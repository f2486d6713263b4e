package com.solroro.atta;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * Test shadow: Robolectric's Visualizer shadow leaves the device's static limits to native code,
 * which answers null and 0 here, so AudioRecordActivity's replay fails on getCaptureSizeRange()[1].
 * These give a phone's usual range (128 to 1024 samples, up to 20 captures a second). Registered for
 * all tests in robolectric.properties.
 */
@Implements(Visualizer.class)
public class ShadowDeviceVisualizer extends ShadowVisualizer {

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
