/*
 * Accepts nested scrolls from any child, then strips the horizontal part of each pre-scroll and
 * hands only the vertical distance to the base NestedScrollView. Each step is logged.
 */
package com.solroro.common.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.solroro.core.utils.FLog;

/**
 * <pre>
 *     desc   : 自定义NestedScrollView，接受子控件的嵌套滚动，只处理Y方向
 * </pre>
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        FLog.w("判断是否需要接受子控件的滚动事件");
        return true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        FLog.i("消耗掉Y事件");
        // Reports zero horizontal consumption and passes 0 as dx below, so only dy reaches the
        // base class, which can still fill consumed[1].
        consumed[0] = 0;
        super.onNestedPreScroll(target, 0, dy, consumed);
    }

}
