/*
 * Stand-in for Matisse (com.zhihu.matisse), the media picker library the app was built with, in
 * the fork the app uses (SelectionCreator.viewHashcode, and the result echoes the int extra
 * KEY_VIEW_HASHCODE). No registry serves it here. Own code, written from the app's calls:
 * MatisseActivity shows the device's pictures in a plain grid, with the camera first when capture
 * is on, and hands back the chosen items the way the library does, as uris and file paths.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry of the picker: {@code Matisse.from(activity).choose(types)...forResult(code)} starts it,
 * and in onActivityResult obtainResult/obtainPathResult read what was chosen.
 */
public final class Matisse {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /** 分叉版：结果中原样带回请求方 view 的 hashCode */
    public static final String KEY_VIEW_HASHCODE = "KEY_VIEW_HASHCODE";

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    /**
     * 结果回到 activity 的 onActivityResult
     */
    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    /**
     * 结果回到 fragment 的 onActivityResult
     */
    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    /**
     * 所选的 uri；没有结果时为空列表
     */
    public static List<Uri> obtainResult(@Nullable Intent data) {
        List<Uri> result = data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * 所选文件的本地路径，与 obtainResult 一一对应；没有结果时为空列表
     */
    public static List<String> obtainPathResult(@Nullable Intent data) {
        List<String> result = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return result == null ? new ArrayList<>() : result;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    @Nullable
    Activity getActivity() {
        return activity.get();
    }

    @Nullable
    Fragment getFragment() {
        return fragment.get();
    }
}
