/*
 * Holds the category axis text settings: label count, text size and colour. They are built through
 * Builder, whose defaults are five labels, a size of 10 from sp2px and a fixed colour.
 * HorizontalBarChart reads textSize and textColor from it for its row labels.
 */
package com.lordera.hkchart.config;

import android.content.Context;
import android.graphics.Color;

import com.lordera.hkchart.utils.DensityUtil;

/**
 * 分类轴（x 轴）的文字配置
 */
public class XAxisMark {
    /** 一页显示的文字个数 */
    public int lableNum;
    public float textSize;
    public int textColor;

    /**
     * Values are copied from the builder, so later builder calls do not change a mark already
     * built.
     */
    private XAxisMark(Builder builder) {
        lableNum = builder.lableNum;
        textSize = builder.textSize;
        textColor = builder.textColor;
    }

    public static class Builder {
        private int lableNum = 5;
        private float textSize;
        private int textColor = Color.parseColor("#999999");

        public Builder(Context context) {
            // Text size needs the context for sp2px, which is why the builder takes it.
            textSize = DensityUtil.sp2px(context, 10);
        }

        public Builder lableNum(int lableNum) {
            this.lableNum = lableNum;
            return this;
        }

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public XAxisMark build() {
            return new XAxisMark(this);
        }
    }
}
