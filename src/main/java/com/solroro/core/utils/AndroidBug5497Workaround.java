package com.solroro.core.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 解决软键盘遮挡输入框的问题（Android issue 5497）
 * <p>
 * With a window that draws under the status bar, adjustResize does not shrink the content, so the
 * keyboard covers the lower inputs. This watches the visible frame and sets the content view's
 * height to it, so the content shrinks while the keyboard is open and grows back when it closes.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final boolean immersive;
    private int usableHeightPrevious;

    /**
     * @param immersive true when the content starts at the top of the screen, under the status
     *                  bar (as BaseActivity's darkMode sets it); the usable height then reaches
     *                  from the top of the screen, else from the top of the visible frame
     */
    public static void assistActivity(Activity activity, boolean immersive) {
        new AndroidBug5497Workaround(activity, immersive);
    }

    private AndroidBug5497Workaround(Activity activity, boolean immersive) {
        this.immersive = immersive;
        ViewGroup content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = immersive ? r.bottom : r.bottom - r.top;
        if (usableHeightNow == usableHeightPrevious) return;
        int fullHeight = mChildOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams lp = mChildOfContent.getLayoutParams();
        // 可见高度比整屏少四分之一以上视为软键盘弹起
        if (fullHeight - usableHeightNow > fullHeight / 4) {
            lp.height = usableHeightNow;
        } else {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
