package com.solroro.atta.image.photoview;

import android.view.View;

/**
 * x and y are positions within the tapped view, not positions on the photo.
 */
public interface OnViewTapListener {
    /**
     * A callback to receive where the user taps on a view.
     *
     * @param view the view the user tapped.
     * @param x    horizontal tap position in the view.
     * @param y    vertical tap position in the view.
     */
    void onViewTap(View view, float x, float y);
}
