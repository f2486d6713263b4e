/*
 * Limits what can be typed into a text field to numbers. As an InputFilter, filter builds the text
 * the edit would produce, then accepts it (returns null or source), rewrites it, or rejects it by
 * returning the replaced span of dest, which leaves the text unchanged. Optional checks, each with
 * its own flag, hold the value within min and max and limit the digits after the point to
 * mPrecision. All constructors delegate to the six-argument one, which also compiles the digit
 * pattern reused on each call.
 */
package com.solroro.libs.form;

import android.text.InputFilter;
import android.text.Spanned;

import com.solroro.core.utils.FLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//数字精度
public class DigitInputFilter implements InputFilter {


    public void setMaxValue(float mMaxValue) {
        this.mMaxValue = mMaxValue;
    }

    public void setMinValue(float mMinValue) {
        this.mMinValue = mMinValue;
    }

    public void setPrecision(int mPrecision) {
        this.mPrecision = mPrecision;
    }

    private float mMaxValue = 10000;
    private float mMinValue = 0;
    private boolean bMaxValue = false;
    private boolean bMinValue = false;
    private boolean bPrecision = false;
    private int mPrecision = 6;

    public void enableMaxValue(boolean bMaxValue) {
        this.bMaxValue = bMaxValue;
    }

    public void enableMinValue(boolean bMinValue) {
        this.bMinValue = bMinValue;
    }

    public void enablePrecision(boolean bPrecision) {
        this.bPrecision = bPrecision;
    }

    public DigitInputFilter(){
        // No bound or precision checks; only the letter screening and the point rules apply.
        this(0, 0,6,false, false, false);
    }

    /**
     * Integer bounds are widened to float; both bound checks are on and precision is off.
     */
    public DigitInputFilter(int maxValue, int minValue) {
        this(maxValue, minValue,6,true, true, false);
    }

    public DigitInputFilter(float maxValue, float minValue, int precision,
                            boolean enableMax, boolean enalbeMin, boolean enablePrecision) {
        enableMaxValue(enableMax);
        enableMinValue(enalbeMin);
        enablePrecision(enablePrecision);
        setMaxValue(maxValue);
        setMinValue(minValue);
        setPrecision(precision);
        pattern = Pattern.compile("[0-9]*");
    }

    public DigitInputFilter(float maxValue, float minValue) {
        this(maxValue, minValue,6,true, true, false);
    }

    /**
     * Turns on every check; e.g. (100, 0, 2) accepts "99.99" typed key by key but refuses a third
     * decimal.
     */
    public DigitInputFilter(float maxValue, float minValue,int nPrecision) {
        this(maxValue, minValue,nPrecision,true, true, true);
    }


    private String checkNumberLegality(String str) {
        if (str.length() <= 1) {
            return str;
        }
        int index = 0;
        char char_0 = '0';
        char sChar = '0';
        for (int i = 0; i < str.length(); i++) {
            if ( (sChar = str.charAt(i)) == char_0) {
                if (i + 1 >= str.length()) {
                    break;
                } else {
                    index++;
                }
            }else{
                break;
            }
        }

        if (index > 0) {
            return str.substring(index);

        }
        return str;
    }


    /**
     * Builds the would-be text: source is inserted at begin, or replaces begin..end when a range
     * is selected; e.g. "12" with "5" at 1..1 gives "152".
     */
    private String insertString(String source,String newstr, int begin, int end) {
        String result = "";
        StringBuffer buffer = new StringBuffer(source);
        if(begin == end){
            buffer.insert(begin, newstr);
        }else{
            buffer.replace(begin, end, newstr);
        }
        result = buffer.toString();
        return result;

    }

    private Pattern pattern;

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        System.out.println(dest.toString());
        FLog.e("DigitInputFilter----filter---src=="+source+"---start=="+start+"---end=="+end
        +"---dest=="+dest+"---dstart=="+dstart+"---dend=="+dend);
        Matcher matcher=pattern.matcher(source);
        // A letter, or a point once dest holds one, cancels the edit. Other text that is not all
        // digits, such as a sign or "-5" set by code, passes as it is; before dest holds a point, a
        // lone "." goes on to the checks below.
        if(dest.toString().contains(".")){
            if(!matcher.matches())
                return source.toString().matches("[^.A-Za-z]*")?null:dest.subSequence(dstart, dend);
        }else {
            if(!matcher.matches()&&!source.equals(".")){
                return source.toString().matches("[^A-Za-z]*")?null:dest.subSequence(dstart, dend);
            }
        }

