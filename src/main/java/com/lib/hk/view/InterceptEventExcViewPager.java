package com.lib.hk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for pages with charts. A chart that scrolls or zooms keeps its horizontal drags
 * through requestDisallowInterceptTouchEvent and canScrollHorizontally, which ViewPager honours.
 * A pinch on such a chart can still hand ViewPager a pointer index it no longer tracks, and
 * ViewPager then throws IllegalArgumentException ("pointerIndex out of range"): this pager drops
 * that event instead of crashing.
 */
public class InterceptEventExcViewPager extends ViewPager {

    public InterceptEventExcViewPager(Context context) {
        super(context);
    }

    public InterceptEventExcViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 多点触控时的越界，忽略该事件
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
