/*
 * Vertical bar chart on top of AxisChart. Each Bar fills one slot with its values side by side,
 * coloured by their index in barColor. getRange starts from 0 so the value axis always includes
 * zero, and drawData grows each bar from that zero line as animProgress rises. getItemSpace fits
 * every bar into the plot, or, with scrollAble, lableNum bars per page.
 */
package com.lordera.hkchart.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lordera.hkchart.AxisChart;
import com.lordera.hkchart.data.Bar;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 竖直柱状图
 * <p>
 * One slot per Bar, its values side by side in barColor[j]. The value axis always takes in 0,
 * so bars rise from 0 (or hang from it when negative). Scrollable, a page holds as many bars as
 * the x axis has labels; otherwise every bar fits.
 */
public class BarChart extends AxisChart {

    /**
     * Holds the caller's list itself; setData swaps it and triggers the relayout.
     */
    private List<Bar> data = new ArrayList<>();
    private int[] barColor = DEFAULT_COLORS;
    private boolean scrollAble;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBarColor(int[] barColor) {
        // A null or empty array falls back to the defaults; colours repeat when a bar has more
        // values than colours.
        this.barColor = barColor == null || barColor.length == 0 ? DEFAULT_COLORS : barColor;
        postInvalidate();
    }

    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
        // Recalculates because the setting changes space and with it the scroll range.
        calculate();
        postInvalidate();
    }

    /**
     * null clears the chart.
     */
    public void setData(List<Bar> data) {
        this.data = data == null ? new ArrayList<>() : data;
        onDataChanged();
    }

    private static float valueOf(List<Float> values, int index) {
        Float value = values.get(index);
        // A null value counts as 0 both in the range and in the bar height.
        return value == null ? 0 : value;
    }

    @Override
    protected int getCount() {
        return data.size();
    }

    @Override
    protected String getXLabel(int index) {
        return data.get(index).xLabel;
    }

    @Override
    protected float[] getRange() {
        // Starting both ends at 0 keeps zero on the axis, so all-positive data still rises from 0.
        float min = 0, max = 0;
        for (Bar bar : data) {
            for (int j = 0; bar.values != null && j < bar.values.size(); j++) {
                min = Math.min(min, valueOf(bar.values, j));
                max = Math.max(max, valueOf(bar.values, j));
            }
        }
        return new float[]{min, max};
    }

    @Override
    protected float getItemSpace(float plotWidth) {
        // With lableNum 6 and a 300 plot, a scrollable chart gets space 50; a fixed chart of 12
        // bars gets 25.
        int perPage = scrollAble ? Math.max(xAxisMark.lableNum, 1) : getCount();
        return plotWidth / perPage;
    }

    @Override
    protected boolean isBar() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        float zeroY = valueY(0);
        for (int i = 0; i < data.size(); i++) {
            List<Float> values = data.get(i).values;
            if (values == null || values.isEmpty())
                continue;
            //柱组占格子的一半宽，居中
            float barWidth = space / 2 / values.size();
            float left = itemX(i) - space / 4;
            for (int j = 0; j < values.size(); j++) {
                // Scaling by animProgress moves each top from the zero line to its value during
                // the entry animation.
                float y = valueY(valueOf(values, j) * animProgress);
                paint.setColor(barColor[j % barColor.length]);
                canvas.drawRect(left + barWidth * j, Math.min(y, zeroY), left + barWidth * (j + 1), Math.max(y, zeroY), paint);
            }
        }
    }

    @Override
    protected List<Float> getFocusValues(int index) {
        // Returns the bar's own values, so null entries are skipped in the focus panel.
        return data.get(index).values == null ? new ArrayList<>() : data.get(index).values;
    }
}
