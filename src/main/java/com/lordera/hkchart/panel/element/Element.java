/*
 * The base for line elements. rightSpace is the gap added after an element's own width when a line
 * is laid out.
 */
package com.lordera.hkchart.panel.element;

public class Element {
    public float rightSpace;
    public Element(float rightSpace){
        this.rightSpace = rightSpace;
    }
}
