/*
 * Reserves a gap after a row in getItemOffsets and paints a solid bar into that same gap in
 * onDraw, so each row's offset and line always agree in size and place. Both steps ask isLast, so
 * a row that gets no gap also gets no line. The orientation given must match the list's
 * LinearLayoutManager, since it alone decides whether the gap goes below each row or to its right.
 */
package com.solroro.core.base.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroro.core.R;

/**
 * Divider between the rows of a list: a line of the given colour and thickness after every row
 * but the last. In a vertical list the line runs across, inset by the two margins; in a
 * horizontal list it runs down, inset at top and bottom.
 */
public class CommandItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only LinearLayoutManager.VERTICAL is tested for; any other value is handled as horizontal.
     */
    private final int orientation;
    /**
     * Used both as the reserved gap in px and as the bar's thickness, so the drawn line exactly
     * fills the space getItemOffsets left.
     */
    private final int height;
    /**
     * In a horizontal list this and marginEnd inset the line from the top and bottom instead of
     * the left and right.
     */
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orient LinearLayoutManager.VERTICAL / HORIZONTAL
     * @param height 线宽 px
     */
    public CommandItemDecoration(Context context, int orient, int color, int height) {
        // Both margins are 0, so the line runs from one padding edge of the list to the other.
        this(context, orient, color, 0, height, 0);
    }

    /**
     * 默认线宽（line_height），两端留边距 px
     */
    public CommandItemDecoration(Context context, int orient, int color, int marginLeft, int marginRight) {
        // The thickness comes from a dimension resource, and it sits between the two margins in
        // the full constructor's argument order.
        this(context, orient, color, marginLeft, context.getResources().getDimensionPixelSize(R.dimen.line_height), marginRight);
    }

    public CommandItemDecoration(Context context, int orient, int color, int marginLeft, int height, int marginRight) {
        this.orientation = orient;
        this.height = height;
        this.marginStart = marginLeft;
        this.marginEnd = marginRight;
        // FILL style makes drawRect paint a solid bar rather than an outline.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Translation is added so the line follows a row while it is animated; for example
                // a bottom of 200, bottomMargin 4 and translationY 0 put the bar from 204 to 204 +
                // height.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft() + marginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - marginEnd, top + height, paint);
            } else {
                // Same rule turned sideways: right edge plus right margin plus horizontal
                // translation gives the bar's left side.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + marginStart,
                        left + height, parent.getHeight() - parent.getPaddingBottom() - marginEnd, paint);
            }
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The state's item count is compared, not the number of children on screen; with 5 items,
        // position 4 is at least 4 and counts as last, and a view with no adapter position is
        // treated like the last row.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }
}
