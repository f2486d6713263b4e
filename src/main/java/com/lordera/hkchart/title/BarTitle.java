/*
 * Draws a chart title followed by a row of legend items, each a small coloured rounded bar with a
 * label, and lets that row scroll sideways when it is wider than the space left beside the title.
 * calculate measures the bold title and the items. It then either right-aligns the row or, when
 * the row overflows, starts it right after the title and sets the negative scroll limit
 * scrollXMax. Touch events pass through dispatchTouchEvent, which decides whether the parent may
 * take the gesture, and then to a GestureDetector whose drags and flings move scrollx within
 * [scrollXMax, 0]. computeScroll advances flings, and drawChart paints the row shifted by scrollx.
 */
package com.lordera.hkchart.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FontUtil;
import com.solroro.libs.R;
import com.lordera.hkchart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe: 标题
 */
public class BarTitle extends BaseTitle {


    /**
     * Only the width and height of itemRect are used, 5dp by 3dp; they size each coloured marker.
     */
    private RectF itemRect;
    /**
     * itemSpace is added before every item, including the first; textSpace separates a marker from
     * its label.
     */
    private float itemSpace, textSpace;
    private int itemTextSize, itemTextColor;

    protected GestureDetector mGestureDetector;
    protected Scroller mScroller;
    protected float mDownX,  mDownY;


    public BarTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarTitle(Context context) {
        this(context, null);
    }

