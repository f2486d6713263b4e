/*
 * Makes a VideoView whose measured size ignores the video's own dimensions. getDefaultSize with a
 * preferred size of zero takes the parent's size for EXACTLY and AT_MOST specs, and zero for
 * UNSPECIFIED.
 */
package com.solroro.atta.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FlexibleVideoView extends VideoView {
    public FlexibleVideoView(Context context) {
        super(context);
    }

    public FlexibleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 填满父布局给出的空间，不保持视频宽高比
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