        String insert = insertString(dest.toString(),source.toString(),dstart,dend);
        // A deletion that empties the field is accepted unchanged.
        if (insert.equals("")){
            return null;
        }
        // With precision on, a lone point becomes "0."; e.g. "." typed into an empty field. It is
        // refused when 0 is above an enabled max, equals it, or is below an enabled min.
        if (insert.equals(".") && bPrecision){
            // Deleting down to a lone point keeps the point.
            if (source.equals("")){
                return null;
            }
            double inserVal= Double.parseDouble("0"+".");
            if (inserVal > mMaxValue && bMaxValue){
                return dest.subSequence(dstart, dend);
            }else if (inserVal == mMaxValue && bMaxValue && source.toString().equals(".")){
                return dest.subSequence(dstart, dend);
            }
            if (inserVal < mMinValue && bMinValue){
                return dest.subSequence(dstart, dend);
            }else if (inserVal == mMinValue && bMinValue && "0.".toString().equals(".")){
                return dest.subSequence(dstart, dend);
            }
            return "0"+".";
        }
        // Without precision, a lone point is dropped by returning an empty replacement.
        if (insert.equals(".") && !bPrecision){
            return "";
        }
        // A point right after a minus becomes "-0.". With min 0 this is refused when "." was
        // typed, because -0.0 == 0.0 in double comparison.
        if (insert.equals("-.") && bPrecision){
            double inserVal= Double.parseDouble("-0"+".");
            if (inserVal > mMaxValue && bMaxValue){
                return dest.subSequence(dstart, dend);
            }else if (inserVal == mMaxValue && bMaxValue && "-0.".toString().equals(".")){
                return dest.subSequence(dstart, dend);
            }
            if (inserVal < mMinValue && bMinValue){
                return dest.subSequence(dstart, dend);
            }else if (inserVal == mMinValue && bMinValue && source.toString().equals(".")){
                return dest.subSequence(dstart, dend);
            }
            return "-0"+".";
        }
        if (insert.equals("-.") && !bPrecision){
                return "-";
        }
        // A lone minus is accepted so that a negative number can be started.
        if(insert.equals("-")){
            return source;
        }
        // Text before a sign is cut off only for parsing; e.g. "5-3" is checked as -3, while the
        // edit still inserts source.
        if (insert.contains("-")){
            insert = insert.substring(insert.indexOf("-"));
        }
        if (insert.contains("+")){
            insert = insert.substring(insert.indexOf("+"));
        }

        double inser;
        // A result that does not parse, e.g. "1-" (checked as "-") or "--", refuses the edit
        // unless it is a deletion.
        try {
            inser = Double.parseDouble(insert);
        }catch(Exception er){
            CharSequence norsou=dest.subSequence(dstart, dend);
            return source.toString().equals("")?null:norsou;
        }
        // Going past a bound cancels the edit. Landing on a bound is refused only when the typed
        // char is ".", e.g. max 100, "100" then ".". Below the minimum only a negative value is
        // refused: more digits take it further down, while "5" on the way to "50" (min 10) grows.
        if (inser > mMaxValue && bMaxValue){
            return dest.subSequence(dstart, dend);
        }else if (inser == mMaxValue && bMaxValue && source.toString().equals(".")){
            return dest.subSequence(dstart, dend);
        }
        if (inser < mMinValue && bMinValue && inser < 0){
            return dest.subSequence(dstart, dend);
        }else if (inser == mMinValue && bMinValue && source.toString().equals(".")){
            return dest.subSequence(dstart, dend);
        }

        // Counts the digits after the first point; e.g. "3.1415" has 4, so with mPrecision 3 the
        // edit is refused unless it is a deletion.
        if (insert.contains(".") && bPrecision) {
            int index = insert.indexOf(".");
            int dlen =insert.length() - 1 - index;
            int ilen = insert.substring(index + 1).length();
            try {
                if (dlen>mPrecision||ilen>mPrecision){
                    CharSequence norsou=dest.subSequence(dstart, dend);
                    return source.toString().equals("")?null:norsou;
                }
            }catch(StringIndexOutOfBoundsException er){
                CharSequence norsou=dest.subSequence(dstart, dend);
                return source.toString().equals("")?null:norsou;
            }
        }

        // A deletion returns null so the removal goes ahead unchanged.
        if (source.toString().equals("")){
            return null;
        }
        // The typed text replaces any selected text.
        return source.toString();

    }
}
