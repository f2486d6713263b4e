/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.header.MaterialHeader, which no
 * registry serves here. Written from the app's callers: only the members they use, plus the
 * state calls SmartRefreshLayout makes.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Refresh header drawn as a white disc with a coloured progress arc, centred in the header. While
 * pulled the arc grows with the pull (full at the refresh threshold) and the disc fades in; while
 * refreshing the arc spins, cycling through the colour scheme. Its height is 60 dp unless the
 * layout gives one; that height is the pull needed to start a refresh.
 */
public class MaterialHeader extends View {

    private static final int DEFAULT_HEIGHT_DP = 60;
    private static final long COLOR_CYCLE_MS = 1333;

    private final float density;
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int[] colors = {0xFF2196F3};
    private float percent;
    private boolean refreshing;
    private long refreshStart;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        discPaint.setColor(Color.WHITE);
        ringPaint.setColor(0x33000000);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3 * density);
    }

    /**
     * Colours of the spinning arc, used in turn; the first one also colours the arc while
     * pulling. No colour leaves the scheme as it was.
     */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
            invalidate();
        }
        return this;
    }

    /** Called by SmartRefreshLayout while pulled: 1 is the refresh threshold. */
    public void onPulling(float percent) {
        this.percent = percent;
        invalidate();
    }

    /** Called by SmartRefreshLayout when a refresh starts. */
    public void onRefreshing() {
        refreshing = true;
        percent = 1;
        refreshStart = SystemClock.uptimeMillis();
        invalidate();
    }

    /** Called by SmartRefreshLayout when the refresh ends and the header slides away. */
    public void onFinish() {
        refreshing = false;
        invalidate();
    }

    /** Called by SmartRefreshLayout once the header is hidden again. */
    public void onReset() {
        refreshing = false;
        percent = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!refreshing && percent <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(20 * density, getHeight() / 2f - density);
        if (radius <= 0) return;
        int alpha = (int) (255 * Math.min(1f, percent));
        ringPaint.setAlpha(alpha / 5);
        discPaint.setAlpha(alpha);
        canvas.drawCircle(cx, cy + density, radius, ringPaint);
        canvas.drawCircle(cx, cy, radius, discPaint);

        float arcRadius = radius * 0.55f;
        arcRect.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        float start, sweep;
        if (refreshing) {
            long elapsed = SystemClock.uptimeMillis() - refreshStart;
            // 转圈：角度随时间增加，弧长在30°到270°之间变化，颜色依次轮换
            start = (elapsed * 0.36f) % 360;
            sweep = 30 + 240 * (float) Math.abs(Math.sin(elapsed / 600.0));
            arcPaint.setColor(colors[(int) ((elapsed / COLOR_CYCLE_MS) % colors.length)]);
            arcPaint.setAlpha(255);
            postInvalidateOnAnimation();
        } else {
            float p = Math.min(1f, percent);
            start = -90 + 180 * p;
            sweep = 270 * p;
            arcPaint.setColor(colors[0]);
            arcPaint.setAlpha(alpha);
        }
        canvas.drawArc(arcRect, start, sweep, false, arcPaint);
    }
}
