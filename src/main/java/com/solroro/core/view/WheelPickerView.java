package com.solroro.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solroro.core.R;
import com.solroro.core.bean.CommonWheelPickerEntity;

import java.util.ArrayList;

/**
 * Vertical wheel of named items. The selected item sits in the middle, larger and in the main
 * colour, with its neighbours above and below. Dragging moves the wheel one item per item height;
 * on release the wheel settles on the nearest item and the listener gets it. With setIsLoop(true)
 * the wheel runs on past either end, else it stops at the first and last item.
 */
public class WheelPickerView extends View {

    /**
     * 中间以外每侧显示的条目数
     */
    private static final int SIDE_COUNT = 2;

    private ArrayList<CommonWheelPickerEntity> mDatas = new ArrayList<>();
    private int selected;
    private boolean isLoop = true;
    private onSelectListener listener;

    /**
     * 拖动偏移量，向下为正，绝对值不超过半个条目高度
     */
    private float moveLength;
    private float lastY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize, minTextSize;
    private final int selectedColor, normalColor;

    public WheelPickerView(Context context) {
        this(context, null);
    }

    public WheelPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = context.getResources().getDimension(R.dimen.text_size_level_big);
        minTextSize = context.getResources().getDimension(R.dimen.text_size_level_small);
        selectedColor = context.getResources().getColor(R.color.main_style);
        normalColor = context.getResources().getColor(R.color.text_color_light_gray);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the items and selects the first; null counts as an empty list. The listener is not
     * called.
     */
    public void setData(ArrayList<CommonWheelPickerEntity> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        selected = 0;
        moveLength = 0;
        invalidate();
    }

    public ArrayList<CommonWheelPickerEntity> getDatas() {
        return mDatas;
    }

    /**
     * Selects the first item with this name and tells the listener; an unknown name changes
     * nothing.
     */
    public void setSelected(String name) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (name != null && name.equals(mDatas.get(i).getName())) {
                setSelected(i);
                return;
            }
        }
    }

    /**
     * Selects the item at index and tells the listener, so what it holds matches what the wheel
     * shows. An index outside the list changes nothing.
     */
    public void setSelected(int index) {
        if (index < 0 || index >= mDatas.size()) {
            return;
        }
        selected = index;
        moveLength = 0;
        invalidate();
        performSelect();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private void performSelect() {
        if (listener != null && selected < mDatas.size()) {
            listener.onSelect(mDatas.get(selected));
        }
    }

    private float itemHeight() {
        return getHeight() / (SIDE_COUNT * 2f + 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDatas.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveLength += event.getY() - lastY;
                lastY = event.getY();
                moveBy();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后停在最近的条目上
                if (moveLength > itemHeight() / 2 && canMove(-1)) {
                    selected = index(selected - 1);
                } else if (moveLength < -itemHeight() / 2 && canMove(1)) {
                    selected = index(selected + 1);
                }
                moveLength = 0;
                invalidate();
                performSelect();
                break;
        }
        return true;
    }

    /**
     * Turns whole item heights of dragging into selection steps; at an end of a non-looping wheel
     * the drag stops there.
     */
    private void moveBy() {
        float h = itemHeight();
        if (h <= 0) {
            return;
        }
        while (moveLength > h / 2 && canMove(-1)) {
            selected = index(selected - 1);
            moveLength -= h;
        }
        while (moveLength < -h / 2 && canMove(1)) {
            selected = index(selected + 1);
            moveLength += h;
        }
        if (!canMove(-1) && moveLength > 0) {
            moveLength = Math.min(moveLength, h / 2);
        }
        if (!canMove(1) && moveLength < 0) {
            moveLength = Math.max(moveLength, -h / 2);
        }
    }

    private boolean canMove(int step) {
        if (isLoop) {
            return mDatas.size() > 1;
        }
        int next = selected + step;
        return next >= 0 && next < mDatas.size();
    }

    private int index(int i) {
        int size = mDatas.size();
        return ((i % size) + size) % size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDatas.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        for (int offset = -SIDE_COUNT - 1; offset <= SIDE_COUNT + 1; offset++) {
            int i = selected + offset;
            if (isLoop) {
                // 循环时条目少于可见行数不重复画
                if (offset > mDatas.size() / 2 || -offset > (mDatas.size() - 1) / 2) {
                    continue;
                }
                i = index(i);
            } else if (i < 0 || i >= mDatas.size()) {
                continue;
            }
            float y = centerY + offset * h + moveLength;
            // 离中心越远字越小越淡
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (h * (SIDE_COUNT + 1)));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setColor(offset == 0 && Math.abs(moveLength) < h / 2 ? selectedColor : normalColor);
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            String name = mDatas.get(i).getName();
            canvas.drawText(name == null ? "" : name, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    public interface onSelectListener {
        void onSelect(CommonWheelPickerEntity data);
    }
}
