package com.hk.melritra;

import com.solroro.core.utils.FClickUtil;

import java.lang.reflect.Field;

/**
 * The application of every Robolectric test (Robolectric takes "Test" + the manifest's application
 * class from the same package). Statics live as long as the class loader, which the tests share:
 * ARouter keeps the first test's application, so each test's is handed to it here, and
 * FClickUtil's last tap, which would drop a tap of the next test, starts again as in a new process.
 */
public class TestHkApplication extends HkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
            Field lastClick = FClickUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, -FClickUtil.MIN_CLICK_DELAY);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
