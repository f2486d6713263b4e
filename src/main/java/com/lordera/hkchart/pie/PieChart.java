/*
 * Draws a ring chart with optional tags and an optional legend. setData copies the list and starts
 * the animation. Each drawChart totals the values and splits the width when the legend is shown.
 * It measures the widest tag so the radius leaves room for it, then draws the slices with their
 * tags, the centre text block and the legend, in that order. valueText formats every number for
 * both tags and legend according to tagType. paint and paintText are shared, so each step resets
 * the style, stroke width, size, typeface and colour it needs, and drawTag changes the stroke
 * width that the slice loop then restores.
 */
package com.lordera.hkchart.pie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.solroro.core.utils.FontUtil;
import com.lordera.hkchart.BaseChart;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 环形扇形图
 * <p>
 * Slices run clockwise from 12 o'clock, slice i in colors[i] (wrapping round). With the legend
 * shown the ring takes one half of the width (the left one with setPieLeft(true)) and the legend
 * the other: a colour dot, the name and the value per row. Tags put each non-zero value at the
 * end of a short line out of its slice. When the total is 0 the whole ring is drawn in
 * {@link #emptyColor}. Values in the legend and tags follow the tag type: Integer rounds, Float
 * keeps two decimals, Percent shows the slice's share of the total.
 */
public class PieChart extends BaseChart {

    /** 无数据时整个环的颜色 */
    public static int emptyColor = Color.parseColor("#E6E6E6");

    private List<PieChartData> data = new ArrayList<>();
    private List<CenterText> centerTexts = new ArrayList<>();
    private int[] colors = DEFAULT_COLORS;
    /**
     * The legend is off until showLable(true).
     */
    private boolean showLable = false;
    private boolean pieLeft = true;
    private boolean showPieTag = true;
    private MarkType tagType = MarkType.Float;
    private Typeface numberTypeface = Typeface.DEFAULT;
    private float lableTextSize = DensityUtil.sp2px(getContext(), 12);
    private float tagTextSize = DensityUtil.sp2px(getContext(), 10);
    private float tagLine = DensityUtil.dip2px(getContext(), 8);
    /**
     * Gap used for the tag's horizontal stub and for legend padding.
     */
    private float space = DensityUtil.dip2px(getContext(), 6);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    /** 显示图例（名称和值） */
    public void showLable(boolean showLable) {
        this.showLable = showLable;
        postInvalidate();
    }

    /** true：环在左，图例在右；false 反之 */
    public void setPieLeft(boolean pieLeft) {
        this.pieLeft = pieLeft;
        postInvalidate();
    }

    public void showPieTag(boolean showPieTag) {
        this.showPieTag = showPieTag;
        postInvalidate();
    }

    public void setTagType(MarkType tagType) {
        this.tagType = tagType;
        postInvalidate();
    }

    public void setNumberTypeface(Typeface numberTypeface) {
        this.numberTypeface = numberTypeface == null ? Typeface.DEFAULT : numberTypeface;
        postInvalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors == null || colors.length == 0 ? DEFAULT_COLORS : colors;
        postInvalidate();
    }

    /**
     * null clears the chart, its centre text included. The slices are copied: a caller may fill
     * the same list again for another chart (FragmentElectric does).
     */
    public void setData(List<PieChartData> data) {
        // Only the list is copied; the PieChartData objects are shared with the caller.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        // Centre texts are cleared only for null; an empty list keeps them, but drawChart draws
        // nothing while data is empty.
        if (data == null)
            centerTexts = new ArrayList<>();
        startAnim();
    }

    public void setCenterText(List<CenterText> centerTexts) {
        this.centerTexts = centerTexts == null ? new ArrayList<>() : centerTexts;
        postInvalidate();
    }

    /**
     * Plain sum of the values, so a negative value lowers the total.
     */
    public float getTotal() {
        float total = 0;
        for (PieChartData one : data)
            total += one.value;
        return total;
    }

    private String valueText(float value, float total) {
        switch (tagType) {
            case Integer:
                return String.valueOf(Math.round(value));
            case Percent:
                // Share of the total with one decimal: 25 of 200 gives "12.5%". A zero total shows
                // 0.0%.
                return YAxisMark.formattedDecimal(total == 0 ? 0 : value / total * 100, 1) + "%";
            default:
                // Float keeps two decimals, rounded half up: 3.14159 gives "3.14".
                return YAxisMark.formattedDecimal(value, 2);
        }
    }

    @Override
    public void drawChart(Canvas canvas) {
        if (data.isEmpty())
            return;
        float total = getTotal();
        // With the legend the ring's area is half the chart width, without it the full width.
        float pieWidth = showLable ? rectChart.width() / 2 : rectChart.width();
        paintText.setTextSize(tagTextSize);
        paintText.setTypeface(numberTypeface);
        float tagHeight = FontUtil.getFontHeight(paintText);
        float tagWidth = 0;
        // All values are measured, including zero ones that draw no tag, so the radius stays the
        // same whatever the values.
        if (showPieTag) {
            for (PieChartData one : data)
                tagWidth = Math.max(tagWidth, FontUtil.getFontlength(paintText, valueText(one.value, total)));
        }
        //标签在环外：斜线 tagLine，横线 space，再是文字
        float radius = showPieTag ? Math.min(pieWidth / 2 - tagLine - space - tagWidth, rectChart.height() / 2 - tagLine - tagHeight / 2)
                : Math.min(pieWidth, rectChart.height()) / 2;
        // A floor of 10 (dip2px) keeps a ring visible in tight views, even if the tags then
        // overlap.
        radius = Math.max(radius, DensityUtil.dip2px(getContext(), 10));
        float cx = pieLeft ? rectChart.left + pieWidth / 2 : rectChart.right - pieWidth / 2;
        float cy = centerPoint.y;
        float ringWidth = radius * 0.35f;
        // The arc is stroked along its middle radius, so the ring runs from radius - ringWidth out
        // to radius, with ringWidth 35% of radius.
        float mid = radius - ringWidth / 2;
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        // A zero total draws one full ring and avoids dividing by 0 in the sweep.
        if (total == 0) {
            paint.setColor(emptyColor);
            canvas.drawArc(oval, -90, 360, false, paint);
        } else {
            float start = -90;
            for (int i = 0; i < data.size(); i++) {
                // Each sweep is the slice's share of 360 times animProgress, so all slices grow
                // together and the ring closes at full progress; values 1 and 3 sweep 90 and 270.
                float sweep = data.get(i).value / total * 360 * animProgress;
                // Reset for every slice because drawTag sets the stroke width to 1.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ringWidth);
                paint.setColor(colors[i % colors.length]);
                canvas.drawArc(oval, start, sweep, false, paint);
                // The tag sits at the slice's middle angle, in the same degrees drawArc uses.
                if (showPieTag && data.get(i).value != 0)
                    drawTag(canvas, cx, cy, radius, start + sweep / 2, valueText(data.get(i).value, total), colors[i % colors.length]);
                start += sweep;
            }
        }

        //中心文字，多行整体居中
        float textsHeight = 0;
        // The total height is summed first so the whole block can be centred on cy.
        for (CenterText text : centerTexts) {
            paintText.setTextSize(text.textSize);
            textsHeight += FontUtil.getFontHeight(paintText);
        }
        float top = cy - textsHeight / 2;
        for (CenterText text : centerTexts) {
            String str = text.text == null ? "" : text.text;
            paintText.setTextSize(text.textSize);
            paintText.setColor(text.textColor);
            paintText.setTypeface(text.typeface == null ? Typeface.DEFAULT : text.typeface);
            // Each line is centred horizontally on cx and stacked under the one before.
            canvas.drawText(str, cx - FontUtil.getFontlength(paintText, str) / 2, top + FontUtil.getFontLeading(paintText), paintText);
            top += FontUtil.getFontHeight(paintText);
        }

        if (showLable)
            drawLable(canvas, pieLeft ? rectChart.left + pieWidth : rectChart.left, pieWidth, cy, total);
    }

    private void drawTag(Canvas canvas, float cx, float cy, float radius, float angle, String text, int color) {
        // From the outer edge at angle, a line runs tagLine outwards, then a stub of space runs
        // horizontally away from the ring. At 0° (3 o'clock) the text starts at the stub's end; at
        // 180° it ends there.
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float x1 = cx + radius * cos, y1 = cy + radius * sin;
        float x2 = cx + (radius + tagLine) * cos, y2 = cy + (radius + tagLine) * sin;
        float x3 = cos >= 0 ? x2 + space : x2 - space;
        // The style stays STROKE from the slice loop, so both lines draw one pixel wide.
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
        canvas.drawLine(x2, y2, x3, y2, paint);
        paintText.setTextSize(tagTextSize);
        paintText.setTypeface(numberTypeface);
        paintText.setColor(color);
        float width = FontUtil.getFontlength(paintText, text);
        // The text is vertically centred on the stub's y.
        canvas.drawText(text, cos >= 0 ? x3 : x3 - width,
                y2 - FontUtil.getFontHeight(paintText) / 2 + FontUtil.getFontLeading(paintText), paintText);
    }

    /**
     * Legend rows, centred on cy: a colour dot, the name, and the value right-aligned.
     */
    private void drawLable(Canvas canvas, float left, float width, float cy, float total) {
        paintText.setTextSize(lableTextSize);
        float textHeight = FontUtil.getFontHeight(paintText);
        // Each legend row is the text height plus space above and below.
        float rowHeight = textHeight + space * 2;
        float dot = DensityUtil.dip2px(getContext(), 4);
        // The rows form one block centred on cy.
        float top = cy - rowHeight * data.size() / 2;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < data.size(); i++) {
            PieChartData one = data.get(i);
            float centerY = top + rowHeight * (i + 0.5f);
            float baseLine = centerY - textHeight / 2 + FontUtil.getFontLeading(paintText);
            paint.setColor(colors[i % colors.length]);
            // A dot of radius 4 (dip2px) sits one space in from the legend's left edge.
            canvas.drawCircle(left + space + dot, centerY, dot, paint);
            paintText.setTypeface(Typeface.DEFAULT);
            paintText.setColor(Color.parseColor("#666666"));
            // The name starts one space after the dot; a null name draws as empty.
            canvas.drawText(one.name == null ? "" : one.name, left + space * 2 + dot * 2, baseLine, paintText);
            String value = valueText(one.value, total);
            paintText.setTypeface(numberTypeface);
            paintText.setColor(Color.parseColor("#333333"));
            // The value is right-aligned to the legend's right edge.
            canvas.drawText(value, left + width - FontUtil.getFontlength(paintText, value), baseLine, paintText);
        }
    }
}
