/*
 * Abstract base for the cards placed in OneSelectedHorizontalScrollView. It records the size
 * reported by layout so subclasses can centre their drawing, and it holds a card code that the
 * scroll view passes to its selection listener. Subclasses implement setCurrentSelected, which the
 * scroll view calls when a card gains or loses selection.
 */
package com.solroro.libs.view.homecardview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 摘    要：卡片view的抽象基类
 */
public abstract class ICardView extends View {
    //视图宽度
    protected int width;
    //视图高度
    protected int height;

    //卡片编码
    private String cardCode;


    public ICardView(Context context) {
        this(context, null);
    }

    public ICardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ICardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ICardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    /**
     * 视图大小改变的时候调用，记录当前宽高
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Subclass onDraw reads these fields; both stay 0 until the first size change.
        this.width = w;
        this.height = h;

    }

    /**
     * 设置是否被选中
     *
     * @param isSelected 是否选中
     */
    public abstract void setCurrentSelected(boolean isSelected);

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
