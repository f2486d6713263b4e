/*
 * Fetches electricity-related data and delivers every result through LiveEventBus keys rather than
 * return values. getUseAndEmbList reads a two-table response into account numbers and equipment
 * items, getLastMonth posts the last statistics month under a key that includes the request's
 * system parameter, and getStatisticInfo posts an ElectricStatistic or, on failure, null.
 * Observers of "CustomStatistic" must therefore accept a null value.
 */
package com.custom.home.subfragment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.ElectricStatistic;
import com.custom.home.bean.EquipmentItem;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.utils.FLog;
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

public class FragmentElectricVM extends BaseViewModel {
    public FragmentElectricVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取户号和设备列表 EM_Interface_UseAndEmbList
     */
    public void getUseAndEmbList(Map<String, String> params) {
        // Unlike the other two requests, this one omits bigData(true) and uses a ResponseCallback
        // that receives table-shaped FpcDataSource data.
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("EM_Interface_UseAndEmbList")
                .putParams(params)
                .build(new ResponseCallback() {
                    /**
                     * 请求获取数据成功
                     *
                     * @param msg 关联服务器所有table返回信息描述
                     */
                    @Override
                    public void onSuccess(String msg, FpcDataSource fpcDataSource) throws Exception {
                        // 需要户号表和设备表两张表
                        if (fpcDataSource.getTables().size() > 1) {
                            // Table 0 is parsed as AccountNumber rows and table 1 as EquipmentItem
                            // rows; with fewer than two tables nothing is posted.
                            FpcTable accountTable = (FpcTable) fpcDataSource.getTables().get(0);
                            ArrayList<AccountNumber> accountNumbers = ParseNetData.parseData(accountTable, AccountNumber.class);
                            FpcTable equipmentTable = (FpcTable) fpcDataSource.getTables().get(1);
                            ArrayList<EquipmentItem> equipmentItems = ParseNetData.parseData(equipmentTable, EquipmentItem.class);
                            FLog.w("1返回设备" + equipmentItems);
                            // Equipment is posted before the account list, each under its own key
                            // with no type argument.
                            LiveEventBus.get("CustomEquipmentList").post(equipmentItems);
                            FLog.w("1返回户号列表" + accountNumbers);
                            LiveEventBus.get("CustomAccountNumberList").post(accountNumbers);
                        }
                    }
                });
    }

    /**
     * 获取统计月份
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
                        // The key embeds the system parameter, so a system value of "2" posts
                        // under "CustomSystemLastMonth2" and listeners for different systems get
                        // separate events; a map without "system" yields the suffix "null".
                        LiveEventBus.get("CustomSystemLastMonth" + params.get("system"), String.class).post(data.getData());
                    }
                });
    }

    /**
     * 获取统计信息
     */
    public void getStatisticInfo(Map<String, String> params) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("api/v1/app/user/electricity/stat")
                .bigData(true)
                .putParams(params)
                .build(new BigDataCallback<ElectricStatistic>(ElectricStatistic.class) {
                    @Override
                    public void onSuccess(String msg, BigData<ElectricStatistic> data) throws Exception {
                        LiveEventBus.get("CustomStatistic", ElectricStatistic.class).post(data.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // super.onFail runs first, then null is posted so the CustomStatistic
                        // observer still runs on failure and has to handle a null statistic.
                        LiveEventBus.get("CustomStatistic", ElectricStatistic.class).post(null);
                    }
                });
    }
}
