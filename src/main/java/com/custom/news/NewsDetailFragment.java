/*
 * Shows one news item's content page in a WebView, using the News object passed in as the news
 * argument.
 */
package com.custom.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.custom.news.bean.News;
import com.custom.news.databinding.CustomNewsDetailBinding;
import com.solroro.core.base.BaseFragment;

/**
 * 新闻详情
 */

@Route(path = "/custom_news/newsDetail")
public class NewsDetailFragment extends BaseFragment<CustomNewsDetailBinding, NewsDetailFragmentVM> {

    /**
     * Set by the ARouter injector from the news argument. initData dereferences it, so the route
     * must be opened with that parcelable present.
     */
    @Autowired(name="news")
    News news;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.custom_news_detail;
    }

    @Override
    public void initView() {
        WebSettings webSettings = binding.wbContent.getSettings();
        // A single-column layout with overview mode fits wide pages to the screen width. Zoom
        // stays available by gesture, while the on-screen zoom controls are hidden.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        // 设置webview自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void initData() {
        // Loads the URL carried by the passed-in News rather than fetching the content through the
        // view model.
        binding.wbContent.loadUrl(news.getContentUrl());
    }

    @Override
    public void registObserve() {

    }
}
