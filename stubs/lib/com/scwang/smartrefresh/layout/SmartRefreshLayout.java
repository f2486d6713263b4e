/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout, which
 * no registry serves here. Written from the app's callers: only the members they use.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh and load-more container. Its children, usually given in XML, are a
 * MaterialHeader, the content (a list) and a ClassicsFooter, in any order; any child that is
 * neither header nor footer is content, and the first such child (or the first list inside it)
 * is the one whose scroll position decides what a drag does.
 * <p>
 * The header sits just above the layout's top edge and the footer just below its bottom edge;
 * dragging moves them in. Dragging down while the content is at its top pulls the header; once
 * released past the header's height a refresh starts: the header stays shown, spinning, and the
 * listener's onRefresh is called. Dragging up while the content is at its end pulls the footer,
 * and released past the footer's height starts a load-more (onLoadMore). A list scrolled (or
 * flung) to its end starts a load-more by itself. finishRefresh and finishLoadMore hide them
 * again. After finishLoadMore(.., noMoreData = true) the footer says there is no more data and
 * no load-more starts until the user pulls down to refresh.
 * <p>
 * Whether the content moves along with the header or footer is set by
 * setEnableHeaderTranslationContent and setEnableFooterTranslationContent (both on by default);
 * when it does not, the header or footer is drawn over it. Drags reach the layout either by
 * intercepting the touch stream (the content at its edge when the drag starts) or through nested
 * scrolling (a list that reaches its edge during a drag).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_FINISHING = 3;

    private static final int ANIMATION_DURATION = 250;
    /** The furthest a pull goes, in header (or footer) heights. */
    private static final float MAX_PULL_RATE = 2f;

    // BaseListFragment reads these two by reflection: keep their names and types
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;

    private float mDragRate = 0.5f;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mEnableFooterTranslationContent = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mFooterNoMoreData = false;
    private OnRefreshLoadMoreListener mListener;

    private MaterialHeader mHeader;
    private ClassicsFooter mFooter;
    private View mContent;

    private int mState = STATE_IDLE;
    /** Current pull: above 0 the header is shown by that many pixels, below 0 the footer. */
    private int mOffset = 0;
    private ValueAnimator mAnimator;
    private Runnable mPendingAutoRefresh;

    private final int mTouchSlop;
    private boolean mDragging;
    private int mActivePointerId = -1;
    private float mDownY, mLastY;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::onContentScrolled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MaterialHeader && mHeader == null) {
                mHeader = (MaterialHeader) child;
            } else if (child instanceof ClassicsFooter && mFooter == null) {
                mFooter = (ClassicsFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        // 有footer时默认可以加载更多，除非代码里另行设置
        if (!mManualLoadMore) {
            mEnableLoadMore = mFooter != null;
        }
        // header 不带动内容时盖在内容上面
        if (mHeader != null) {
            bringChildToFront(mHeader);
        }
    }

    // ------------------------------------------------------------------ settings

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Pixels the header or footer moves for each pixel the finger moves (0.5 by default).
     */
    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        applyOffset();
        return this;
    }

    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        mEnableFooterTranslationContent = enabled;
        applyOffset();
        return this;
    }

    /**
     * Whether the footer can be pulled up when the content is too short to scroll at all.
     */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    // ------------------------------------------------------------------ refresh and load-more

    /**
     * Shows the header refreshing without a drag. After delayed ms the header is pulled to
     * dragRate header heights in duration ms, then settles at its own height. With
     * animationOnly the listener is not told (the caller is already loading); otherwise
     * onRefresh is called as for a pull. Does nothing and returns false unless the layout is
     * idle and has a header.
     */
    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {
        if (mState != STATE_IDLE || mHeader == null || mPendingAutoRefresh != null) {
            return false;
        }
        mPendingAutoRefresh = () -> {
            mPendingAutoRefresh = null;
            if (mState != STATE_IDLE) {
                return;
            }
            final int height = mHeader.getMeasuredHeight();
            startRefresh(!animationOnly, false);
            int pulled = Math.max(height, (int) (height * dragRate));
            animateOffset(pulled, Math.max(duration, 0), pulled == height ? null : () -> {
                if (mState == STATE_REFRESHING) {
                    animateOffset(height, ANIMATION_DURATION, null);
                }
            });
        };
        if (delayed > 0) {
            postDelayed(mPendingAutoRefresh, delayed);
        } else {
            mPendingAutoRefresh.run();
        }
        return true;
    }

    /**
     * Ends a refresh (or an auto refresh still waiting for its delay): the header slides away.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mPendingAutoRefresh != null) {
            removeCallbacks(mPendingAutoRefresh);
            mPendingAutoRefresh = null;
        }
        if (mState == STATE_REFRESHING) {
            mState = STATE_FINISHING;
            mHeader.onFinish();
            animateOffset(0, ANIMATION_DURATION, this::toIdle);
        }
        return this;
    }

    /**
     * Ends a load-more that succeeded, with more data to come.
     */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    /**
     * Ends a load-more after delayed ms: the footer shows the outcome for its finish duration,
     * then slides away. noMoreData = true marks the list complete (a false one does not undo
     * that: only a refresh started by the user does); it applies even when no load-more is
     * running.
     */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable finish = () -> {
            if (noMoreData) {
                mFooterNoMoreData = true;
            }
            if (mState == STATE_LOADING) {
                mState = STATE_FINISHING;
                int wait = mFooter.onFinish(success, mFooterNoMoreData);
                postDelayed(this::hideFooterAfterLoad, wait);
            } else if (mFooter != null) {
                if (mOffset >= 0) {
                    mFooter.onReset(mFooterNoMoreData);
                } else if (mState == STATE_FINISHING) {
                    // footer 还在显示结果，换成最新的文字
                    mFooter.onFinish(success, mFooterNoMoreData);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    private void hideFooterAfterLoad() {
        if (mState != STATE_FINISHING) return;
        View target = findScrollTarget();
        boolean contentMoved = mEnableFooterTranslationContent && mOffset < 0;
        if (contentMoved && target != null && target.canScrollVertically(1)) {
            // 新数据已加入：内容滚动footer的高度，同时去掉位移，画面保持不动
            int distance = -mOffset;
            cancelAnimation();
            moveTo(0);
            target.scrollBy(0, distance);
            toIdle();
        } else {
            animateOffset(0, ANIMATION_DURATION, this::toIdle);
        }
    }

    /**
     * Enters the refreshing state: the header spins and, when notify is set, the listener is
     * told. Starting one by the user also clears the no-more-data mark, since the list is
     * loaded anew.
     */
    private void startRefresh(boolean notify, boolean animate) {
        mState = STATE_REFRESHING;
        mHeader.onRefreshing();
        if (animate) {
            animateOffset(mHeader.getMeasuredHeight(), ANIMATION_DURATION, null);
        }
        if (notify) {
            mFooterNoMoreData = false;
            if (mFooter != null) {
                mFooter.onReset(false);
            }
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooter.onLoading();
        animateOffset(-mFooter.getMeasuredHeight(), ANIMATION_DURATION, null);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private void toIdle() {
        mState = STATE_IDLE;
        if (mHeader != null) {
            mHeader.onReset();
        }
        if (mFooter != null) {
            mFooter.onReset(mFooterNoMoreData);
        }
    }

    /**
     * Finger lifted after a pull: past the header (footer) height it starts a refresh
     * (load-more), otherwise the pull springs back.
     */
    private void release() {
        if (mOffset > 0 && mHeader != null && mEnableRefresh && mOffset >= mHeader.getMeasuredHeight()) {
            startRefresh(true, true);
        } else if (mOffset < 0 && mFooter != null && mEnableLoadMore && !mFooterNoMoreData
                && -mOffset >= mFooter.getMeasuredHeight()) {
            startLoadMore();
        } else if (mOffset != 0) {
            animateOffset(0, ANIMATION_DURATION, null);
        }
    }

    // ------------------------------------------------------------------ drag rules

    private boolean canPullDown() {
        if (!mEnableRefresh || mHeader == null || mState != STATE_IDLE) return false;
        View target = findScrollTarget();
        return target == null || !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!mEnableLoadMore || mFooter == null || mState != STATE_IDLE) return false;
        View target = findScrollTarget();
        if (target == null) return mEnableLoadMoreWhenContentNotFull;
        if (target.canScrollVertically(1)) return false;
        return mEnableLoadMoreWhenContentNotFull || target.canScrollVertically(-1);
    }

    /**
     * The view whose scroll position counts: the content itself if it scrolls, else the first
     * list or scroll view inside it, else the content.
     */
    private View findScrollTarget() {
        if (mContent == null) return null;
        View found = findScrollable(mContent);
        return found != null ? found : mContent;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof androidx.core.widget.NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A scroll somewhere in the window: if the content was scrolled to its end, a load-more
     * starts by itself.
     */
    private void onContentScrolled() {
        if (mState != STATE_IDLE || mOffset != 0 || mDragging || mFooterNoMoreData || !isShown()
                || !mEnableLoadMore || mFooter == null || mListener == null) {
            return;
        }
        View target = findScrollTarget();
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != STATE_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(mActivePointerId);
                if (index >= 0) {
                    tryStartDrag(ev.getY(index));
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mActivePointerId = -1;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 内容不处理的触摸也由这里接着判断拖动
                mActivePointerId = ev.getPointerId(0);
                mDownY = mLastY = ev.getY();
                mDragging = false;
                return mState == STATE_IDLE;
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                mActivePointerId = ev.getPointerId(index);
                mLastY = ev.getY(index);
                mDownY = mLastY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) break;
                float y = ev.getY(index);
                if (!mDragging) {
                    if (mState == STATE_IDLE) tryStartDrag(y);
                } else {
                    pullBy(y - mLastY);
                    mLastY = y;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = mDragging;
                mDragging = false;
                mActivePointerId = -1;
                if (wasDragging) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        release();
                    } else {
                        animateOffset(0, ANIMATION_DURATION, null);
                    }
                }
                break;
        }
        return true;
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction allowed now. */
    private void tryStartDrag(float y) {
        float dy = y - mDownY;
        if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
            mDragging = true;
            mLastY = y;
            cancelAnimation();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == mActivePointerId) {
            int newIndex = index == 0 ? 1 : 0;
            mActivePointerId = ev.getPointerId(newIndex);
            mLastY = ev.getY(newIndex);
            mDownY = mLastY;
        }
    }

    /**
     * Moves the pull by a finger distance (scaled by the drag rate), keeping it on the side it
     * started on and within the largest pull.
     */
    private void pullBy(float fingerDy) {
        float next = mOffset + fingerDy * mDragRate;
        if (mOffset > 0 || (mOffset == 0 && next > 0 && canPullDown())) {
            int max = (int) (mHeader.getMeasuredHeight() * MAX_PULL_RATE);
            moveTo((int) Math.max(0, Math.min(next, max)));
        } else if (mOffset < 0 || (mOffset == 0 && next < 0 && canPullUp())) {
            int max = (int) (mFooter.getMeasuredHeight() * MAX_PULL_RATE);
            moveTo((int) Math.min(0, Math.max(next, -max)));
        }
    }

    // ------------------------------------------------------------------ nested scrolling

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return isEnabled() && mState == STATE_IDLE && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0
                && (mEnableRefresh || mEnableLoadMore);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (mDragging || mState != STATE_IDLE) return;
        // 已拉出header/footer时，反方向的滑动先收回它们
        if (mOffset > 0 && dy > 0) {
            int used = Math.min(dy, (int) Math.ceil(mOffset / mDragRate));
            moveTo(Math.max(0, (int) (mOffset - used * mDragRate)));
            consumed[1] = used;
        } else if (mOffset < 0 && dy < 0) {
            int used = Math.max(dy, (int) Math.floor(mOffset / mDragRate));
            moveTo(Math.min(0, (int) (mOffset - used * mDragRate)));
            consumed[1] = used;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (mDragging || mState != STATE_IDLE || dyUnconsumed == 0) return;
        // 内容到顶(底)后剩下的滑动拉出header(footer)
        pullBy(-dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        if (!mDragging && mState == STATE_IDLE && mOffset != 0) {
            release();
        }
    }

    // ------------------------------------------------------------------ offset and animation

    private void animateOffset(int to, int duration, final Runnable end) {
        cancelAnimation();
        if (mOffset == to || duration <= 1) {
            moveTo(to);
            if (end != null) end.run();
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mOffset, to);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) mAnimator = null;
                if (!cancelled && end != null) end.run();
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        applyOffset();
        if (mState == STATE_IDLE) {
            if (offset >= 0 && mHeader != null) {
                mHeader.onPulling(mHeader.getMeasuredHeight() > 0 ? (float) offset / mHeader.getMeasuredHeight() : 0);
            }
            if (offset <= 0 && mFooter != null) {
                mFooter.onPulling(mFooter.getMeasuredHeight() > 0 ? (float) -offset / mFooter.getMeasuredHeight() : 0,
                        mFooterNoMoreData);
            }
        }
    }

    private void applyOffset() {
        if (mHeader != null) mHeader.setTranslationY(Math.max(mOffset, 0));
        if (mFooter != null) mFooter.setTranslationY(Math.min(mOffset, 0));
        float content = 0;
        if (mOffset > 0 && mEnableHeaderTranslationContent) content = mOffset;
        if (mOffset < 0 && mEnableFooterTranslationContent) content = mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) child.setTranslationY(content);
        }
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == mHeader || child == mFooter) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(Math.max(maxW + hPadding, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxH + vPadding, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // header 与 footer 与本控件同宽，高度由它们自己决定
        for (View edge : new View[]{mHeader, mFooter}) {
            if (edge == null || edge.getVisibility() == GONE) continue;
            LayoutParams lp = edge.getLayoutParams();
            int childW = MeasureSpec.makeMeasureSpec(Math.max(0, width - hPadding), MeasureSpec.EXACTLY);
            int childH = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - vPadding), MeasureSpec.AT_MOST);
            edge.measure(childW, childH);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == mHeader) {
                child.layout(left, top - h, left + w, top);
            } else if (child == mFooter) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin,
                        left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
        applyOffset();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        cancelAnimation();
        if (mPendingAutoRefresh != null) {
            removeCallbacks(mPendingAutoRefresh);
            mPendingAutoRefresh = null;
        }
        super.onDetachedFromWindow();
    }
}
