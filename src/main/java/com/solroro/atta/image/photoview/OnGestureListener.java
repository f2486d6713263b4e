/*
 * Declares package-private callbacks for drag offsets, fling start position and velocity, and
 * scale factor with a focus point.
 */
package com.solroro.atta.image.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
