package com.lordera.hkchart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solroro.core.utils.FontUtil;
import com.lordera.hkchart.utils.DensityUtil;

/**
 * Describe: 图表基类
 * <p>
 * Creates the two paints, keeps the chart rect (the view less its padding) and its centre, and
 * draws either a loading hint or the chart. The 3-arg constructor calls {@link #init} before any
 * subclass field initialiser runs, so init must not rely on subclass fields.
 */
public abstract class BaseChart extends View {

    /** 默认配色，未设置颜色时按序号取用 */
    protected static final int[] DEFAULT_COLORS = {Color.parseColor("#567CF6"), Color.parseColor("#2DD08A"),
            Color.parseColor("#F5B802"), Color.parseColor("#F46863"), Color.parseColor("#CC71F7"), Color.parseColor("#3FD0C9")};

    /** 是否显示入场动画 */
    protected boolean showAnim = true;
    /** 加载中：只画提示，不画图表 */
    protected boolean loading = false;
    protected Paint paint, paintText;
    /** 绘图区域：控件减去内边距 */
    protected RectF rectChart;
    protected PointF centerPoint;
    /** 入场动画进度 0~1，没有动画时为 1 */
    protected float animProgress = 1;
    private ValueAnimator animator;

    public BaseChart(Context context) {
        this(context, null);
    }

    public BaseChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs at the end of the base constructor, before the subclass's own field initialisers.
     */
    public abstract void init(Context context, AttributeSet attrs, int defStyleAttr);

    /**
     * Draws the chart itself; rectChart and centerPoint are set by then.
     */
    public abstract void drawChart(Canvas canvas);

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        postInvalidate();
    }

    /**
     * Plays the entry animation from 0 to 1 when showAnim is set; otherwise animProgress is 1 at
     * once. Charts call it whenever new data arrives.
     */
    protected void startAnim() {
        if (animator != null)
            animator.cancel();
        animProgress = 1;
        if (showAnim) {
            animProgress = 0;
            animator = ValueAnimator.ofFloat(0, 1).setDuration(600);
            animator.addUpdateListener(a -> {
                animProgress = (float) a.getAnimatedValue();
                postInvalidate();
            });
            animator.start();
        }
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectChart = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        centerPoint = new PointF(rectChart.centerX(), rectChart.centerY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectChart == null)
            return;
        if (loading) {
            //加载中提示，居中
            paintText.setTextSize(DensityUtil.sp2px(getContext(), 12));
            paintText.setColor(Color.parseColor("#999999"));
            String text = "加载中...";
            canvas.drawText(text, centerPoint.x - FontUtil.getFontlength(paintText, text) / 2,
                    centerPoint.y - FontUtil.getFontHeight(paintText) / 2 + FontUtil.getFontLeading(paintText), paintText);
            return;
        }
        drawChart(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null)
            animator.cancel();
    }
}
