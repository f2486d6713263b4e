/*
 * An AppBarLayout behavior that re-caches the header views and reference heights on every layout
 * pass and passes each non-zero vertical pre-scroll to the default AppBarLayout handling. It also
 * carries zoom helpers that share zoomDy, mScaleValue and mLastBottom. zoomHeaderImageView turns
 * accumulated downward drag into a scale for iv_zoom and a matching lower bar bottom. recovery
 * animates both back to rest, and resetIcon fades the avatar, name and unit by the bottom's
 * position. All of these need init to have run first.
 */
package com.solroro.common.setting.behavior;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.solroro.common.R;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.StatusBarUtil;
import com.solroro.core.view.TitleLayout;
import com.google.android.material.appbar.AppBarLayout;

public class SettingFragmentZoomBehavior1 extends AppBarLayout.Behavior {
    private AppBarLayout barLayout;
    private TitleLayout titleLayout;
    private ImageView iv_user;
    private ImageView iv_zoom;
    private TextView tv_name;
    private TextView tv_unit;
    private int iv_zoomHeight;
    /**
     * Drag in pixels that maps to scale 2; zoomDy is a float, so zoomDy / MAX_ZOOM_HEIGHT divides
     * in floating point.
     */
    private final int MAX_ZOOM_HEIGHT = 500;
    private float zoomDy;
    private int mAppbarHeight;
    private int mLastBottom;

    private int titleHeight;
    ValueAnimator flingAnim;
    /**
     * Non-null while the return-to-rest animation runs; recovery() uses it to refuse overlapping
     * starts.
     */
    ValueAnimator recoveryAnim;
    Context context;
    private float mScaleValue;
    private int textAlpha;
    private int scrollCount;
    private int scrollTotal;

    public SettingFragmentZoomBehavior1() {
    }

