package com.solroro.atta.image.photoview;

import android.view.MotionEvent;

/**
 * A fling made with one finger; the boolean result tells the caller whether this listener consumed
 * the event.
 */
public interface OnSingleFlingListener {
        /**
         * A callback to receive a single touch fling event.
         *
         * @param e1        First down motion event that started the fling.
         * @param e2        The move motion event that triggered the current onFling.
         * @param velocityX The velocity of this fling along the x axis.
         * @param velocityY The velocity of this fling along the y axis.
         * @return boolean Return true if the event is consumed, else false
         */
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }
