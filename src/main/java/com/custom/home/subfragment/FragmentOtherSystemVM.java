/*
 * Runs the network requests for the other-system page. Each method builds a method(1) request with
 * the given params and posts the parsed reply on LiveEventBus under a prefix plus a value taken
 * from those params, which is how the fragment's observers receive it.
 */
package com.custom.home.subfragment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.EquipmentItem;
import com.custom.home.bean.OtherStatistic;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOtherSystemVM extends BaseViewModel {

    public FragmentOtherSystemVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Table 0 is parsed into accounts and table 1 into devices; the devices are then grouped by
     * use ID.
     */
    public void getUseAndEmbList(final Map<String,String> params) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("EM_Interface_UseAndEmbList")
                .putParams(params)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String msg, FpcDataSource dataSource) throws Exception {
                        if (dataSource.getTables().size() > 0) {
                            //户号列表
                            ArrayList<AccountNumber> accountNumberList = ParseNetData.parseData(
                                    (FpcTable) dataSource.getTables().get(0), AccountNumber.class);
                            //设备列表
                            ArrayList<EquipmentItem> equipmentItemList1 = ParseNetData.parseData(
                                    (FpcTable) dataSource.getTables().get(1), EquipmentItem.class);

                            // 按户号分组设备
                            Map<String, List<EquipmentItem>> equipmentItemList = new HashMap<>();
                            // Grouping keeps input order within each account: devices with use IDs
                            // A, A, B give {A: [first, second], B: [third]}.
                            for(EquipmentItem item:equipmentItemList1){
                                if(equipmentItemList.get(item.getUseID())==null){
                                    equipmentItemList.put(item.getUseID(),new ArrayList<>());
                                }
                                equipmentItemList.get(item.getUseID()).add(item);
                            }
                            // The device map is posted before the account list, so with in-order
                            // delivery the map is already stored when accounts become selectable.
                            LiveEventBus.get("CustomEquipmentList"+params.get("InterfaceType")).post(equipmentItemList);
                            LiveEventBus.get("CustomAccountNumberList"+params.get("InterfaceType")).post(accountNumberList);
                        }
                    }
                });

    }
    /**
     * Fetches the last statistics month and posts the raw string under "CustomSystemLastMonth"
     * plus the "system" param.
     */
    public void getLastMonth(final Map<String,String> params) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/lastStatMonth")
                .bigData(true)
                .putParams(params)
                .build(new BigDataCallback<String>(String.class) {
                    @Override
                    public void onSuccess(String msg, BigData<String> bigData) throws Exception {
                        LiveEventBus.get("CustomSystemLastMonth"+params.get("system"),String.class).post(bigData.getData());
                    }
                });
    }
    /**
     * Posts the statistics on success, and null on failure so the observer clears the chart; both
     * use the "system" param in the key.
     */
    public void getStatisticInfo(final Map<String,String> params) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/flow/stat")
                .bigData(true)
                .putParams(params)
                .build(new BigDataCallback<OtherStatistic>(OtherStatistic.class) {
                    @Override
                    public void onSuccess(String msg, BigData<OtherStatistic> bigData) throws Exception {
                        LiveEventBus.get("CustomStatistic"+params.get("system"),OtherStatistic.class).post(bigData.getData());
                    }
                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        LiveEventBus.get("CustomStatistic"+params.get("system"),OtherStatistic.class).post(null);
                    }
                });
    }

}
