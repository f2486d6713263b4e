/*
 * Restricts an EditText to non-negative numbers with at most two decimals and a value no greater
 * than 999999999. Each edit is checked against the current text in a fixed order. Deletions may
 * put back a leading zero. Characters other than digits and dots are refused, as are a second dot
 * and a third decimal. Finally the resulting text is parsed, and an edit that pushes it over the
 * maximum is undone.
 */
package com.solroro.libs.view.formview;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 整数和两位小数输入过滤器
 */
public class EditInputFilter implements InputFilter {
    public static final int POINTER_LENGTH = 2;//小数位数
    public static final int MAX_VALUE = 999999999;
    private static final String POINTER = ".";
    /**
     * Matches only strings made of digits and dots, including the empty string, so a paste holding
     * any letter or sign is rejected whole.
     */
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    public EditInputFilter() {

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the "5" of "5.3" at position 0 returns "0", leaving "0.3" instead of ".3".
            if(dstart==0&&destText.indexOf(".")==1){//删除小数点前唯一的数字时补0
                return "0";
            }
            return "";
        }
        //重复输入点号
        Matcher matcher = pattern.matcher(source);
        String text;
        if (destText.contains(".")) {
            if (!matcher.matches()) {//正则内数字,如非数字则过滤
                return "";
            } else {
                if (POINTER.equals(sourceText)) {//已经输入点号，再次输入点号
                    return "";
                }
                int index = destText.indexOf(".");
                // This is the count of characters after the dot plus one. For "1.23" the dot is at
                // 1 and the length is 3, so a further digit after the dot is refused, while "1.2"
                // gives 2 and still takes one more.
                int length = destText.trim().length() - index;
                if (length > POINTER_LENGTH && dstart > index) {//小数位数过滤
                    return "";
                }
            }
        } else {
            if (matcher.matches()) {//正则内数字
                if (POINTER.equals(sourceText) && dstart == 0) {//第一位为小数点
                    return "0.";
                } else if ("0".equals(sourceText) && dstart == 0) {//第一位为0
                    return "";
                }
            } else {
                return "";
            }
        }
        //最大值过滤
        text = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        try {
            double num = Double.parseDouble(text);
            if (num > MAX_VALUE) {
                // Returning the replaced span keeps the old text. Typing "9" after "999999999"
                // would give 9999999999, so the empty span is returned and the key is cancelled.
                return dest.subSequence(dstart, dend);
            }
        } catch (Exception e) {
            // Text that cannot be parsed is only logged, and the edit goes through.
            e.printStackTrace();
        }
        // The typed text replaces any selected text.
        return sourceText;
    }
}
