/*
 * Tests FClickUtil's click helpers on a bare View, with a hand-driven LifecycleRegistry as owner
 * and time advanced through the main looper's clock. onClick drops taps closer than
 * MIN_CLICK_DELAY and stops once the owner is destroyed. onFastClick fires once on the fifth rapid
 * tap and restarts after a slow one. isNotFastClick gates on a timestamp shared by all callers.
 */
package com.solroro.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FClickUtilTest {

    private static class Owner implements LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test can set states directly.
         */
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh owner, view and
     * counter.
     */
    private final Owner owner = new Owner();
    private final LifecycleRegistry lifecycle = owner.registry;
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final AtomicInteger runs = new AtomicInteger();

    /**
     * Advances the main looper's clock by ms and runs whatever falls due; the tap timing in these
     * tests is measured against this clock.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void onClickDropsTapsWithinTheDelayAndStopsAfterDestroy() {
        // Listeners are registered while the owner is resumed.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        FClickUtil.onClick(owner, view, runs::incrementAndGet);
        view.performClick();
        idle(100);
        // This tap comes 100 ms after the first, inside MIN_CLICK_DELAY, so the count stays 1.
        view.performClick();
        assertEquals(1, runs.get());
        // After a full MIN_CLICK_DELAY, the next tap gets through.
        idle(FClickUtil.MIN_CLICK_DELAY);
        view.performClick();
        assertEquals(2, runs.get());

        // Once destroyed, even a tap past the delay runs nothing.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        idle(FClickUtil.MIN_CLICK_DELAY);
        view.performClick();
        assertEquals(2, runs.get());
    }

    @Test
    public void onFastClickFiresOnceOnTheNthRapidTapAndASlowTapRestartsTheCount() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Five taps have to come close together before the action runs.
        FClickUtil.onFastClick(owner, view, 5, runs::incrementAndGet);
        // Four taps 100 ms apart, one short of firing.
        for (int i = 0; i < 4; i++) {
            view.performClick();
            idle(100);
        }
        // Waiting FAST_CLICK_GAP after the fourth tap breaks the run.
        idle(FClickUtil.FAST_CLICK_GAP);
        view.performClick(); // too slow: counts as the first tap again
        assertEquals(0, runs.get());
        // The restarted tap plus four more 100 ms apart make five in a row, firing once.
        for (int i = 0; i < 4; i++) {
            idle(100);
            view.performClick();
        }
        assertEquals(1, runs.get());
        idle(100);
        // Firing resets the count, so this quick sixth tap is only the first of a new run.
        view.performClick(); // the count started over
        assertEquals(1, runs.get());
    }

    @Test
    public void isNotFastClickAllowsOneTapPerDelay() {
        // the last allowed tap is shared with every caller; wait (bounded) until one is allowed
        for (int i = 0; i < 100 && !FClickUtil.isNotFastClick(); i++) {
            idle(FClickUtil.MIN_CLICK_DELAY);
        }
        // Asked again at the same clock time, it refuses because the slot was just taken.
        assertFalse(FClickUtil.isNotFastClick());
        idle(FClickUtil.MIN_CLICK_DELAY);
        // A full MIN_CLICK_DELAY later, it allows a tap again.
        assertTrue(FClickUtil.isNotFastClick());
    }
}
