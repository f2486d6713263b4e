/*
 * Base fragment for a paged list: it pulls the refresh layout, list and optional extra header and
 * footer out of the data binding by field name, then wires pull-to-refresh and load-more to the
 * subclass's getListData. The subclass sets itemLayout, the extra header or footer and itemClickId
 * in initListPageParams, which runs before the adapter is built. It fetches a page and hands it
 * back through responseData or setData. PageIndex is shared by the listener, the response handlers
 * and dismissProgressDialog, which picks which indicator to stop.
 */
package com.solroro.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solroro.core.R;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.view.EmptyRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<V extends ViewDataBinding, VM extends BaseViewModel, D> extends BaseFragment<V, VM> {

    protected SmartRefreshLayout refreshLayout;
    protected MaterialHeader refreshHeader;

    protected EmptyRecyclerView recyclerView;
    protected CommandRecyclerAdapter<D> adapter;
    /**
     * Layout id for each row, passed to the adapter when it is built, so it must be set in
     * initListPageParams.
     */
    protected int itemLayout;
    //是否启用刷新
    protected boolean mEnableRefresh, mEnableLoadMore;

    protected ClassicsFooter refreshFooter;

    //额外的header和footer
    protected FrameLayout extrHeader, extrFooter;
    /**
     * Layout ids inflated with data binding into extrHeader or extrFooter. A nonzero id is used
     * only if the binding has that container.
     */
    protected int extrHeaderLayout, extrFooterLayout;
    protected ViewDataBinding headerBinding, footerBinding;
    /**
     * Ready-made views added to the same containers, after any inflated layout.
     */
    protected View extrHeaderView, extrFooterView;

    //第一页页码
    protected final int FIRST_PAGE = 0;
    /**
     * Reset to FIRST_PAGE on refresh and raised by one on each load-more. After two load-mores it
     * is 2.
     */
    protected int PageIndex = 0;//第一页默认是0
    protected int PageSize = 30;

    /**
     * View ids inside each row that get their own click listener, routed to onViewClick.
     */
    protected List<Integer> itemClickId = new ArrayList<>();

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.core_fragment_base_list;
    }

    @Override
    public void initView() {
        // Must come first so that itemLayout, the extra header and footer and itemClickId are set
        // before initListAdapter reads them.
        initListPageParams();

        initListAdapter();

        // A network error is treated as a null response. On the first page this clears the list,
        // and on a later page it steps PageIndex back.
        viewModel.listNetError.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                responseData(null);
            }
        });
    }

    @Override
    public void initData() {
        getListData();
    }

    protected abstract void initListPageParams();

    protected abstract void getListData();

    protected void initListAdapter() {
        //反射获取参数
        try {
            // Binding classes expose views as public fields named after their ids, so the list
            // layout must have views with these exact ids.
            Field refreshLayoutfield = binding.getClass().getField("refreshLayout");
            refreshLayoutfield.setAccessible(true);
            refreshLayout = (SmartRefreshLayout) refreshLayoutfield.get(binding);
            refreshHeader = (MaterialHeader) binding.getClass().getField("refreshHeader").get(binding);
            recyclerView = (EmptyRecyclerView) binding.getClass().getField("recyclerView").get(binding);
            refreshFooter = (ClassicsFooter) binding.getClass().getField("refreshFooter").get(binding);
        } catch (Exception e) {
            FLog.e("列表页面layout文件配置错误，请查看使用说明");
        }
        try {
            extrHeader = (FrameLayout) binding.getClass().getField("extrHeader").get(binding);
        } catch (Exception e) {
            FLog.e("列表页面没有额外的header布局");
        }

        try {
            extrFooter = (FrameLayout) binding.getClass().getField("extrFooter").get(binding);
        } catch (Exception e) {
            FLog.e("列表页面没有额外的footer布局");
        }

        try {
            // getDeclaredField reads the runtime class's private field. setAccessible is needed
            // because these are not public.
            Field refreshField = refreshLayout.getClass().getDeclaredField("mEnableRefresh");
            refreshField.setAccessible(true);
            mEnableRefresh = (boolean) refreshField.get(refreshLayout);

            Field loadField = refreshLayout.getClass().getDeclaredField("mEnableLoadMore");
            loadField.setAccessible(true);
            mEnableLoadMore = (boolean) loadField.get(refreshLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Load-more stays off until responseData or setData gets a non-empty first page.
        refreshLayout.setEnableLoadMore(false);
        if (extrHeaderLayout != 0 && extrHeader != null) {
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), extrHeaderLayout, extrHeader, true);
        }
        FLog.w("底部：" + extrFooterLayout + "    extrFooter=" + extrFooter);

        if (extrFooterLayout != 0 && extrFooter != null) {
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), extrFooterLayout, extrFooter, true);
        }

        if (extrHeaderView != null && extrHeader != null) {
            extrHeader.addView(extrHeaderView);
        }
        if (extrFooterView != null && extrFooter != null) {
            extrFooter.addView(extrFooterView);
        }

        refreshLayout.setDragRate(1);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.color_green));
        refreshFooter.setPrimaryColor(getResources().getColor(R.color.main_style));
        refreshFooter.setTextSizeTitle(15);
        refreshFooter.setFinishDuration(300);
        refreshFooter.setDrawableSize(18);
        refreshFooter.setDrawableMarginRight(15);


        // Both gestures call getListData, so the subclass reads PageIndex to know which page to
        // request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PageIndex = FIRST_PAGE;
                getListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PageIndex += 1;
                getListData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Built with no data. Rows are filled later through setData or addData.
        adapter = new CommandRecyclerAdapter<D>(getContext(), itemLayout, null) {
            @Override
            public void convert(ViewHolder holder, D data, int position) {
                if (holder.getBinding() != null) {
                    // The row layout is expected to declare a binding variable named data.
                    holder.getBinding().setVariable(com.solroro.core.BR.data, data);
                }
                convertView(holder, data, position);

                if (itemClickId != null && itemClickId.size() > 0) {
                    for (int id : itemClickId) {
                        // Listeners are attached again on every bind. The item is looked up in
                        // mDatas only when the view is clicked.
                        holder.setOnClickListener(id, v -> {
                            onViewClick(id, mDatas.get(position), position);
                        });
                    }
                }
            }

            @Override
            public void onItemClick(D data, int position) {
                // Taps that come too fast after the last one are dropped. Long clicks are not
                // filtered.
                if (!FClickUtil.isNotFastClick()) return;
                BaseListFragment.this.onItemClick(data, position);
            }

            @Override
            public void onItemLongClick(D data, int position) {
                BaseListFragment.this.onItemLongClick(data, position);
            }
        };
        //设置空页面
        recyclerView.setAdapter(adapter);
        // Shows the empty view whenever the adapter reports no data. Its hint tells a network
        // error apart from an empty result.
        adapter.setDataObserver((isEmpty, netError) -> {
            recyclerView.setNoData(isEmpty);

            recyclerView.setEmptyHint(netError ? getResources().getString(R.string.core_lable_list_empty_hint_net) :
                    getResources().getString(R.string.core_lable_list_empty_hint_null));
        });

        // Tapping the list area, for example on the empty page, fetches the current page again.
        FClickUtil.onClick(this, recyclerView, () -> {// 网络重试
            FLog.w("空页面点击重试");
            getListData();
        });
    }


    protected void convertView(ViewHolder holder, D data, int position) {

    }

    /**
     * Required, unlike the long-click and child-view callbacks, which do nothing by default.
     */
    protected abstract void onItemClick(D data, int position);

    protected void onItemLongClick(D data, int position) {

    }

    protected void onViewClick(int id, D data, int position) {

    }

    /**
     * 用于填充列表数据
     */
    public void responseData(List<D> listData) {
        // Stops the refresh or load-more indicator that matches PageIndex before the data is
        // applied.
        dismissProgressDialog();
        // The first page replaces the list. Later pages are appended, and an empty page ends
        // loading with no more data. A null later page stops the footer through
        // dismissProgressDialog and steps PageIndex back so the same page is requested again.
        if (PageIndex == FIRST_PAGE) {
            adapter.setData(listData);
            if (listData != null && listData.size() > 0) {
                refreshLayout.setEnableLoadMore(mEnableLoadMore);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            adapter.addData(listData);
            if (listData == null) {
                PageIndex -= 1;
            } else if (listData.size() <= 0) {
                refreshLayout.finishLoadMore(0, true, true);
            }
        }
    }

    /**
     * 用于展示全部填充数据
     */
    protected void setData(List<D> listData) {
        dismissProgressDialog();
        if (PageIndex == FIRST_PAGE) {
            adapter.setData(listData);
            if (listData != null && listData.size() > 0) {
                refreshLayout.setEnableLoadMore(mEnableLoadMore);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            adapter.setData(listData);
            if (listData != null && listData.size() <= 0) {
                refreshLayout.finishLoadMore(0, true, true);
            }
        }
    }


    @Override
    public void showProgressDialog() {
        FLog.e("2、显示dialog");
        // When pull-to-refresh is on, the refresh header's animation is shown in place of the base
        // dialog.
        if (mEnableRefresh) {
            refreshLayout.autoRefresh(0, 1, 1, true);
        } else {
            super.showProgressDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        // Chooses the indicator from PageIndex. After a load-more that fails, PageIndex is still
        // above FIRST_PAGE at this point, so the footer is the one stopped.
        if (PageIndex == FIRST_PAGE) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

}
