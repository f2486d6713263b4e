/*
 * Fetches alarm lists through NetworkManager and publishes them on LiveEventBus rather than
 * returning them, so AlarmListFragment must have its observers registered to receive results.
 * Operator requests call the ElectricWarning endpoint and parse the first response table into
 * AlarmInfo rows. Customer requests use the bigData path and post the whole AlarmPage. A failure
 * on either path sets listNetError to true.
 */
package com.hk.lorvirio;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.BigDataCallback;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.BigData;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.hk.lorvirio.bean.AlarmInfo;
import com.hk.lorvirio.bean.AlarmPage;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Map;

public class AlarmListFragmentVM extends BaseViewModel {

    public AlarmListFragmentVM(@NonNull Application application) {
        super(application);
    }

    public void getAlarmList(boolean fromOperator, Map<String, String> params) {
        if (fromOperator) {
            NetworkManager.getInstance().newBuilder()
                    .method(1)
                    .viewModel(this)
                    .url("EM_Interface_ElectricWarning_List")
                    .putParams(params)
                    .build(new ResponseCallback() {
                        @Override
                        public void onSuccess(String msg, FpcDataSource dataResponse) throws Exception {
                            // With no tables, nothing is posted, so the fragment gets no list for
                            // this call.
                            if (dataResponse.getTables().size() > 0) {

                                ArrayList<AlarmInfo> list = ParseNetData.parseData((FpcTable) dataResponse.getTables().get(0), AlarmInfo.class);
                                LiveEventBus.get("operator_alarm_list").post(list);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            listNetError.setValue(true);
                        }
                    });
        } else {
            // The params must already hold the customer keys, including the pagingState token that
            // the fragment fills in.
            NetworkManager.getInstance().newBuilder()
                    .method(1)
                    .viewModel(this)
                    .url("/api/v1/app/user/system/alarminfo")
                    .bigData(true)
                    .putParams(params)
                    .build(new BigDataCallback<AlarmPage>(AlarmPage.class) {
                        @Override
                        public void onSuccess(String msg, BigData<AlarmPage> data) throws Exception {
                            // A null page is still posted, and the fragment's observer treats it
                            // as an empty last page.
                            LiveEventBus.get("custom_alarm_list", AlarmPage.class).post(data.getData());

                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            listNetError.setValue(true);
                        }
                    });

        }

    }


}
