/*
 * Loads customer companies from one endpoint for both the company list and the search page. On
 * success it parses the first returned table into Company objects and posts them on a LiveEventBus
 * channel chosen by the CustomerName parameter; on failure it sets listNetError instead. Pages get
 * results only through those channels, not as a return value.
 */
package com.caltalin.contract;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.caltalin.contract.bean.Company;

import java.util.ArrayList;
import java.util.Map;

public class CompanyListFragmentVM extends BaseViewModel {

    public CompanyListFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 客户列表，CustomerName为空时发往列表页，否则发往搜索页
     * @param params
     */
    public void getCustomList(Map<String, String> params){
        NetworkManager.getInstance().newBuilder().method(1)
                .viewModel(this).url("EM_Interface_CustomerList")
                .putParams(params).build(new ResponseCallback() {
            @Override
            public void onSuccess(String responseData, FpcDataSource dataSource) throws Exception {
                // When the response carries no table, nothing is posted and listNetError is left
                // untouched.
                if (dataSource.getTables().size() > 0) {
                    // Only the first table is read; any further tables are ignored.
                    ArrayList<Company> data = ParseNetData.parseData((FpcTable) dataSource.getTables().get(0), Company.class);
                    // TextUtils.isEmpty treats null and "" alike: CustomerName "" or absent goes
                    // to "OperatorCompanyList", while "abc" goes to "OperatorCompanySearch".
                    LiveEventBus.get( TextUtils.isEmpty(params.get("CustomerName")) ? "OperatorCompanyList" : "OperatorCompanySearch").post(data);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // The same flag is set whichever page made the request.
                listNetError.setValue(true);
            }
        });
    }
}
