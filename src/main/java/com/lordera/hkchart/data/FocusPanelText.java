package com.lordera.hkchart.data;

/**
 * 焦点面板的一行文字样式
 * <p>
 * In a chart's array, slot 0 is the header: a date pattern that formats the touched point's
 * time, or "" to show its x label. Each later slot is the prefix of one value row.
 */
public class FocusPanelText {
    public boolean show;
    public float textSize;
    public int textColor;
    public String text;

    public FocusPanelText(boolean show, float textSize, int textColor, String text) {
        this.show = show;
        this.textSize = textSize;
        this.textColor = textColor;
        this.text = text;
    }
}
