/*
 * Static helpers that turn numbers into display strings: a percentage, a one-decimal value, and a
 * grouped value with a chosen number of decimals. Output uses the default locale's symbols.
 */
package com.lordera.hkchart.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberFormatUtil {
    //格式化成百分比
    public static String formattedDecimalToPercentage(double decimal,int minimumFractionDigits) {
        // The percent format multiplies by 100, so 0.1234 with 1 fraction digit gives "12.3%".
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(minimumFractionDigits); // 百分比小数点后的位数自行设置
        return percentFormat.format(decimal);
    }

    //结果保留一位小数
    public static String formattedDecimal(double decimal) {
        // Rounds to one decimal, so 3.14159 gives "3.1"; whole numbers keep ".0", so 5 gives
        // "5.0".
        DecimalFormat decimalFormat  = new DecimalFormat("0.0");
        return decimalFormat.format(decimal);
    }
    //千分位
    public static String partitionNumber(float number,int digits) {
        // With digits 2 the pattern becomes "#,##0.00", so 1234567.5 gives "1,234,567.50"; digits
        // 0 or below keep "#,##0" and drop the fraction.
        String str = "#,##0";
        if(digits > 0) {
            str += ".";
            for(int i = 0; i < digits; i++) {
                str += "0";
            }
        }
        DecimalFormat df = new  DecimalFormat(str);
        df.setGroupingUsed(true);//千分位是否可以分隔
        return df.format(number);
    }
}
