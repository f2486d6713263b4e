/*
 * Draws one drawable through baseMatrix, which fits and centres it, followed by suppMatrix, which
 * holds the gestures. Every change (new drawable, resize, pinch, drag, double tap) ends in
 * applyMatrix, which clamps suppMatrix to the image's edges and sets the composed drawMatrix.
 * suppMatrix only ever gets uniform scales and translations, so its x scale is the zoom over the
 * fit.
 */
package com.solroro.atta.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.solroro.atta.bean.Atta;

/**
 * Full-screen image of an attachment (PreviewActivity). The image is loaded from the local path,
 * or the url when there is no path, and first fitted into the view and centred. Pinching zooms
 * between 1x and 4x of that fit, a drag moves a zoomed image within its edges, and a double tap
 * toggles between the fit and 2x at the tapped point.
 */
public class PreviewImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** 适配视图时的矩阵，缩放以它为 1 倍 */
    private final Matrix baseMatrix = new Matrix();
    /** 用户手势叠加的缩放与平移 */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PreviewImageView(Context context) {
        this(context, null);
    }

    public PreviewImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX makes the view draw with the matrix given to setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so zoomBy multiplies it onto
                // the current zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Distances are old minus new position, hence the negation; at 1x applyMatrix
                // re-centres the image, so a drag only moves a zoomed image.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above the fit resets to it, e.g. a double tap at 1.5x returns to 1x;
                // only at 1x does it zoom to 2x about the tap.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /**
     * 显示附件图片，本地路径优先
     */
    public void setData(Atta atta) {
        String src = TextUtils.isEmpty(atta.getPath()) ? atta.getUrl() : atta.getPath();
        Glide.with(getContext()).load(src).into(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时字段尚未初始化
        if (suppMatrix == null) {
            return;
        }
        // 新图片重新适配
        suppMatrix.reset();
        // Runs after suppMatrix is cleared, so the new image starts at the fit rather than at the
        // old image's zoom.
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit is recomputed but the user zoom is kept; applyMatrix re-clamps it to the new
        // size.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no drawable, touches get the default handling; otherwise every event is consumed.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 当前相对适配大小的缩放倍数
     */
    float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // 缩放限制在 1 到 MAX_SCALE 倍之间
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // E.g. scale 3 and factor 2 give target 4, so postScale applies 4/3 about the focus. Scale
        // stays at 1 or above, so it never divides by 0.
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // An unmeasured view or a drawable without an intrinsic size leaves baseMatrix as
        // identity.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        // CENTER scales uniformly so the whole image fits, then centres it: a 2000×1000 image in a
        // 1000×1500 view scales by 0.5 to 1000×500 with 500 above it.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /**
     * 把平移限制在图片边缘之内，比视图小的一边居中，再应用到视图
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = fitOffset(rect.left, rect.right, viewWidth);
            float dy = fitOffset(rect.top, rect.bottom, viewHeight);
            // The correction goes into suppMatrix so it persists into later gestures; drawMatrix
            // is then rebuilt from the corrected matrices.
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Shift for one axis: 400 long at 100 in size 1000 moves (1000 − 400)/2 − 100 = 200 to centre;
     * a longer image starting at 50 moves −50, and one ending at 900 moves 100.
     */
    private static float fitOffset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
