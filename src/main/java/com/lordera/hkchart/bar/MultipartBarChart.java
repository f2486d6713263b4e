/*
 * Draws a stacked column chart by filling in the hooks of AxisChart: the count, the x labels, the
 * value range, the slot width, the drawing and the focus values. The data list and the config are
 * the only state of its own. setChartConfig copies the config's marks, focus texts and animation
 * flag into the base fields before it recalculates the layout. drawData keeps reading bar width,
 * spacing ratio and colours from the config on every draw. Positive and negative segments of a
 * column are stacked separately from 0, and getRange sums them the same way, so the tallest stack
 * fits the axis.
 */
package com.lordera.hkchart.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lordera.hkchart.AxisChart;
import com.lordera.hkchart.config.MultipartBarConfig;
import com.lordera.hkchart.config.MultipartBarData;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 多段（堆叠）柱状图
 * <p>
 * One column per MultipartBarData, its segments stacked from 0 upwards (negative ones
 * downwards) in the config's barColor[segment]. All columns fit the width (SHOW_ALL); a column
 * is barWidth wide unless the spacing would not fit, then narrower. The focus panel lists the
 * segments and, in the row after them, their total.
 */
public class MultipartBarChart extends AxisChart {

    private MultipartBarConfig config = new MultipartBarConfig(getContext());
    private List<MultipartBarData> datas = new ArrayList<>();

    public MultipartBarChart(Context context) {
        this(context, null);
    }

    public MultipartBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipartBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The config's objects are taken by reference. The fields are set before calculate(), so the
     * new layout uses the new marks.
     */
    public void setChartConfig(MultipartBarConfig config) {
        this.config = config;
        xAxisMark = config.getXAxisMark();
        yAxisMark = config.getYAxisMark();
        focusPanelText = config.getFocusPanelText();
        showAnim = config.isShowAnim();
        calculate();
        postInvalidate();
    }

    /**
     * null clears the chart.
     */
    public void setDatas(List<MultipartBarData> datas) {
        // The list is kept as given; onDataChanged takes over from here.
        this.datas = datas == null ? new ArrayList<>() : datas;
        onDataChanged();
    }

    /** 各段的值，null 记为 0 */
    private static float segment(MultipartBarData data, int index) {
        // Callers pass only indexes below segmentCount, so segments is non-null and index is in
        // range.
        Float value = data.segments.get(index);
        return value == null ? 0 : value;
    }

    private static int segmentCount(MultipartBarData data) {
        // A null segment list is an empty column: it still takes a slot and a label but draws
        // nothing.
        return data.segments == null ? 0 : data.segments.size();
    }

    @Override
    protected int getCount() {
        return datas.size();
    }

    @Override
    protected String getXLabel(int index) {
        return datas.get(index).xLabel;
    }

    @Override
    protected float[] getRange() {
        // Range is taken over stack sums, not single values. Segments 3, -2, 4 give up 7 and down
        // -2. Both bounds start at 0, so 0 is always on the axis.
        float min = 0, max = 0;
        for (MultipartBarData data : datas) {
            float up = 0, down = 0;
            for (int j = 0; j < segmentCount(data); j++) {
                if (segment(data, j) >= 0)
                    up += segment(data, j);
                else
                    down += segment(data, j);
            }
            max = Math.max(max, up);
            min = Math.min(min, down);
        }
        return new float[]{min, max};
    }

    @Override
    protected float getItemSpace(float plotWidth) {
        // Each column gets an equal share of the plot width, so all columns fit without scrolling.
        return plotWidth / getCount();
    }

    @Override
    protected boolean isBar() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        int[] colors = config.getBarColor() == null || config.getBarColor().length == 0 ? DEFAULT_COLORS : config.getBarColor();
        // A bar plus its gap of spacingRatio × bar must fit one slot: with a 30-pixel slot and
        // ratio 1 the bar is at most 15, so a configured 20 shrinks to 15.
        float barWidth = Math.min(config.getBarWidth(), space / (1 + config.getSpacingRatio()));
        for (int i = 0; i < datas.size(); i++) {
            MultipartBarData data = datas.get(i);
            // The bar is centred on its slot's x.
            float left = itemX(i) - barWidth / 2;
            float up = 0, down = 0;
            for (int j = 0; j < segmentCount(data); j++) {
                // Every segment is scaled by animProgress, so the whole stack grows in proportion.
                float value = segment(data, j) * animProgress;
                // Positives stack up from the running top and negatives down from the running
                // bottom: 3, -2, 4 fill [0, 3], [-2, 0] and [3, 7].
                float from = value >= 0 ? up : down;
                float to = from + value;
                if (value >= 0)
                    up = to;
                else
                    down = to;
                // Colour goes by segment index, wrapping round the colour array.
                paint.setColor(colors[j % colors.length]);
                // valueY flips direction, so min and max put the rectangle's top above its bottom
                // for both signs.
                canvas.drawRect(left, Math.min(valueY(from), valueY(to)), left + barWidth, Math.max(valueY(from), valueY(to)), paint);
            }
        }
    }

    @Override
    protected List<Float> getFocusValues(int index) {
        // Returns each segment (null as 0) and then their signed sum: 3, -2, 4 gives [3, -2, 4,
        // 5]. A null segment list gives just [0].
        MultipartBarData data = datas.get(index);
        List<Float> values = new ArrayList<>();
        float total = 0;
        for (int j = 0; j < segmentCount(data); j++) {
            values.add(segment(data, j));
            total += segment(data, j);
        }
        values.add(total);
        return values;
    }
}
