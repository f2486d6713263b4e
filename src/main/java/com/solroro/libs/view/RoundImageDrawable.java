/*
 * Draws a bitmap through a BitmapShader: onBoundsChange scales and moves the shader so the bitmap
 * fills the bounds, and draw fills a rounded rect of those bounds with it. Until bounds are set,
 * rectF is empty and nothing shows.
 */
package com.solroro.libs.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A bitmap stretched over the drawable's bounds with rounded corners, e.g. as a view background.
 * A colour filter or alpha set on it applies to the drawn bitmap.
 */
public class RoundImageDrawable extends Drawable {

    private final Bitmap bitmap;
    private final BitmapShader shader;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF rectF = new RectF();
    private final int radius;

    /**
     * @param radius 圆角半径(px)
     */
    public RoundImageDrawable(Bitmap bitmap, int radius) {
        this.bitmap = bitmap;
        this.radius = radius;
        // CLAMP repeats the edge pixels beyond the bitmap, but the scale set in onBoundsChange
        // makes the bitmap cover the bounds exactly.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        rectF.set(bounds);
        // 图片拉伸铺满
        matrix.setScale(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        // Translating after scaling puts the bitmap's corner on the bounds' corner, not on the
        // canvas origin.
        matrix.postTranslate(bounds.left, bounds.top);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }
}
