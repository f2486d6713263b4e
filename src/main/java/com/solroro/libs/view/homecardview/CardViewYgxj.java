/*
 * Draws a card with a value centred in the middle and a white caption near the bottom, both drawn
 * larger while the card is selected. The setters store the value, caption, colour and icons, and
 * only setNum and setCurrentSelected invalidate. On each draw, onDraw picks sizes from the
 * selection flag and from whether the value parses as a number, then draws the caption, the value
 * and an optional top icon. It reads the width and height kept by ICardView, so it centres
 * correctly only after a size has been reported.
 */
package com.solroro.libs.view.homecardview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FontUtil;

/**
 * 摘    要：中间有数字的卡片
 */
public class CardViewYgxj extends ICardView {

    //自定义属性
    private String text;
    private int numTextColor;

    //底部文字距离底部的距离（选中的卡片字体更大，所以需要距离调整一下）
    private int paddingBottom1 = FConversUtils.dip2px(getContext(), 11);
    /**
     * Same 11dp as the unselected offset, so selection does not move the caption's bottom padding.
     */
    private int paddingBottom2 = FConversUtils.dip2px(getContext(), 11);  //选中后的偏移
    //数字的字体大小（选中的卡片字体更大）
    private int numTextSize1 = FConversUtils.sp2px(getContext(), 34);
    private int numTextSize2 = FConversUtils.sp2px(getContext(), 47);  //选中后尺寸
    //请假等文字的尺寸
    private int strTextSize1 = FConversUtils.sp2px(getContext(), 19);
    private int strTextSize2 = FConversUtils.sp2px(getContext(), 28);  //选中后尺寸
    //底部文字大小
    private int textSizeMin = FConversUtils.sp2px(getContext(), 11);
    private int textSizeMax = FConversUtils.sp2px(getContext(), 13);

    /**
     * These three are recomputed at the start of every onDraw and carry no state from one draw to
     * the next.
     */
    private int paddingBottom;
    private int scoreTextSize;
    private int textSize;

    private int bgIcon;
    private int topIcon;

    //画笔
    private Paint mPaint;
    private Paint bgPaint;
    //是否被选中
    private boolean isSelected = false;

    /**
     * The default "/" does not parse as a number, so a fresh card draws it at the word size.
     */
    private String num = "/";


    public CardViewYgxj(Context context) {
        this(context, null);
    }

    public CardViewYgxj(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardViewYgxj(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Only stores the colour; nothing invalidates here, so it shows at the next redraw.
        this.numTextColor = numTextColor;
    }

    //设置背景图
    public void setBgIcon(int bgIcon) {
        this.bgIcon = bgIcon;
        // Unlike the other setters, this applies at once by replacing the view's background
        // drawable.
        setBackground(getContext().getResources().getDrawable(bgIcon));
    }

    //设置顶部的转角图片
    public void setTopIcon(int topIcon) {
        this.topIcon = topIcon;
    }

    //设置下方的测试字符串
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    //设置中间的数字文本
    public void setNum(String num) {
        this.num = num;
        invalidate();
    }

    @Override
    public void setCurrentSelected(boolean isSelected) {
        this.isSelected = isSelected;
        invalidate();
    }

    //画底部字，中间数字
    @Override
    protected void onDraw(Canvas canvas) {
        // Example: num "12" parses, so a selected card uses numTextSize2 (47sp) and an unselected
        // one 34sp. A word, or a null num whose parse throws, falls back to 28sp or 19sp.
        if (isSelected) {
            paddingBottom = paddingBottom2;
            try {
                Float.parseFloat(num);
                scoreTextSize = numTextSize2;
            } catch (Exception ex) {
                scoreTextSize = strTextSize2;
            }
            textSize = textSizeMax;
        } else {
            paddingBottom = paddingBottom1;
            try {
                Float.parseFloat(num);
                scoreTextSize = numTextSize1;
            } catch (Exception ex) {
                scoreTextSize = strTextSize1;
            }
            textSize = textSizeMin;
        }

        //绘制底部文字
        mPaint.setTextSize(textSize);
        mPaint.setColor(Color.WHITE);
        // The baseline is measured up from the bottom edge: view height, less FontUtil's font
        // height, plus its leading, less the bottom padding.
        float bottomTextY = height - FontUtil.getFontHeight(mPaint) + FontUtil.getFontLeading(mPaint) - paddingBottom;
        float textLeft = width / 2 - mPaint.measureText(text) / 2.0F;
        canvas.drawText(text, textLeft, bottomTextY, mPaint);

        //绘制中间的数字
        mPaint.setTextSize(scoreTextSize);
        mPaint.setColor(numTextColor);
        float centerTextY = height / 2 - FontUtil.getFontHeight(mPaint) / 2.0F + FontUtil.getFontLeading(mPaint);
        float scoreTextLeft = width / 2 - mPaint.measureText(TextUtils.isEmpty(num) ? "" : num) / 2.0F;
        canvas.drawText(TextUtils.isEmpty(num) ? "" : num, scoreTextLeft, centerTextY, mPaint);

        /*绘制顶部的图片*/
        if (topIcon > 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), topIcon);
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // The local width and height shadow the fields, so this.width is needed to centre the
            // bitmap horizontally; it is drawn 15dp below the top.
            canvas.drawBitmap(bitmap, this.width / 2 - width / 2, FConversUtils.dip2px(getContext(), 15), bgPaint);
        }
    }
}
