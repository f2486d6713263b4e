/*
 * Declares a single public callback that receives only the tapped ImageView.
 */
package com.solroro.atta.image.photoview;

import android.widget.ImageView;

  public interface OnOutsidePhotoTapListener {
        void onOutsidePhotoTap(ImageView imageView);
    }
