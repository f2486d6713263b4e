/*
 * An EditText that shows a clear icon in its right compound drawable slot only while it is
 * enabled, focused and holds text, and empties itself when a tap ends over that icon. It registers
 * itself as its own focus listener and TextWatcher, so focus changes, text edits and setEnabled
 * all recompute visibility through setClearIconVisible. Whether the right slot is filled is also
 * what onTouchEvent checks, so a hidden icon leaves that strip inert. A one-second horizontal
 * shake animation is offered as well.
 */
package com.solroro.libs.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.solroro.libs.R;

/**
 * 带删除按钮的EditText
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    private OnClearButtonClickListener clearButtonListener;

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setOnClearButtonClickListener(OnClearButtonClickListener clearButtonClickListener) {
        clearButtonListener = clearButtonClickListener;
    }


    /**
     * A right drawable set in XML (index 2 of left, top, right, bottom) takes priority; otherwise
     * the library icon is used. Bounds are set once here because setCompoundDrawables draws with
     * the drawable's existing bounds, and without them the icon would have no size.
     */
    private void init() {
        // 获取EditText的DrawableLeft,DrawableTop,DrawableEnd,DrawableBottom
        Drawable[] drawables = getCompoundDrawables();
        // 取得drawableEnd
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(
                    R.mipmap.lib_view_icon_clearedit_clear);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件<br>
     * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 - 和 EditText的宽度 -
     * 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a visible icon counts; when the slot is null, the tap is handled as an ordinary
            // touch.
            if (getCompoundDrawables()[2] != null) {

                // Only the horizontal position is tested. With width 600, paddingRight 20 and
                // totalPaddingRight 70 (padding plus icon plus drawable padding), a release at x
                // 550 lies between 530 and 580, so it clears the text.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon while the field is
                    // focused. The listener runs afterwards and sees the empty text.
                    this.getText().clear();
                    if (this.clearButtonListener != null) {
                        this.clearButtonListener.onClearButtonClick(this);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // setEnabled(false) turns focusability off, so it is switched back on before super. This
        // lets an explicit focus request succeed afterwards.
        setFocusable(true);
        setFocusableInTouchMode(true);
        findFocus();
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    public void onFocusChange(View v, boolean hasFoucs) {
        this.hasFoucs = hasFoucs;
        if (isEnabled() && this.hasFoucs) {
            setClearIconVisible(getText().length() > 0 ? true : false);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void setEnabled(boolean isEnable) {
        // Focusability follows the enabled flag. The icon is recomputed after super.setEnabled so
        // that isEnabled() already reports the new value.
        setFocusable(isEnable);
        setFocusableInTouchMode(isEnable);
        super.setEnabled(isEnable);
        if (isEnabled() && isFocused()) {
            setClearIconVisible(getText().length() > 0 ? true : false);
        } else {
            setClearIconVisible(false);
        }
        invalidate();
    }

    private boolean hasFoucs;

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * Icon visibility follows the new text length only while focused, so text set on an unfocused
     * field leaves the icon hidden.
     */
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        if (resetText) {
            resetText = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!resetText) {
            cursorPos = getSelectionEnd();
            // 这里用s.toString()而不直接用s是因为如果用s，
            // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
            // inputAfterText也就改变了
            inputAfterText = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /***
     * 输入框左右摇摆
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     * @return Animation
     */
    public static Animation shakeAnimation(int counts) {
        // CycleInterpolator(counts) repeats the 0 to 10 px offset counts times within the 1000 ms
        // duration. setShakeAnimation's 5 therefore gives five swings in one second.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);//左右移动
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    private boolean resetText = false;
    private int cursorPos;
    private String inputAfterText;

    /***
     * 接口：点击清除按钮监听器
     */
    public interface OnClearButtonClickListener {
        void onClearButtonClick(View view);
    }
}
