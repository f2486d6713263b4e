/*
 * Shows one news menu as a paged, refreshable list and opens a detail screen when an item is
 * tapped. getListData sends the menu id, the paging values and this instance's index to
 * NewsListFragmentVM. The view model posts the parsed list on the bus key CustomNewList plus that
 * index. registObserve listens on the same key and passes the list to responseData. The index
 * therefore keeps several instances from receiving each other's results, and it also prefixes the
 * lifecycle log lines.
 */
package com.custom.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.custom.news.bean.News;
import com.custom.news.bean.NewsMenu;
import com.custom.news.databinding.CustomNewsListItemBinding;
import com.solroro.core.base.BaseListFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.config.SharedData;
import com.solroro.core.databinding.CoreFragmentBaseListBinding;
import com.solroro.core.utils.FLog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新闻列表
 */

@Route(path = "/custom_news/news")
public class NewsListFragment extends BaseListFragment<CoreFragmentBaseListBinding, NewsListFragmentVM, News> {

    @Autowired(name="NewsMenu")
    NewsMenu newsMenu;

    /**
     * Tells sibling instances apart. The same value must appear in the request map and in the bus
     * key, which holds because both read this field.
     */
    @Autowired(name="index")
    int index;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The lifecycle callbacks only log with the index prefix and then defer to the base class.
        FLog.v(index + ".onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FLog.v(index + ".onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FLog.v(index + ".onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        FLog.v(index + ".onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        FLog.v(index + ".onDestroy");
        super.onDestroy();
    }

    @Override
    protected void initListPageParams() {
        // Runs during the base class's list setup: the title bar is hidden, each row uses
        // custom_news_list_item, and both pull-to-refresh and load-more are turned on.
        titleLayout.setVisibility(View.GONE);
        itemLayout = R.layout.custom_news_list_item;

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);

        // The line_space dimension is truncated to whole pixels and passed for both size arguments
        // of the divider.
        int lineSpace = (int) getResources().getDimension(R.dimen.line_space);
        final CommandItemDecoration divider = new CommandItemDecoration(getContext(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.line_bg_color), lineSpace, lineSpace);
        binding.recyclerView.addItemDecoration(divider);
    }

    @Override
    public void registObserve() {
        // Observing with the view's lifecycle owner ties this subscription to the view, so it ends
        // at onDestroyView.
        LiveEventBus.get("CustomNewList" + index).observe(getViewLifecycleOwner(), data -> responseData((ArrayList<News>) data));
    }

    @Override
    protected void convertView(ViewHolder holder, News item, int position) {
        // The base class binds the row first; here only the image is loaded, with icon_news_def
        // shown while it loads.
        super.convertView(holder, item, position);
        CustomNewsListItemBinding binding = (CustomNewsListItemBinding) holder.getBinding();
        Glide.with(getContext()).load(item.getTitleImgUrl()).apply(new RequestOptions().placeholder(R.mipmap.icon_news_def).centerCrop()).into(binding.ivIcon);
    }

    @Override
    protected void onItemClick(News item, int position) {
        // Opens the detail route with the tapped item under the key news, which the detail
        // fragment's injector reads back.
        FragmentActivity.start(this, ARouter.getInstance()
                .build("/custom_news/newsDetail")
                .withParcelable("news", item));
    }

    @Override
    protected void getListData() {
        // PageIndex and PageSize come from the base list class, so refresh and load-more change
        // which page is requested. customerID comes from the shared agent unit.
        Map<String, String> map = new HashMap<>();
        map.put("customerID", SharedData.getInstance().getAgentUnit().getOrganiseUnitID());
        map.put("MenuId", newsMenu.getMenuId());
        map.put("index", "" + index);
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "" + PageSize);
        viewModel.getNewsList(map);
    }

}
