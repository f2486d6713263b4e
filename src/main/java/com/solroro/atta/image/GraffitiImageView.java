package com.solroro.atta.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo that the user draws on with a finger (ActivityImgGraffiti). In mode TY every touch
 * stroke is kept as a path in the bitmap's own pixels, with the colour and width that were set
 * when it began (the width is given in view px and drawn at that size on screen), so the strokes
 * stay on the same spot of the photo however the view scales it. getImageBitmap returns a new
 * bitmap of the photo with the strokes drawn on it; the caller may recycle it.
 */
public class GraffitiImageView extends AppCompatImageView {

    /**
     * 编辑模式
     */
    public enum ModeEnum {
        TY      //涂鸦
    }

    private ModeEnum mode;
    private int tyColor = Color.RED;
    private int tyStrokeWidth = 4;
    private Bitmap bitmap;
    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraffitiImageView(Context context) {
        this(context, null);
    }

    public GraffitiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraffitiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    /**
     * 画笔颜色，对之后的笔画生效
     */
    public void setTyColor(int color) {
        this.tyColor = color;
    }

    /**
     * 画笔宽度（屏幕像素），对之后的笔画生效
     */
    public void setTyStrokeWidth(int px) {
        this.tyStrokeWidth = px;
    }

    /**
     * 清除所有笔画
     */
    public void clearGraffiti() {
        strokes.clear();
        current = null;
        invalidate();
    }

    /**
     * 换图时清除原有笔画
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        if (strokes != null) {
            strokes.clear();
            current = null;
        }
        super.setImageBitmap(bm);
    }

    /**
     * 返回带笔画的新图片，没有图片时返回 null
     */
    public Bitmap getImageBitmap() {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Stroke stroke : strokes) {
            stroke.draw(canvas, paint);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != ModeEnum.TY || bitmap == null) {
            return super.onTouchEvent(event);
        }
        // 触点换算到图片像素
        Matrix imageMatrix = new Matrix(getImageMatrix());
        imageMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        if (!imageMatrix.invert(inverse)) {
            return false;
        }
        point[0] = event.getX();
        point[1] = event.getY();
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                current = new Stroke(tyColor, inverse.mapRadius(tyStrokeWidth));
                current.path.moveTo(point[0], point[1]);
                // 单击也留下一个点
                current.path.lineTo(point[0] + 0.1f, point[1]);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || strokes.isEmpty()) {
            return;
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        for (Stroke stroke : strokes) {
            stroke.draw(canvas, paint);
        }
        canvas.restoreToCount(save);
    }

    /**
     * 一笔：图片像素坐标的路径及其颜色、宽度
     */
    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }

        void draw(Canvas canvas, Paint paint) {
            paint.setColor(color);
            paint.setStrokeWidth(width);
            canvas.drawPath(path, paint);
        }
    }
}
