/*
 * Runs the two list requests for the news screens and publishes their parsed results on
 * LiveEventBus rather than returning them. getNewsMenu posts the menu entries on CustomNewMenu.
 * getNewsList posts a page of News on CustomNewList followed by the index value from the request
 * map. Each list fragment therefore hears only its own pages.
 */
package com.custom.news;

import android.app.Application;

import androidx.annotation.NonNull;

import com.custom.news.bean.News;
import com.custom.news.bean.NewsMenu;
import com.solroro.core.base.BaseViewModel;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.ParseNetData;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;
import com.solroro.libs.net.data.FpcTable;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * 新闻列表
 */
public class NewsListFragmentVM extends BaseViewModel {

    public NewsListFragmentVM(@NonNull Application application) {
        super(application);
    }

    public void getNewsMenu(Map<String, String> map) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("EM_SubjectMenuGetList")
                .putParams(map)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String content, FpcDataSource dataSource) throws Exception {
                        // Parses every row of the first table into NewsMenu objects.
                        ArrayList<NewsMenu> menuList = ParseNetData.parseData((FpcTable) dataSource.getTables().get(0), NewsMenu.class);
                        LiveEventBus.get("CustomNewMenu").post(menuList);
                    }

                    @Override
                    public void onFail(String failMsg) {
                        super.onFail(failMsg);
                    }
                });
    }

    public void getNewsList(Map<String, String> map) {
        NetworkManager.getInstance().newBuilder()
                .method(1)
                .viewModel(this)
                .url("EM_KnowledgeGetList")
                .putParams(map)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String content, FpcDataSource dataSource) throws Exception {
                        // When the response has no tables, nothing is posted, so the observing
                        // list keeps what it already shows.
                        if (dataSource.getTables().size() > 0) {
                            ArrayList<News> newsList = ParseNetData.parseData((FpcTable) dataSource.getTables().get(0), News.class);
                            // The key reuses the index entry of the same map that was sent; for
                            // example, index 2 posts on CustomNewList2.
                            LiveEventBus.get("CustomNewList" + map.get("index")).post(newsList);
                        }
                    }

                    @Override
                    public void onFail(String failMsg) {
                        super.onFail(failMsg);
                        // After the default failure handling, this sets the base class's
                        // listNetError to true for anything observing it.
                        listNetError.setValue(true);
                    }
                });
    }

}
