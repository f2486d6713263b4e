/*
 * A ToggleButton that uses a checkbox-style selector as its button drawable; both shorter
 * constructors delegate to the three-argument one, which applies it through init.
 */
package com.solroro.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.solroro.core.R;

public class FSwitcher extends ToggleButton {



    public FSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSwitcher(Context context) {
        this(context, null);
    }

    private void init() {
        setButtonDrawable(R.drawable.core_form_check_selector);
    }

}