    public SettingFragmentZoomBehavior1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean onLayoutChild = super.onLayoutChild(parent, child, layoutDirection);
        // init runs on every layout pass, so view references and heights are re-read each time
        // super lays the bar out.
        init(child);
        return onLayoutChild;
    }

    private void init(AppBarLayout child) {
        child.setClipChildren(false);
        barLayout = child;
        titleLayout = child.findViewById(R.id.titleLayout);
        iv_user = child.findViewById(R.id.iv_user);
        iv_zoom = child.findViewById(R.id.iv_zoom);
        tv_name = child.findViewById(R.id.tv_name);
        tv_unit = child.findViewById(R.id.tv_unit);
        mAppbarHeight = child.getHeight();
        titleHeight = titleLayout.getHeight();
        // The bottom's travel from full height down to the title bar height; it is the denominator
        // of the fade in resetIcon.
        scrollTotal = mAppbarHeight - titleHeight;
        iv_zoomHeight = iv_zoom.getHeight();
        FLog.w("AppBarLayout高度：" + mAppbarHeight + "  StatusBarHeight" + StatusBarUtil.getStatusBarHeight(context) + "  titleHeight：" + titleHeight);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        FLog.w("=======准备滚动:" + child.getBottom() + "   toolBarHeight:" + titleHeight + "  dy=" + dy + flingAnim + "  " + recoveryAnim);
        // A zero delta returns before super, so the default handling never sees it.
        if (dy == 0) {
            return;
        }
        // No vertical delta is reported as consumed before super runs. super sets
        // consumed[1] when it scrolls the bar itself.
        consumed[1] = 0;
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        FLog.w(barLayout.getBottom() + "=======快速滑动：" + velocityY);
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * 释放小时候  进行的判定
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        FLog.e("<<<<<<<<<<<<<<<滚动结束");

    }

    /**
     * 快速滑动时使用动画来完成放大
     *
     * @param velocity
     */
    private void zommByFling(float velocity) {
        if (flingAnim == null) {
            // Velocity maps linearly to extra scale, capped at 1: 3000 px/s targets 1.3 over 100
            // ms. The null check stops a second fling animation while one is running.
            float factor = Math.abs(velocity) / 10000f * 1;
            factor = Math.min(factor, 1f);
            flingAnim = ValueAnimator.ofFloat(mScaleValue, 1 + factor).setDuration(100);
            FLog.w("快速放大：" + mScaleValue + "->" + (1 + factor));
            flingAnim.addUpdateListener(animator -> {
                //缩放
                mScaleValue = (float) animator.getAnimatedValue();
                ViewCompat.setScaleX(iv_zoom, mScaleValue);
                ViewCompat.setScaleY(iv_zoom, mScaleValue);
                //更改父控件的高度
                mLastBottom = mAppbarHeight + (int) (iv_zoomHeight / 2 * (mScaleValue - 1f));
                barLayout.setBottom(mLastBottom);
                resetIcon();
            });
            flingAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    FLog.w("滑动动画结束，恢复");
                    // Cleared before recovery() so that a later fling is accepted.
                    flingAnim = null;
                    recovery();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            flingAnim.start();
        }

    }

    /**
     * 恢复还原
     */
    private void recovery() {
        if (recoveryAnim != null) {
            return;
        }
        // Runs only while enlarged; zoomDy is reset so the next drag starts from scale 1.
        if (mScaleValue > 1f) {
            zoomDy = 0;
            recoveryAnim = ValueAnimator.ofFloat(mScaleValue, 1f).setDuration(220);
            FLog.w("恢复：" + mScaleValue + "->" + 1f);
            recoveryAnim.addUpdateListener(animator -> {
                mScaleValue = (float) animator.getAnimatedValue();
                ViewCompat.setScaleX(iv_zoom, mScaleValue);
                ViewCompat.setScaleY(iv_zoom, mScaleValue);
                //高度
                barLayout.setBottom((int) (mLastBottom - (mLastBottom - mAppbarHeight) * animator.getAnimatedFraction()));//设置底部不动，缩放，向上
                resetIcon();
            });
            recoveryAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cleared first so that the re-entrant recovery() passes its guard. That call
                    // restarts only if mScaleValue is still above 1, and this animator ends at 1,
                    // so the chain stops there.
                    recoveryAnim = null;
                    recovery();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            recoveryAnim.start();

        }
    }

    private void zoomHeaderImageView(int dy) {
        //滑动累计值
        zoomDy += -dy;
        // Example: from 0, dy = -250 gives zoomDy 250 and scale 1.5. An upward dy shrinks it but
        // never below 0, which is scale 1, and the total is capped at 500, which is scale 2.
        zoomDy = zoomDy < 0 ? 0 : zoomDy;
        zoomDy = Math.min(zoomDy, MAX_ZOOM_HEIGHT);
        //缩放值mScaleValue
        mScaleValue = 1f + zoomDy / MAX_ZOOM_HEIGHT;
        //缩放
        ViewCompat.setScaleX(iv_zoom, mScaleValue);
        ViewCompat.setScaleY(iv_zoom, mScaleValue);
        //更改父控件的高度
        mLastBottom = mAppbarHeight + (int) (iv_zoomHeight / 2 * (mScaleValue - 1f));
        barLayout.setBottom(mLastBottom);
        resetIcon();
    }

    /**
     * 恢复图标大小
     */
    private void resetIcon() {
        // A bottom at or within the laid-out height means no zoom, so the stored scale is reset to
        // 1.
        if (barLayout.getBottom() <= mAppbarHeight) {
            mScaleValue = 1f;
        }

        if (barLayout.getBottom() >= titleHeight) {
            //滑动距离
            scrollCount = scrollTotal - (barLayout.getBottom() - titleHeight);
            scrollCount = Math.max(scrollCount, 0);//取最小值为0
            //计算文本的透明度
            textAlpha = (int) ((scrollTotal - scrollCount) / (float) scrollTotal * 255);
            iv_user.setImageAlpha(textAlpha);
            tv_name.setTextColor(Color.argb(textAlpha, 255, 255, 255));
            tv_unit.setTextColor(Color.argb(textAlpha, 255, 255, 255));
            FLog.e(barLayout.getBottom() + " scrollCount=" + scrollCount + "   scrollTotal：" + scrollTotal);
            FLog.e(barLayout.getBottom() + "   1、滑动距离：" + scrollCount + "   透明度:" + textAlpha);
        }
    }
}
