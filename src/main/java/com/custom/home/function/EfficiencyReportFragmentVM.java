/*
 * Requests an efficiency report and its last statistics month from the server and hands the
 * results to observers through LiveEventBus. Each method builds a request with the shared
 * NetworkManager builder, forwards the caller's params as they are, and parses the response into
 * BigData of the stated class. Subscribers listen on the "custom_efficiency_report" and
 * "custom_efficiency_last_month" keys. The two calls are independent and may complete in either
 * order.
 */
package com.custom.home.function;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.home.bean.Report;
import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.callback.BigDataCallback;
import com.solroro.libs.net.data.BigData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Map;

/**
 * 能效报告
 **/
public class EfficiencyReportFragmentVM extends BaseViewModel {


    public EfficiencyReportFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取能效报告
     */
    public void getReportInfo(Map<String, String> params) {
        // Success posts data.getData() as a Report. Failure posts null after the base handling, so
        // subscribers get an event on both outcomes and must treat null as no report.
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("/api/v1/app/user/electricity/report")
                .bigData(true)
                .putParams(params)
                .build(new BigDataCallback<Report>(Report.class) {
                    @Override
                    public void onSuccess(String message, BigData<Report> data) throws Exception {
                        LiveEventBus.get("custom_efficiency_report", Report.class).post(data.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        LiveEventBus.get("custom_efficiency_report", Report.class).post(null);
                    }
                });
    }

    /**
     * 获取能效报告时间
     */
    public void getLastMonth(Map<String, String> params) {
        // Only success is overridden here: on failure the base callback's onFail runs and nothing
        // is posted to the last-month key, so its subscribers receive no event.
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/lastStatMonth")
                .bigData(true)
                .putParams(params)
                .build(new BigDataCallback<String>(String.class) {
                    @Override
                    public void onSuccess(String message, BigData<String> data) throws Exception {
                        LiveEventBus.get("custom_efficiency_last_month", String.class).post(data.getData());
                    }
                });
    }

}
