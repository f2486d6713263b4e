/*
 * Declares a single public callback that receives a RectF on matrix change.
 */
package com.solroro.atta.image.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
