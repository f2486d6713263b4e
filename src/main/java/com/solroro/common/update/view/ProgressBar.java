/*
 * Draws a horizontal progress bar on top of BaseChart: a rounded track, a fill in green or in red
 * when an error is set, the current amount at the left, the total at the right, and a percentage
 * under the end of the fill. setData stores the values, and evaluatorData fits the track inside
 * rectChart with room for text on both sides, recomputed on every measure and on setData once
 * rectChart exists. drawDefult paints the track and drawChart the fill and all text. The animation
 * hooks are empty, so changes appear without animation.
 */
package com.solroro.common.update.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FontUtil;
import com.solroro.libs.R;
import com.solroro.libs.chart.BaseChart;

import java.text.DecimalFormat;

/**
 * 进度条
 */
public class ProgressBar extends BaseChart {
	private float textWidth;
	private float textHeight;
	private String totalStr = "0M";
	private String proStr = "0M";
	private int textColor = Color.parseColor("#999999");
	private float textLead;//baseLine到view底部或头部的距离
	private int textSize;
	/**
	 * Gap between each side label and the track, and between the track's bottom and the percentage
	 * text.
	 */
	private int textSpace = FConversUtils.dip2px(getContext(), 5);
	private int proTextColor = Color.parseColor("#666666");
	private int proTextSize;
	private int progress;
	/**
	 * Used for both the x and y corner radius of the track and the fill.
	 */
	private int raidus = FConversUtils.dip2px(getContext(), 5);
	private int barSize = FConversUtils.dip2px(getContext(), 8);
	private int proColor = getResources().getColor(R.color.color_green);
	private int errorProColor = Color.parseColor("#D84531");
	private boolean error = false;
	private boolean drawText = true;
	protected RectF barChart;

	public ProgressBar(Context context) {
		super(context, null);
	}

	public ProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Sets the label and percentage text sizes and the track color kept in defColor.
	 */
	@Override
	public void init(Context context, AttributeSet attrs, int defStyleAttr) {
		textSize = FConversUtils.sp2px(getContext(), 12);
		proTextSize = FConversUtils.sp2px(getContext(), 12);
		defColor = Color.parseColor("#ECECEC");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Recomputes the bar geometry on each measure pass, after the base class has measured.
		evaluatorData();
	}

	@Override
	protected void evaluatorData(ValueAnimator animation) {

	}

	@Override
	protected ValueAnimator initAnim() {
		return null;
	}

	public void setError(boolean error) {
		this.error = error;
		invalidate();
	}

	/**
	 * Clears the error flag, so new data after a failure draws in normal colors. While rectChart
	 * is still null the values are only stored, and the geometry is computed on the next measure.
	 */
	public void setData(int progress, String proTotalStr, int total, String totalStr) {
		this.error = false;
		this.total = total;
		this.progress = progress;
		this.totalStr = totalStr;
		this.proStr = proTotalStr;
		if (rectChart == null) return;
		evaluatorData();
		invalidate();
	}

	/**
	 * Both side margins take the width of totalStr, so the left margin is not sized by proStr.
	 */
	private void evaluatorData() {
		paintLabel.setTextSize(textSize);
		textHeight = FontUtil.getFontHeight(paintLabel);
		textLead = FontUtil.getFontLeading(paintLabel);
		textWidth = FontUtil.getFontlength(paintLabel, totalStr);

		// Example: rectChart spanning 0 to 300 wide and 0 to 40 tall, barSize 16, textWidth 30 and
		// textSpace 10 give a track from 40 to 260 across and from 12 to 28 down, centred
		// vertically.
		barChart = new RectF(
				textWidth + textSpace + rectChart.left,
				rectChart.top + (rectChart.bottom - rectChart.top - barSize) / 2f,
				rectChart.right - textWidth - textSpace,
				rectChart.bottom - (rectChart.bottom - rectChart.top - barSize) / 2f
		);
	}

	@Override
	public void drawDefult(Canvas canvas) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(defColor);
		canvas.drawRoundRect(barChart, raidus, raidus, paint);
	}

	@Override
	public void drawDebug(Canvas canvas) {
		super.drawDebug(canvas);
	}

	@Override
	public void drawChart(Canvas canvas) {
		paint.setStyle(Paint.Style.FILL);
		if (!error) {
			paint.setColor(proColor);
		} else {
			paint.setColor(errorProColor);
		}
		// Example: progress 30 of total 120 gives 0.25, so on a 220 px track the fill ends 55 px
		// past the track's left edge; nothing limits this ratio to the range 0 to 1.
		float barProPer = (progress * 1.0f) / total;
		RectF proRect = new RectF(barChart.left, barChart.top, barChart.left + (barChart.right - barChart.left) * barProPer, barChart.bottom);
		canvas.drawRoundRect(proRect, raidus, raidus, paint);

		// 绘制进度文本
		paintLabel.setTextSize(textSize);
		paintLabel.setColor(textColor);
		// Centres a line of textHeight inside rectChart and adds textLead to reach the baseline;
		// the same y is reused for the total label.
		canvas.drawText(proStr, rectChart.left, rectChart.top + (rectChart.bottom - rectChart.top - textHeight) / 2 + textLead, paintLabel);
		// The total label starts textSpace to the right of the track's end, inside the margin
		// reserved in evaluatorData.
		canvas.drawText(totalStr, barChart.right + textSpace, rectChart.top + (rectChart.bottom - rectChart.top - textHeight) / 2 + textLead, paintLabel);

		// 在进度条下方绘制百分比文本
		DecimalFormat df = new DecimalFormat("0.0%");
		float percentf;
		try {
			percentf = (progress * 1.0f) / total;
			// Float division by zero does not throw: 0 / 0 gives NaN, which is reset to 0 here,
			// while a positive progress over 0 gives Infinity, which is kept.
			if (Float.isNaN(percentf)) percentf = 0f;
		} catch (Exception e) {
			e.printStackTrace();
			percentf = 0f;
		}
		String percent = df.format(percentf);
		paintLabel.setTextSize(proTextSize);
		if (!error) {
			paintLabel.setColor(proTextColor);
		} else {
			paintLabel.setColor(errorProColor);
		}
		if (drawText) {
			float percentWidth = FontUtil.getFontlength(paintLabel, percent);
			FontUtil.getFontHeight(paintLabel);
			float percentLead = FontUtil.getFontLeading(paintLabel);
			// The percentage is centred horizontally on the end of the fill, with its baseline
			// textSpace plus percentLead below the track.
			canvas.drawText(percent, barChart.left + (barChart.right - barChart.left) * barProPer - percentWidth / 2, barChart.bottom + textSpace + percentLead, paintLabel);
		}
	}

	/**
	 * No recomputation or redraw happens here; the new size is used the next time evaluatorData
	 * runs, on measure or setData.
	 */
	public void setBarSize(int barSize) {
		this.barSize = barSize;
	}

	/**
	 * Read in drawChart, so the change shows on the next draw.
	 */
	public void setDrawText(boolean drawText) {
		this.drawText = drawText;
	}

	/**
	 * Like setBarSize, this takes effect only when the geometry is next recomputed.
	 */
	public void setTextSpace(int textSpace) {
		this.textSpace = textSpace;
	}
}
