package com.lordera.hkchart.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.lordera.hkchart.utils.DensityUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值轴的刻度配置
 * <p>
 * lableNum is the number of intervals, so lableNum + 1 labels are drawn. The range is worked out
 * from the data by {@link #calculate}: a step of 1, 2, 2.5 or 5 times a power of ten, never finer
 * than what the mark type can show (1 for Integer, 10^-digits for Float, 10^-(digits+2) for
 * Percent).
 */
public class YAxisMark {
    public int lableNum;
    public MarkType markType;
    /** 单位，画在轴的上方；为空时不画 */
    public String unit;
    /** Float 和 Percent 的小数位数 */
    public int digits;
    public Typeface numberTypeface;
    public float textSize;
    public int textColor;

    /** 计算结果：最小刻度值和刻度间隔 */
    public double markMin, markStep;

    private YAxisMark(Builder builder) {
        lableNum = builder.lableNum;
        markType = builder.markType;
        unit = builder.unit;
        digits = builder.digits;
        numberTypeface = builder.numberTypeface;
        textSize = builder.textSize;
        textColor = builder.textColor;
    }

    /** 最大刻度值 */
    public double getMarkMax() {
        return markMin + markStep * lableNum;
    }

    /**
     * Fits the axis to the data range [min, max]: the lowest mark is a multiple of the step at or
     * below min, and lableNum steps from it reach max. The step is the smallest nice one that
     * does so.
     */
    public void calculate(float min, float max) {
        double unitStep = markType == MarkType.Integer ? 1 : Math.pow(10, -(digits + (markType == MarkType.Percent ? 2 : 0)));
        lableNum = Math.max(lableNum, 1);
        double hi = Math.max(max, min + unitStep);
        double step = niceStep(Math.max((hi - min) / lableNum, unitStep), unitStep);
        double low = Math.floor(min / step + 1e-9) * step;
        // 不够覆盖最大值时换下一个更大的间隔
        while (low + step * lableNum < hi - step * 1e-6) {
            step = niceStep(step * (1 + 1e-6), unitStep);
            low = Math.floor(min / step + 1e-9) * step;
        }
        markMin = low;
        markStep = step;
    }

    /**
     * The smallest of 1, 2, 2.5, 5 x 10^k at or above raw. 2.5 x 10^k is taken only when it is a
     * whole multiple of unitStep, so every mark can be shown with the digits at hand.
     */
    private static double niceStep(double raw, double unitStep) {
        double p = Math.pow(10, Math.floor(Math.log10(raw) + 1e-9));
        for (double m : new double[]{1, 2, 2.5, 5}) {
            if (m * p >= raw * (1 - 1e-9) && (m != 2.5 || m * p >= unitStep * 25 * (1 - 1e-9)))
                return m * p;
        }
        return 10 * p;
    }

    /**
     * 刻度文字：Integer 取整，Float 保留 digits 位小数，Percent 乘 100 加 %。
     */
    public String getMarkText(double value) {
        return format(value, digits);
    }

    public String format(double value, int digits) {
        switch (markType) {
            case Integer:
                return String.valueOf(Math.round(value));
            case Percent:
                return formattedDecimal((float) (value * 100), digits) + "%";
            default:
                return formattedDecimal((float) value, digits);
        }
    }

    /**
     * Rounds half up to the given number of decimals, with no grouping: 12.345f, 2 gives "12.35".
     */
    public static String formattedDecimal(float value, int digits) {
        if (Float.isNaN(value) || Float.isInfinite(value))
            return String.valueOf(value);
        return new BigDecimal(Float.toString(value)).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static class Builder {
        private int lableNum = 5;
        private MarkType markType = MarkType.Integer;
        private String unit = "";
        private int digits = 1;
        private Typeface numberTypeface = Typeface.DEFAULT;
        private float textSize;
        private int textColor = Color.parseColor("#999999");

        public Builder(Context context) {
            textSize = DensityUtil.sp2px(context, 10);
        }

        public Builder lableNum(int lableNum) {
            this.lableNum = lableNum;
            return this;
        }

        public Builder markType(MarkType markType) {
            this.markType = markType;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder digits(int digits) {
            this.digits = digits;
            return this;
        }

        public Builder numberTypeface(Typeface numberTypeface) {
            this.numberTypeface = numberTypeface;
            return this;
        }

        public YAxisMark build() {
            return new YAxisMark(this);
        }
    }
}
