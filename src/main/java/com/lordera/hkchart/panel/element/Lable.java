/*
 * A text element together with its size, colour and typeface. textHeight, textlength and textlead
 * are not set by the constructor; the panel's measuring pass fills them in, and drawing relies on
 * them.
 */
package com.lordera.hkchart.panel.element;

import android.graphics.Typeface;

public class Lable extends Element{
    public String text;
    public float textSize;
    public int textColor;
    public Typeface typeface;
    public float textHeight;
    public float textlength;
    public float textlead;

    public Lable(float rightSpace, String text, float textSize, int textColor, Typeface typeface) {
        super(rightSpace);
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.typeface = typeface;
    }
}
