package com.solroro.core.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Application base of core. Holds the running instance for code without a Context, and keeps
 * every created, not yet destroyed activity so that finishAllActivity can close them all.
 */
public class CoreApplication extends Application {

    private static CoreApplication application;

    /**
     * 存活的activity，按创建顺序
     */
    private final List<Activity> activities = new LinkedList<>();

    /**
     * The running application; null until onCreate has run.
     */
    public static CoreApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 关闭所有存活的activity。Each one leaves the list when it is destroyed; the list is copied
     * first because finish may destroy an activity at once.
     */
    public static void finishAllActivity() {
        if (application == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(application.activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
