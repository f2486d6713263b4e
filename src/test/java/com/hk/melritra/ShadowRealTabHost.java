package com.hk.melritra;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test shadow: Robolectric's own TabHost and TabSpec shadows put each tab's indicator into the host
 * instead of its TabWidget and keep the current tab by themselves, so MainActivity's tab bar stays
 * empty. These implement nothing, which lets the real TabHost run. Registered for all tests in
 * robolectric.properties.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
