package com.solroro.libs.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 图表基类
 * <p>
 * The three-argument constructor makes the paints and then calls {@link #init}, so a subclass's
 * init runs before the subclass's own field initialisers. Measuring sets {@link #rectChart} to the
 * view bounds less padding; it stays null until then. Each draw shows the loading text while
 * loading is on, otherwise {@link #drawDefult} (the empty state), then {@link #drawChart}, then
 * {@link #drawDebug} when debug is on. An animator returned by {@link #initAnim} starts once the
 * view has a size; each frame goes to {@link #evaluatorData(ValueAnimator)} and redraws.
 */
public abstract class BaseChart extends View {

    /**
     * 图形画笔
     */
    protected Paint paint;
    /**
     * 文字画笔
     */
    protected Paint paintLabel;
    /**
     * 绘图区域（去掉padding），测量后才有值
     */
    protected RectF rectChart;
    /**
     * 默认底色（无数据部分）
     */
    protected int defColor = Color.parseColor("#ECECEC");
    /**
     * 总量
     */
    protected float total;

    protected boolean loading = false;
    protected boolean debug = false;
    protected ValueAnimator animator;

    public BaseChart(Context context) {
        this(context, null);
    }

    public BaseChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paintLabel = new Paint();
        paintLabel.setAntiAlias(true);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 初始化：读取属性、设置颜色字号等
     */
    public abstract void init(Context context, AttributeSet attrs, int defStyleAttr);

    /**
     * 动画每一帧的数据计算
     */
    protected abstract void evaluatorData(ValueAnimator animation);

    /**
     * 创建入场动画，返回 null 不使用动画
     */
    protected abstract ValueAnimator initAnim();

    /**
     * 绘制图表
     */
    public abstract void drawChart(Canvas canvas);

    /**
     * 绘制默认状态（底色等），在图表之前绘制
     */
    public void drawDefult(Canvas canvas) {
    }

    /**
     * 调试模式下绘制绘图区域边框
     */
    public void drawDebug(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.RED);
        canvas.drawRect(rectChart, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rectChart = new RectF(getPaddingLeft(), getPaddingTop(),
                getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (animator == null && w > 0 && h > 0) {
            animator = initAnim();
            if (animator != null) {
                animator.addUpdateListener(animation -> {
                    evaluatorData(animation);
                    invalidate();
                });
                animator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectChart == null) {
            return;
        }
        if (loading) {
            drawLoading(canvas);
            return;
        }
        drawDefult(canvas);
        drawChart(canvas);
        if (debug) {
            drawDebug(canvas);
        }
    }

    /**
     * 加载中：在绘图区域中间绘制提示文字
     */
    private void drawLoading(Canvas canvas) {
        String text = "加载中...";
        paintLabel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paintLabel.setColor(Color.parseColor("#999999"));
        Paint.FontMetrics fm = paintLabel.getFontMetrics();
        float x = rectChart.centerX() - paintLabel.measureText(text) / 2;
        float y = rectChart.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, x, y, paintLabel);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        invalidate();
    }
}
