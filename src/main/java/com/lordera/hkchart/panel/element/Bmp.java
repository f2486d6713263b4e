/*
 * An element that draws a bitmap. When the bitmap is null or show is false, the panel neither
 * measures it nor draws it.
 */
package com.lordera.hkchart.panel.element;

import android.graphics.Bitmap;

public class Bmp extends Element{
    public Bitmap bitmap;
    public boolean show;
    public Bmp(float rightSpace, Bitmap bitmap, boolean show) {
        super(rightSpace);
        this.bitmap = bitmap;
        this.show = show;
    }
}
