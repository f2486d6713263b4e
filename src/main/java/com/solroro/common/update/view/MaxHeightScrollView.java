/*
 * A ScrollView that limits its own measured height to 200 dp whenever its first child measures
 * taller, so longer content scrolls inside that limit. Shorter content keeps the height the
 * ScrollView measured normally.
 */
package com.solroro.common.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.solroro.core.utils.FConversUtils;

/**
 * 动态设置scrollView的高度
 * 第一个子view的高度超过maxHeight时，将整个滚动view的高度限制为maxHeight
 */
public class MaxHeightScrollView extends ScrollView {
	private int maxHeight = FConversUtils.dip2px(getContext(), 200);

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MaxHeightScrollView(Context context) {
		this(context, null);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// At least one child must be present when measuring, because getChildAt(0) gives null
		// otherwise.
		View contentView = getChildAt(0);

		// Compares the child's height, not the view's own; for example a 600 px child with a 400
		// px cap makes the view report 400 px and scroll the rest, while the width from super is
		// kept.
		if (contentView.getMeasuredHeight() > maxHeight) {
			setMeasuredDimension(getMeasuredWidth(), maxHeight);
		}
	}
}
