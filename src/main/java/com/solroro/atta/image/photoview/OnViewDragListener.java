package com.solroro.atta.image.photoview;

/**
 * dx and dy are changes in position, not absolute coordinates.
 */
public interface OnViewDragListener {
    /**
     * Callback for when the Image is Dragged.
     *
     * @param dx The change of the coordinates in the x-direction
     * @param dy The change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);
}
