/*
 * ViewModel for HostWarnActivity; it adds nothing and passes the Application to BaseViewModel.
 */
package com.solroro.libs.hostselect;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solroro.core.base.BaseViewModel;

public class HostWarnActivityVM extends BaseViewModel {
    public HostWarnActivityVM(@NonNull Application application) {
        super(application);
    }
}
