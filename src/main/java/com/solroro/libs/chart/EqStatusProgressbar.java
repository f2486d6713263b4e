/*
 * Draws a horizontal progress bar whose fill grows in an animation, with a label and an endpoint
 * value at each end and an optional current-value text under the end of the fill. The caller must
 * call setValueType first, then set the min, max and value strings, which are parsed by that type
 * (dates become millisecond timestamps), then call showData. The first onDraw after showData only
 * starts a 2-second animator. Each animator update sets animPro and calls invalidate, and those
 * later passes draw the view. The fill is either rateValue times the track width, or (value - min)
 * / (max - min) of it.
 */
package com.solroro.libs.chart;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.core.utils.FontUtil;
import com.solroro.libs.R;

public class EqStatusProgressbar extends View {

    /**
     * onDraw draws nothing while type is still -1 or any value <= 0, so one of these must be set
     * through setValueType.
     */
    public static final int TYPE_DATE = 1;// 1：date 形式
    public static final int TYPE_FLOAT = 2;// 2：float
    public static final int TYPE_INT = 3;

    public static final String DATE_FORMAT1 = "yyyy.MM.dd";
    public static final String DATE_FORMAT2 = "yyyy-MM-dd";

    /**
     * While false, the next onDraw starts the animation instead of drawing; showData sets it back
     * to false.
     */
    boolean startDraw = false;// 是否开始染色

    private String TAG = EqStatusProgressbar.class.getSimpleName();

    ValueAnimator anim;

    /**
     * Pixel width of LABLE_LONG in the label font, measured in init; drawView reserves it on both
     * sides of the track so the track starts after the endpoint texts.
     */
    private int LONG_TEXT_LENTH;

    private int TEXT_LABLE_HEIGHT;

    /**
     * Resource dimensions come back in pixels; this runs after super() and before init().
     */
    private int TEXT_SIZE_LABLE = (int) getResources().getDimension(
            R.dimen.text_size_level_mid);// 标签的字体大小

    private int TEXT_COLOR_LABLE = 0xFF939393;// 标签颜色

    private int TEXT_SIZE_VALUE = (int) getResources().getDimension(
            R.dimen.text_size_level_small);// 值的字体大小

    private int TEXT_COLOR_VALUE = 0xFF939393;// 值得颜色

    private int COLOR_PRO_DEF = 0xFFf5f5f5;// 默认状态

    private int COLOR_PRO_VALUE = 0xFFFDA33C;// 常态值 颜色

    /**
     * Given in dp here; init converts this, both margins and proHeight to pixels in place, so init
     * must run only once.
     */
    private int TextLineSpace = 7;// 两行文字之间的间距

    private int MARGIN_LEFT_RIGHT = 10;// 左边预留的宽度，用于显示标签

    private int MARGIN_T_B = 5;// 上下预留的宽度

    /**
     * For TYPE_DATE, min, max and value hold epoch milliseconds from the parsed dates.
     */
    private float max;// 最大值
    private float min;// 最小值
    private float value;// 实际值

    /**
     * Used only when isRateValue is true. The fill is this fraction of the track, e.g. 0.25 of a
     * 320px track gives 80px.
     */
    private float rateValue;// 第一个进度条的值 ，一般是比率
    private boolean isRateValue = true;// rateValue 是几分之一

    /**
     * Set by the animator on every frame; it is a fraction in rate mode and an offset from min
     * otherwise.
     */
    float animPro;// 动画渐变的值

    private int proHeight = 5;// 滚动条的高度

    /**
     * A sample date used only to measure how much width the endpoint labels need.
     */
    private String LABLE_LONG = "2012.02.20";

    private String lableLeft = "使用日期";

    private String lableRight = "报废日期";

    private String valueLeft = "";

    private String valueRight = "";

    private String valueStr = "";

    private boolean showValue = true;// 是否显示当前值

    protected Paint mLablePaint;

    protected Paint mProgressPaint;

    private int type = -1;

    private String DATE_FORMAT = DATE_FORMAT1;


    public EqStatusProgressbar(Context context) {
        this(context, null);
    }

    public EqStatusProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public EqStatusProgressbar(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TextLineSpace = FConversUtils.dip2px(getContext(), TextLineSpace);
        MARGIN_LEFT_RIGHT = FConversUtils.dip2px(getContext(),
                MARGIN_LEFT_RIGHT);
        MARGIN_T_B = FConversUtils.dip2px(getContext(), MARGIN_T_B);
        proHeight = FConversUtils.dip2px(getContext(), proHeight);

        mLablePaint = new Paint();
        mLablePaint.setAntiAlias(true);
        mLablePaint.setTextSize(TEXT_SIZE_LABLE);
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);

