/*
 * Base for app-level modules: holds the CoreApplication given through setApplication and exposes
 * empty application lifecycle hooks that subclasses override as needed.
 */
package com.solroro.core.module;

import android.content.res.Configuration;

import com.solroro.core.base.CoreApplication;

public class BaseAppLogic {
    protected String TAG = this.getClass().getSimpleName();

    protected CoreApplication mApplication;

    public void setApplication(CoreApplication coreApplication) {
        this.mApplication = coreApplication;
    }

    public void onCreate(String flavor) {

    }

    public void onTerminate() {

    }

    public void onConfigurationChanged(Configuration newConfig) {

    }


    public void onLowMemory() {


    }


    public void onTrimMemory(int level) {


    }

}
