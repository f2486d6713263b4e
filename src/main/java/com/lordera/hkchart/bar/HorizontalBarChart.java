/*
 * Draws one horizontal bar per HBar row against a value axis that always includes 0. setData
 * stores the list and starts the animation. drawChart then fits yAxisMark to the data range,
 * measures the label column, and lays out the plot box. It draws the grid lines and their marks
 * first, then each row's label and bar. paint and paintText are shared between these steps, so
 * each step sets its own text size, typeface and colour before it measures or draws. Bar lengths
 * are multiplied by animProgress, so each bar grows out of the zero line.
 */
package com.lordera.hkchart.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.solroro.core.utils.FontUtil;
import com.lordera.hkchart.BaseChart;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.HBar;
import com.lordera.hkchart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 横向柱状图
 * <p>
 * One row per HBar: its label on the left (in the x axis mark's text size), its bar from 0 to
 * the value along a horizontal value axis (the y axis mark) whose labels run along the bottom
 * and whose unit sits at the top right. Negative values go left of 0.
 */
public class HorizontalBarChart extends BaseChart {

    private YAxisMark yAxisMark = new YAxisMark.Builder(getContext()).build();
    private XAxisMark xAxisMark = new XAxisMark.Builder(getContext()).build();
    private List<HBar> data = new ArrayList<>();
    /**
     * Gap between the label column and the plot, between the plot and the bottom marks, and under
     * the unit line.
     */
    private float textSpace = DensityUtil.dip2px(getContext(), 8);

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    public void setYAxisMark(YAxisMark yAxisMark) {
        this.yAxisMark = yAxisMark;
        postInvalidate();
    }

    public void setXAxisMark(XAxisMark xAxisMark) {
        this.xAxisMark = xAxisMark;
        postInvalidate();
    }

    /**
     * null clears the chart.
     */
    public void setData(List<HBar> data) {
        // The caller's list is kept, not copied, so later changes to it appear on the next draw.
        this.data = data == null ? new ArrayList<>() : data;
        startAnim();
    }

    @Override
    public void drawChart(Canvas canvas) {
        // An empty list draws nothing, which also keeps the row-height division by data.size()
        // away from zero.
        if (data.isEmpty())
            return;
        // Both bounds start at 0, so the axis always includes 0: values 3 and 7 give [0, 7],
        // values -4 and 7 give [-4, 7].
        float min = 0, max = 0;
        for (HBar bar : data) {
            min = Math.min(min, bar.value);
            max = Math.max(max, bar.value);
        }
        // calculate writes markMin and markStep into the shared yAxisMark and raises lableNum to
        // at least 1, so the divisions by lableNum below never divide by 0.
        yAxisMark.calculate(min, max);
        // Width of the axis in data units, from markMin to getMarkMax(); values are mapped to x as
        // a fraction of it.
        double range = yAxisMark.markStep * yAxisMark.lableNum;

        //左侧分类文字的宽度
        paintText.setTextSize(xAxisMark.textSize);
        paintText.setTypeface(Typeface.DEFAULT);
        // The widest row label sets where the plot starts; a null label measures as empty.
        float labelWidth = 0;
        for (HBar bar : data)
            labelWidth = Math.max(labelWidth, FontUtil.getFontlength(paintText, bar.label == null ? "" : bar.label));

        //底部刻度，最右一个刻度文字居中在右边界上，留出它的一半
        paintText.setTextSize(yAxisMark.textSize);
        paintText.setTypeface(yAxisMark.numberTypeface);
        float markHeight = FontUtil.getFontHeight(paintText);
        float markLead = FontUtil.getFontLeading(paintText);
        String lastMark = yAxisMark.getMarkText(yAxisMark.getMarkMax());
        boolean hasUnit = yAxisMark.unit != null && yAxisMark.unit.length() > 0;
        float left = rectChart.left + labelWidth + textSpace;
        // The right edge is pulled in by half the last mark's width, so that mark can be centred
        // on the edge without being clipped.
        float right = rectChart.right - FontUtil.getFontlength(paintText, lastMark) / 2;
        // A line is reserved above the plot for the unit only when the unit is non-empty.
        float top = rectChart.top + (hasUnit ? markHeight + textSpace : 0);
        float bottom = rectChart.bottom - markHeight - textSpace;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#E6E6E6"));
        paintText.setColor(yAxisMark.textColor);
        // lableNum + 1 grid lines are evenly spaced from markMin to the top mark; with lableNum 5
        // they sit at 0, 1/5 … 5/5 of the width.
        for (int i = 0; i <= yAxisMark.lableNum; i++) {
            float x = left + (right - left) * i / yAxisMark.lableNum;
            canvas.drawLine(x, top, x, bottom, paint);
            String text = yAxisMark.getMarkText(yAxisMark.markMin + yAxisMark.markStep * i);
            // Each mark is centred under its grid line, one textSpace below the plot.
            canvas.drawText(text, x - FontUtil.getFontlength(paintText, text) / 2, bottom + textSpace + markLead, paintText);
        }
        // The unit is right-aligned to the chart's edge on the reserved top line.
        if (hasUnit)
            canvas.drawText(yAxisMark.unit, rectChart.right - FontUtil.getFontlength(paintText, yAxisMark.unit), rectChart.top + markLead, paintText);

        //每行：分类文字和柱子
        float rowHeight = (bottom - top) / data.size();
        // A bar is half its row high, capped at 16 (dip2px) so rows with plenty of room keep thin
        // bars.
        float barHeight = Math.min(rowHeight / 2, DensityUtil.dip2px(getContext(), 16));
        // x of value 0. markMin is never above 0 here, so zeroX lies in the plot; markMin -5, step
        // 5, lableNum 3 gives range 15 and puts 0 a third of the way in.
        float zeroX = (float) (left + (0 - yAxisMark.markMin) / range * (right - left));
        paintText.setTextSize(xAxisMark.textSize);
        paintText.setTypeface(Typeface.DEFAULT);
        paintText.setColor(xAxisMark.textColor);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < data.size(); i++) {
            HBar bar = data.get(i);
            // Row i is centred in the i-th equal slice of the plot height.
            float centerY = top + rowHeight * (i + 0.5f);
            // Labels are left-aligned at the chart's edge; getFontHeight and getFontLeading turn
            // the row centre into a baseline.
            canvas.drawText(bar.label == null ? "" : bar.label, rectChart.left,
                    centerY - FontUtil.getFontHeight(paintText) / 2 + FontUtil.getFontLeading(paintText), paintText);
            // The animated value is mapped with the same markMin and range as the grid, so at full
            // progress the bar ends exactly on its value.
            float x = (float) (left + (bar.value * animProgress - yAxisMark.markMin) / range * (right - left));
            // Colours go by row index and wrap round DEFAULT_COLORS.
            paint.setColor(DEFAULT_COLORS[i % DEFAULT_COLORS.length]);
            // min and max order the edges, so a negative bar extends left from zeroX instead of
            // forming an inverted rectangle.
            canvas.drawRect(Math.min(x, zeroX), centerY - barHeight / 2, Math.max(x, zeroX), centerY + barHeight / 2, paint);
        }
    }
}
