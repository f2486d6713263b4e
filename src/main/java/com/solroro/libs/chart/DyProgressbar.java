/*
 * Draws a horizontal step tracker: a light bar runs across the middle, and each step gets an
 * equal-width column with a title above it, a done or not-done icon, and a time below. setmDatas
 * reads three fields from any objects by reflection, turns them into StepEntity rows and asks for
 * a redraw. onMeasure fixes the column width oneW and the view height. onDraw relies on oneW, and
 * on textH and the icons that init loads at construction. The columns always number NUM, whatever
 * the data count.
 */
package com.solroro.libs.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FontUtil;
import com.solroro.libs.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 任 务: //a set of related errands, assignments....
 * 标 题: //describes the task at hand...
 * 完成时间: //the timestamp shall be the exact date/time of request
 * 状 态://the value shall indicate the present status of that one task
 */
public class DyProgressbar extends View {
    /**
     * 画笔
     */
    protected Paint mPaint;
    /**
     * 文字画笔
     */
    protected Paint lablePaint;
    /**
     * Pixel size read from a dimension resource; init applies it to lablePaint before textH is
     * measured.
     */
    private int TEXT_SIZE;
    private int TEXT_COLOR;
    private int COLOR_BG;
    private int COLOR_LINE_BG;
    //item  padding  用于leading的计算
    private int SPACE_TOP;
    //中间上下空出的间隙
    private int SPACE_TEXT;
    /**
     * Holds a dp value until init converts it to pixels.
     */
    private int lineHeight;
    //数量
    private int NUM;
    /**
     * Never null: it is created here and only ever cleared or appended to.
     */
    private List<StepEntity> mDatas;
    //文字高度
    private int textH;
    //一个数据宽度
    private int oneW;
    /**
     * The height of this icon sets the measured height, so both icons are expected to be the same
     * height.
     */
    private Bitmap bitmapFinish;
    private Bitmap bitmapUnfinish;

