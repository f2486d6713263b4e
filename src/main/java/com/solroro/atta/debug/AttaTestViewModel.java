/*
 * Minimal ViewModel for the attachment test screen: it passes the Application up to BaseViewModel
 * and exposes a mutable String LiveData named result.
 */
package com.solroro.atta.debug;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solroro.core.base.BaseViewModel;

public class AttaTestViewModel extends BaseViewModel {
    public MutableLiveData<String> result = new MutableLiveData<>();

    public AttaTestViewModel(@NonNull Application application) {
        super(application);

    }
}
