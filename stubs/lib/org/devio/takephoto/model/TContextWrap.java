/*
 * Stand-in for TakePhoto's org.devio.takephoto.model.TContextWrap, which no registry serves here.
 * Only the members the app calls.
 */
package org.devio.takephoto.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The fragment that takes pictures: results and permission answers come back to it.
 */
public class TContextWrap {

    private final Fragment fragment;

    private TContextWrap(Fragment fragment) {
        this.fragment = fragment;
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }

    public Context getContext() {
        return fragment.requireContext();
    }

    /** Starts an activity whose result comes to the fragment's onActivityResult. */
    @SuppressWarnings("deprecation")
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Asks for permissions; the answer comes to the fragment's onRequestPermissionsResult. */
    @SuppressWarnings("deprecation")
    public void requestPermissions(String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
