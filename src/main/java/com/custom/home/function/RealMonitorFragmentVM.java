/*
 * Fetches real-time electricity data for a monitoring screen and hands each result to subscribers
 * through LiveEventBus instead of returning it. Every public method builds one request through the
 * shared NetworkManager builder with the caller's parameter map, and its callback posts the parsed
 * payload on a named channel. The three chart requests share the "custom_realtime_chart" channel,
 * so a subscriber sees whichever response arrives last and cannot tell which endpoint produced it.
 * When the chart and real-time requests fail, they post null on their channel, so observers must
 * accept null; the analog-class request posts nothing on failure.
 */
package com.custom.home.function;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.home.bean.ElectricAnalogClass;
import com.custom.home.bean.ElectricLineChartData;
import com.custom.home.bean.ElectricRealTimeData;
import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.BigDataCallback;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.BigData;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Map;

public class RealMonitorFragmentVM extends BaseViewModel {

    public RealMonitorFragmentVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Loads the analog classes and broadcasts them on a channel keyed by the "AnalogDivide"
     * parameter, so subscribers listening for different divisions each receive only their own
     * list.
     */
    public void getAnalogClass(Map<String, String> params) {
        NetworkManager.getInstance().newBuilder().method(1)
                .viewModel(this)
                .url("EM_Interface_AnalogClass")
                .putParams(params)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String msg, FpcDataSource data) throws Exception {
                        // Only the first table of the response is parsed into ElectricAnalogClass
                        // rows, so the response must carry at least one table; get(0) on an empty
                        // table list throws.
                        ArrayList<ElectricAnalogClass> list = ParseNetData.parseData((FpcTable) data.getTables().get(0), ElectricAnalogClass.class);
                        // The key is built by string concatenation: for example, AnalogDivide "3"
                        // gives "custom_realtime_analog_class3", and a missing entry gives the
                        // suffix "null".
                        LiveEventBus.get("custom_realtime_analog_class" + params.get("AnalogDivide"))
                                .post(list);
                    }
                });
    }

    /**
     * Requests the general sampled chart series and posts the unwrapped ElectricLineChartData from
     * the BigData wrapper.
     */
    public void getGeneral(Map<String, String> map) {
        NetworkManager.getInstance().newBuilder().method(1)
                .viewModel(this)
                .url("/api/v1/app/user/electricity/realtime/general/sample")
                .bigData(true)
                .putParams(map)
                .build(new BigDataCallback<ElectricLineChartData>(ElectricLineChartData.class) {
                    @Override
                    public void onSuccess(String msg, BigData<ElectricLineChartData> data) throws Exception {
                        LiveEventBus.get("custom_realtime_chart", ElectricLineChartData.class).post(data.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        // The base failure handling runs first, then null is posted so subscribers
                        // still receive an event for this request.
                        super.onFail(msg);
                        LiveEventBus.get("custom_realtime_chart", ElectricLineChartData.class).post(null);
                    }
                });
    }

    /**
     * Follows the same flow as getGeneral against the pOrq endpoint and posts to the same chart
     * channel.
     */
    public void getPOrq(Map<String, String> map) {
        NetworkManager.getInstance().newBuilder().method(1)
                .viewModel(this)
                .url("/api/v1/app/user/electricity/realtime/pOrq")
                .bigData(true)
                .putParams(map)
                .build(new BigDataCallback<ElectricLineChartData>(ElectricLineChartData.class) {
                    @Override
                    public void onSuccess(String msg, BigData<ElectricLineChartData> data) throws Exception {
                        LiveEventBus.get("custom_realtime_chart", ElectricLineChartData.class).post(data.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        LiveEventBus.get("custom_realtime_chart", ElectricLineChartData.class).post(null);
                    }
                });
    }

    /**
     * Follows the same flow for the accumulated pOrq series; its result also replaces whatever the
     * chart channel last carried.
     */
    public void getPOrqAccumulation(Map<String, String> map) {
        NetworkManager.getInstance().newBuilder().method(1)
                .viewModel(this)
                .url("/api/v1/app/user/electricity/realtime/pOrq/accumulation")
                .bigData(true)
                .putParams(map)
                .build(new BigDataCallback<ElectricLineChartData>(ElectricLineChartData.class) {
                    @Override
                    public void onSuccess(String msg, BigData<ElectricLineChartData> data) throws Exception {
                        LiveEventBus.get("custom_realtime_chart", ElectricLineChartData.class).post(data.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        LiveEventBus.get("custom_realtime_chart", ElectricLineChartData.class).post(null);
                    }
                });
    }

    /**
     * Fetches the current real-time values and posts them on "custom_realtime_data", or posts null
     * there on failure.
     */
    public void getRealTimeData(Map<String, String> map) {
        NetworkManager.getInstance().newBuilder().method(1)
                .viewModel(this)
                .url("/api/v1/app/user/realtime")
                .bigData(true)
                .showDialog(false)
                .putParams(map)
                .build(new BigDataCallback<ElectricRealTimeData>(ElectricRealTimeData.class) {
                    @Override
                    public void onSuccess(String msg, BigData<ElectricRealTimeData> data) throws Exception {
                        LiveEventBus.get("custom_realtime_data", ElectricRealTimeData.class).post(data.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        LiveEventBus.get("custom_realtime_data", ElectricRealTimeData.class).post(null);
                    }
                });
    }
}
