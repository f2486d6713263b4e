/*
 * Lays out a row of items in equal-width columns across the chart rectangle and draws them, with
 * white vertical separators between neighbouring columns. Each item is a vertical stack of lines,
 * and each line is a row of text labels and bitmaps. calculate measures every line from text
 * metrics and bitmap sizes, writes those sizes back into the element objects, centres each stack
 * vertically, and stores its top and bottom points along with the separator segments. drawChart
 * only reads these cached values, so calculate must have run with both items and rectChart set
 * before anything is drawn.
 */
package com.lordera.hkchart.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.solroro.core.utils.FontUtil;
import com.lordera.hkchart.BaseChart;
import com.lordera.hkchart.panel.element.Bmp;
import com.lordera.hkchart.panel.element.Element;
import com.lordera.hkchart.panel.element.Item;
import com.lordera.hkchart.panel.element.Lable;
import com.lordera.hkchart.panel.element.Line;

import java.util.ArrayList;
import java.util.List;

public class TwoItemPanel extends BaseChart{

    /**
     * Separator segments stored as {x0, y0, x1, y1}. The list is cleared and rebuilt on each full
     * calculate pass.
     */
    private List<float[]> lines = new ArrayList<>();
    public TwoItemPanel(Context context) {
        this(context, null);
    }

    public TwoItemPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoItemPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        showAnim = false;
        loading = false;
    }

    public List<Item> items;

    /**
     * If the view has no size yet, calculate returns early, and the layout is computed later in
     * onSizeChanged. postInvalidate lets this setter be called off the UI thread.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        calculate();
        postInvalidate();
    }

    public List<Item> getItems() {
        return items;
    }


    private void calculate(){
        // Returning here leaves the previous separator segments and item points unchanged.
        if(items == null || rectChart == null)
            return ;
        Item item = null;
        float otherHeight = 0;
        // Example: with a chart 300 wide and three items, w is 100, and item i's column starts at
        // 100*i.
        float w = rectChart.width() / items.size();
        Line line = null;
        Lable lable = null;
        Bmp bmp = null;
        lines.clear();
        for(int i = 0; i < items.size(); i ++){
            item = items.get(i);
            otherHeight = 0;
            for(int j = 0; j < item.lines.length; j ++){
                line = item.lines[j];
                // These sizes are reset so that repeated passes do not pile up on the sizes from
                // the previous pass.
                line.width = 0;
                line.height = 0;
                for(int k = 0; k < line.elements.length; k ++){
                    Element element = line.elements[k];
                    if(element instanceof Lable){
                        lable = (Lable)element;
                        paintText.setTextSize(lable.textSize);
                        paintText.setTypeface(lable.typeface);
                        // The label's rightSpace is added even when it is the last element, so the
                        // line width includes a trailing gap.
                        line.width += FontUtil.getFontlength(paintText, lable.text) + element.rightSpace;
                        lable.textHeight = FontUtil.getFontHeight(paintText);
                        lable.textlead = FontUtil.getFontLeading(paintText);
                        lable.textlength = FontUtil.getFontlength(paintText, lable.text);
                        line.height = Math.max(line.height, lable.textHeight);
                    }else if(element instanceof Bmp){
                        bmp = (Bmp)element;
                        // A missing or hidden bitmap adds no width or height, and drawChart skips
                        // it by the same test.
                        if(bmp.bitmap == null || !bmp.show)
                            continue;
                        line.width += bmp.bitmap.getWidth() + element.rightSpace;
                        line.height = Math.max(line.height, bmp.bitmap.getHeight());
                    }
                }
                // The stack height adds the topSpace above every line, the first line included.
                otherHeight += line.height + line.topSpace;
            }
            // Example: for a chart 200 tall starting at 0 with a stack 80 tall, the top is at 60
            // and the bottom at 140. x is the column's left edge, offset by the padding rather
            // than by rectChart.left.
            item.topPoint = new PointF( w*i + getPaddingLeft(),
                    rectChart.top + (rectChart.height() - otherHeight)/2);
            item.bottomPoint = new PointF( w*i + getPaddingLeft(),
                    rectChart.bottom - (rectChart.height() - otherHeight)/2);
            // A separator goes only between neighbours, so n items give n-1 lines, at 100 and
            // 200 past the left padding in the example above.
            if(i < items.size()-1)
                lines.add(new float[]{(i+1)*w + getPaddingLeft(), item.topPoint.y, (i+1)*w + getPaddingLeft(), item.bottomPoint.y});
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Column width and vertical centring both depend on rectChart, so the layout is recomputed
        // whenever the size changes.
        calculate();
    }

    @Override
    public void drawChart(Canvas canvas) {
        if(items == null || items == null)
            return ;
        Item item = null;
        Line line = null;
        Lable lable = null;
        Bmp bmp = null;
        float topY = 0;
        float leftX = 0;
        for(int i = 0; i < items.size(); i ++) {
            item = items.get(i);
            // Drawing moves down by topSpace and then by each line's height, which is the same sum
            // calculate used, so the stack ends at bottomPoint.
            topY = item.topPoint.y;
            float lw = 0;
            for(int j = 0; j < item.lines.length; j ++){
                line = item.lines[j];
                // Every line starts at the column's left edge, so lines are left-aligned rather
                // than centred.
                leftX = item.topPoint.x;
                lw = Math.max(lw, line.width);
                topY += line.topSpace;
                for(int k = 0; k < line.elements.length; k ++){
                    Element element = line.elements[k];
                    if(element instanceof Lable){
                        lable = (Lable)element;
                        paintText.setTextSize(lable.textSize);
                        paintText.setColor(lable.textColor);
                        paintText.setTypeface(lable.typeface);
                        canvas.drawText(lable.text, leftX, topY + (line.height - lable.textHeight)/2 + lable.textlead, paintText);
                        // This uses the textlength cached by calculate, so any change to the text
                        // needs a new calculate pass before drawing.
                        leftX += lable.textlength + element.rightSpace;
                    }else if(element instanceof Bmp){
                        bmp = (Bmp)element;
                        if(bmp.bitmap == null || !bmp.show)
                            continue;
                        // The bitmap is centred vertically in the line. Example: a 20-pixel bitmap
                        // in a 30-pixel line is drawn 5 down.
                        canvas.drawBitmap(bmp.bitmap, leftX, topY + (line.height - bmp.bitmap.getHeight())/2, paint);
                        leftX += bmp.bitmap.getWidth() + element.rightSpace;
                    }
                }
                topY += line.height;
            }
        }

        // The separators are drawn after the items, so they sit on top. They use opaque white at
        // width 1, set on the same paint used for bitmaps.
        paint.setColor(0XFFFFFFFF);
        paint.setStrokeWidth(1);
        for(float[] one : lines){
            canvas.drawLine(one[0], one[1], one[2], one[3], paint);
        }

    }
}
