/*
 * Requests home statistics and the last statistics month from the server and hands each parsed
 * result to LiveEventBus instead of returning it. getStatisticInfo posts a BasicStatistic under
 * "CustomBasicStatistic", the key FragmentBasic1 observes to fill its panels, and getLastMonth
 * posts a String under "CustomBasicLastMonth".
 */
package com.custom.home.subfragment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.home.bean.BasicStatistic;
import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.callback.BigDataCallback;
import com.solroro.libs.net.data.BigData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Map;

public class FragmentBasicVM extends BaseViewModel {
    public FragmentBasicVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取基础信息统计
     */
    public void getStatisticInfo(Map<String, String> params) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/home/stat")
                .bigData(true)
                .putParams(params)
                .build(new BigDataCallback<BasicStatistic>(BasicStatistic.class) {
                    @Override
                    public void onSuccess(String msg, BigData<BasicStatistic> data) throws Exception {
                        LiveEventBus.get("CustomBasicStatistic", BasicStatistic.class).post(data.getData());
                    }
                });
    }
    /**
     * Uses the same request pattern against the last-month endpoint and posts the string that
     * BigData.getData returns.
     */
    public void getLastMonth(Map<String, String> params) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/lastStatMonth")
                .bigData(true)
                .putParams(params)
                .build(new BigDataCallback<String>(String.class) {
                    @Override
                    public void onSuccess(String msg, BigData<String> data) throws Exception {
                        LiveEventBus.get("CustomBasicLastMonth", String.class).post(data.getData());
                    }
                });
    }
}
