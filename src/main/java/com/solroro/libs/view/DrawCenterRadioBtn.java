/*
 * A RadioButton with its standard button drawable removed that draws its own content. It shows a
 * state-dependent icon centered at the top, a label below it colored by checked state, and, for
 * counts 1 to 99, a badge at the icon's top-right corner. onMeasure and onDraw both call
 * getDrawable to pick the icon for the current checked state, so setDrawableID has to be called
 * before the view is first measured. setNum and the checked-change listener trigger redraws.
 */
package com.solroro.libs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FontUtil;
import com.solroro.libs.R;

@SuppressLint("AppCompatCustomView")
public class DrawCenterRadioBtn extends RadioButton {
    private Drawable drawable;
    private Drawable drawableCurrent;
    /**
     * drawPadding is the gap between icon and label; padding is the space above the icon. These
     * initializers run after the superclass constructor, so getContext() is already available.
     */
    private int drawPadding = FConversUtils.dip2px(getContext(), 5);
    private String text;
    private Paint textPaint;
    private Paint drawPaint;
    private int padding = FConversUtils.dip2px(getContext(), 7);

    public DrawCenterRadioBtn(Context context) {
        super(context);
        init();
    }

    public DrawCenterRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawCenterRadioBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setButtonDrawable(null);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setColor(getResources().getColor(R.color.color_red));
        drawPaint.setStyle(Paint.Style.FILL);
        numBgDrawable = new GradientDrawable();
        numBgDrawable.setColor(Color.parseColor("#FD481F"));

        // numBgHight is declared further down, but as a field initializer it is already set when
        // init runs. Using half the height as corner radius makes the badge ends fully round.
        numBgDrawable.setCornerRadius(numBgHight / 2);
        numBgDrawable.setStroke(FConversUtils.dip2px(getContext(), 1), Color.WHITE);

        setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                DrawCenterRadioBtn.this.invalidate();
            }
        });
    }

    /**
     * requestLayout is needed because the icon's height feeds the measured height.
     */
    public void setDrawableID(int drawableID) {
        this.drawable = getResources().getDrawable(drawableID);
        requestLayout();
    }

    /**
     * onDraw draws this field, or the TextView's own text while this field is null, and this
     * setter does not redraw.
     */
    public void setText(String text) {
        this.text = text;
    }

    private GradientDrawable numBgDrawable;
    private int numBgHight = FConversUtils.dip2px(getContext(), 16);

    private int num = 0;

    /**
     * The count is clamped to 0..99: 150 shows as 99, and a negative value hides the badge.
     */
    public void setNum(int num) {
        if (num < 0) {
            num = 0;
        }
        if (num > 99) {
            num = 99;
        }
        this.num = num;
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When an icon exists, the height ignores the spec and becomes 2*padding + icon height +
        // drawPadding + FontUtil's font height. At density 2 with a 48 px icon and a 30 px font
        // height, that is 28 + 48 + 10 + 30 = 116 px.
        getDrawable();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_level_mid));
        if (drawableCurrent != null) {
            height = (int) (padding * 2 + drawableCurrent.getMinimumHeight() + drawPadding + FontUtil.getFontHeight(textPaint));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);

    }

    /**
     * For a StateListDrawable, getCurrent returns the child matching the state just set. The empty
     * array selects the entry that requires no state.
     */
    private Drawable getDrawable() {
        if (isChecked()) {
            drawable.setState(new int[]{android.R.attr.state_checked});
        } else {
            drawable.setState(new int[]{});
        }
        drawableCurrent = drawable.getCurrent();
        return drawableCurrent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDrawable();
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_level_mid));
        if (drawableCurrent != null) {
            // The icon is centered horizontally: a width of 200 and an icon 48 wide give left 76
            // and right 124, with the top at padding.
            drawableCurrent.setBounds((getWidth() - drawableCurrent.getMinimumWidth()) / 2, padding, getWidth() - (getWidth() - drawableCurrent.getMinimumWidth()) / 2, padding + drawableCurrent.getMinimumHeight());
            drawableCurrent.draw(canvas);
        }

        String label = text != null ? text : String.valueOf(getText());
        // The label is centered on the same axis. Its baseline sits below the icon by drawPadding
        // plus FontUtil's leading value.
        float x = (getWidth() - FontUtil.getFontlength(textPaint, label)) / 2.0F;
        float y = padding + drawableCurrent.getMinimumHeight() + drawPadding + FontUtil.getFontLeading(textPaint);

        if (isChecked()) {
            textPaint.setColor(getResources().getColor(R.color.color_red));
        } else {
            textPaint.setColor(getResources().getColor(R.color.text_color_light_gray));
        }

        canvas.drawText(label, x, y, textPaint);
        if (num <= 0) {
            return;
        }
        FLog.i(getId() + "绘制气泡" + DrawCenterRadioBtn.this);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_level_small));
        textPaint.setColor(Color.WHITE);

        // This is the badge center. x is the icon's right edge plus numBgHight/10 (integer
        // division); y is half the badge height plus 5 px. With numBgHight 32 and the icon at
        // 76..124, a = 127 and b = 21.
        float a = getWidth() - (getWidth() - drawableCurrent.getMinimumWidth()) / 2 + numBgHight / 10;
        float b = numBgHight / 2 + 5;

        // One digit gets a square box numBgHight wide, which the corner radius turns into a
        // circle. Two digits widen it to 6/5: 32*3/5 = 19 px each side, 38 px in total. The clamp
        // in setNum keeps num below 100, so these two branches cover every drawn case.
        if (num < 10) {
            numBgDrawable.setBounds((int) (a - numBgHight / 2), (int) (b - numBgHight / 2), (int) (a + numBgHight / 2), (int) (b + numBgHight / 2));
        } else if (num < 100) {
            numBgDrawable.setBounds((int) (a - (numBgHight * 3 / 5)), (int) (b - numBgHight / 2), (int) (a + (numBgHight * 3 / 5)), (int) (b + numBgHight / 2));
        }

        numBgDrawable.draw(canvas);

        canvas.drawText(num + "", a - FontUtil.getFontlength(textPaint, num + "") / 2.0F, b - FontUtil.getFontHeight(textPaint) / 2.0F + FontUtil.getFontLeading(textPaint), textPaint);

    }


}
