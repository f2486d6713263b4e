package com.solroro.core.utils;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 点击工具类
 * <p>
 * Filters repeated taps. Times come from SystemClock.elapsedRealtime, so changing the wall clock
 * has no effect.
 */
public final class FClickUtil {

    /** 两次有效点击的最小间隔（毫秒） */
    public static final long MIN_CLICK_DELAY = 500;
    /** 连续点击时相邻两次点击的最大间隔（毫秒） */
    public static final long FAST_CLICK_GAP = 500;

    /** Starts one interval back, so the very first call is always allowed. */
    private static long lastClickTime = -MIN_CLICK_DELAY;

    private FClickUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否不是快速点击
     * <p>
     * Shared by every caller: returns true, and takes the current time as the last click, when at
     * least {@link #MIN_CLICK_DELAY} ms have passed since the last allowed click; otherwise false.
     * The time is kept in a static field, so a clock that started again (as each Robolectric test
     * does) allows the tap instead of blocking until it catches up.
     */
    public static boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now < lastClickTime || now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * 防抖点击
     * <p>
     * Replaces the view's click listener. The action runs on a tap unless the view's previous
     * accepted tap was less than {@link #MIN_CLICK_DELAY} ms ago; each view keeps its own time.
     * Taps after the owner is destroyed are ignored.
     */
    public static void onClick(LifecycleOwner owner, View view, Runnable action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -MIN_CLICK_DELAY;

            @Override
            public void onClick(View v) {
                if (isDestroyed(owner)) return;
                long now = SystemClock.elapsedRealtime();
                if (now - last < MIN_CLICK_DELAY) return;
                last = now;
                action.run();
            }
        });
    }

    /**
     * 连续点击 n 次触发
     * <p>
     * Replaces the view's click listener. Taps count while each comes within
     * {@link #FAST_CLICK_GAP} ms of the one before; a slower tap starts the count again at 1. The
     * action runs once on the n-th tap, and the count then starts from zero.
     */
    public static void onFastClick(LifecycleOwner owner, View view, int n, Runnable action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;
            private int count;

            @Override
            public void onClick(View v) {
                if (isDestroyed(owner)) return;
                long now = SystemClock.elapsedRealtime();
                count = (count > 0 && now - last <= FAST_CLICK_GAP) ? count + 1 : 1;
                last = now;
                if (count >= n) {
                    count = 0;
                    action.run();
                }
            }
        });
    }

    private static boolean isDestroyed(LifecycleOwner owner) {
        return owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
