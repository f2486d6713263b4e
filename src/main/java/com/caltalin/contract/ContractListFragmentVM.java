/*
 * Fetches a contract list from whichever endpoint the caller names and reports it over
 * LiveEventBus. On success it parses the first returned table into Contract objects and posts them
 * on "OperatorContractList"; on failure it sets listNetError. Both endpoints used by
 * ContractListFragment share this one channel, so the observer cannot tell which one answered.
 */
package com.caltalin.contract;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.caltalin.contract.bean.Contract;

import java.util.ArrayList;
import java.util.Map;

public class ContractListFragmentVM extends BaseViewModel {
    public ContractListFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * url is the endpoint name, for example "EM_Interface_ContractManageList" in operator mode or
     * "EM_Interface_ContractForEntrustID" in customer mode.
     */
    public void getContractList(String url,Map<String, String> params) {
        NetworkManager.getInstance().newBuilder().method(1)
                .viewModel(this).url(url)
                .putParams(params).build(new ResponseCallback() {
            @Override
            public void onSuccess(String responseData, FpcDataSource dataSource) throws Exception {
                // A response with no table posts nothing and flags no error.
                if (dataSource.getTables().size() > 0) {
                    ArrayList<Contract> data = ParseNetData.parseData((FpcTable) dataSource.getTables().get(0), Contract.class);
                    LiveEventBus.get("OperatorContractList").post(data);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                listNetError.setValue(true);
            }
        });
    }
}
