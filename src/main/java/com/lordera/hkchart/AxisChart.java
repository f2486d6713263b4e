/*
 * Base for charts that draw data along a vertical value axis. A subclass supplies the count,
 * labels, range, spacing and data drawing, and calls onDataChanged when its data changes.
 * calculate turns those into rectPlot, space, the scroll range and labelStep, and runs on every
 * size change and setter. drawChart draws the grid, the value labels and the x labels, then the
 * subclass data clipped to the plot, then the focus panel. Touches go through dispatchTouchEvent,
 * which decides whether the parent may take the drag, then to a GestureDetector that scrolls,
 * flings or moves focusIndex.
 */
package com.lordera.hkchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.Scroller;

import com.solroro.core.utils.FontUtil;
import com.lordera.hkchart.config.XAxisMark;
import com.lordera.hkchart.config.YAxisMark;
import com.lordera.hkchart.data.FocusPanelText;
import com.lordera.hkchart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 竖直数值轴的图表基类（折线、柱状、多段柱状）
 * <p>
 * Lays out the value labels on the left, the unit above them and the x labels below, leaving
 * rectPlot for the data. Items sit one {@link #space} apart and scroll horizontally when they are
 * wider than rectPlot. A tap (or a drag, when there is nothing to scroll) puts the focus on the
 * nearest item: a guide line and a panel styled by the FocusPanelText array.
 */
public abstract class AxisChart extends BaseChart {

    /**
     * getContext already works here because the View constructor has run; these initialisers still
     * run only after BaseChart has called init.
     */
    protected YAxisMark yAxisMark = new YAxisMark.Builder(getContext()).build();
    protected XAxisMark xAxisMark = new XAxisMark.Builder(getContext()).build();
    /**
     * Slot 0 styles the header and later slots style the value rows. While this is null, focusAt
     * and drawFocus return at once.
     */
    protected FocusPanelText[] focusPanelText;
    /** 数据区域 */
    protected RectF rectPlot = new RectF();
    /** 相邻两项的间距 */
    protected float space;
    /** 滚动偏移，范围 [scrollMin, 0]，0 为起点 */
    protected float scrollx, scrollMin;
    /** 新数据时从起点显示，否则滚到最后 */
    protected boolean showBegin = true;
    /** x 轴每隔几项画一个文字 */
    protected int labelStep = 1;
    /** 焦点所在项，-1 为没有焦点 */
    protected int focusIndex = -1;
    /**
     * Set by onDataChanged and cleared by the first calculate that has both a size and data, so
     * data set before layout still opens at the start or the end.
     */
    private boolean resetScroll;
    /**
     * Gap between the axis labels and the plot; it is also the gap between the focus line and
     * panel and between panel rows.
     */
    protected float textSpace = DensityUtil.dip2px(getContext(), 5);
    private int gridColor = Color.parseColor("#E6E6E6");
    /**
     * Fed only from onTouchEvent, and only while there is data.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener());
    private Scroller scroller = new Scroller(getContext());
    /**
     * Where the current touch went down, recorded in dispatchTouchEvent and compared on each move.
     */
    private float downX, downY;

    public AxisChart(Context context) {
        this(context, null);
    }

    public AxisChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AxisChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty because the base constructor calls it before the fields above are initialised.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    /** 数据项个数，为 0 时什么都不画 */
    protected abstract int getCount();

    protected abstract String getXLabel(int index);

    /** 数据的最小值和最大值，getCount() 大于 0 时才调用 */
    protected abstract float[] getRange();

    /** 给定数据区宽度时相邻两项的间距 */
    protected abstract float getItemSpace(float plotWidth);

    /** 柱状图的项居中在各自的格子里；折线的点落在格线上 */
    protected abstract boolean isBar();

    /** 在 rectPlot 内画数据 */
    protected abstract void drawData(Canvas canvas);

    /** 焦点面板各行的值，与 focusPanelText[1..] 依次对应；null 不显示 */
    protected abstract List<Float> getFocusValues(int index);

    /** 焦点面板的标题，默认为 x 轴文字 */
    protected String getFocusHeader(int index) {
        return getXLabel(index);
    }

    /** 在焦点线上标出数据点 */
    protected void drawFocusPoint(Canvas canvas, int index, float x) {
    }

    protected boolean isScaling() {
        return false;
    }

    public void setYAxisMark(YAxisMark yAxisMark) {
        this.yAxisMark = yAxisMark;
        calculate();
        postInvalidate();
    }

    public YAxisMark getyAxisMark() {
        return yAxisMark;
    }

    public void setXAxisMark(XAxisMark xAxisMark) {
        this.xAxisMark = xAxisMark;
        calculate();
        postInvalidate();
    }

    public void setFocusPanelText(FocusPanelText[] focusPanelText) {
        this.focusPanelText = focusPanelText;
        postInvalidate();
    }

    /** 项的中心（点）在控件上的 x 坐标，含滚动 */
    protected float itemX(int index) {
        // Bars sit mid-slot and line points sit on the slot edge; with space 40 and scrollx 0,
        // index 2 is at left + 100 for a bar and at left + 80 for a line.
        return rectPlot.left + scrollx + space * (isBar() ? index + 0.5f : index);
    }

    protected float valueY(double value) {
        // The axis spans lableNum steps up from markMin. With markMin 0, step 25 and 4 labels the
        // range is 100, so value 50 on a plot 200 high lands 100 above the bottom.
        double range = yAxisMark.markStep * yAxisMark.lableNum;
        return (float) (rectPlot.bottom - (value - yAxisMark.markMin) / range * rectPlot.height());
    }

    /**
     * Called by subclasses after new data: drops the focus, lays out again, scrolls to the start
     * or the end and plays the entry animation.
     */
    protected void onDataChanged() {
        focusIndex = -1;
        // Must be set before calculate below, which uses it to place the scroll at the start or
        // the end.
        resetScroll = true;
        // Stops any running fling so computeScroll does not overwrite the new scroll position.
        scroller.forceFinished(true);
        calculate();
        startAnim();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculate();
    }

    /**
     * Fits the value axis to the data and works out rectPlot, the item space, the scroll range
     * and how many items each x label covers. Does nothing until the view has a size and data.
     */
    protected void calculate() {
        // rectChart exists only after the first onSizeChanged, which calls this again once it is
        // set.
        if (rectChart == null || getCount() == 0)
            return;
        float[] range = getRange();
        // The label widths below are measured from the marks fitted here, so this must come first.
        yAxisMark.calculate(range[0], range[1]);
        paintText.setTextSize(yAxisMark.textSize);
        paintText.setTypeface(yAxisMark.numberTypeface);
        float labelWidth = 0;
        // The widest of the lableNum + 1 labels sets the left margin of the plot.
        for (int i = 0; i <= yAxisMark.lableNum; i++) {
            labelWidth = Math.max(labelWidth, FontUtil.getFontlength(paintText,
                    yAxisMark.getMarkText(yAxisMark.markMin + yAxisMark.markStep * i)));
        }
        float yTextHeight = FontUtil.getFontHeight(paintText);
        paintText.setTextSize(xAxisMark.textSize);
        float xTextHeight = FontUtil.getFontHeight(paintText);
        //顶部留出单位一行，底部留出x轴文字
        rectPlot.set(rectChart.left + labelWidth + textSpace, rectChart.top + yTextHeight + textSpace,
                rectChart.right, rectChart.bottom - xTextHeight - textSpace);
        space = getItemSpace(rectPlot.width());
        // Bars take a full slot each, while a line needs only the gaps between points. Ten bars at
        // space 40 need 400; on a 200-wide plot scrollMin is -200, and content that fits gives 0,
        // meaning no scrolling.
        float contentWidth = space * (isBar() ? getCount() : getCount() - 1);
        scrollMin = Math.min(0, rectPlot.width() - contentWidth);
        if (resetScroll) {
            scrollx = showBegin ? 0 : scrollMin;
            resetScroll = false;
        }
        // Keeps an existing offset inside the new range after a resize or a data change.
        scrollx = Math.max(scrollMin, Math.min(0, scrollx));
        // Items visible at once: a 200 plot at space 40 shows 5 bars or 6 line points. With 6
        // points and lableNum 3, labelStep is ceil(6/3) = 2.
        int perPage = Math.round(rectPlot.width() / space) + (isBar() ? 0 : 1);
        labelStep = Math.max(1, (int) Math.ceil(perPage / (float) Math.max(xAxisMark.lableNum, 1)));
    }

    @Override
    public void drawChart(Canvas canvas) {
        // valueY divides by markStep times lableNum, so a step that is not positive draws nothing.
        if (getCount() == 0 || yAxisMark.markStep <= 0)
            return;
        //网格线和y轴刻度
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(gridColor);
        paintText.setTextSize(yAxisMark.textSize);
        paintText.setColor(yAxisMark.textColor);
        paintText.setTypeface(yAxisMark.numberTypeface);
        float textHeight = FontUtil.getFontHeight(paintText);
        float textLead = FontUtil.getFontLeading(paintText);
        for (int i = 0; i <= yAxisMark.lableNum; i++) {
            double value = yAxisMark.markMin + yAxisMark.markStep * i;
            float y = valueY(value);
            canvas.drawLine(rectPlot.left, y, rectPlot.right, y, paint);
            String text = yAxisMark.getMarkText(value);
            // Right-aligned against the plot and centred on its grid line through half the font
            // height plus the leading.
            canvas.drawText(text, rectPlot.left - textSpace - FontUtil.getFontlength(paintText, text),
                    y - textHeight / 2 + textLead, paintText);
        }
        if (yAxisMark.unit != null && yAxisMark.unit.length() > 0)
            canvas.drawText(yAxisMark.unit, rectChart.left, rectChart.top + textLead, paintText);

        //x轴文字，只画数据区内的项，文字不超出控件
        paintText.setTextSize(xAxisMark.textSize);
        paintText.setColor(xAxisMark.textColor);
        paintText.setTypeface(Typeface.DEFAULT);
        float baseLine = rectPlot.bottom + textSpace + FontUtil.getFontLeading(paintText);
        for (int i = 0; i < getCount(); i += labelStep) {
            float x = itemX(i);
            // The 1px slack keeps labels that sit exactly on the plot edges from being dropped by
            // rounding.
            if (x < rectPlot.left - 1 || x > rectPlot.right + 1)
                continue;
            String text = getXLabel(i) == null ? "" : getXLabel(i);
            float width = FontUtil.getFontlength(paintText, text);
            // Clamps the label inside the chart; a 30px label centred at the chart's left edge
            // starts at rectChart.left instead of 15px outside it.
            float left = Math.max(rectChart.left, Math.min(rectChart.right - width, x - width / 2));
            canvas.drawText(text, left, baseLine, paintText);
        }

        int saveId = canvas.save();
        // Scrolled data must not paint over the value labels. The clip reaches up to rectChart.top
        // and 1px below the plot so the bottom edge stays visible.
        canvas.clipRect(rectPlot.left, rectChart.top, rectPlot.right, rectPlot.bottom + 1);
        drawData(canvas);
        canvas.restoreToCount(saveId);
        // Drawn after the clip is restored, so the panel is not cut off at the plot edges.
        drawFocus(canvas);
    }

    /**
     * The guide line and the floating panel: the header (slot 0) then one row per value, each
     * "prefix + value + unit". The panel sits right of the line, or left of it when it would run
     * out of rectPlot.
     */
    private void drawFocus(Canvas canvas) {
        if (focusPanelText == null || focusIndex < 0 || focusIndex >= getCount())
            return;
        float x = itemX(focusIndex);
        // A focused item scrolled out of view keeps focusIndex but draws nothing until it comes
        // back.
        if (x < rectPlot.left - 1 || x > rectPlot.right + 1)
            return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#999999"));
        canvas.drawLine(x, rectPlot.top, x, rectPlot.bottom, paint);
        drawFocusPoint(canvas, focusIndex, x);

        List<String> texts = new ArrayList<>();
        List<FocusPanelText> styles = new ArrayList<>();
        if (focusPanelText.length > 0 && focusPanelText[0].show) {
            String header = getFocusHeader(focusIndex);
            texts.add(header == null ? "" : header);
            styles.add(focusPanelText[0]);
        }
        List<Float> values = getFocusValues(focusIndex);
        String unit = yAxisMark.unit == null ? "" : yAxisMark.unit;
        // Stops at whichever runs out first, the style slots or the values; a null value or a
        // hidden slot just leaves out its row.
        for (int i = 1; i < focusPanelText.length && i - 1 < values.size(); i++) {
            Float value = values.get(i - 1);
            if (!focusPanelText[i].show || value == null)
                continue;
            String prefix = focusPanelText[i].text == null ? "" : focusPanelText[i].text;
            // Shows at least two decimals even when the axis uses fewer.
            texts.add(prefix + yAxisMark.format(value, Math.max(yAxisMark.digits, 2)) + unit);
            styles.add(focusPanelText[i]);
        }
        if (texts.isEmpty())
            return;
        float padding = DensityUtil.dip2px(getContext(), 6);
        float width = 0, height = 0;
        for (int i = 0; i < texts.size(); i++) {
            paintText.setTextSize(styles.get(i).textSize);
            width = Math.max(width, FontUtil.getFontlength(paintText, texts.get(i)));
            // Sums the row heights with textSpace between rows, matching the drawing loop below.
            height += FontUtil.getFontHeight(paintText) + (i > 0 ? textSpace : 0);
        }
        float left = x + textSpace;
        // Flips the panel to the left of the line when it would pass the plot's right edge, but
        // never past the chart's left edge.
        if (left + width + padding * 2 > rectPlot.right)
            left = Math.max(rectChart.left, x - textSpace - width - padding * 2);
        RectF panel = new RectF(left, rectPlot.top, left + width + padding * 2, rectPlot.top + height + padding * 2);
        float radius = DensityUtil.dip2px(getContext(), 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(panel, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
        canvas.drawRoundRect(panel, radius, radius, paint);
        float top = panel.top + padding;
        for (int i = 0; i < texts.size(); i++) {
            paintText.setTextSize(styles.get(i).textSize);
            paintText.setColor(styles.get(i).textColor);
            canvas.drawText(texts.get(i), panel.left + padding, top + FontUtil.getFontLeading(paintText), paintText);
            top += FontUtil.getFontHeight(paintText) + textSpace;
        }
    }

    /**
     * Moves the focus to the item nearest x; with toggle, touching the focused item again hides
     * the panel.
     */
    protected void focusAt(float x, boolean toggle) {
        if (focusPanelText == null || getCount() == 0 || space <= 0)
            return;
        // Inverse of itemX. For a bar chart with space 40, scrollx -100 and a touch 130 past
        // rectPlot.left, (130 + 100) / 40 - 0.5 = 5.25, which rounds to 5.
        int index = Math.round((x - rectPlot.left - scrollx) / space - (isBar() ? 0.5f : 0));
        index = Math.max(0, Math.min(getCount() - 1, index));
        // A tap on the focused item clears the focus; a drag (toggle false) always keeps one.
        focusIndex = toggle && index == focusIndex ? -1 : index;
        postInvalidate();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // A negative direction asks whether the start can scroll back into view; a positive one
        // asks whether more lies to the right.
        return direction < 0 ? scrollx < 0 : scrollx > scrollMin;
    }

    /**
     * A chart that scrolls or shows a focus keeps horizontal drags from its parent (a ViewPager
     * for instance) and gives mostly vertical ones back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        // A chart that neither scrolls nor shows a focus leaves the parent free to intercept.
        if (parent != null && (scrollMin < 0 || focusPanelText != null)) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While a subclass is scaling, the parent is never handed the drag back.
                    if (!isScaling() && Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX))
                        parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without data, touches get the default View handling; with data, every event is consumed
        // so that the detector sees the full gesture.
        if (getCount() == 0)
            return super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            // Fling positions are clamped to the same [scrollMin, 0] range as drags.
            scrollx = Math.max(scrollMin, Math.min(0, scroller.getCurrX()));
            postInvalidate();
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops a fling that is still running.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            focusAt(e.getX(), true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isScaling())
                return true;
            // When content overflows, a drag scrolls it; otherwise the drag scrubs the focus along
            // the items.
            if (scrollMin < 0) {
                //滚动：手指左移 distanceX 为正，内容左移
                scrollx = Math.max(scrollMin, Math.min(0, scrollx - distanceX));
                postInvalidate();
            } else {
                focusAt(e2.getX(), false);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (scrollMin < 0 && !isScaling()) {
                // The fling runs from scrollMin to 0; a rightward fling has positive velocity,
                // raises scrollx and moves back toward the start.
                scroller.fling((int) scrollx, 0, (int) velocityX, 0, (int) scrollMin, 0, 0, 0);
                postInvalidate();
            }
            return true;
        }
    }
}
