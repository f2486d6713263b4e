/*
 * Supplies spacing between RecyclerView items without drawing anything, because both draw hooks
 * are empty. A vertical list gets dividerSize above and below each item. Horizontal mode places
 * each item by its column within a row of columns. The first column gets extr on the right and the
 * last gets extr on the left. Middle columns get the computed insets.
 */
package com.solroro.atta.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线
 */
public class AttaDecoration extends RecyclerView.ItemDecoration {
    /**
     * Only RecyclerView.VERTICAL or HORIZONTAL can be stored here, because setOrientation rejects
     * every other value.
     */
    private int mOrientation;

    private int dividerSize;
    private int columns;
    private int extr;

    public AttaDecoration(int orientation, int dividerSize, int columns, int extr) {
        this.setOrientation(orientation);
        this.dividerSize = dividerSize;
        this.extr = extr;
        this.columns = columns;
    }

    /**
     * Throws IllegalArgumentException for any other value, so a bad orientation fails in the
     * constructor.
     */
    private void setOrientation(int orientation) {
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * Left empty, so the gap set in getItemOffsets shows the parent's background and no line is
     * drawn.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, dividerSize, 0, dividerSize);
        } else {
            // columns must be non-zero here, because the modulo throws ArithmeticException on
            // zero.
            int position = parent.getChildAdapterPosition(view) % columns;
            if (position == 0) {
                outRect.set(0, 0, extr, 0);
            } else if (position == columns - 1) {
                outRect.set(extr, 0, 0, 0);
            } else {
                // For example, with dividerSize 10, extr 4 and column 1, left is (10-4)*1 = 6 and
                // right is 4+1*(4-10) = -2.
                outRect.set((dividerSize - extr) * position, 0, extr + position * (extr - dividerSize), 0);
            }
        }
    }
}
