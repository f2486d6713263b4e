/*
 * Runs a background loop that asks the listener to send a heartbeat once per interval until
 * stopped. The interval is in seconds and is kept between 10 and 60: adjust moves it in steps of
 * 10, and resetInterval returns it to 10.
 */
package com.solroro.libs.push.thread;

import com.solroro.core.utils.FLog;
import com.solroro.libs.push.IPushListener;

/**
 * 推送长连接心跳线程
 */

public class HeartBeatThread extends Thread {

    public static final int INTERVAL_MIN = 10;
    public static final int INTERVAL_MAX = 60;
    /**
     * The interval is read again on every loop pass, so a change from adjust or resetInterval
     * takes effect after the sleep that is in progress.
     */
    public int interval = INTERVAL_MIN;
    IPushListener listener;
    /**
     * Volatile so that a setStop call from another thread is seen by the loop in run.
     */
    private volatile boolean stop = false;

    public HeartBeatThread(IPushListener listener) {
        this.listener = listener;
    }

    public void setStop() {
        this.stop = true;
    }

    @Override
    public void run() {
        while (!stop) {
            try {
                // The interval is in seconds, so it is multiplied by 1000 for sleep; the default
                // of 10 gives 10000 ms.
                sleep(interval * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag that catching the exception cleared, then leaves the
                // loop.
                Thread.currentThread().interrupt();
                break;
            }
            // Checked again after waking, so a setStop made during the sleep sends no further
            // heartbeat.
            if (stop) {
                break;
            }
            listener.onHeartbeat();
        }
        FLog.w("退出心跳");
    }

    public void resetInterval() {
        interval = INTERVAL_MIN;
    }

    /**
     * Steps by 10 and clamps to the range. For example, 60 plus 10 gives 70, which is clamped to
     * 60; 20 minus 10 gives 10; 10 minus 10 gives 0, which is clamped to 10.
     */
    public void adjust(boolean isAdd) {
        int newInterval;
        if (isAdd) {
            newInterval = interval + 10;
            if (newInterval > INTERVAL_MAX) {
                newInterval = INTERVAL_MAX;
            }
        } else {
            newInterval = interval - 10;
            if (newInterval < INTERVAL_MIN) {
                newInterval = INTERVAL_MIN;
            }
        }
        FLog.w("调节时间间隔，" + (isAdd ? "增加" : "减小") + "到:" + newInterval + " s");
        interval = newInterval;
    }
}
