package com.solroro.atta.image.photoview;

/**
 * The scale factor comes with the focal point the scaling is centred on.
 */
public interface OnScaleChangedListener {
    /**
     * Callback for when the Scale changes
     *
     * @param scaleFactor the scale factor
     * @param focusX      focal point X position
     * @param focusY      focal point Y position
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
