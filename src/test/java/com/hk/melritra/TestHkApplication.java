package com.hk.melritra;

import java.lang.reflect.Field;

/**
 * The application of every Robolectric test (Robolectric takes "Test" + the manifest's application
 * class from the same package). ARouter initialises once per class loader and keeps the first
 * test's application; each later test's application is handed to it here.
 */
public class TestHkApplication extends HkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
