package com.solroro.libs.databinding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class ImageViewAdapter {
    /**
     * Shows the drawable or mipmap with this resource id; 0 clears the image.
     */
    @BindingAdapter({"imageResource"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }
}
