/*
 * Fetches the latest release record for one app id from the server, publishes it through LiveData,
 * and starts a download of the release file. checkNewVersion builds a request with
 * NetworkManager's builder, parses the first returned table into a NewVersion and sets it on
 * version, or sets null on failure. The versionChecking flag blocks overlapping checks and is
 * cleared in onFail and onComplete. downLoadApk takes a NewVersion, such as the one published, and
 * hands its remote path and local file name and path to a download request that reports to the
 * caller's callback.
 */
package com.solroro.common.update;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solroro.common.update.bean.NewVersion;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.utils.FLog;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.DownloadCallback;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;

public class NewVersionActivityVM extends BaseViewModel {

    /**
     * Holds the last parsed release, or null after a failed check, so observers must handle null.
     */
    public MutableLiveData<NewVersion> version = new MutableLiveData<>();
    /**
     * Set before the request is sent and reset only in onFail and onComplete; until one of them
     * runs, every further check is refused.
     */
    private boolean versionChecking = false;

    public NewVersionActivityVM(@NonNull Application application) {
        super(application);
    }

    /**
     * showDialog is passed straight to the request builder. A call made while a check is still
     * running only logs a warning and returns.
     */
    public void checkNewVersion(boolean showDialog) {
        if (versionChecking) {
            FLog.w("版本检测程序正在进行中......");
            return;
        }
        versionChecking = true;
        NetworkManager.getInstance()
                .newBuilder()
                .method(1)
                .viewModel(this)
                .showDialog(showDialog)
                .url("DEX_GetApp_One")
                .putParam("AppId", "YOUR_APP_ID")
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String result, FpcDataSource dataSource) throws Exception {
                        // Only the first table of the response is read; get(0) assumes the server
                        // returned at least one table.
                        FpcTable table = dataSource.getTables().get(0);
                        NewVersion newVersion = ParseNetData.parseData(table, NewVersion.class, 0);
                        version.setValue(newVersion);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // Null signals a failed check to observers, and clearing the flag here
                        // allows a retry.
                        version.setValue(null);
                        versionChecking = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        versionChecking = false;
                    }
                });

    }

    /**
     * newVersion must be non-null with its file path, local file name and local file path set,
     * since all three go into the request.
     */
    public void downLoadApk(NewVersion newVersion, DownloadCallback downloadCallback) {
        NetworkManager.getInstance().newBuilder()
                .method(3)
                .viewModel(this)
                .url(newVersion.getAppFilePath())
                .showDialog(false)
                .putParam("fileName", newVersion.getLocalFileName())
                .putParam("isDelete", "0")
                .downloadFilePath(newVersion.getLocalFilePath())
                .build(downloadCallback);
    }
}
