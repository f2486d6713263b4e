/*
 * Drives a zooming header for a CoordinatorLayout. Once the AppBarLayout is fully expanded and the
 * user keeps pulling down, iv_zoom is scaled up and the bar's bottom is pushed below its laid-out
 * height. On release, an animator shrinks both back. Between the toolbar height and the full
 * height, scrolling goes to the default AppBarLayout handling, while resetIcon fades the avatar,
 * name and unit. All branches compare child.getBottom() against heights cached on the first
 * layout, so that layout must run before any scroll callback.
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

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.solroro.common.R;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

public class SettingFragmentZoomBehavior extends AppBarLayout.Behavior {
    private AppBarLayout child;

    private int titleTextColorWhite;
    private int titleTextColorBlack;//标题文字颜色     黑色   白色

    ValueAnimator flingAnim;
    Context context;

    private TextView tv_name;
    private TextView tv_unit;
    private int textAlpha;
    private int scrollCount;
    private int scrollTotal;

    private int iv_zoomHeight;
    /**
     * Accumulated drag in pixels at which the zoom stops growing; a full 500 px pull gives scale
     * 2.
     */
    private static final float TARGET_HEIGHT = 500F;
    /**
     * Sum of the negated dy values while over-pulling, kept within [0, TARGET_HEIGHT]; recovery()
     * resets it so the next pull starts again from scale 1.
     */
    private float mTotalDy;
    private int mLastBottom;
    private ImageView iv_zoom;
    private float mLastScale;
    private int mAppbarHeight;
    private Toolbar toolBar;
    private ImageView iv_user;
    private TextView tvTitle;
    private int titleHeight;

    /**
     * Leaves context and both title colours at their defaults, null and 0; only the inflation
     * constructor below fills them.
     */
    public SettingFragmentZoomBehavior() {
    }

    public SettingFragmentZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        titleTextColorBlack = context.getResources().getColor(R.color.text_color_black);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        titleTextColorWhite = -1;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean onLayoutChild = super.onLayoutChild(parent, child, layoutDirection);
        FLog.i("AppBarLayout.onLayoutChild():" + onLayoutChild);
        //只在第一次布局时获取控件和尺寸
        if (this.child == null) {
            child.setClipChildren(false);
            this.child = child;
            toolBar = child.findViewById(R.id.toolBar);
            iv_user = child.findViewById(R.id.iv_user);
            iv_zoom = child.findViewById(R.id.iv_zoom);
            tv_name = child.findViewById(R.id.tv_name);
            tv_unit = child.findViewById(R.id.tv_unit);
            tvTitle = child.findViewById(R.id.tv_title);
            // Heights are read after super has laid the bar out. scrollTotal is the distance the
            // bottom travels from full height down to the toolbar, and it is the denominator of
            // the fade in resetIcon.
            mAppbarHeight = child.getHeight();
            titleHeight = toolBar.getHeight();
            scrollTotal = mAppbarHeight - titleHeight;
            iv_zoomHeight = iv_zoom.getHeight();
            FLog.w("AppBarLayout高度：" + mAppbarHeight + "  StatusBarHeight" + StatusBarUtil.getStatusBarHeight(context) + "  titleHeight：" + titleHeight);
        }
        return onLayoutChild;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Fully expanded or already stretched, with the finger moving down: the image grows
        // instead of the bar scrolling. Only the third branch calls super, so consumed is left
        // untouched in the other branches.
        if (child.getBottom() >= mAppbarHeight && dy < 0) {
            scale(child, target, dy);

        } else if (child.getBottom() > mAppbarHeight && dy > 0) {
            scale(child, target, dy);
            FLog.w("=======回放:dy=" + dy + "   mTotalDy:" + mTotalDy + "  child.getBottom()=" + child.getBottom() + "  mLastBottom=" + mLastBottom);
        } else if (child.getBottom() > titleHeight && child.getBottom() <= mAppbarHeight) {
            //收缩过程中  使用系统默认  (收缩-展开)
            tvTitle.setTextColor(titleTextColorWhite);
            toolBar.setBackgroundColor(Color.TRANSPARENT);
            FLog.w("=======收缩:dy=" + dy + "   mAppbarHeight:" + mAppbarHeight + "  titleHeight=" + titleHeight + "  child.getBottom()=" + child.getBottom());
            resetIcon();
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        } else {
            tvTitle.setTextColor(titleTextColorBlack);
            toolBar.setBackgroundColor(Color.WHITE);
        }
    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        FLog.w(child.getBottom() + "=======快速滑动：" + velocityY);
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * 释放小时候  进行的判定
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        FLog.e("<<<<<<<<<<<<<<<滚动结束");
        // Any stretch still present when the gesture ends is animated away; recovery() does
        // nothing once the scale is back at 1.
        if (child.getBottom() >= mAppbarHeight) {
            FLog.e("超界了,需要恢复");
            tvTitle.setTextColor(titleTextColorWhite);
            toolBar.setBackgroundColor(Color.TRANSPARENT);
            recovery();
        } else if (child.getBottom() <= titleHeight) {
            tvTitle.setTextColor(titleTextColorBlack);
            toolBar.setBackgroundColor(Color.WHITE);
        }

    }


    /**
     * 放大AppBarLayout
     *
     * @param child
     * @param dy
     */
    private void scale(AppBarLayout child, View target, int dy) {
        toolBar.setBackgroundColor(Color.TRANSPARENT);
        tvTitle.setTextColor(titleTextColorWhite);

        //滑动累计值
        mTotalDy += -dy;
        // Example: starting from 0, dy = -120 gives mTotalDy 120 and scale 1.24. The pull is
        // capped at a total of 500, which is scale 2.
        mTotalDy = Math.max(0f, Math.min(mTotalDy, TARGET_HEIGHT));
        //缩放值mLastScale
        mLastScale = Math.max(1f, mTotalDy / TARGET_HEIGHT + 1);

        //缩放
        iv_zoom.setScaleX(mLastScale);
        iv_zoom.setScaleY(mLastScale);
        //更改父控件的高度
        mLastBottom = mAppbarHeight + (int) (iv_zoomHeight / 2 * (mLastScale - 1f));
        FLog.w("=======缩放:dy=" + dy + "   mTotalDy:" + mTotalDy + "  child.getBottom()=" + child.getBottom() + "  mLastBottom=" + mLastBottom);
        child.setBottom(mLastBottom);
        // Keeps the scrolling content at its top, so the drag shows only as zoom.
        target.setScrollY(0);
    }

    /**
     * 快速滑动时使用动画来完成放大
     *
     * @param velocity
     */
    private void zommByFling(float velocity) {
        if (flingAnim == null) {
            // Velocity maps linearly to extra scale, capped at 1: 5000 px/s targets 1.5, and 10000
            // px/s or more targets 2. The null check above blocks a second fling animation while
            // one is running.
            float factor = Math.abs(velocity) / 10000f * 1;
            factor = Math.min(factor, 1f);
            flingAnim = ValueAnimator.ofFloat(mLastScale, 1 + factor).setDuration(100);
            FLog.w("快速放大：" + mLastScale + "->" + (1 + factor));
            flingAnim.addUpdateListener(animation -> {
                //缩放
                mLastScale = (float) animation.getAnimatedValue();
                ViewCompat.setScaleX(iv_zoom, mLastScale);
                ViewCompat.setScaleY(iv_zoom, mLastScale);
                //更改父控件的高度
                mLastBottom = mAppbarHeight + (int) (iv_zoomHeight / 2 * (mLastScale - 1f));
                child.setBottom(mLastBottom);
                resetIcon();
            });
            flingAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    FLog.w("滑动动画结束，恢复");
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
        // Acts only while enlarged; at scale 1 nothing is animated.
        if (mLastScale > 1f) {
            mTotalDy = 0;
            ValueAnimator anim = ValueAnimator.ofFloat(mLastScale, 1f).setDuration(200);
            FLog.w("恢复：" + mLastScale + "->" + 1f);
            anim.addUpdateListener(animation -> {
                mLastScale = (float) animation.getAnimatedValue();
                ViewCompat.setScaleX(iv_zoom, mLastScale);
                ViewCompat.setScaleY(iv_zoom, mLastScale);
                //高度
                child.setBottom((int) (mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction()));//设置底部不动，缩放，向上
                resetIcon();
            });
            anim.start();
        }
    }

    /**
     * 恢复图标大小
     */
    private void resetIcon() {
        // A bottom at or inside the laid-out height means no zoom is in effect, so the stored
        // scale is forced back to 1.
        if (child.getBottom() <= mAppbarHeight) {
            mLastScale = 1f;
        }

        if (child.getBottom() >= titleHeight) {
            //滑动距离
            scrollCount = scrollTotal - (child.getBottom() - titleHeight);
            scrollCount = Math.max(scrollCount, 0);//取最小值为0
            //计算文本的透明度
            textAlpha = (int) ((scrollTotal - scrollCount) / (float) scrollTotal * 255);
            iv_user.setAlpha(textAlpha);
            tv_name.setTextColor(Color.argb(textAlpha, 255, 255, 255));
            tv_unit.setTextColor(Color.argb(textAlpha, 255, 255, 255));
        }
    }


}
