/*
 * Places items in a two-by-two grid over the chart area, each centred in its cell, with one
 * vertical and one horizontal divider through the middle. Indices 0 and 1 fill the top half and
 * later indices fill the bottom half; index parity picks the column. setItems and onSizeChanged
 * both run calculate, which returns early until items and the inherited rectChart exist. calculate
 * measures every label and bitmap, caches text metrics, and writes each item's size and its top
 * and bottom points. drawChart then reads those cached values.
 */
package com.lordera.hkchart.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class CustomEletricPanel extends BaseChart {
    public List<Item> items;
    /**
     * Two divider segments {startX, startY, stopX, stopY}, rebuilt by calculate and drawn by
     * drawChart.
     */
    private List<float[]> lines = new ArrayList<>();//所有线

    public CustomEletricPanel(Context context) {
        this(context, null);
    }

    public CustomEletricPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEletricPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        showAnim = false;
        loading = false;
    }

    /**
     * Passes the parent's specs through unchanged; items are fitted into whatever size results.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Recomputes item positions whenever the size changes, since they are derived from rectChart.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculate();
    }

    /**
     * Only redraws, with no layout request, since measuring does not depend on the items.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        calculate();
        postInvalidate();
    }

    public List<Item> getItems(){
        return items;
    }

    private void calculate() {
        // Returns until both the item list and the chart rectangle exist.
        if(items == null || rectChart == null)
            return;
        if (items != null) {//计算所有item的宽高
            // itemWidth is not reset per item, so it holds the widest line seen so far; after the
            // loop it is the widest line of all items and is used to centre both columns.
            float itemWidth = 0;
            float itemHeight = 0;
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                //计算每个item的宽高
                itemHeight = 0;
                for (int j = 0; j < item.lines.length; j++) {//行
                    Line itemLine = item.lines[j];
                    float width = 0;
                    for (int k = 0; k < itemLine.elements.length; k++) {
                        Element element = itemLine.elements[k];
                        if (element instanceof Lable) {
                            Lable lable = (Lable) element;
                            paintText.setTextSize(lable.textSize);
                            paintText.setTypeface(lable.typeface);
                            // Each label adds its text width plus rightSpace, and caches its
                            // height, leading and length for drawChart.
                            width += FontUtil.getFontlength(paintText, lable.text) + element.rightSpace;
                            lable.textHeight = FontUtil.getFontHeight(paintText);
                            lable.textlead = FontUtil.getFontLeading(paintText);
                            lable.textlength = FontUtil.getFontlength(paintText, lable.text);
                            itemLine.height = Math.max(itemLine.height, lable.textHeight);
                        } else if (element instanceof Bmp) {
                            Bmp bmp = (Bmp) element;
                            // Hidden or null bitmaps add neither width nor height, and drawChart
                            // skips them without advancing x.
                            if (bmp.bitmap != null && bmp.show) {
                                width += bmp.bitmap.getWidth() + element.rightSpace;
                                itemLine.height = Math.max(itemLine.height, bmp.bitmap.getHeight());
                            }
                        }
                    }
                    itemWidth = Math.max(width, itemWidth);
                    itemHeight += itemLine.topSpace + itemLine.height;
                }
                // item.width receives the running maximum, so each item's width is at least that
                // of the items before it.
                item.width =  itemWidth;
                item.height = itemHeight;
            }
            float padding = rectChart.width() / 2;
            float startX = getPaddingLeft() + (padding - itemWidth) / 2;
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                // Each item is centred vertically in its half. With top 0, height 400 and item
                // height 100, the top row starts at y 50 and the bottom row at 250.
                item.topPoint = new PointF((i % 2) * padding + startX, i < 2 ?
                        rectChart.top + (rectChart.height() / 2 - item.height) / 2 :
                        rectChart.top + rectChart.height() / 2 + (rectChart.height() / 2 - item.height) / 2
                        );
                // bottomPoint mirrors topPoint from the bottom edge: with the same numbers it
                // lands at 150 in the top row and 350 in the bottom row.
                item.bottomPoint = new PointF((i % 2) * padding + startX, i < 2 ?
                        rectChart.bottom - rectChart.height() / 2 - (rectChart.height() / 2 - item.height) / 2 :
                        rectChart.bottom - (rectChart.height() / 2 - item.height) / 2
                );
            }

            // The first segment is the vertical divider at the view centre, from item 0's top to
            // the bottom of index 2, or of the last item if fewer exist.
            lines.clear();
            //添加中间的竖线和横线
            lines.add(new float[]{centerPoint.x, items.get(0).topPoint.y, centerPoint.x, items.get(Math.min(2, items.size() - 1)).bottomPoint.y});
            // The horizontal divider at mid-height runs from startX to rectChart.right minus
            // startX.
            lines.add(new float[]{startX, rectChart.top + rectChart.height()/2, rectChart.right - startX, rectChart.top + rectChart.height()/2});
        }

    }

    @Override
    public void drawChart(Canvas canvas) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                float y = item.topPoint.y;
                for (int j = 0; j < item.lines.length; j++) {//行
                    float x = item.topPoint.x;
                    Line itemLine = item.lines[j];
                    y += itemLine.topSpace;
                    for (int k = 0; k < itemLine.elements.length; k++) {
                        Element element = itemLine.elements[k];
                        if (element instanceof Lable) {
                            Lable lable = (Lable) element;
                            paintText.setTextSize(lable.textSize);
                            paintText.setColor(lable.textColor);
                            paintText.setTypeface(lable.typeface);
                            // Labels are centred vertically in their line height; x then moves by
                            // the cached text length plus rightSpace.
                            float fonty = y + (itemLine.height - lable.textHeight) / 2 + lable.textlead;
                            canvas.drawText(lable.text, x, fonty, paintText);
                            x += lable.textlength + element.rightSpace;
                        } else if (element instanceof Bmp) {
                            Bmp bmp = (Bmp) element;
                            if (bmp.bitmap != null && bmp.show) {
                                canvas.drawBitmap(bmp.bitmap, x, y + (itemLine.height - bmp.bitmap.getHeight()) / 2, paint);
                                x += bmp.bitmap.getWidth() + element.rightSpace;
                            }
                        }
                    }
                    y += itemLine.height;
                }
            }

            paint.setColor(Color.parseColor("#F2F7F9"));
            // Dividers use a 1 px stroke here and are drawn only when items is non-null.
            paint.setStrokeWidth(1);
            for (float[] point : lines) {
                canvas.drawLine(point[0], point[1], point[2], point[3], paint);
            }
        }
    }


}
