/*
 * Draws each chart type at 400×200 into a bitmap with native graphics and checks pixel colours at
 * points computed from the chart's own plot rectangle and item positions, while recording each
 * string passed to drawText. draw lays the view out once and captures its text, near and bounds
 * search the pixels, touch sends a tap or a drag, and y turns a value into a pixel row. Every test
 * ends by setting null data and expecting no series colour and no text. The plain Application in
 * Config keeps the app's own application class out of these tests.
 */
package com.lordera.hkchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lordera.hkchart.bar.BarChart;
import com.lordera.hkchart.bar.HorizontalBarChart;
import com.lordera.hkchart.bar.MultipartBarChart;
import com.lordera.hkchart.config.MarkType;
import com.lordera.hkchart.config.MultipartBarConfig;
import com.lordera.hkchart.config.MultipartBarData;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.Bar;
import com.lordera.hkchart.data.FocusPanelText;
import com.lordera.hkchart.data.HBar;
import com.lordera.hkchart.data.LinePoint;
import com.lordera.hkchart.line.LineChart;
import com.lordera.hkchart.pie.CenterText;
import com.lordera.hkchart.pie.PieChart;
import com.lordera.hkchart.pie.PieChartData;
import com.lordera.hkchart.title.BarTitle;
import com.lordera.hkchart.title.PieTitle;
import com.lordera.hkchart.utils.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each chart drawn into a bitmap: colours at the points the data puts them, the texts drawn,
 * and a blank view after null data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ChartsTest {
    /**
     * Opaque colours compared exactly, so blended edge pixels never match; probes aim inside bars
     * and lines, not at their edges.
     */
    private static final int RED = Color.RED, BLUE = Color.BLUE;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Emptied at the start of every draw, so it only holds the texts of the latest frame.
     */
    private final List<String> texts = new ArrayList<>();

    private Bitmap draw(View view) {
        // The view is laid out only on its first draw; later draws after setData keep the same
        // 400×200 size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 400, 200);
        }
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        texts.clear();
        // Only drawText(String, float, float, Paint) is overridden; text drawn through any other
        // overload is not recorded.
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return bitmap;
    }

    /** 颜色在 (x, y) 附近 2 像素内出现 */
    private static boolean near(Bitmap b, float x, float y, int color) {
        // Searches a 5×5 window around the truncated point and skips coordinates outside the
        // bitmap.
        for (int i = (int) x - 2; i <= x + 2; i++)
            for (int j = (int) y - 2; j <= y + 2; j++)
                if (i >= 0 && j >= 0 && i < b.getWidth() && j < b.getHeight() && b.getPixel(i, j) == color)
                    return true;
        return false;
    }

    /** 该颜色像素的 {minX, maxX, minY, maxY}，没有时为 null */
    private static int[] bounds(Bitmap b, int color) {
        int[] r = null;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == color)
                    r = r == null ? new int[]{x, x, y, y} : new int[]{Math.min(r[0], x), Math.max(r[1], x), Math.min(r[2], y), Math.max(r[3], y)};
        return r;
    }

    private static void touch(View view, float... xs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first point is DOWN, the last UP and any between MOVE, each 20 ms apart at y =
            // 100; two equal points make a tap, and (300, 250, 100, 100) drags 200 px to the left.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], 100, 0));
        }
    }

    private YAxisMark yMark(MarkType type, int lableNum, String unit) {
        return new YAxisMark.Builder(context).markType(type).lableNum(lableNum).digits(0).unit(unit).build();
    }

    private float y(AxisChart chart, float value, float axisMax) {
        // Linear mapping that assumes the axis starts at 0: value 0 gives rectPlot.bottom and
        // axisMax gives the top; with a plot 150 px high, 20 on a 0..25 axis is bottom − 120.
        return chart.rectPlot.bottom - value / axisMax * chart.rectPlot.height();
    }

    @Test
    public void barChartDrawsBarsToScaleScrollsAndClears() {
        BarChart chart = new BarChart(context);
        chart.setYAxisMark(yMark(MarkType.Integer, 5, "m³"));
        chart.setBarColor(new int[]{RED});
        chart.setData(Arrays.asList(new Bar("d1", Collections.singletonList(10f)), new Bar("d2", Collections.singletonList(20f)),
                new Bar("d3", Collections.singletonList(null))));
        // 入场动画：柱子从 0 长到数值
        assertFalse(near(draw(chart), chart.itemX(1), y(chart, 19, 25), RED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap b = draw(chart);
        // 0..25：d2 顶在 20，d1 顶在 10，d3 为 0
        assertTrue(near(b, chart.itemX(1), y(chart, 19, 25), RED));
        assertFalse(near(b, chart.itemX(1), y(chart, 21, 25), RED));
        assertTrue(near(b, chart.itemX(0), y(chart, 9, 25), RED));
        assertFalse(near(b, chart.itemX(0), y(chart, 11, 25), RED));
        assertFalse(near(b, chart.itemX(2), y(chart, 1, 25), RED));
        assertTrue(texts.containsAll(Arrays.asList("0", "5", "10", "15", "20", "25", "m³", "d1", "d2", "d3")));

        // 可滚动：一页 5 根，左滑后看到后面的
        List<Bar> bars = new ArrayList<>();
        // Ten bars valued 0 to 9, labelled d0 to d9.
        for (int i = 0; i < 10; i++)
            bars.add(new Bar("d" + i, Collections.singletonList((float) i)));
        chart.setScrollAble(true);
        chart.setData(bars);
        draw(chart);
        // The first page holds five bars, d0 to d4.
        assertTrue(texts.contains("d4") && !texts.contains("d5"));
        // Down at 300, moves to 250 and 100, up at 100: a drag of 200 px to the left.
        touch(chart, 300, 250, 100, 100);
        draw(chart);
        // After the drag d6 is on screen and d0 is not.
        assertTrue(texts.contains("d6") && !texts.contains("d0"));

        chart.setData(null);
        assertEquals(null, bounds(draw(chart), RED));
        assertTrue(texts.isEmpty());
    }

    @Test
    public void lineChartDrawsEachSeriesOpensAtTheEndAndShowsTheFocusPanel() {
        LineChart chart = new LineChart(context);
        // Animation off, so the first draw already shows the final lines.
        chart.setShowAnim(false);
        chart.setYAxisMark(yMark(MarkType.Float, 4, "kW"));
        chart.setLineColor(new int[]{RED, BLUE});
        chart.setFocusPanelText(new FocusPanelText[]{new FocusPanelText(true, 20, Color.BLACK, "yyyy-MM"),
                new FocusPanelText(true, 20, Color.BLACK, "A："), new FocusPanelText(true, 20, Color.BLACK, "B：")});
        List<LinePoint> a = new ArrayList<>(), c = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Only series a carries a date; the focus panel's first text formats it with the
            // pattern "yyyy-MM", giving "2021-03".
            a.add(new LinePoint("t" + i, "2021-03-0" + (i + 1) + " 10:00:00", i * 10));
            c.add(new LinePoint("t" + i, 20 - i * 10));
        }
        chart.setData(Arrays.asList(a, c));
        Bitmap b = draw(chart);
        // 0..20，三个点排满宽度：a 从左下到右上，c 从左上到右下
        float quarter = chart.rectPlot.left + chart.rectPlot.width() / 4;
        assertTrue(near(b, quarter, y(chart, 5, 20), RED));
        assertTrue(near(b, quarter, y(chart, 15, 20), BLUE));
        assertFalse(near(b, quarter, y(chart, 15, 20), RED));
        assertTrue(texts.containsAll(Arrays.asList("0", "5", "20", "kW", "t0", "t2")));

        // A tap on the second point, where both series are 10, shown with two decimals and the
        // unit.
        touch(chart, chart.itemX(1), chart.itemX(1));
        draw(chart);
        assertTrue(texts.containsAll(Arrays.asList("2021-03", "A：10.00kW", "B：10.00kW")));

        // 20 个点，一页 10 个，打开在最后一页（每 2 个点一个文字）
        List<LinePoint> many = new ArrayList<>();
        for (int i = 0; i < 20; i++)
            many.add(new LinePoint("p" + i, i));
        chart.setPageShowNum(10);
        // With 20 points, 10 per page and showBegin false, the chart opens on p10..p19; with a
        // label every second point p18 shows, while p8 of the first page does not.
        chart.setShowBegin(false);
        chart.setData(Collections.singletonList(many));
        draw(chart);
        assertTrue(texts.contains("p18") && !texts.contains("p8"));

        chart.setData(null);
        assertEquals(null, bounds(draw(chart), RED));
        assertTrue(texts.isEmpty());
    }

    @Test
    public void pieChartDrawsSlicesByShareWithLegendAndCentre() {
        PieChart chart = new PieChart(context);
        chart.setShowAnim(false);
        chart.showLable(true);
        chart.setPieLeft(true);
        chart.showPieTag(false);
        chart.setTagType(MarkType.Integer);
        chart.setColors(new int[]{RED, BLUE});
        chart.setData(Arrays.asList(new PieChartData(1, "尖"), new PieChartData(3, "峰")));
        chart.setCenterText(Collections.singletonList(new CenterText("4", 30, Color.BLACK, Typeface.DEFAULT_BOLD)));
        // 1 + 3.
        assertEquals(4, chart.getTotal(), 0);
        Bitmap b = draw(chart);
        // 环在左半边：圆心 (100,100)，半径 100，环中线半径 82.5；1/4 从 12 点顺时针
        double r = 82.5;
        // With the pie on the left the centre is (100, 100); −45° points up and to the right,
        // inside the first quarter clockwise from 12 o'clock, which is the red share of 1 out of
        // 4.
        assertEquals(RED, b.getPixel((int) (100 + r * Math.cos(Math.toRadians(-45))), (int) (100 + r * Math.sin(Math.toRadians(-45)))));
        // Straight down (6 o'clock) and straight left (9 o'clock) both lie in the blue three
        // quarters.
        assertEquals(BLUE, b.getPixel(100, (int) (100 + r)));
        assertEquals(BLUE, b.getPixel((int) (100 - r), 100));
        // 35 px below the centre lies inside the ring's inner edge.
        assertEquals(Color.TRANSPARENT, b.getPixel(100, 135)); // 环内空心
        // Exact order: the centre text, then each legend name followed by its value.
        assertEquals(Arrays.asList("4", "尖", "1", "峰", "3"), texts);

        chart.setColors(new int[]{PieChart.emptyColor});
        // A single zero-valued slice still draws a full ring in the given colour.
        chart.setData(Collections.singletonList(new PieChartData(0, "暂无预警信息")));
        assertEquals(PieChart.emptyColor, draw(chart).getPixel(100, (int) (100 + r)));

        chart.setData(null);
        b = draw(chart);
        assertEquals(Color.TRANSPARENT, b.getPixel(100, (int) (100 + r)));
        assertTrue(texts.isEmpty());
    }

    @Test
    public void horizontalBarChartPutsNegativeValuesLeftOfZero() {
        HorizontalBarChart chart = new HorizontalBarChart(context);
        chart.setShowAnim(false);
        chart.setYAxisMark(new YAxisMark.Builder(context).lableNum(5).markType(MarkType.Float).unit("元").build());
        chart.setXAxisMark(new XAxisMark.Builder(context).textSize(20).build());
        chart.setData(Arrays.asList(new HBar("电量电费", 100), new HBar("力调电费", -20)));
        Bitmap b = draw(chart);
        // No colours are set, so the bars use the first two default colours.
        int[] plus = bounds(b, BaseChart.DEFAULT_COLORS[0]), minus = bounds(b, BaseChart.DEFAULT_COLORS[1]);
        // 轴 -25..100：正柱从 0 到右边界，负柱在 0 左侧，长度比 5:1
        assertEquals(plus[0], minus[1] + 1, 1);
        // 100 against 20 gives 5, within 0.2 for pixel rounding.
        assertEquals(5, (plus[1] - plus[0] + 1) / (float) (minus[1] - minus[0] + 1), 0.2);
        // The positive bar's lowest row is above the negative bar's highest, so the two bars sit
        // in separate rows.
        assertTrue(plus[3] < minus[2]);
        assertTrue(texts.containsAll(Arrays.asList("电量电费", "力调电费", "-25.0", "0.0", "100.0", "元")));

        chart.setData(null);
        assertEquals(null, bounds(draw(chart), BaseChart.DEFAULT_COLORS[0]));
        assertTrue(texts.isEmpty());
    }

    @Test
    public void multipartBarChartStacksSegmentsAndTotalsThemInTheFocusPanel() {
        MultipartBarChart chart = new MultipartBarChart(context);
        MultipartBarConfig config = new MultipartBarConfig(context);
        config.setYAxisMark(yMark(MarkType.Float, 5, "元"));
        config.setBarColor(new int[]{RED, BLUE});
        config.setShowAnim(false);
        config.setFocusPanelText(new FocusPanelText[]{new FocusPanelText(true, 20, Color.BLACK, ""),
                new FocusPanelText(true, 20, Color.BLACK, "尖: "), new FocusPanelText(true, 20, Color.BLACK, "峰: "),
                new FocusPanelText(true, 20, Color.BLACK, "总: ")});
        chart.setChartConfig(config);
        chart.setDatas(Arrays.asList(new MultipartBarData(Arrays.asList(10f, 30f), "03-01"),
                new MultipartBarData(Arrays.asList(20f, 20f), "03-02")));
        Bitmap b = draw(chart);
        // 0..50：第一列 红 0..10 蓝 10..40，第二列 红 0..20 蓝 20..40
        assertEquals(RED, b.getPixel((int) chart.itemX(0), (int) y(chart, 5, 50)));
        assertEquals(BLUE, b.getPixel((int) chart.itemX(0), (int) y(chart, 15, 50)));
        assertEquals(RED, b.getPixel((int) chart.itemX(1), (int) y(chart, 15, 50)));
        assertEquals(BLUE, b.getPixel((int) chart.itemX(1), (int) y(chart, 35, 50)));
        // Nothing blue above the column total of 40.
        assertFalse(near(b, chart.itemX(1), y(chart, 45, 50), BLUE));
        assertTrue(texts.containsAll(Arrays.asList("0", "50", "元", "03-01", "03-02")));

        touch(chart, chart.itemX(1), chart.itemX(1));
        draw(chart);
        // The first prefix is empty, so the date label shows alone; the last line adds both
        // segments, 20 + 20 = 40.
        assertTrue(texts.containsAll(Arrays.asList("03-02", "尖: 20.00元", "峰: 20.00元", "总: 40.00元")));

        chart.setDatas(null);
        assertEquals(null, bounds(draw(chart), BLUE));
        assertTrue(texts.isEmpty());
    }

    @Test
    public void titleDrawsOnBaseChart() {
        PieTitle title = new PieTitle(context);
        title.initTitle("电量结构", "kWh");
        title.setCount("1,234.5");
        draw(title);
        // Exact order: title, unit, count.
        assertEquals(Arrays.asList("电量结构", "kWh", "1,234.5"), texts);

        // a legend too wide to fit starts after the title's icon and the title
        BarTitle bar = new BarTitle(context);
        // A 120 px red icon, so its right edge is easy to find.
        Bitmap icon = Bitmap.createBitmap(120, 10, Bitmap.Config.ARGB_8888);
        icon.eraseColor(RED);
        bar.setTitleBitmap(icon);
        bar.initTitle("电量", new BarTitle.Item(BLUE, "一号变压器负载"), new BarTitle.Item(BLUE, "二号变压器负载"),
                new BarTitle.Item(BLUE, "三号变压器负载"), new BarTitle.Item(BLUE, "四号变压器负载"));
        Bitmap drawn = draw(bar);
        // Measures "电量" as 15sp bold text, the size and weight the test expects for the title.
        Paint bold = new Paint();
        bold.setTextSize(DensityUtil.sp2px(context, 15));
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        // The leftmost legend pixel lies past the icon's right edge plus the title's width.
        assertTrue(bounds(drawn, BLUE)[0] > bounds(drawn, RED)[1] + bold.measureText("电量"));
    }
}
