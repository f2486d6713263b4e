/*
 * Lays out cards in one horizontal row where at most one card is selected; the selected card is
 * drawn larger and scrolled toward the centre. init reads the attributes and the screen width,
 * then calculate derives the normal and selected card sizes. onFinishInflate builds a coloured
 * band behind a LinearLayout of cards, and addCardView appends a card, after which resetCard
 * reassigns index tags, margins and sizes and selects card 0 on the first add. A click or
 * setCurrentPage resizes the old and new cards, smooth-scrolls and notifies the listener, while
 * touch interception passes small movements to cards as clicks.
 */
package com.solroro.libs.view.homecardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solroro.core.utils.FConversUtils;
import com.solroro.core.utils.FLog;
import com.solroro.libs.R;

/**
 * 摘    要：一个item要始终居中显示
 */
public class OneSelectedHorizontalScrollView extends HorizontalScrollView {

    //显示item个数
    private float showNum = 3.25f;
    //布局中的所有的子View
    private LinearLayout llContent;
    //顶部的背景标识view
    private View bgView;
    //顶部的背景色值
    private int topBackGroudColor;
    //卡片之间的间隙
    private int childSpace = FConversUtils.dip2px(getContext(), 10);
    //当前选中的item
    private int currentPage = -1;

    //保存ACTION_DOWN的坐标方便求滑动距离进而确定是点击事件还是滑动屏幕事件
    protected float mDownX, mDownY;
    /**
     * Set once a gesture moves past the threshold, and reset on each ACTION_DOWN.
     */
    private boolean interceptTouchEvent;

    //第一个左间距和最后一个右间距（方便整个卡片居中显示，尤其是第一个离左边距和最后一个离右边距还能滚动，滚到居中显示）
    private int childLeftRightSpace = FConversUtils.dip2px(getContext(), 15);
    //高宽比
    private float aspectRatio = 1.2321428f;
    //选中的item控件宽度占非选中item的比例
    private float scaleSize = 1.15f;
    //所以子View的宽高和选中的高
    private int subChildWidthNormal, subChildHeightNormal, subChildWidthSelected, subChildHeightSelected;
    //选中的卡片左部边距
    private int centerCardLeft;
    //屏幕宽度
    private int screenWidth;

    /**
     * Notified after each selection change with the index and that card's code.
     */
    private OnCardSelectedListener listener;


    public OneSelectedHorizontalScrollView(Context context) {
        this(context, null);
    }

