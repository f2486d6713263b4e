/*
 * Plots one or more series of LinePoint on the AxisChart base, where point j of every series
 * shares the x of itemX(j). The point count is the longest series. getItemSpace turns pageShowNum
 * and the zoom factor into point spacing, clamping the zoom as it does so. A pinch changes scale,
 * re-runs calculate and moves scrollx so the content under the fingers stays put. Touch focus
 * draws a dot on every series at the chosen index. It lists their values and builds a header by
 * reformatting the point's key with the pattern in focusPanelText[0]. A null series is skipped
 * wherever the series are walked.
 */
package com.lordera.hkchart.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.lordera.hkchart.AxisChart;
import com.lordera.hkchart.data.LinePoint;
import com.lordera.hkchart.utils.DensityUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Describe: 折线图，可多条线
 * <p>
 * Series i is drawn in lineColor[i] (wrapping round). pageShowNum points fill the width; more
 * scroll, and with setScaleAble a pinch zooms between "all points fit" and four times closer.
 */
public class LineChart extends AxisChart {

    public enum LineType {
        /** 折线 */
        BROKEN,
        /** 曲线 */
        CURVE
    }

    private List<List<LinePoint>> data = new ArrayList<>();
    private int[] lineColor = DEFAULT_COLORS;
    private LineType lineType = LineType.BROKEN;
    /**
     * How many points one unscaled page shows; setPageShowNum keeps it at 2 or more.
     */
    private int pageShowNum = 10;
    private boolean scaleAble;
    /** 缩放倍数，1 为一页 pageShowNum 个点 */
    private float scale = 1;
    private float lineWidth = DensityUtil.dip2px(getContext(), 1.5f);
    private float pointRadius = DensityUtil.dip2px(getContext(), 3);
    /**
     * Fed only from onTouchEvent, and only when scaling is enabled and there are points.
     */
    private ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLineColor(int[] lineColor) {
        this.lineColor = lineColor == null || lineColor.length == 0 ? DEFAULT_COLORS : lineColor;
        postInvalidate();
    }

    public void setLineType(LineType lineType) {
        this.lineType = lineType;
        postInvalidate();
    }

    /** 一页显示的点数，其余的滚动查看 */
    public void setPageShowNum(int pageShowNum) {
        // calculate() re-derives the layout, and with it the spacing, from the new page size.
        this.pageShowNum = Math.max(pageShowNum, 2);
        calculate();
        postInvalidate();
    }

    /** false：新数据时显示最后一页 */
    public void setShowBegin(boolean showBegin) {
        // Only stored; it takes effect when new data arrives and triggers no redraw.
        this.showBegin = showBegin;
    }

    public void setScaleAble(boolean scaleAble) {
        this.scaleAble = scaleAble;
    }

    /**
     * One list per series; null clears the chart.
     */
    public void setData(List<List<LinePoint>> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Zoom resets so new data starts at one page of pageShowNum points.
        scale = 1;
        onDataChanged();
    }

    @Override
    protected int getCount() {
        int count = 0;
        // Series may differ in length; the longest one sets the count, and shorter ones just stop
        // early.
        for (List<LinePoint> line : data)
            count = Math.max(count, line == null ? 0 : line.size());
        return count;
    }

    /** index 处的第一个点 */
    private LinePoint pointAt(int index) {
        // Takes the first non-null series that reaches index, so labels and keys come from the
        // earliest series long enough.
        for (List<LinePoint> line : data)
            if (line != null && index < line.size())
                return line.get(index);
        return null;
    }

    @Override
    protected String getXLabel(int index) {
        LinePoint point = pointAt(index);
        return point == null ? "" : point.xLabel;
    }

