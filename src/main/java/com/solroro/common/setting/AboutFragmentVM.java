/*
 * Fetches the app description on each getAbout call and hands it to the screen through the
 * LiveEventBus key "aboutUs" rather than through a LiveData field of this view model.
 */
package com.solroro.common.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solroro.common.bean.AboutUs;
import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * @描述 关于我们
 */
public class AboutFragmentVM extends BaseViewModel {
    public MutableLiveData<Boolean> pwdRight=new MutableLiveData<>();

    public AboutFragmentVM(@NonNull Application application) {
        super(application);
    }

    public void getAbout(){
        NetworkManager.getInstance()
                .newBuilder()
                .method(1)
                .viewModel(this)
                .url("App_Descript_GetOne")
                .putParam("AppId", "YOUR_APP_ID")
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String tag, FpcDataSource data) throws Exception {
                        // Only the first table and its row 0 are read. An empty table list makes
                        // get(0) throw out of onSuccess, so nothing is posted.
                        FpcTable table = data.getTables().get(0);
                        AboutUs aboutUs = ParseNetData.parseData(table, AboutUs.class, 0);
                        // The key and type must match the observer in AboutFragment, or the text
                        // is never shown.
                        LiveEventBus.get("aboutUs", AboutUs.class).post(aboutUs);
                    }
                });

    }

}
