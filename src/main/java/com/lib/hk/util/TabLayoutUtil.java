/*
 * Restyles a `TabLayout` tab's label through reflection. It reads the tab's declared `view` field,
 * then that object's `textView` field, and sets the label to bold at 30sp when selected or normal
 * at 15sp when not. The two methods differ only in the selected colour: white for home tabs, green
 * for news tabs. Any failure is caught and printed, and the tab keeps its old style.
 */
package com.lib.hk.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lib.hk.R;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    /**
     * 设置tablayout每个tab中TextView的字体
     * @param context
     * @param tab
     * @param selected
     */
    public static void setHomeTabTextStyle(Context context,TabLayout.Tab tab, boolean selected) {
        try {
            // `getDeclaredField` searches only the runtime class itself, so an object whose
            // runtime class is a subclass would throw `NoSuchFieldException`, which the catch
            // below handles.
            Field mViewField = tab.getClass().getDeclaredField("view");
            mViewField.setAccessible(true);

            Object mView = mViewField.get(tab);

            //通过反射获取mView的textView
            Field mTextViewField = mView.getClass().getDeclaredField("textView");
            mTextViewField.setAccessible(true);
            // The cast assumes the field holds a `TextView`.
            TextView mTextView = (TextView) mTextViewField.get(mView);

            mTextView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            //选中高亮
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,selected?30:15);
            mTextView.setTextColor(context.getResources().getColor(selected? R.color.color_white: R.color.text_color_light_gray));
            mTextView.invalidate();
        } catch (Exception e) {
            // The catch also covers a null `view` object, which makes the next lookup throw
            // `NullPointerException`.
            e.printStackTrace();
        }
    }


    /**
     * 设置tablayout每个tab中TextView的字体
     * @param context
     * @param tab
     * @param selected
     */
    public static void setNewsTabTextStyle(Context context,TabLayout.Tab tab, boolean selected) {
        try {
            Field mViewField = tab.getClass().getDeclaredField("view");
            mViewField.setAccessible(true);

            Object mView = mViewField.get(tab);

            //通过反射获取mView的textView
            Field mTextViewField = mView.getClass().getDeclaredField("textView");
            mTextViewField.setAccessible(true);
            TextView mTextView = (TextView) mTextViewField.get(mView);

            mTextView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            //选中高亮
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,selected?30:15);
            // The green selected colour is the only difference from `setHomeTabTextStyle`.
            mTextView.setTextColor(context.getResources().getColor(selected? R.color.color_green: R.color.text_color_light_gray));
            mTextView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
