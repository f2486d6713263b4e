package com.solroro.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solroro.core.R;

/**
 * RecyclerView that draws a hint in its free area while it has no data (setNoData), e.g. "no
 * data" or "network error". While the hint shows, a tap on the list itself performs a click, so
 * an OnClickListener on this view can reload. With a header view or a footer row (both kept as
 * list items by the adapter), the hint is centred in the space between them.
 */
public class EmptyRecyclerView extends RecyclerView {

    private boolean noData;
    private String emptyHint;
    private View headerView;
    private boolean haveFooter;

    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector tapDetector;

    public EmptyRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        emptyHint = context.getString(R.string.core_lable_list_empty_hint_null);
        hintPaint.setColor(context.getResources().getColor(R.color.text_color_light_gray));
        hintPaint.setTextSize(context.getResources().getDimension(R.dimen.text_size_level_def));
        hintPaint.setTextAlign(Paint.Align.CENTER);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 空页面点击 → 重试
                return performClick();
            }
        });
    }

    /**
     * true shows the hint and makes a tap on the list a click.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
        invalidate();
    }

    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
        invalidate();
    }

    /**
     * The header view the adapter shows as its first item, or null for none.
     */
    public void setHaveHeader(View headerView) {
        this.headerView = headerView;
        invalidate();
    }

    /**
     * Whether the adapter's last item is a footer.
     */
    public void setHaveFooter(boolean haveFooter) {
        this.haveFooter = haveFooter;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (noData) {
            tapDetector.onTouchEvent(e);
        }
        return super.onTouchEvent(e) || noData;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!noData || TextUtils.isEmpty(emptyHint)) {
            return;
        }
        // 提示文字画在header与footer之间的空白区域中间
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        if (headerView != null && headerView.getParent() == this) {
            top = Math.max(top, headerView.getBottom());
        }
        int count = getChildCount();
        if (haveFooter && count > 0) {
            View last = getChildAt(count - 1);
            if (last != headerView) {
                bottom = Math.min(bottom, last.getTop());
            }
        }
        if (bottom <= top) {
            return;
        }
        Paint.FontMetrics fm = hintPaint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(emptyHint, getWidth() / 2f, baseline, hintPaint);
    }
}