        mLablePaint.setTextSize(TEXT_SIZE_LABLE);
        LONG_TEXT_LENTH = (int) FontUtil.getFontlength(mLablePaint, LABLE_LONG);
        TEXT_LABLE_HEIGHT = (int) FontUtil.getFontHeight(mLablePaint);

    }

    /**
     * Resetting startDraw makes the next onDraw restart the animation from zero, so calling this
     * after the setters replays the fill.
     */
    public void showData() {
        startDraw = false;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Guards against drawing before setValueType; min, max and value would also be unparsed
        // then.
        if (type <= 0) {
            Log.e(getClass().getSimpleName(), "value type not init");
            return;
        }

        // 第一次绘制只启动动画，之后由动画驱动重绘
        if (!startDraw) {
            // Flipped before starting, so the invalidate calls from the animator reach drawView
            // instead of restarting the animation.
            startDraw = true;
            startAnimation();
        } else {
            drawView(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // XxxChart 希望的高度， 这里只要希望的高度，宽度总是和父窗体一样
        if (heightMode != MeasureSpec.EXACTLY) {
            mLablePaint.setTextSize(TEXT_SIZE_LABLE);
            // 获取文字的高度
            int textH = (int) FontUtil.getFontHeight(mLablePaint);
            int desiredHeight = MARGIN_T_B * 2 + textH * 2 + TextLineSpace;// 上边距+下边距+字体*2+行间距
            height = desiredHeight;
        }

        this.setMeasuredDimension(width, height);
    }

    private void startAnimation() {

        // Cancels the previous animator so that two animators never write animPro at the same
        // time.
        if (anim != null) {
            anim.cancel();
        }

        FLog.i("min：" + min + " max=" + max + " value=" + value + " rateValue="
                + rateValue + " isRateValue= " + isRateValue);

        // The end value depends on the mode. Otherwise it ends at value - min, e.g. min 10 and
        // value 40 animate from 0 to 30.
        if (isRateValue) {
            anim = ValueAnimator.ofObject(new FloatEvaluator(), 0.0F, rateValue);
        } else {
             anim = ValueAnimator.ofObject(new FloatEvaluator(),
                     0.0F, value-min);
        }

        anim.setInterpolator(new AccelerateDecelerateInterpolator());

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animPro = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });

        anim.setDuration(2000);
        anim.start();
    }

    /**
     * Paints the whole view each frame: the two text rows, the grey track, the fill for the
     * current animPro and the value text.
     */
    private void drawView(Canvas canvas) {

        canvas.drawColor(Color.WHITE);

        // ------------------------------------标签 --------------
        // 上文本行起始坐标（左下）
        int y = MARGIN_T_B;
        // 下行文本行起始坐标（左下）
        int y2 = y + TEXT_LABLE_HEIGHT + TextLineSpace;

        mLablePaint.setTextSize(TEXT_SIZE_LABLE);
        mLablePaint.setColor(TEXT_COLOR_LABLE);

        // Every baseline in the row is shifted down by this FontUtil amount for the current paint.
        int off = (int) FontUtil.getFontLeading(mLablePaint);

        canvas.drawText(lableLeft, MARGIN_LEFT_RIGHT, y + off, mLablePaint);
        canvas.drawText(valueLeft, MARGIN_LEFT_RIGHT, y2 + off, mLablePaint);

        int txtLen = (int) FontUtil.getFontlength(mLablePaint, lableRight);
        // Right-aligned by subtracting the measured text width from the right margin.
        canvas.drawText(lableRight, getMeasuredWidth() - MARGIN_LEFT_RIGHT
                - txtLen, y + off, mLablePaint);// lableRight文字右对齐

        txtLen = (int) FontUtil.getFontlength(mLablePaint, valueRight);
        canvas.drawText(valueRight, getMeasuredWidth() - MARGIN_LEFT_RIGHT
                - txtLen, y2 + off, mLablePaint);// valueRight文字右对齐


		/*
         * 进度条片段参数
		 */

        float proY;
        // With the value text shown, the bar is centered on the top text row and the value text
        // takes the second row. Without it, the bar is centered in the whole view.
        if (showValue) {
            proY = MARGIN_T_B + (TEXT_LABLE_HEIGHT - proHeight) / 2;
        } else {
            proY = (getMeasuredHeight() - proHeight) / 2;
        }

        // 绘制不满的进度条背景
        int marginX = MARGIN_LEFT_RIGHT * 2 + LONG_TEXT_LENTH;// 膜一侧的间距
        // The track is inset marginX from both edges, e.g. margin 20 and label width 100 give
        // marginX 140, so a 600px view has a 320px track.
        RectF bgBox = new RectF(marginX, proY, getMeasuredWidth() - marginX,
                proY + proHeight);
        mProgressPaint.setColor(COLOR_PRO_DEF);
        canvas.drawRoundRect(bgBox, 6, 6, mProgressPaint);

        float allPro;// 转动实际像素长度—绘制的长度

        int canvasWidth = getMeasuredWidth() - marginX * 2;

        // Both branches truncate to whole pixels.
        if (isRateValue) {
            allPro = (int) (animPro * canvasWidth);
        } else {
            // Example: min 10, max 110 and animPro 30 on a 320px track give 30/100*320 = 96px.
            allPro = (int) (animPro / (max - min) * canvasWidth);
        }
        FLog.v("绘制len=" + (allPro) + " animPro= " + animPro + " max="
                + (max - min));

        // The fill shares the track's left edge and height, so it grows rightward over the grey
        // background.
        RectF proBox = new RectF(marginX, proY, marginX + allPro, proY
                + proHeight);
        mProgressPaint.setColor(COLOR_PRO_VALUE);
        canvas.drawRoundRect(proBox, 6, 6, mProgressPaint);

        // ------------------------------------- 当前值-------------------
        if (showValue) {
            mLablePaint.setTextSize(TEXT_SIZE_VALUE);
            mLablePaint.setColor(TEXT_COLOR_VALUE);

            // Recomputed because the text size changed to the value font.
            off = (int) FontUtil.getFontLeading(mLablePaint);

            txtLen = (int) FontUtil.getFontlength(mLablePaint, "" + valueStr);
            // Centered on the fill's right end, so it follows the bar as it animates.
            canvas.drawText("" + valueStr, marginX + allPro - txtLen / 2, y2
                    + off, mLablePaint);// 当前值文字居中于进度末端
        }
    }

    /**
     * 值的类型 TYPE_DATE / TYPE_FLOAT / TYPE_INT
     */
    public EqStatusProgressbar setValueType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Only read while parsing in setMinData, setMaxData and setValue, so it must be set before
     * those calls.
     */
    public EqStatusProgressbar setDateFormat(String dateFormat) {
        DATE_FORMAT = dateFormat;
        return this;
    }

    /**
     * Sets the left text before parsing, so a parse failure still updates the label while min
     * keeps its old value. If no type matches, min is not changed.
     */
    public EqStatusProgressbar setMinData(String str) {
        try {
            valueLeft = str;
            if (type == TYPE_DATE) {
                min = FTimeUtils.str2Date(str.toString(), DATE_FORMAT)
                        .getTime();
            } else if (type == TYPE_FLOAT) {
                min = Float.parseFloat(str);
            } else if (type == TYPE_INT) {
                min = Integer.parseInt(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Same as setMinData, but for the right text and max.
     */
    public EqStatusProgressbar setMaxData(String str) {
        try {
            valueRight = str;
            if (type == TYPE_DATE) {
                max = FTimeUtils.str2Date(str.toString(), DATE_FORMAT)
                        .getTime();
            } else if (type == TYPE_FLOAT) {
                max = Float.parseFloat(str);
            } else if (type == TYPE_INT) {
                max = Integer.parseInt(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Sets the displayed text and the numeric value used in non-rate mode.
     */
    public EqStatusProgressbar setValue(String str) {
        try {
            valueStr = str;
            if (type == TYPE_DATE) {
                value = FTimeUtils.str2Date(str, DATE_FORMAT)
                        .getTime();
            } else if (type == TYPE_FLOAT) {
                value = Float.parseFloat(str);
            } else if (type == TYPE_INT) {
                value = Integer.parseInt(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Changes only the displayed text; value and the fill are untouched.
     */
    public EqStatusProgressbar setValueStr(String str) {
        valueStr = str;
        return this;
    }

    /**
     * Selects the mode: true uses rateValue, false uses value within min..max.
     */
    public EqStatusProgressbar setRateValue(boolean b) {
        isRateValue = b;
        return this;
    }

    public EqStatusProgressbar setRateValue(float f) {
        rateValue = f;
        FLog.e("设置rateValue=" + f);
        return this;
    }

    /**
     * Overrides the left text without touching min.
     */
    public EqStatusProgressbar setValueLeft(String str) {
        valueLeft = str;
        return this;
    }

    public EqStatusProgressbar setValueRight(String str) {
        valueRight = str;
        return this;
    }

    public EqStatusProgressbar setLableLeft(String str) {
        lableLeft = str;
        return this;
    }

    public EqStatusProgressbar setLableRight(String str) {
        lableRight = str;
        return this;
    }

    /**
     * Also changes where the bar is drawn vertically.
     */
    public EqStatusProgressbar setShowValue(boolean b) {
        showValue = b;
        return this;
    }

    /**
     * Interpolates linearly between two Long values as start + fraction*(end - start), e.g. 100
     * and 200 at 0.25 give 125.
     */
    class LongEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue,
                               Object endValue) {
            long startVal = (Long) startValue;
            long endVal = (Long) endValue;
            long dif = endVal - startVal;
            long result = (long) (startVal + fraction * dif);

            return result;
        }

    }

}
