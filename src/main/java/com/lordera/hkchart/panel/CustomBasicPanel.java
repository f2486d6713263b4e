/*
 * Lays out items made of labels and bitmaps in a grid under an optional title, two per row, with
 * divider lines between columns and rows. initTitle and setItems store their input and request
 * layout. onMeasure then measures every label and bitmap, stores each item's top and bottom
 * points, builds the divider segments and fixes the view height to the content. drawChart reads
 * the positions, cached text metrics and line heights written by onMeasure, so it relies on a
 * measure pass having run after the last change. Width comes from the parent; height always
 * follows the content.
 */
package com.lordera.hkchart.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solroro.core.utils.FontUtil;
import com.solroro.libs.R;
import com.lordera.hkchart.BaseChart;
import com.lordera.hkchart.panel.element.Bmp;
import com.lordera.hkchart.panel.element.Element;
import com.lordera.hkchart.panel.element.Item;
import com.lordera.hkchart.panel.element.Lable;
import com.lordera.hkchart.panel.element.Line;
import com.lordera.hkchart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomBasicPanel extends BaseChart {
    /**
     * Grid content; each Item holds lines of elements, and onMeasure writes layout positions back
     * into the items, lines and labels.
     */
    public List<Item> items;
    private String titleText;
    private Bitmap titleBitmap;
    private float titleTextSize = getResources().getDimension(R.dimen.text_size_level_big);
    private int titleTextColor = getResources().getColor(R.color.text_color_black);
    /**
     * Horizontal gap between the title bitmap and the title text.
     */
    private float bitmapSpace = DensityUtil.dip2px(getContext(), 7);
    /**
     * Height of the title band, set in onMeasure as the larger of the title bitmap height and the
     * title font height, or 0 without a title; drawChart centres both title parts in it.
     */
    private float titleHeight;
    private float titleBottomSpace = DensityUtil.dip2px(getContext(), 12);

    private int horizontalNum = 2;//每行2个项目
    /**
     * Gap between rows; a horizontal divider is drawn halfway through each such gap.
     */
    private float verticalSpace = DensityUtil.dip2px(getContext(), 30);

    /**
     * Each entry is one segment {startX, startY, stopX, stopY}, rebuilt on every measure pass and
     * drawn by drawChart.
     */
    private List<float[]> lines = new ArrayList<>();//所有线

    public CustomBasicPanel(Context context) {
        this(context, null);
    }

    public CustomBasicPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBasicPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the inherited showAnim and loading flags; no other setup is done here.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        showAnim = false;
        loading = false;
    }

    /**
     * Either part may be absent: a null bitmap or empty text takes no space in the title band.
     * Positions are recomputed by the measure pass that the layout request triggers.
     */
    public void initTitle(Bitmap titleBitmap, String titleText) {
        this.titleBitmap = titleBitmap;
        this.titleText = titleText;
        calculate();
        requestLayout();
    }


    /**
     * With a null list only the title is measured and no dividers are drawn; a new list is
     * measured only when the requested layout runs.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        calculate();
        requestLayout();
    }

    public List<Item> getItems(){
        return items;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        //填充完整图表内容才计算宽高
        int heightDesire = getPaddingTop();
        // Items start at twice the left padding; horizontal dividers are inset by twice this value
        // on each side.
        float startX = getPaddingLeft() * 2;
        // Reset on each pass so a removed title no longer reserves space.
        titleHeight = 0;
        if (titleBitmap != null)
            titleHeight = Math.max(titleHeight, titleBitmap.getHeight());
        if (!TextUtils.isEmpty(titleText)) {
            paintText.setTextSize(titleTextSize);
            titleHeight = Math.max(titleHeight, FontUtil.getFontHeight(paintText));
        }
        // Example: a 48 px bitmap and 40 px text give titleHeight 48, and the cursor moves down 48
        // plus titleBottomSpace.
        if (titleHeight > 0)
            heightDesire += (int) (titleHeight + titleBottomSpace);
        if (items != null) {
            int line = items.size() / horizontalNum;//行
            int left = items.size() % horizontalNum;//多余1
            // Integer division happens before widening to float: a width of 1081 gives columns 540
            // wide, and column c starts at c*540 + startX.
            float padding = viewWidth / horizontalNum;//每列宽度
            float maxHeight = 0;
            float itemWidth = 0;
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                // maxHeight restarts at each row's first column, so it ends as the tallest item of
                // that row.
                if (i % horizontalNum == 0)
                    maxHeight = 0;
                //计算每个item的宽高
                float itemHeight = 0;
                for (int j = 0; j < item.lines.length; j++) {//行
                    Line itemLine = item.lines[j];
                    // Width and height are rebuilt from zero on each pass so repeated measures do
                    // not accumulate.
                    itemLine.width = 0;
                    itemLine.height = 0;
                    for (int k = 0; k < itemLine.elements.length; k++) {
                        Element element = itemLine.elements[k];
                        // Text metrics are cached on the label here because drawChart uses
                        // textHeight, textlead and textlength without measuring again.
                        if (element instanceof Lable) {
                            Lable lable = (Lable) element;
                            paintText.setTextSize(lable.textSize);
                            paintText.setTypeface(lable.typeface);
                            itemLine.width += FontUtil.getFontlength(paintText, lable.text);
                            lable.textHeight = FontUtil.getFontHeight(paintText);
                            lable.textlead = FontUtil.getFontLeading(paintText);
                            lable.textlength = FontUtil.getFontlength(paintText, lable.text);
                            itemLine.height = Math.max(itemLine.height, lable.textHeight);
                        } else if (element instanceof Bmp) {
                            Bmp bmp = (Bmp) element;
                            if (bmp.bitmap != null) {
                                itemLine.width += bmp.bitmap.getWidth();
                                itemLine.height = Math.max(itemLine.height, bmp.bitmap.getHeight());
                            }
                        }
                        // rightSpace is added for every element, including a Bmp with a null
                        // bitmap.
                        itemLine.width += element.rightSpace;
                    }
                    itemWidth = Math.max(itemLine.width, itemWidth);
                    // Item height is the sum over its lines of topSpace plus the line's tallest
                    // element.
                    itemHeight += itemLine.topSpace + itemLine.height;
                }
                maxHeight = Math.max(maxHeight, itemHeight);
                // Every item in a row shares the row's top y; bottomPoint is that y plus this
                // item's own height, not the row height.
                item.topPoint = new PointF((i % horizontalNum) * padding + startX, heightDesire);
                item.bottomPoint = new PointF((i % horizontalNum) * padding + startX, heightDesire + itemHeight);
                // Height advances only after a row's last column or the last item. verticalSpace is
                // added only when more items follow.
                if (i % horizontalNum == horizontalNum - 1 || i == items.size() - 1) {
                    // Example: three items of heights 80, 100 and 60 with a 30 px gap, starting at
                    // cursor T. The first row ends at T+100, plus 30 puts item 3's top at T+130,
                    // and item 3 ends the content at T+190 with no trailing gap.
                    heightDesire += maxHeight;
                    if (i < items.size() - 1)
                        heightDesire += verticalSpace;
                }
            }

            // Rebuilt from scratch so the dividers match the current item count and width.
            lines.clear();
            //添加列之间的竖线
            for (int i = 0; i < horizontalNum - 1; i++) {
                // One vertical divider per column boundary, so one for two columns, running from
                // below the title band to the bottom of the last row.
                lines.add(new float[]{(i + 1) * padding,
                        getPaddingTop() + (titleHeight > 0 ? titleHeight + titleBottomSpace : 0),
                        (i + 1) * padding, heightDesire});
            }
            for (int i = 0; i < items.size(); i++) {
                // After each full row that has a following item, a divider goes at the next item's
                // top minus half the row gap, midway between the rows. Example: a next top of 230
                // with a 30 px gap gives y 215.
                if (i % horizontalNum == horizontalNum - 1 && i < items.size() - 1) {
                    Item item = items.get(i + 1);
                    lines.add(new float[]{startX * 2, item.topPoint.y - verticalSpace / 2,
                            viewWidth - startX * 2, item.topPoint.y - verticalSpace / 2});
                }
            }
        }

        // The incoming height spec is ignored: height is forced EXACTLY to the content plus bottom
        // padding, while the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightDesire + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void calculate() {

    }

    /**
     * Draws from the positions and metrics stored by onMeasure; the only thing measured here is
     * the title font height.
     */
    @Override
    public void drawChart(Canvas canvas) {
        float top = getPaddingTop();
        float left = getPaddingLeft();
        if (titleBitmap != null) {
            // The bitmap is vertically centred in the title band and pushes the text right by its
            // width plus bitmapSpace.
            canvas.drawBitmap(titleBitmap, left, top + (titleHeight - titleBitmap.getHeight()) / 2, paint);
            left += titleBitmap.getWidth() + bitmapSpace;
        }
        if (!TextUtils.isEmpty(titleText)) {
            paintText.setTextSize(titleTextSize);
            paintText.setColor(titleTextColor);
            // Text y: the band top, plus half the spare band height, plus the font leading from
            // FontUtil.
            canvas.drawText(titleText, left, top + (titleHeight - FontUtil.getFontHeight(paintText)) / 2 + FontUtil.getFontLeading(paintText), paintText);
        }
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                // y walks down the item line by line; x restarts at the item's left edge on each
                // line.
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
                            // Each label is centred vertically in its line's height, so different
                            // text sizes share one centre line.
                            float fonty = y + (itemLine.height - lable.textHeight) / 2 + lable.textlead;
                            canvas.drawText(lable.text, x, fonty, paintText);
                            x += lable.textlength;
                        } else if (element instanceof Bmp) {
                            Bmp bmp = (Bmp) element;
                            if (bmp.bitmap != null) {
                                // A hidden bitmap is not drawn but still advances x, matching the
                                // width measured in onMeasure.
                                if (bmp.show)
                                    canvas.drawBitmap(bmp.bitmap, x, y + (itemLine.height - bmp.bitmap.getHeight()) / 2, paint);
                                x += bmp.bitmap.getWidth();
                            }
                        }
                        x += element.rightSpace;
                    }
                    y += itemLine.height;
                }
            }

            // Dividers are drawn with a 1 dp stroke in a fixed light colour, and only when items
            // is non-null.
            paint.setColor(Color.parseColor("#F2F7F9"));
            paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
            for (float[] point : lines) {
                canvas.drawLine(point[0], point[1], point[2], point[3], paint);
            }
        }
    }

}
