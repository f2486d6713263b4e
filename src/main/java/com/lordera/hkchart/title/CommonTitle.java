/*
 * Adds two right-aligned extras to the title: an optional description and, once a click listener
 * is set, a right-arrow icon at the far right. drawChart lets BaseTitle paint the icon and title,
 * then works leftwards from rectChart.right: arrow, then arrawPadding, then a description that
 * ends at that point. Nothing needs precomputing, so calculate is empty.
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
 * Describe: 标题
 */
public class CommonTitle extends BaseTitle {


    /**描述文字**/
    protected String desc;
    /**
     * Description size and colour default from resources in init and can be overridden with the
     * setters.
     */
    protected int descTextSize, descTextColor;
    /**箭头图标**/
    private Bitmap arrawBitmap;
    private int arrawPadding;

    public CommonTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        descTextSize = (int)getResources().getDimension(R.dimen.text_size_level_mid);
        descTextColor = getResources().getColor(R.color.text_color_light_gray);
        arrawPadding = DensityUtil.dip2px(getContext(), 8);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescTextSize(int descTextSize) {
        this.descTextSize = descTextSize;
    }

    public void setDescTextColor(int descTextColor) {
        this.descTextColor = descTextColor;
    }


    @Override
    public void calculate() {

    }

    /**
     * 设置控件可点击
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Only a non-null listener loads the arrow and makes the view clickable; passing null
        // later leaves an arrow that is already loaded on screen.
        super.setOnClickListener(l);
        if(l!=null){
            arrawBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.lib_core_icon_arrow_right);
            setClickable(true);
            postInvalidate();
        }
    }

    @Override
    public void drawChart(Canvas canvas) {
        super.drawChart(canvas);
        //从右向左绘制的起始位置
        float startX = rectChart.right;
        if(arrawBitmap != null){
            //绘制箭头
            startX -= arrawBitmap.getWidth();
            canvas.drawBitmap(arrawBitmap, startX, centerPoint.y - arrawBitmap.getHeight()/2, paint);
            startX -= arrawPadding;
        }
        //描述文字的位置
        if(!TextUtils.isEmpty(desc)) {
            //设置描述文字的画笔
            paintText.setTextSize(descTextSize);
            paintText.setColor(descTextColor);
            paintText.setTypeface(Typeface.DEFAULT);
            // The description's width is subtracted first so its right edge lands on the current
            // startX.
            startX -= FontUtil.getFontlength(paintText, desc);
            canvas.drawText(desc, startX,
                    centerPoint.y - FontUtil.getFontHeight(paintText) / 2 + FontUtil.getFontLeading(paintText), paintText);
        }
    }

}
