/*
 * Attaches an EmptyRecyclerView to an activity and taps it with a synthetic down/up pair, once
 * while setNoData is true and once while it is false. Only the first tap may reach the click
 * listener.
 */
package com.solroro.core.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyRecyclerViewTest {

    /**
     * Incremented by the list's click listener, once per tap that gets through.
     */
    private int reloads;

    /**
     * A down and an up 50 ms later at (50, 50) make one tap. Both events go through
     * dispatchTouchEvent, so the view's own touch handling decides whether it counts as a click.
     */
    private void tap(EmptyRecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    /** The list screens' retry: a tap on the empty hint reloads, a tap on a filled list doesn't. */
    @Test
    public void tapReloadsOnlyWhileNoData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmptyRecyclerView list = new EmptyRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list is attached to the activity's window, so it receives the dispatched events as
        // on screen.
        activity.setContentView(list);
        list.setOnClickListener(v -> reloads++);

        list.setNoData(true);
        tap(list);
        // With data present, the same tap must not call the listener.
        list.setNoData(false);
        tap(list);

        assertEquals(1, reloads);
    }
}
