/*
 * Sends the three requests StructureFragment needs through NetworkManager's builder and forwards
 * each reply onto a LiveEventBus key that the fragment observes. The last-month reply is posted as
 * a String. Daily quantity and daily cost are posted as their bean types, and null is posted on
 * failure. The view model is passed to each builder, and every request is built the same way with
 * bigData enabled.
 */
package com.custom.home.function;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.home.bean.DailyCosts;
import com.custom.home.bean.DailyQuantitys;
import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.callback.BigDataCallback;
import com.solroro.libs.net.data.BigData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Map;

public class StructureFragmentVM extends BaseViewModel {

    public StructureFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Only success is handled here; with no onFail override in this class, a failure posts nothing
     * and the month spinner stays hidden.
     */
    public void getLastMonth(Map<String, String> paramsMap) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/lastStatMonth")
                .bigData(true)
                .putParams(paramsMap)
                .build(new BigDataCallback<String>(String.class) {
                    @Override
                    public void onSuccess(String s, BigData<String> bigData) throws Exception {
                        LiveEventBus.get("custom_efficiency_last_month", String.class).post(bigData.getData());
                    }
                });
    }

    //一天的用电情况
    public void getDailyQuantity(Map<String, String> paramsMap) {
        // Carries the month, organiseUnitId and meterId params built in getData.
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/electricity/daily/quantity")
                .bigData(true)
                .putParams(paramsMap)
                .build(new BigDataCallback<DailyQuantitys>(DailyQuantitys.class) {
                    @Override
                    public void onSuccess(String s, BigData<DailyQuantitys> bigData) throws Exception {
                        // Posts the reply data, which the fragment turns into bars with
                        // quantityDataTransform.
                        LiveEventBus.get("custom_electric_daily_quantity", DailyQuantitys.class).post(bigData.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        // The base failure handling runs first, then null is posted so the
                        // fragment's observer still runs and replaces the chart and list with
                        // empty results.
                        super.onFail(message);
                        LiveEventBus.get("custom_electric_daily_quantity", DailyQuantitys.class).post(null);
                    }
                });
    }

    //一天的电费情况
    public void getDailyCost(Map<String, String> paramsMap) {
        // Matches getDailyQuantity but uses the cost URL, the DailyCosts type and its own event
        // key.
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/electricity/daily/cost")
                .bigData(true)
                .putParams(paramsMap)
                .build(new BigDataCallback<DailyCosts>(DailyCosts.class) {
                    @Override
                    public void onSuccess(String s, BigData<DailyCosts> bigData) throws Exception {
                        LiveEventBus.get("custom_electric_daily_cost", DailyCosts.class).post(bigData.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        // Posting null here matters for the same reason as in getDailyQuantity:
                        // the cost transform maps null to an empty chart.
                        super.onFail(message);
                        LiveEventBus.get("custom_electric_daily_cost", DailyCosts.class).post(null);
                    }
                });
    }
}