    public OneSelectedHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneSelectedHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        FLog.i("初始化：init");
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.OneSelectedHorizontalScrollView);
            showNum = ta.getFloat(R.styleable.OneSelectedHorizontalScrollView_showNum, showNum);
            topBackGroudColor = ta.getColor(R.styleable.OneSelectedHorizontalScrollView_topBackGroudColor, getContext().getResources().getColor(R.color.title_bar_color));
            childSpace = (int) ta.getDimensionPixelOffset(R.styleable.OneSelectedHorizontalScrollView_childSpace, childSpace);
            childLeftRightSpace = ta.getDimensionPixelOffset(R.styleable.OneSelectedHorizontalScrollView_childLeftRightSpace, childLeftRightSpace);
            ta.recycle();
        }

        screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        // This must follow the attribute reads, because the sizes depend on showNum, childSpace
        // and childLeftRightSpace.
        calculate();

    }

    /**
     * 计算选中和非选中卡片的宽度
     */
    private void calculate() {
        FLog.i("计算：calculate");

        //所有的卡片宽高（屏幕宽度 - 第一个左间距 - 最后一个右间距 - （childSpace个卡片间隙 / showNum个卡片个数）
        //非选中的item宽度 =  计算总宽度 / 选中的item占item的比例
        subChildWidthNormal = (int) ((screenWidth - childLeftRightSpace - (int) showNum * childSpace) * 1.0f / (showNum + scaleSize - 1));
        subChildHeightNormal = (int) (subChildWidthNormal * aspectRatio);
        subChildWidthSelected = (int) (subChildWidthNormal * scaleSize);
        // Continuing the example, the normal height is 341 and the selected card is 318 wide and
        // 392 high, each truncated to int.
        subChildHeightSelected = (int) (subChildHeightNormal * scaleSize);

        //选中的卡片左部边距
        centerCardLeft = (screenWidth - subChildWidthSelected) / 2;
    }

    /**
     * 初始化子View
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        FLog.i("完成填充：onFinishInflate");

        //如果没有内容填满宽高，有内容则使用内容的宽高
        setFillViewport(true);
        //包含底色和所有卡片的布局
        FrameLayout mainView = new FrameLayout(getContext());
        //添加背景
        bgView = new View(getContext());
        bgView.setBackgroundColor(topBackGroudColor);
        mainView.addView(bgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //添加卡片
        //当前的卡片在中心，LinearLayout宽高和卡片一致就行了
        llContent = new LinearLayout(getContext());
        llContent.setGravity(Gravity.CENTER_VERTICAL);
        llContent.setOrientation(LinearLayout.HORIZONTAL);
        mainView.addView(llContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //添加到滚动视图中
        addView(mainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //设置bgView和预备添加的卡片的宽高
        FrameLayout.LayoutParams contentViewlml = (FrameLayout.LayoutParams) llContent.getLayoutParams();
        // The row is as tall as a selected card so the largest card fits, and vertical centring
        // keeps the normal cards aligned to its middle.
        contentViewlml.height = subChildHeightSelected;
        llContent.setLayoutParams(contentViewlml);
        //设置背景
        FrameLayout.LayoutParams bgViewlml = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        // Integer division comes first: 341 / 4 * 3 = 255 in the example, so the band covers about
        // the top three quarters of a normal card. It was added first, so it draws under the row.
        bgViewlml.height = subChildHeightNormal /4 * 3;
        bgView.setLayoutParams(bgViewlml);

        //重新设置卡片
        resetCard();
    }

    //添加一张卡片
    public void addCardView(final ICardView view) {
        llContent.addView(view);
        resetCard();

        //设置点击事件
        view.setOnClickListener(v -> {
            // The tag is the index that resetCard assigned when this card was added, and it is
            // reassigned on every later add.
            int clickPosition = (int) v.getTag();
            setCurrentPage(clickPosition);
        });
    }


    //重新设置卡片
    private void resetCard() {
        //重新设置所有view的宽高边距
        for (int i = 0; i < llContent.getChildCount(); i++) {
            ICardView child = (ICardView) llContent.getChildAt(i);
            child.setTag(i);

            //设置宽高边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            // A single card takes this first branch, so its right margin is childSpace / 2 rather
            // than childLeftRightSpace.
            if (i == 0) {
                layoutParams.leftMargin = childLeftRightSpace;
                layoutParams.rightMargin = childSpace / 2;
            } else if (i == llContent.getChildCount() - 1) {
                layoutParams.leftMargin = childSpace / 2;
                layoutParams.rightMargin = childLeftRightSpace;
            } else {
                layoutParams.leftMargin = childSpace / 2;
                layoutParams.rightMargin = childSpace / 2;
            }

            // Only the card at currentPage is sized as selected, so while currentPage is -1 every
            // card gets the normal size.
            if (i == currentPage) {
                layoutParams.width = subChildWidthSelected;
                layoutParams.height = subChildHeightSelected;
            } else {
                layoutParams.width = subChildWidthNormal;
                layoutParams.height = subChildHeightNormal;
            }

            child.setLayoutParams(layoutParams);
        }

        //默认选中第一个
        if (currentPage == -1 && llContent.getChildCount() > 0) {
            setCurrentPage(0);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        FLog.i("测量：onMeasure");
    }

    /**
     * 手指移动超过阈值时拦截事件用于滑动，否则交给卡片处理点击
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super still runs so the scroll view tracks the gesture itself, but its return value is
        // ignored.
        super.onInterceptTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                interceptTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (interceptTouchEvent) {
                    return true;
                }
                //检测偏移值来确定是点击事件还是滑动屏幕事件
                if (Math.abs(ev.getY() - mDownY) > 30 || Math.abs(ev.getX() - mDownX) > 30) {
                    interceptTouchEvent = true;
                }
                break;
        }
        // Once true, this stays true for the rest of the gesture, so the scroll view keeps the
        // events until the next ACTION_DOWN.
        return interceptTouchEvent;
    }

    //设置当前选中的item
    public void setCurrentPage(int index) {
        // Reselecting the current card does nothing: there is no resize, no scroll and no listener
        // call.
        if (currentPage == index) {
            return;
        }
        // An index out of range gets null here, and the call is only logged.
        if (llContent.getChildAt(index) == null) {
            FLog.w("没有对应的卡片  " + index);
            return;
        }

        FLog.i("设置当前选中item  " + index);
        try {
            // On the first selection currentPage is -1, so no child is found. The exception is
            // caught and logged, and the new card is still selected below.
            ICardView child = (ICardView) llContent.getChildAt(currentPage);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            layoutParams.width = subChildWidthNormal;
            layoutParams.height = subChildHeightNormal;
            child.setLayoutParams(layoutParams);
            child.setCurrentSelected(false);
        } catch (Exception ex) {
            FLog.e(ex.getMessage());
        }

        try {
            ICardView child = (ICardView) llContent.getChildAt(index);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            layoutParams.width = subChildWidthSelected;
            layoutParams.height = subChildHeightSelected;
            child.setLayoutParams(layoutParams);
            child.setCurrentSelected(true);
        } catch (Exception ex) {
            FLog.e(ex.getMessage());
        }

        currentPage = index;
        //计算距离左边还有多少距离，-他左部空间就是距离左边多多少，他右部空间减去一个卡片宽度就是距离右部多少
        int leftDimension = childLeftRightSpace + (currentPage) * (subChildWidthNormal + childSpace);
        int rightDimension = childLeftRightSpace + (llContent.getChildCount() - currentPage - 1) * (subChildWidthNormal + childSpace);


        int scrollX;
        //如果左边空间不大够，就直接滚到最左边
        if (leftDimension < centerCardLeft) {
            scrollX = 0;
            FLog.w("<<左边空间不够，滚动到最左边");
        } else if (rightDimension < centerCardLeft) {
            //如果右边空间不大够，就直接滚到最右边
            scrollX = 100000;
            FLog.w("右边空间不够，滚动到最右边>>");
        } else {
            //其它情况则滚到中间
            scrollX = leftDimension - centerCardLeft;
        }
        smoothScrollTo(scrollX, 0);

        //回调选中的item和其编码
        if (listener != null) {
            listener.onCardSelected(currentPage, ((ICardView) llContent.getChildAt(currentPage)).getCardCode());
        }
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public interface OnCardSelectedListener {
        void onCardSelected(int index, String cardCode);
    }
}
