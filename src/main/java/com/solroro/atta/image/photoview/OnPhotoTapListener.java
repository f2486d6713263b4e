package com.solroro.atta.image.photoview;

import android.widget.ImageView;

/**
 * x and y are positions on the photo, unlike OnViewTapListener, which reports view positions.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo.
     *
     * @param view ImageView the user tapped.
     * @param x    horizontal tap position on the photo.
     * @param y    vertical tap position on the photo.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
