/*
 * TimePickerDialog that, after showing, sets its window to 95% of the screen width and centers it;
 * the constructors only pass their arguments on.
 */
package com.solroro.core.dialog;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.solroro.core.utils.FScreenUtils;

public class FixedTimePickerDialog extends TimePickerDialog {


    public FixedTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }

    public FixedTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        // E.g. 720 px gives 684 px, and 1081 px gives 1026.95, which the cast cuts to 1026.
        attributes.width = (int) (FScreenUtils.getScreenWidth() * 0.95);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
