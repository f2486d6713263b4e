/*
 * Opens CustomDatePicker at 31 March 2024, inside its 2010 to 2036 range, switches the month wheel
 * to February, commits and checks the single result string.
 */
package com.solroro.core.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.solroro.core.R;
import com.solroro.core.view.WheelPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDatePickerTest {

    /**
     * ReportDateLayout parses the result as "yyyy-MM-dd HH:mm:ss"; a day past the new month's end
     * is pulled back to its last day.
     */
    @Test
    public void changingMonthKeepsTheDayInsideItAndCommitsFullTime() {
        // The picker needs a live activity to show its dialog, which is then found through
        // ShadowDialog.getLatestDialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // Each commit appends one string to results; the range bounds are given to the minute,
        // while show takes seconds.
        CustomDatePicker picker = new CustomDatePicker(activity, results::add, "2010-01-01 00:00", "2036-12-31 23:59");
        picker.show("2024-03-31 10:20:00");
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((WheelPickerView) dialog.findViewById(R.id.wpv_month)).setSelected("02月");
        dialog.findViewById(R.id.commit).performClick();

        // 2024 is a leap year, so day 31 is pulled back to 29. The 10:20 time from show survives,
        // with seconds 00.
        assertEquals("[2024-02-29 10:20:00]", results.toString());
    }
}
