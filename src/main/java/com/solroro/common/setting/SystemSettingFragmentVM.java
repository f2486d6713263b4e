/*
 * Empty view model for the system settings screen; it only hands the Application to BaseViewModel.
 */
package com.solroro.common.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solroro.core.base.BaseViewModel;

public class SystemSettingFragmentVM extends BaseViewModel {
    public SystemSettingFragmentVM(@NonNull Application application) {
        super(application);
    }
}
