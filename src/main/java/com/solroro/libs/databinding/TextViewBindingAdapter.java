/*
 * Binding adapter for a "text" attribute that feeds a TextView from a LiveData<String>, calling
 * setText only when the new value differs char by char from the shown text.
 */
package com.solroro.libs.databinding;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LiveData;

public class TextViewBindingAdapter {
    /**
     * Two nulls count as equal and null against non-null as a change; e.g. "ab" vs "ac" returns
     * true at index 1.
     */
    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        } else {
            final int length = str1.length();
            if (length != str2.length()) return true;

            for (int i = 0; i < length; i++) {
                if (str1.charAt(i) != str2.charAt(i)) return true;
            }
            return false;
        }
    }

    @BindingAdapter({"text"})
    public static void setText(TextView textView, LiveData<String> text) {
        // 内容未变时不重设，光标和输入状态保持不变
        String newText = text == null ? null : text.getValue();
        // A null LiveData gives null, which counts as changed whenever the view's text is
        // non-null.
        if (haveContentsChanged(textView.getText(), newText)) {
            textView.setText(newText);
        }
    }
}
