/*
 * Fetches one news detail record by id and publishes it on the LiveEventBus key CustomNewDetail
 * instead of returning it.
 */
package com.custom.news;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.news.bean.NewsDetail;
import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 新闻详情
 */
public class NewsDetailFragmentVM extends BaseViewModel {

    public NewsDetailFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends id to the EMK_knowledge_One endpoint. On success, the first row of the first returned
     * table is parsed into a NewsDetail and posted. Failures go to the callback's default
     * handling, since onFail is not overridden here.
     */
    public void getData(String id) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("EMK_knowledge_One")
                .putParam("id", id)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String content, FpcDataSource dataSource) throws Exception {
                        NewsDetail newsDetail = (NewsDetail) ParseNetData.parseData((FpcTable) dataSource.getTables().get(0), NewsDetail.class, 0);
                        LiveEventBus.get("CustomNewDetail").post(newsDetail);
                    }
                });
    }

}
