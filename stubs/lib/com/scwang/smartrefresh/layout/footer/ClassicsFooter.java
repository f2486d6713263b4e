/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.footer.ClassicsFooter,
 * which no registry serves here. Written from the app's callers: only the members they use, plus
 * the state calls SmartRefreshLayout makes.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Load-more footer: a small indicator (an arrow while pulled, a spinner while loading) followed
 * by a title that tells the state. At least 60 dp high; that height is the pull needed to start
 * a load-more.
 */
public class ClassicsFooter extends LinearLayout {

    private static final String TEXT_PULLING = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_FINISH = "加载完成";
    private static final String TEXT_FAILED = "加载失败";
    private static final String TEXT_NOTHING = "没有更多数据了";

    private final float density;
    private final Indicator indicator;
    private final TextView title;
    private int finishDuration = 500;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));

        indicator = new Indicator(context);
        LayoutParams indicatorParams = new LayoutParams(dp(20), dp(20));
        indicatorParams.rightMargin = dp(20);
        addView(indicator, indicatorParams);

        title = new TextView(context);
        title.setTextSize(16);
        title.setText(TEXT_PULLING);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setAccentColor(0xFF666666);
    }

    /**
     * Background colour. Title and indicator turn white on a dark colour and dark grey on a
     * light one, so they stay readable.
     */
    public ClassicsFooter setPrimaryColor(int color) {
        setBackgroundColor(color);
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        setAccentColor(luminance < 0.6 && Color.alpha(color) > 128 ? Color.WHITE : 0xFF666666);
        return this;
    }

    /** Title text size in sp. */
    public ClassicsFooter setTextSizeTitle(float size) {
        title.setTextSize(size);
        return this;
    }

    /** How long the outcome (done, failed, no more data) stays shown before the footer hides, in ms. */
    public ClassicsFooter setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    /** Side of the indicator in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.width = lp.height = dp(size);
        indicator.setLayoutParams(lp);
        return this;
    }

    /** Gap between indicator and title in dp. */
    public ClassicsFooter setDrawableMarginRight(float margin) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.rightMargin = dp(margin);
        indicator.setLayoutParams(lp);
        return this;
    }

    /** Called by SmartRefreshLayout while pulled: 1 is the load-more threshold. */
    public void onPulling(float percent, boolean noMoreData) {
        if (noMoreData) {
            show(Indicator.NONE, TEXT_NOTHING);
        } else if (percent >= 1) {
            show(Indicator.ARROW_DOWN, TEXT_RELEASE);
        } else {
            show(Indicator.ARROW_UP, TEXT_PULLING);
        }
    }

    /** Called by SmartRefreshLayout when a load-more starts. */
    public void onLoading() {
        show(Indicator.SPINNING, TEXT_LOADING);
    }

    /**
     * Called by SmartRefreshLayout when a load-more ends; shows the outcome and returns how long
     * it stays shown.
     */
    public int onFinish(boolean success, boolean noMoreData) {
        show(Indicator.NONE, noMoreData ? TEXT_NOTHING : success ? TEXT_FINISH : TEXT_FAILED);
        return finishDuration;
    }

    /** Called by SmartRefreshLayout once the footer is hidden again. */
    public void onReset(boolean noMoreData) {
        show(noMoreData ? Indicator.NONE : Indicator.ARROW_UP, noMoreData ? TEXT_NOTHING : TEXT_PULLING);
    }

    private void show(int mode, String text) {
        indicator.setMode(mode);
        title.setText(text);
    }

    private void setAccentColor(int color) {
        title.setTextColor(color);
        indicator.setColor(color);
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    /**
     * The footer's small drawing: an arrow up (pull), an arrow down (release to load), a spinner
     * (loading) or nothing.
     */
    private static class Indicator extends View {
        static final int NONE = 0, ARROW_UP = 1, ARROW_DOWN = 2, SPINNING = 3;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        private int mode = ARROW_UP;
        private long spinStart;

        Indicator(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        void setMode(int mode) {
            if (mode == SPINNING && this.mode != SPINNING) {
                spinStart = SystemClock.uptimeMillis();
            }
            this.mode = mode;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            if (mode == NONE || w <= 0 || h <= 0) return;
            float size = Math.min(w, h);
            paint.setStrokeWidth(Math.max(1f, size / 10));
            float cx = w / 2, cy = h / 2, half = size / 2 - paint.getStrokeWidth();
            if (mode == SPINNING) {
                long elapsed = SystemClock.uptimeMillis() - spinStart;
                rect.set(cx - half, cy - half, cx + half, cy + half);
                canvas.drawArc(rect, (elapsed * 0.36f) % 360, 270, false, paint);
                postInvalidateOnAnimation();
                return;
            }
            // 箭头：竖线加两笔箭头，向上或向下
            float dir = mode == ARROW_UP ? -1 : 1;
            path.reset();
            path.moveTo(cx, cy - dir * half);
            path.lineTo(cx, cy + dir * half);
            path.moveTo(cx - half * 0.6f, cy + dir * half * 0.4f);
            path.lineTo(cx, cy + dir * half);
            path.lineTo(cx + half * 0.6f, cy + dir * half * 0.4f);
            canvas.drawPath(path, paint);
        }
    }
}
