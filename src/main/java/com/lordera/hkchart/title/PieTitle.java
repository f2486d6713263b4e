/*
 * Title for pie charts that shows, right-aligned, a number followed by its unit, plus a
 * right-arrow icon once a click listener is set. initTitle sets the title and unit, and setCount
 * sets the number; each calls calculate and requests a redraw. drawChart paints BaseTitle's part
 * and then works leftwards from rectChart.right: arrow, unit, and then the count, placed unitSpace
 * before the unit. The count uses the title's size and colour with a typeface that can be changed.
 */
package com.lordera.hkchart.title;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solroro.core.utils.FontUtil;
import com.solroro.libs.R;
import com.lordera.hkchart.utils.DensityUtil;

/**
 * Describe: 扇形统计图的标题，右侧显示数字和单位
 */
public class PieTitle extends BaseTitle {

    /**描述[单位]**/
    private String unit;
    /**数字**/
    private String count;
    //数字与单位的间距
    private float unitSpace;
    private int unitTextSize, unitTextColor;

    /**
     * Set together with arrawBitmap, so the arrow is only drawn once a bitmap has been loaded.
     */
    private boolean clickAble = false;
    /**箭头图标**/
    private Bitmap arrawBitmap;
    private int arrawPadding;

    /**
     * Typeface for the count; starts bold, and once setCount(count, tf) replaces it, it is also
     * used by later setCount(count) calls.
     */
    Typeface typeface = Typeface.DEFAULT_BOLD;
    
    public PieTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PieTitle(Context context) {
        this(context, null);
    }

    public PieTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        unitSpace = DensityUtil.dip2px(getContext(), 5);//数字与单位的间距
        unitTextSize = DensityUtil.sp2px(getContext(), 12);//单位文字大小
        unitTextColor = getResources().getColor(R.color.text_color_light_gray);
    }


    public static class Item{
        public int color;
        public String text;
        public Item(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    /**
     * Only the title and unit change here; the count keeps its last value.
     */
    public void initTitle(String title, String unit){
        this.title = title;
        this.unit = unit;
        this.calculate();
        postInvalidate();
    }

    /**
     * 给数字赋值
     */
    public void setCount(String count){
        this.count = count;
        this.calculate();
        postInvalidate();
    }

    /**
     * Stores the typeface before delegating, so the redraw requested by setCount already uses it.
     */
    public void setCount(String count, Typeface tf){
        this.typeface = tf;
        this.setCount(count);
    }


    @Override
    public void calculate() {
    }

    /**
     * 设置控件可点击
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
        if(l!=null){
            clickAble = true;
            // The arrow's padding and bitmap are only set up when a non-null listener arrives.
            arrawPadding = DensityUtil.dip2px(getContext(), 8);
            arrawBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.lib_core_icon_arrow_right);
            setClickable(true);
            postInvalidate();
        }
    }

    @Override
    public void drawChart(Canvas canvas) {
        super.drawChart(canvas);

        // Example: right edge 300, arrow 24 wide, padding 8 → 268; a unit 20 wide ends there and
        // starts at 248; a count 40 wide with unitSpace 5 starts at 203.
        float startX = rectChart.right;
        if(clickAble){
            //箭头图片宽度
            startX -= arrawBitmap.getWidth();
            canvas.drawBitmap(arrawBitmap, startX, centerPoint.y - arrawBitmap.getHeight()/2, paint);
            startX -= arrawPadding;
        }
        if(!TextUtils.isEmpty(unit)) {
            //设置描述文字的画笔
            paintText.setTextSize(unitTextSize);
            paintText.setColor(unitTextColor);
            paintText.setTypeface(Typeface.DEFAULT);
            float unitWidth = FontUtil.getFontlength(paintText, unit);
            startX -= (unitWidth);
            canvas.drawText(unit, startX,
                    centerPoint.y - FontUtil.getFontHeight(paintText) / 2 + FontUtil.getFontLeading(paintText), paintText);
        }
        //设置描述数字的画笔
        paintText.setTextSize(titleTextSize);
        paintText.setColor(titleTextColor);
        paintText.setTypeface(typeface);
        // The count is drawn whether or not a unit exists; unitSpace is still subtracted, leaving
        // a gap before the arrow or the right edge.
        if(!TextUtils.isEmpty(count)) {
            float oneWidth = FontUtil.getFontlength(paintText, count);
            startX -= (oneWidth + unitSpace);
            canvas.drawText(count, startX,
                    centerPoint.y - FontUtil.getFontHeight(paintText) / 2 + FontUtil.getFontLeading(paintText), paintText);
        }
    }


}
