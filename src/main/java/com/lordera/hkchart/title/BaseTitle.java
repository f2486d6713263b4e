/*
 * Base for single-line chart titles. It places a drawing rectangle inside padding and margins and
 * paints an optional icon followed by a bold title on the left. onMeasure sets the height to one
 * line of title text plus padding and the top and bottom margins. onSizeChanged builds rectChart
 * and centerPoint from the measured size and then calls the subclass's calculate. drawChart relies
 * on both, and subclasses add their right-hand content after calling it.
 */
package com.lordera.hkchart.title;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solroro.core.utils.FontUtil;
import com.solroro.libs.R;
import com.lordera.hkchart.BaseChart;
import com.lordera.hkchart.utils.DensityUtil;

/**
 * Describe: 标题，主要有文本、图标、箭头的处理
 */
public abstract class BaseTitle extends BaseChart{


    protected String title;
    protected int titleTextSize, titleTextColor;
    /**标题前的图标*/
    protected Bitmap titleBitmap;
    protected int titleBitmapPadding;
    //边距
    protected int spaceTop, spaceLeft, spaceBottom, spaceRight;

    public BaseTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitle(Context context) {
        this(context, null);
    }

    public BaseTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Turns off the BaseChart showAnim and loading flags for every title.
        showAnim = false;
        loading = false;
        titleTextSize = DensityUtil.sp2px(getContext(), 15);
        titleTextColor = getResources().getColor(R.color.text_color_black);
        titleBitmapPadding = DensityUtil.dip2px(getContext(), 8);
        // All four margins default to the same side-margin dimension; only the bottom one has a
        // setter here.
        spaceTop = (int)getResources().getDimension(R.dimen.activity_sides_margin);
        spaceLeft = (int)getResources().getDimension(R.dimen.activity_sides_margin);
        spaceBottom = (int)getResources().getDimension(R.dimen.activity_sides_margin);
        spaceRight = (int)getResources().getDimension(R.dimen.activity_sides_margin);
    }


    /**
     * These setters only store values; they neither call calculate nor invalidate.
     */
    public void setSpaceBottom(int spaceBottom) {
        this.spaceBottom = spaceBottom;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleBitmap(Bitmap titleBitmap) {
        this.titleBitmap = titleBitmap;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        paintText.setTextSize(titleTextSize);
        // Example: no padding, a font height of 20 and margins of 16 each give a height of 52.
        int height = getPaddingTop() + getPaddingBottom() + (int)FontUtil.getFontHeight(paintText)
                + spaceTop + spaceBottom;
        //校正后的尺寸
        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // rectChart is the measured area minus padding and margins on each side; centerPoint is
        // its middle and serves as the vertical centre line for all drawing.
        rectChart = new RectF(getPaddingLeft() + spaceLeft,
                getPaddingTop() + spaceTop,
                getMeasuredWidth() - getPaddingRight() - spaceRight,
                getMeasuredHeight() - getPaddingBottom() - spaceBottom);
        centerPoint = new PointF(rectChart.left + rectChart.width()/2, rectChart.top+ rectChart.height()/2);
        // Subclass layout is recomputed here because rectChart has only just become available.
        calculate();
    }

    @Override
    public void drawChart(Canvas canvas) {
        //开始绘制的位置
        float startX = rectChart.left;
        // The icon is centred on the centre line, and startX then moves past it plus
        // titleBitmapPadding so the title follows it.
        if(titleBitmap != null){
            //绘制title前的图标
            canvas.drawBitmap(titleBitmap, startX, centerPoint.y -titleBitmap.getHeight()/2, paint);
            startX += titleBitmap.getWidth() + titleBitmapPadding;
        }
        if(!TextUtils.isEmpty(title)) {
            //设置标题文字的画笔
            paintText.setTextSize(titleTextSize);
            paintText.setColor(titleTextColor);
            paintText.setTypeface(Typeface.DEFAULT_BOLD);
            // Typeface and size are set just before drawing because subclasses reconfigure the
            // shared paintText for their own text.
            canvas.drawText(title, startX,
                    centerPoint.y - FontUtil.getFontHeight(paintText) / 2 + FontUtil.getFontLeading(paintText), paintText);
        }
    }

    public abstract void calculate();
}
