/*
 * Holds no state of its own; it only passes the Application to BaseViewModel for the splash
 * screen.
 */
package com.solroro.common.splash;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solroro.core.base.BaseViewModel;

public class SplashActivityVM extends BaseViewModel {

    public SplashActivityVM(@NonNull Application application) {
        super(application);
    }


}
