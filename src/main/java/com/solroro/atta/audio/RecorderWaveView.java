package com.solroro.atta.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound wave shown while recording or playing: waveAmount sine lines across the view, the first
 * the tallest and brightest, the others lower and fainter. waveHeight is the current volume
 * (0 flat, 4 and above fill the view's half height), waveWidth the line width in px,
 * waveOffsetX a horizontal shift in px, and waveSpeed the phase step in radians per frame.
 * stop() halts the motion and flattens the phase; setWaveSpeed with a speed above 0 starts it
 * again, so callers stop, set the new volume and style, and end with the speed.
 */
public class RecorderWaveView extends View {

    /** 音量达到此值时波浪占满半个高度 */
    private static final float MAX_WAVE_HEIGHT = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private float waveHeight = 0f;
    private float waveWidth = 4f;
    private int waveColor = Color.WHITE;
    private float waveOffsetX = 0f;
    private int waveAmount = 4;
    private float waveSpeed = 0f;
    private float phase = 0f;
    private boolean running = false;

    public RecorderWaveView(Context context) {
        this(context, null);
    }

    public RecorderWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecorderWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 停止波浪动画，相位归零
     */
    public void stop() {
        running = false;
        phase = 0f;
        invalidate();
    }

    public void setWaveHeight(float waveHeight) {
        this.waveHeight = Math.max(0f, waveHeight);
        invalidate();
    }

    public void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
        invalidate();
    }

    public void setWaveColor(int waveColor) {
        this.waveColor = waveColor;
        invalidate();
    }

    public void setWaveOffsetX(float waveOffsetX) {
        this.waveOffsetX = waveOffsetX;
        invalidate();
    }

    public void setWaveAmount(int waveAmount) {
        this.waveAmount = Math.max(1, waveAmount);
        invalidate();
    }

    /**
     * 设置波浪移动速度，大于 0 时开始动画
     */
    public void setWaveSpeed(float waveSpeed) {
        this.waveSpeed = waveSpeed;
        running = waveSpeed > 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float centerY = getPaddingTop() + height / 2f;
        // 最高的一条波浪的振幅（像素）
        float maxAmplitude = Math.min(waveHeight, MAX_WAVE_HEIGHT) / MAX_WAVE_HEIGHT
                * (height / 2f - waveWidth);
        paint.setStrokeWidth(waveWidth);
        // 两个完整周期铺满宽度
        double k = 2 * Math.PI * 2 / width;
        for (int line = 0; line < waveAmount; line++) {
            // 后面的线更低、更淡，且相位错开
            float scale = 1f - (float) line / waveAmount;
            paint.setColor(waveColor);
            paint.setAlpha((int) (255 * scale));
            float linePhase = phase + line * 0.8f;
            path.reset();
            for (int x = 0; x <= width; x += 2) {
                // 两端收拢到中线
                double attenuation = Math.sin(Math.PI * x / width);
                float y = (float) (centerY + maxAmplitude * scale * attenuation
                        * Math.sin(k * (x + waveOffsetX) + linePhase));
                if (x == 0) {
                    path.moveTo(getPaddingLeft() + x, y);
                } else {
                    path.lineTo(getPaddingLeft() + x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (running && getVisibility() == VISIBLE) {
            phase += waveSpeed;
            postInvalidateOnAnimation();
        }
    }
}
