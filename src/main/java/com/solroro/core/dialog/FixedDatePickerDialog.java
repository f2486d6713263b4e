/*
 * DatePickerDialog that, once shown, widens its window to 95% of the screen width and centers it.
 * All four constructors just pass their arguments on; the two without a listener or date are
 * marked for API 24 and up.
 */
package com.solroro.core.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.solroro.core.utils.FScreenUtils;

public class FixedDatePickerDialog extends DatePickerDialog {


    /**
     * The platform constructors that take no listener or date start at API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public FixedDatePickerDialog(@NonNull Context context) {
        super(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public FixedDatePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public FixedDatePickerDialog(@NonNull Context context, @Nullable OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }

    public FixedDatePickerDialog(@NonNull Context context, int themeResId, @Nullable OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, themeResId, listener, year, month, dayOfMonth);
    }

    @Override
    public void show() {
        // Runs after super.show(), so the width and gravity are applied to the window that is
        // already showing.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        // A 1080 px wide screen gives 1080 × 0.95 = 1026 px; the cast drops any fraction.
        attributes.width = (int) (FScreenUtils.getScreenWidth() * 0.95);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