    public DyProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TEXT_SIZE = (int) getResources().getDimension(R.dimen.text_size_level_small);
        TEXT_COLOR = 0xff939393;
        COLOR_BG = 0xffffffff;
        COLOR_LINE_BG = 0xfff9f9f9;
        SPACE_TOP = 5;
        SPACE_TEXT = 5;
        lineHeight = 5;
        // Fixed slot count; entry i is drawn in slot i, whatever the list size.
        NUM = 6;
        mDatas = new ArrayList<>();
        init();
    }

    public DyProgressbar(Context context) {
        this(context, null);
    }

    public DyProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // These three values are turned from dp into pixels only here; calling init again would
        // scale them a second time.
        lineHeight = FConversUtils.dip2px(getContext(), lineHeight);
        SPACE_TOP = FConversUtils.dip2px(getContext(), SPACE_TOP);
        SPACE_TEXT = FConversUtils.dip2px(getContext(), SPACE_TEXT);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        lablePaint = new Paint();
        lablePaint.setAntiAlias(true);
        lablePaint.setTextSize(TEXT_SIZE);
        lablePaint.setColor(TEXT_COLOR);

        bitmapFinish = BitmapFactory.decodeResource(getResources(), R.mipmap.lib_chart_icon_step_ok);
        bitmapUnfinish = BitmapFactory.decodeResource(getResources(), R.mipmap.lib_chart_icon_step_not_ok);
        // Must follow setTextSize, because the height depends on the paint's current text size.
        textH = (int) FontUtil.getFontHeight(lablePaint);
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 720, no padding and NUM 6 give oneW 120; integer division drops any
        // remainder.
        oneW = (width - getPaddingLeft() - getPaddingRight()) / NUM;
        // The height ignores heightMeasureSpec: the top and bottom gaps, the two text gaps, the
        // icon, two text lines and both paddings.
        setMeasuredDimension(width, SPACE_TOP * 2 + SPACE_TEXT * 2 + bitmapFinish.getHeight() + textH * 2 + getPaddingBottom() + getPaddingTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(COLOR_BG);
        if (mDatas != null && mDatas.size() > 0) {
            //文字的leading，用于计算文字基线位置
            int leading = (int) FontUtil.getFontLeading(lablePaint);
            // Half of the height left after the paddings and the bar thickness, so the bar sits
            // about midway down.
            int top = (getMeasuredHeight() - getPaddingBottom() - getPaddingTop() - lineHeight) / 2;
            mPaint.setColor(COLOR_LINE_BG);
            //两头各留出半个宽度
            canvas.drawRect(getPaddingLeft() + oneW / 2, top, getWidth() - oneW / 2 - getPaddingRight(), top + lineHeight, mPaint);

            int temp;
            for (int i = 0; i < mDatas.size(); i++) {
                StepEntity stepEntity = mDatas.get(i);
                //标题
                temp = (int) FontUtil.getFontlength(lablePaint, stepEntity.getTitle());
                // Text that fits is centred in its slot (oneW 120 and text 80 give an offset of
                // 20); wider text starts at the slot's left edge and may overflow.
                canvas.drawText(stepEntity.getTitle(), getPaddingLeft() + oneW * i + (temp > oneW ? 0 : (oneW - temp) / 2),
                        SPACE_TOP + leading,
                        lablePaint);
                //图片
                if (StepEntity.STATE_COMPLETED.equals(stepEntity.getStatus())) {
                    canvas.drawBitmap(bitmapFinish, getPaddingLeft() + oneW * i + (oneW - bitmapFinish.getWidth()) / 2,
                            SPACE_TOP + textH + SPACE_TEXT,
                            mPaint);
                } else {
                    canvas.drawBitmap(bitmapUnfinish, getPaddingLeft() + oneW * i + (oneW - bitmapUnfinish.getWidth()) / 2,
                            SPACE_TOP + textH + SPACE_TEXT,
                            mPaint);

                }
                //文本
                temp = (int) FontUtil.getFontlength(lablePaint, stepEntity.getTime());
                // The baseline is placed so the time line ends SPACE_TOP above the bottom padding.
                canvas.drawText(stepEntity.getTime(), getPaddingLeft() + oneW * i + (temp > oneW ? 0 : (oneW - temp) / 2),
                        getMeasuredHeight() - getPaddingBottom() - SPACE_TOP - textH + leading,
                        lablePaint);
            }

        }
    }

    /**
     * entity status 是1 代表完成了当前的订单状态
     * 反射获取相应的属性,遇到异常时打印异常信息
     *
     * @param clazz
     * @param titleField
     * @param timeField
     * @param statusField
     * @param mDatas
     */
    public void setmDatas(Class clazz, String titleField, String timeField, String statusField, List<Object> mDatas) {
        // Cleared first, so a null list empties the view once invalidate runs.
        this.mDatas.clear();
        if (mDatas != null) {
            Field titleF;
            Field timeF;
            Field statusF;
            try {
                titleF = clazz.getDeclaredField(titleField);
                timeF = clazz.getDeclaredField(timeField);
                statusF = clazz.getDeclaredField(statusField);

                titleF.setAccessible(true);
                timeF.setAccessible(true);
                statusF.setAccessible(true);
                for (Object t : mDatas) {
                    // A null field value makes toString throw; the catch below then stops the
                    // loop, and the rows added so far stay in the list and are drawn.
                    String title = titleF.get(t).toString();
                    String time = timeF.get(t).toString();
                    String status = statusF.get(t).toString();
                    this.mDatas.add(new StepEntity(title, time, status));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs in every case, so clearing or a partial parse is shown on screen.
        invalidate();
    }

    /**
     * One display row with title, time and status all as strings; onDraw compares status against
     * STATE_COMPLETED.
     */
    class StepEntity {
        private String title;
        private String time;
        private String status;

        @Override
        public String toString() {
            return "StepEntity{" +
                    "title='" + title + '\'' +
                    ", time='" + time + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        public static final String STATE_DEFAULT = "0";

        public static final String STATE_COMPLETED = "1";

        public StepEntity(String title, String time, String status) {
            this.title = title;
            this.time = time;
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
