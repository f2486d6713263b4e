/*
 * Holds the settings of MultipartBarChart. setChartConfig copies the marks, focus texts and
 * animation flag from it, while drawData reads bar width, spacing ratio and colours from it on
 * each draw. The setters only store values and trigger no redraw. A change to a config already in
 * use shows up at the chart's next draw for the values drawData reads, and only after
 * setChartConfig for the rest.
 */
package com.lordera.hkchart.config;

import android.content.Context;

import com.lordera.hkchart.data.FocusPanelText;
import com.lordera.hkchart.utils.DensityUtil;

/**
 * 多段柱状图的配置
 */
public class MultipartBarConfig {
    /** 只有 SHOW_ALL：所有列排在一屏内 */
    private DisplayScheme displayScheme = DisplayScheme.SHOW_ALL;
    /** 柱子宽度（像素） */
    private float barWidth;
    /** 柱间距与柱宽之比 */
    private float spacingRatio = 1;
    private XAxisMark xAxisMark;
    private YAxisMark yAxisMark;
    /** 每一段的颜色，按段的序号 */
    private int[] barColor;
    private boolean showAnim = true;
    private FocusPanelText[] focusPanelText;

    public MultipartBarConfig(Context context) {
        // The default bar width is 20 run through dip2px, and the marks come from their builders'
        // defaults.
        barWidth = DensityUtil.dip2px(context, 20);
        xAxisMark = new XAxisMark.Builder(context).build();
        yAxisMark = new YAxisMark.Builder(context).build();
    }

    public void setDisplayScheme(DisplayScheme displayScheme) {
        this.displayScheme = displayScheme;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * An upper bound only; the chart narrows bars when the slot width cannot hold a bar plus its
     * gap.
     */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getSpacingRatio() {
        return spacingRatio;
    }

    /**
     * The gap beside a bar is this ratio times the bar width; the chart divides the slot width by
     * 1 + ratio.
     */
    public void setSpacingRatio(float spacingRatio) {
        this.spacingRatio = spacingRatio;
    }

    public XAxisMark getXAxisMark() {
        return xAxisMark;
    }

    public void setXAxisMark(XAxisMark xAxisMark) {
        this.xAxisMark = xAxisMark;
    }

    public YAxisMark getYAxisMark() {
        return yAxisMark;
    }

    public void setYAxisMark(YAxisMark yAxisMark) {
        this.yAxisMark = yAxisMark;
    }

    public int[] getBarColor() {
        return barColor;
    }

    /**
     * A null or empty array makes the chart use DEFAULT_COLORS; with fewer colours than segments
     * they wrap round.
     */
    public void setBarColor(int[] barColor) {
        this.barColor = barColor;
    }

    public boolean isShowAnim() {
        return showAnim;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public FocusPanelText[] getFocusPanelText() {
        return focusPanelText;
    }

    /**
     * The chart takes this array reference when setChartConfig runs.
     */
    public void setFocusPanelText(FocusPanelText[] focusPanelText) {
        this.focusPanelText = focusPanelText;
    }
}
