/*
 * A row of elements drawn left to right, with topSpace above it. width and height are recomputed
 * by the panel's measuring pass.
 */
package com.lordera.hkchart.panel.element;

public class Line {
    public Element[] elements;
    public float topSpace;
    public float width;
    public float height;
    public Line(float topSpace, Element... elements){
        this.topSpace = topSpace;
        this.elements = elements;
    }
    /**
     * Replacing the array does not remeasure the line, so its width and height stay stale until
     * the panel recalculates.
     */
    public void setElements(Element... elements){
        this.elements = elements;
    }
}
