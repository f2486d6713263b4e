/*
 * Draws a task card with a value, such as a count or a status word, centred in the middle and a
 * white caption near the bottom, both larger when selected. setNum and setCurrentSelected
 * invalidate the view. onDraw picks sizes from the selection flag and from whether the value
 * parses as a number, then draws the caption and the value using the width and height kept by
 * ICardView.
 */
package com.solroro.libs.view.homecardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FontUtil;

/**
 * 摘    要：任务卡片，中间显示数字或文字，底部显示说明文字
 */
public class TaskFragmentCartView extends ICardView {
    //自定义属性
    private int topIcon;
    private int numTextColor;
    private String text;

    //底部文字距离底部的距离（选中的卡片字体更大，所以需要距离调整一下）
    private int paddingBottomMin = FConversUtils.dip2px(getContext(), 11);
    /**
     * Unselected cards use this 12dp offset, and selected cards use paddingBottomMin (11dp).
     */
    private int paddingBottomMax = FConversUtils.dip2px(getContext(), 12);
    //最上层距离顶部的距离
    private int paddingTop = FConversUtils.dip2px(getContext(), 7);
    //数字的字体大小（选中的卡片字体更大）
    private int numTextSizeMin = FConversUtils.sp2px(getContext(), 34);
    private int numTextSizeMax = FConversUtils.sp2px(getContext(), 47);
    //请假等文字的尺寸
    private int strTextSizeMin = FConversUtils.sp2px(getContext(), 19);
    private int strTextSizeMax = FConversUtils.sp2px(getContext(), 28);
    //底部文字大小
    private int textSizeMin = FConversUtils.sp2px(getContext(), 11);
    private int textSizeMax = FConversUtils.sp2px(getContext(), 13);

    private int paddingBottom;
    private int scoreTextSize;
    private int textSize;

    //画笔
    private Paint mPaint;
    private Paint bgPaint;
    //是否被选中
    private boolean isSelected = false;
    /**
     * The default "/" does not parse as a number, so it is drawn at the word size until setNum
     * gives a value.
     */
    private String num = "/";


    public TaskFragmentCartView(Context context) {
        this(context, null);
    }

    public TaskFragmentCartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFragmentCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mPaint = new Paint();
        bgPaint = new Paint();
        mPaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);
    }

    //设置数字的颜色
    public void setNumTextColor(int numTextColor) {
        // Only stores the colour; like setTopIcon and setText, it takes effect at the next redraw.
        this.numTextColor = numTextColor;
    }

    //设置顶部的转角图片
    public void setTopIcon(int topIcon) {
        this.topIcon = topIcon;
    }

    //设置下方的测试字符串
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setCurrentSelected(boolean isSelected) {
        this.isSelected = isSelected;
        invalidate();
    }

    //设置中间的数字文本(例：已提交)
    public void setNum(String num) {
        // Example: "已提交" does not parse, so it is drawn at strTextSizeMax (28sp) when selected,
        // while "5" uses numTextSizeMax (47sp).
        this.num = num;
        invalidate();
    }


    //画底部字，中间数字
    @Override
    protected void onDraw(Canvas canvas) {

        // Sizes are chosen again on every draw, so the paddingBottom, scoreTextSize and textSize
        // fields hold no state between draws. A null num makes parseFloat throw, so it gets the
        // word size.
        if (isSelected) {
            paddingBottom = paddingBottomMin;
            try {
                Float.parseFloat(num);
                scoreTextSize = numTextSizeMax;
            } catch (Exception ex) {
                scoreTextSize = strTextSizeMax;
            }
            textSize = textSizeMax;
        } else {
            paddingBottom = paddingBottomMax;

            try {
                Float.parseFloat(num);
                scoreTextSize = numTextSizeMin;
            } catch (Exception ex) {
                scoreTextSize = strTextSizeMin;
            }
            textSize = textSizeMin;
        }


        //绘制底部文字
        mPaint.setTextSize(textSize);
        mPaint.setColor(Color.WHITE);
        // The caption baseline is measured up from the view's bottom edge using FontUtil's height
        // and leading at the current paint size.
        float bottomTextY = height - FontUtil.getFontHeight(mPaint) + FontUtil.getFontLeading(mPaint) - paddingBottom;
        float textLeft = width / 2 - mPaint.measureText(text) / 2.0F;
        canvas.drawText(text, textLeft, bottomTextY, mPaint);

        //绘制中间的数字
        mPaint.setTextSize(scoreTextSize);
        mPaint.setColor(numTextColor);
        // The text size is changed before this line, so FontUtil measures the value's font when
        // centring it vertically.
        float centerTextY = height / 2 - FontUtil.getFontHeight(mPaint) / 2.0F + FontUtil.getFontLeading(mPaint);
        float scoreTextLeft = width / 2 - mPaint.measureText(TextUtils.isEmpty(num) ? "" : num) / 2.0F;
        canvas.drawText(TextUtils.isEmpty(num) ? "" : num, scoreTextLeft, centerTextY, mPaint);
    }
}
