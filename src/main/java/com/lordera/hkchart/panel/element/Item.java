/*
 * A column entry holding stacked lines. topPoint and bottomPoint are filled in by the panel's
 * layout pass, which drawing then reads.
 */
package com.lordera.hkchart.panel.element;

import android.graphics.PointF;

public class Item {
    public Line[] lines;
    public PointF topPoint;
    public PointF bottomPoint;
    public float width;
    public float height;
    public Item(Line... line){
        this.lines = line;
    }
}
