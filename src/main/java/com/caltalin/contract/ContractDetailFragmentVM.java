/*
 * Requests one contract's detail and reports it over LiveEventBus. On success it parses the first
 * table into a single ContractDetail and posts it on "OperatorContractDetail". On failure it posts
 * null on the same channel, which ContractDetailFragment treats as an error.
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
import com.caltalin.contract.bean.ContractDetail;

import java.util.Map;

public class ContractDetailFragmentVM extends BaseViewModel {
    public ContractDetailFragmentVM(@NonNull Application application) {
        super(application);
    }

    public void getContractDetail(Map<String, String> params) {
        NetworkManager.getInstance().newBuilder().method(1)
                .viewModel(this).url("EM_Interface_ContractManageDetailOne")
                .putParams(params).build(new ResponseCallback() {
            @Override
            public void onSuccess(String responseData, FpcDataSource dataSource) throws Exception {
                // A response without tables posts nothing, neither a detail nor the null failure
                // signal.
                if (dataSource.getTables().size() > 0) {
                    // The overload with the extra 0 returns one ContractDetail object rather than
                    // a list.
                    ContractDetail item = ParseNetData.parseData((FpcTable) dataSource.getTables().get(0), ContractDetail.class, 0);
                    LiveEventBus.get("OperatorContractDetail").post(item);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // The page reads null as a failed load.
                LiveEventBus.get("OperatorContractDetail").post(null);
            }
        });
    }
}
