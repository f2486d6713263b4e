/*
 * Sends one feedback entry with the current user's ID to CMDS_Feedback_AddOne. It announces
 * success on RxBus under the tag "FeedBackFragmentVM", which FeedBackFragment listens for to clear
 * its input.
 */
package com.solroro.common.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solroro.core.base.BaseViewModel;
import com.solroro.core.config.SharedData;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.hwangjr.rxbus.RxBus;

/**
 * @描述 意见反馈
 */
public class FeedBackFragmentVM extends BaseViewModel {

    public FeedBackFragmentVM(@NonNull Application application) {
        super(application);
    }

    public void sendFeedback(String feedback){
        NetworkManager.getInstance()
                .newBuilder()
                .method(2)
                .viewModel(this)
                .url("CMDS_Feedback_AddOne")
                .putParam("UserID", SharedData.getInstance().getUser().getUserID())
                .putParam("FeedbackContent", feedback)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String tag, FpcDataSource data) throws Exception {
                        // This class posts only from onSuccess, so the feedback box is cleared
                        // only after the server has accepted the entry.
                        RxBus.get().post("FeedBackFragmentVM", "success");
                    }
                });
    }
}
