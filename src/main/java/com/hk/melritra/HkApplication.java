/*
 * Application entry point; onCreate adds nothing beyond BaseApplication's own startup.
 */
package com.hk.melritra;

import com.solroro.framework.base.BaseApplication;

public class HkApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

    }

}