    public BarTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        // Sizes are converted from dp/sp to pixels once, so calculate and drawChart work in
        // pixels.
        itemSpace = DensityUtil.dip2px(getContext(), 14);//间距
        textSpace = DensityUtil.dip2px(getContext(), 5);
        itemTextSize = DensityUtil.sp2px(getContext(), 10);//标注文字大小
        itemTextColor = getResources().getColor(R.color.text_color_light_gray);
        itemRect = new RectF(0, 0, DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 3));
        mGestureDetector = new GestureDetector(getContext(), new MyOnGestureListener());
        mScroller = new Scroller(context);
    }

    public static class Item{
        public int color;
        public String text;
        public Item(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    /**
     * Legend entries in drawing order; initTitle replaces them all at once.
     */
    private List<Item> itemList = new ArrayList<>();

    /**
     * Clears the old items, stores the title, re-runs the layout and requests a redraw; a null or
     * empty list leaves the row empty.
     */
    public void initTitle(String title, Item... list){
        itemList.clear();
        this.title = title;
        if(list!=null && list.length>0)
            itemList.addAll(Arrays.asList(list));
        this.calculate();
        postInvalidate();
    }

    private String getNoNullText(String s){
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * itemDrawPoint is the x where the row begins, scrollXMax is the most negative allowed offset
     * (0 when everything fits), and scrollx is the current offset.
     */
    private float itemDrawPoint;
    private float scrollXMax;
    private float scrollx;
    @Override
    public void calculate() {
        // rectChart is only built in onSizeChanged, which calls calculate itself, so a call made
        // before the view has a size can safely do nothing.
        if(rectChart == null)
            return;
        //计算title所占宽度
        paintText.setTextSize(titleTextSize);//用于计算长度
        // Measured in bold because BaseTitle draws the title bold, so the reserved width matches
        // what is painted.
        paintText.setTypeface(Typeface.DEFAULT_BOLD);
        //加粗标题长度
        float titleWidth = FontUtil.getFontlength(paintText, getNoNullText(title));
        //标题前的图标及其间距
        if (titleBitmap != null)
            titleWidth += titleBitmap.getWidth() + titleBitmapPadding;
        //计算右侧标注可用宽度
        float itemFreeWidth = rectChart.width() - titleWidth;

        //计算标注所占宽度
        paintText.setTextSize(itemTextSize);
        paintText.setTypeface(Typeface.DEFAULT);
        // Scroll state is reset on every layout, so a new item set always starts unscrolled.
        scrollXMax = 0;
        scrollx = 0;
        if (itemList.size() > 0) {
            float itemWidht = 0;
            for (int i = 0; i < itemList.size(); i++) {
                //标注的宽度
                itemWidht += (itemSpace + itemRect.width() + textSpace + FontUtil.getFontlength(paintText, getNoNullText(itemList.get(i).text)));
            }
            //显示不开，就可以滚动
            FLog.d("titleWidth = " + titleWidth + "   freeWidth=" + itemFreeWidth + "   itemWidht=" + itemWidht);
            // Example: rectChart 300 wide, title 100 gives 200 free; items totalling 260 give
            // scrollXMax = -60 and a row starting right after the title, while items totalling 150
            // start at right - 150 and cannot scroll.
            if (itemWidht > itemFreeWidth) {
                this.scrollXMax = -(itemWidht - itemFreeWidth);
                this.scrollx = 0;
                this.itemDrawPoint = rectChart.left + titleWidth;
            } else {
                this.itemDrawPoint = rectChart.right - itemWidht;
            }
        }
    }

    @Override
    public void drawChart(Canvas canvas) {
        super.drawChart(canvas);
        try {
            if (itemList.size() > 0) {
                paint.setStyle(Paint.Style.FILL);
                paintText.setTextSize(itemTextSize);
                paintText.setColor(itemTextColor);
                paintText.setTypeface(Typeface.DEFAULT);
                int saveId = canvas.save();
                // The clip starts after the first gap, so items scrolled left disappear instead of
                // painting over the title.
                canvas.clipRect(new RectF(itemDrawPoint + itemSpace, rectChart.top, rectChart.right, rectChart.bottom));
                // Every item position is shifted by the same scroll offset, so the row moves as
                // one piece.
                float startX = itemDrawPoint + scrollx;
                float itemLeading = FontUtil.getFontLeading(paintText);
                float itemHeight = FontUtil.getFontHeight(paintText);
                for (int i = 0; i < itemList.size(); i++) {
                    startX += itemSpace;
                    paint.setColor(itemList.get(i).color);
                    // Corner radius is half the marker height, which rounds the short ends fully.
                    canvas.drawRoundRect(new RectF(startX, centerPoint.y - itemRect.height() / 2, startX + itemRect.width(), centerPoint.y + itemRect.height() / 2),
                            itemRect.height() / 2, itemRect.height() / 2, paint);
                    startX += (itemRect.width() + textSpace);
                    float textWith = FontUtil.getFontlength(paintText, getNoNullText(itemList.get(i).text));
                    // The baseline is half the font height above the centre line plus the leading
                    // from FontUtil, centring the label on the marker.
                    canvas.drawText(getNoNullText(itemList.get(i).text), startX, centerPoint.y - itemHeight / 2 + itemLeading, paintText);
                    startX += textWith;
                }
                canvas.restoreToCount(saveId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 触摸事件拦截
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //长度不够的情况下  按下的时候 在这里就拦截掉， 保证能拿到完整的事件序列
        if(scrollXMax < 0 ){
            // Runs only when the row overflows. On down, the parent is asked not to intercept, so
            // this view gets the whole gesture. On move, control goes back to the parent if the
            // drag is more vertical than horizontal, or if it pushes past an edge the row already
            // sits at.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if( Math.abs(ev.getY()-mDownY)>Math.abs(ev.getX()-mDownX) ||            //垂直滑动
                            //已在右边界  向左移动
                            (ev.getX()-mDownX<0 && scrollx==scrollXMax) ||
                            //已在左边界  向右移动
                            (ev.getX()-mDownX>0 && scrollx==0)
                    ){
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // All touches go to the gesture detector; scrolling happens in its listener.
        return mGestureDetector.onTouchEvent(e);
    }

    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDown(MotionEvent e) {
            if (!mScroller.isFinished()) { //如果屏幕正在滚动，则停止滚动
                mScroller.forceFinished(true);
            }
            // Returning true on down keeps this view receiving the rest of the gesture.
            return true;
        }
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //distanceX  表示手指在X轴上滑动的距离，当手指向左滑动时候distanceX为正值，向右滑动distanceX为负值

            //实现持续滚动 ：手指每移动一个单位 数据整体移动一个单位
            scrollx -= distanceX;
            //校验
            //最右边  只能滚到初始位置
            scrollx = Math.min(scrollx, 0);
            // Example: scrollXMax -60 and scrollx -50, then a leftward drag with distanceX 20
            // gives -70, which is clamped back to -60.
            scrollx = Math.max(scrollXMax, scrollx);
            postInvalidate();
            return false;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings use the same bounds as dragging, with scrollXMax as the minimum x and 0 as
            // the maximum; the integer casts drop fractions of a pixel.
            mScroller.fling((int)scrollx, 0, (int)velocityX, 0,  (int)scrollXMax, 0, 0, 0);
            postInvalidate();
            return false;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if(mScroller.isFinished()) {
            return;
        }
        // Each frame copies the scroller's current x into scrollx and redraws until the fling
        // ends.
        if(mScroller.computeScrollOffset()) {
            scrollx = mScroller.getCurrX();
            postInvalidate();
        }
    }

}
