/*
 * Fetches maximum-demand chart data for the caller's params and broadcasts it on the
 * "custom_max_demand" LiveEventBus key. The single request goes through the shared NetworkManager
 * builder and is tied to this view model. A subscriber receives an ElectricLineChartData on
 * success or null on failure.
 */
package com.custom.home.function;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.home.bean.ElectricLineChartData;
import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.callback.BigDataCallback;
import com.solroro.libs.net.data.BigData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Map;

/**
 * 最大需量
 **/
public class MaxDemandFragmentVM extends BaseViewModel {


    public MaxDemandFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取最大需量
     */
    public void getMaxDemand(Map<String, String> params) {
        // The params are forwarded unchanged, so the caller alone chooses the query; the response
        // is parsed into BigData of ElectricLineChartData.
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("/api/v1/app/user/electricity/realtime/maxDemand")
                .bigData(true)
                .putParams(params)
                .build(new BigDataCallback<ElectricLineChartData>(ElectricLineChartData.class) {
                    @Override
                    public void onSuccess(String message, BigData<ElectricLineChartData> data) throws Exception {
                        LiveEventBus.get("custom_max_demand", ElectricLineChartData.class).post(data.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // Posts null on the same key and type as the success path, so subscribers
                        // also get an event when the request fails.
                        LiveEventBus.get("custom_max_demand", ElectricLineChartData.class).post(null);
                    }
                });
    }

}