    @Override
    protected float[] getRange() {
        // Unlike the bar charts, the range is the data's own min and max and need not include 0.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (List<LinePoint> line : data) {
            if (line == null)
                continue;
            for (LinePoint point : line) {
                min = Math.min(min, point.value);
                max = Math.max(max, point.value);
            }
        }
        return new float[]{min, max};
    }

    @Override
    protected float getItemSpace(float plotWidth) {
        int count = getCount();
        // n points span n - 1 gaps: plotWidth 900, 30 points and a page of 10 give a base spacing
        // of 100.
        float base = plotWidth / Math.max(Math.min(count, pageShowNum) - 1, 1);
        //最小缩放到所有点排满一页
        float minScale = Math.min(1, plotWidth / Math.max(count - 1, 1) / base);
        // Clamps the stored scale itself, so a pinch past either limit has no further effect.
        scale = Math.max(minScale, Math.min(4, scale));
        return base * scale;
    }

    @Override
    protected boolean isBar() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        //入场动画：从左向右展开
        canvas.clipRect(rectPlot.left, rectChart.top, rectPlot.left + rectPlot.width() * animProgress, rectPlot.bottom + 1);
        paint.setStrokeWidth(lineWidth);
        for (int i = 0; i < data.size(); i++) {
            List<LinePoint> line = data.get(i);
            if (line == null || line.isEmpty())
                continue;
            paint.setColor(lineColor[i % lineColor.length]);
            // A single point would give a path with only a moveTo, so it is drawn as a dot
            // instead.
            if (line.size() == 1) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(itemX(0), valueY(line.get(0).value), pointRadius, paint);
                continue;
            }
            Path path = new Path();
            float lastX = 0, lastY = 0;
            for (int j = 0; j < line.size(); j++) {
                float x = itemX(j), y = valueY(line.get(j).value);
                if (j == 0) {
                    path.moveTo(x, y);
                } else if (lineType == LineType.CURVE) {
                    //控制点取两点中间的x，曲线不会越过两端点的高度
                    float midX = (lastX + x) / 2;
                    // Both control points share midX, giving flat tangents at each point: (0, 10)
                    // to (100, 50) uses controls (50, 10) and (50, 50).
                    path.cubicTo(midX, lastY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            // The style is set here because the single-point branch leaves the paint in FILL.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void drawFocusPoint(Canvas canvas, int index, float x) {
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < data.size(); i++) {
            List<LinePoint> line = data.get(i);
            if (line == null || index >= line.size())
                continue;
            paint.setColor(lineColor[i % lineColor.length]);
            canvas.drawCircle(x, valueY(line.get(index).value), pointRadius, paint);
        }
    }

    @Override
    protected List<Float> getFocusValues(int index) {
        List<Float> values = new ArrayList<>();
        for (List<LinePoint> line : data)
            values.add(line == null || index >= line.size() ? null : line.get(index).value);
        return values;
    }

    /**
     * With a date pattern in slot 0, the point's key (or its x label when it has none) is read
     * with that pattern and written back in it, so "yyyy-MM" turns "2021-03-05 10:00:00" into
     * "2021-03"; text that does not read as a date is shown as it is. An empty pattern shows the
     * x label.
     */
    @Override
    protected String getFocusHeader(int index) {
        LinePoint point = pointAt(index);
        if (point == null)
            return "";
        // Relies on focusPanelText having a slot 0.
        String pattern = focusPanelText[0].text;
        String source = point.key != null ? point.key : point.xLabel;
        if (TextUtils.isEmpty(pattern) || source == null)
            return point.xLabel;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Parsing with a ParsePosition returns null rather than throwing when the text does
            // not match, and ignores any text after the matched part.
            Date date = format.parse(source, new ParsePosition(0));
            return date == null ? source : format.format(date);
        } catch (IllegalArgumentException e) {
            return source;
        }
    }

    @Override
    protected boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event first, then the base handling runs for every event.
        if (scaleAble && getCount() > 0)
            scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            //以两指中心为锚点缩放
            float oldSpace = space;
            // The focus point's distance from the start of the content, measured at the old
            // spacing; scrollx is 0 or negative.
            float contentX = detector.getFocusX() - rectPlot.left - scrollx;
            // Scale may leave [minScale, 4] here; getItemSpace clamps it when the spacing is next
            // derived.
            scale *= detector.getScaleFactor();
            calculate();
            // Keeps the same content point under the fingers. Focus 300 past the plot's left edge
            // with scrollx -200 gives contentX 500. If the spacing doubles, that point moves to
            // 1000, so scrollx becomes 300 - 1000 = -700, limited to [scrollMin, 0].
            scrollx = Math.max(scrollMin, Math.min(0, detector.getFocusX() - rectPlot.left - contentX * space / oldSpace));
            postInvalidate();
            return true;
        }
    }
}
