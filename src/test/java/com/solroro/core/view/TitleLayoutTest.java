/*
 * Builds a TitleLayout in an activity and clicks its views in turn. The right icon, and then the
 * right and left texts after an edit-style reconfiguration, are each reported to the menu listener
 * by MENU_NAME. Finally the back view is clicked and must finish the activity.
 */
package com.solroro.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.solroro.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TitleLayoutTest {

    /**
     * No screen handles back in onMenuClick, so the back icon must leave the screen itself;
     * MessageFragment's edit mode swaps the right icon (0 hides it) for texts that reach the
     * listener.
     */
    @Test
    public void backIconLeavesScreen_menusReachListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleLayout title = new TitleLayout(activity);
        activity.setContentView(title);
        List<TitleLayout.MENU_NAME> clicks = new ArrayList<>();
        // Only the MENU_NAME is kept, in click order.
        title.setOnMenuClickListener((menu, view) -> clicks.add(menu));

        // show applies what the chained setters set; the right icon carries the back drawable
        // here, yet clicking it reports MENU_RIGHT_ICON to the listener.
        title.setIconRight(R.drawable.core_icon_title_back).setTextcenter("消息").show();
        title.findViewById(R.id.core_title_right_icon).performClick();
        // A second show applies the new setters, after which the right icon is no longer shown.
        title.setIconRight(0).setTextLeft("取消").setTextRight("全选").show();
        assertFalse(title.findViewById(R.id.core_title_right_icon).isShown());
        title.findViewById(R.id.core_title_right_text).performClick();
        // core_title_left is the left text, reported as MENU_LEFT_TEXT.
        title.findViewById(R.id.core_title_left).performClick();
        assertEquals("[MENU_RIGHT_ICON, MENU_RIGHT_TEXT, MENU_LEFT_TEXT]", clicks.toString());

        // The back view is separate from the right icon, and clicking it finishes the activity.
        title.findViewById(R.id.core_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
