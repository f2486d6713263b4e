/*
 * One line of PieChart's centre text, with its own size, colour and typeface; a null text draws as
 * empty, a null typeface as the default.
 */
package com.lordera.hkchart.pie;

import android.graphics.Typeface;

/**
 * 环形中间的一行文字
 */
public class CenterText {
    public String text;
    public float textSize;
    public int textColor;
    public Typeface typeface;

    public CenterText(String text, float textSize, int textColor, Typeface typeface) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.typeface = typeface;
    }
}
