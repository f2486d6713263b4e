/*
 * Serves as a base fragment for paged lists built on a pull-to-refresh layout and a RecyclerView
 * with optional header and footer rows. initTitleView takes the list views from the data binding
 * by reflection and lets the subclass set layouts in initListPageParams. It then builds the
 * adapter. The subclass's getListData loads the page held in PageIndex and passes the result back
 * through responseData. A refresh resets PageIndex to FIRST_PAGE and replaces the data, while
 * load-more increments it and appends. Header and footer rows are placeholder objects inside the
 * data list, so every size check counts them.
 */
package com.solroro.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solroro.core.BR;
import com.solroro.core.R;
import com.solroro.core.base.adapter.CommandRecyclerMultiItemAdapter2;
import com.solroro.core.base.adapter.MultiItemTypeSupport;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.ProcessLogUtils;
import com.solroro.core.view.EmptyRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment2<V extends ViewDataBinding, VM extends BaseViewModel, D> extends BaseFragment<V, VM> {
    protected CommandRecyclerMultiItemAdapter2<D> adapter;
    protected SmartRefreshLayout refreshLayout;
    protected MaterialHeader refreshHeader;
    protected EmptyRecyclerView recyclerView;
    protected ClassicsFooter refreshFooter;
    /**
     * 下拉刷新页码
     */
    protected final int FIRST_PAGE = 0;
    /**
     * 上拉刷新页码
     */
    protected int PageIndex = 0;
    /**
     * 每页条数
     */
    protected int PageSize = 30;

    /**
     * 表现层 item 布局文件
     */
    protected int itemLayout = -1;

    /**
     *  extra 布局文件
     */
    protected int extrHeaderLayout = 0;
    protected int extrFooterLayout = 0;
    /**
     * Bindings created from extrHeaderLayout/extrFooterLayout; they stay null when no such layout
     * or frame exists.
     */
    protected ViewDataBinding headerBinding;
    protected ViewDataBinding footerBinding;
    /**
     * headerView/footerView become rows inside the RecyclerView, whereas
     * extrHeaderView/extrFooterView are added to the fixed frames around it.
     */
    protected View headerView;
    protected View footerView;
    protected View extrHeaderView;
    protected View extrFooterView;
    protected FrameLayout extrHeader;
    protected FrameLayout extrFooter;
    /**
     * Copies of the refresh layout's own enable flags as configured in XML, read before load-more
     * is switched off.
     */
    protected boolean mEnableLoadMore;
    protected boolean mEnableRefresh;

    //点击的view id
    protected List<Integer> itemClickId = new ArrayList<>();

    /**
     *  这里只处理列表的布局，其他布局由子类自己加载
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.core_fragment_base_list;
    }

    /**
     * 这里，请不要初始化控件，直接在布局中配置控件参数,，只在这里初始化数据相关,,如果要在这里初始化一些控件和布局，请务必在获取refreshLayout完毕后
     *
     */
    @Override
    public void initView() {}

    @Override
    public void initTitleView() {
        super.initTitleView();
        //在这里加载列表控件，目的是保证刷新样式和子类的独立性，所有列表样式都会如此配置
        try {
            // The binding must expose public fields named refreshLayout, refreshHeader,
            // recyclerView and refreshFooter, which data binding generates from view ids in the
            // layout.
            Field refreshLayout_field = binding.getClass().getField("refreshLayout");
            refreshLayout_field.setAccessible(true);
            refreshLayout = (SmartRefreshLayout) refreshLayout_field.get(binding);

            refreshHeader = (MaterialHeader)binding.getClass().getField("refreshHeader").get(binding);
            recyclerView = (EmptyRecyclerView)binding.getClass().getField("recyclerView").get(binding);
            refreshFooter = (ClassicsFooter)binding.getClass().getField("refreshFooter").get(binding);
        } catch (Exception e) {
            FLog.e("列表页面layout文件配置错误，请查看使用说明");
        }
        try {
            // Optional frames: when the layout lacks them the fields stay null and the extra
            // header or footer setup below is skipped.
            extrHeader = (FrameLayout)binding.getClass().getField("extrHeader").get(binding);
        } catch (Exception e) {
            FLog.e("列表页面没有额外的header布局");
        }
        try {
            extrFooter = (FrameLayout)binding.getClass().getField("extrFooter").get(binding);
        } catch (Exception e) {
            FLog.e("列表页面没有额外的footer布局");
        }

        // Header does not push the content down, the footer does, and load-more can trigger even
        // when the list does not fill the screen.
        refreshLayout.setDragRate(1f);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_bar_color));

        refreshFooter.setPrimaryColor(getResources().getColor(R.color.main_style));
        refreshFooter.setTextSizeTitle(15);
        refreshFooter.setFinishDuration(300);
        refreshFooter.setDrawableSize(18);
        refreshFooter.setDrawableMarginRight(15);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //由子类实现title和item布局的设置方法
        initListPageParams();

        recyclerView.setHaveHeader(headerView);
        recyclerView.setHaveFooter(footerView == null ? false : true);

        //获取刷新属性
        try {
            // The XML settings live in private library fields, so they are read reflectively; on
            // failure both flags keep their default false.
            Field mEnableRefresh_field = refreshLayout.getClass().getDeclaredField("mEnableRefresh");
            mEnableRefresh_field.setAccessible(true);
            mEnableRefresh = (Boolean) mEnableRefresh_field.get(refreshLayout);

            Field mEnableLoadMore_field = refreshLayout.getClass().getDeclaredField("mEnableLoadMore");
            mEnableLoadMore_field.setAccessible(true);
            mEnableLoadMore= (Boolean) mEnableLoadMore_field.get(refreshLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Load-more starts disabled and is re-enabled in responseDataNoDismiss only once the first
        // page holds real items, so an empty list cannot trigger paging.
        refreshLayout.setEnableLoadMore(false);

        if (extrHeaderLayout != 0 && extrHeader != null) {
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), extrHeaderLayout, extrHeader, true);
        }
        FLog.w("底部："+ extrFooterLayout+"    extrFooter="+extrFooter);

        if (extrFooterLayout != 0 && extrFooter != null) {
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), extrFooterLayout, extrFooter, true);
        }

        if (extrHeaderView != null && extrHeader != null) {
            extrHeader.addView(extrHeaderView);
        }

        if (extrFooterView != null && extrFooter != null) {
            extrFooter.addView(extrFooterView);
        }

        initListAdapter();

        // On a network error the page is finished with no data, and PageIndex steps back so the
        // next load-more asks for the same page again.
        viewModel.listNetError.observe(getViewLifecycleOwner(), isNetError -> {
            if (isNetError) {
                responseData(null);
                if (PageIndex > FIRST_PAGE) {
                    PageIndex -= 1;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint( isVisibleToUser );
        // With refreshEveryTime set, every time the fragment becomes visible it reloads from the
        // first page.
        if( isVisibleToUser && refreshEveryTime ) {
            PageIndex = FIRST_PAGE;
            getListData();
        }
    }
    public boolean refreshEveryTime = false;

    //一般来说不可见视图不加载数据，这里加上后，当fragment不可见时会加载一次数据，可见时正常
    @Override
    public void initData() {
        // Skipped when refreshEveryTime is set, since setUserVisibleHint performs the load instead
        // and the data would otherwise be fetched twice.
        if( !refreshEveryTime ) {
            getListData();
        }
    }

    public View generateView(@LayoutRes int layoutID) {
        // Inflates with the RecyclerView as parent but unattached, so layout params resolve
        // against it; callable only after initTitleView has assigned recyclerView.
        return LayoutInflater.from(recyclerView.getContext()).inflate(layoutID, recyclerView, false);
    }

    /**
     * 配置高度自适应列表样式以及分割线，请只写在此处，不要在xml文件中配置，因为此处的属性配置是无法被更改的
     */
    protected abstract void initListPageParams();

    /**
     * 这里请求列表数据
     */
    protected abstract void getListData();

    protected void initListAdapter() {
        //下拉刷新，上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts at the first page, and responseDataNoDismiss then replaces
                // the whole list.
                PageIndex = FIRST_PAGE;
                getListData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PageIndex += 1;
                getListData();
            }
        });

        // The header and footer views are passed in, and their rows are filled by placeholder
        // entries that responseDataNoDismiss adds to the data list.
        adapter = new CommandRecyclerMultiItemAdapter2<D>(getContext(), headerView, footerView, null, new MultiItemTypeSupport<D>() {
            @Override
            public int getLayoutId(int itemType) {
                if(itemType == CommandRecyclerMultiItemAdapter2.headerViewType){return -1;}
                if(itemType == CommandRecyclerMultiItemAdapter2.footerViewType){return -1;}
                return getChildLayoutId(itemType);
            }

            @Override
            public int getItemViewType(int position, D d) {
                // The header always takes adapter position 0 and the footer the last position; all
                // other rows are shifted by one when a header exists.
                if (headerView != null && position == FIRST_PAGE) {
                    return CommandRecyclerMultiItemAdapter2.headerViewType;
                }
                if (footerView != null && position == adapter.getItemCount() -1){
                    return CommandRecyclerMultiItemAdapter2.footerViewType;
                }
                // Example: with a header, adapter position 3 maps to child index 2 before
                // getChildViewType is asked.
                int index = headerView == null ? position : position -1;
                return getChildViewType(index , d);
            }
        }) {
            @Override
            public void convert(ViewHolder holder, D t, int position) {
                // Header and footer rows hold placeholder objects, so no binding or click setup is
                // done for them.
                if (getItemViewType(position) == headerViewType || getItemViewType(position) == footerViewType) {
                    return ;
                }
                if(holder.getBinding() != null) {
                    // Item layouts are expected to declare a data-binding variable named data that
                    // receives the row object.
                    holder.getBinding().setVariable(BR.data, t);
                }
                int index = headerView == null ? position : position -1;

                try {
                    convertView(holder, t, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (itemClickId != null && itemClickId.size() > 0) {
                    for (int id : itemClickId) {
                        // A copy that the lambda can capture; listeners are set again on every
                        // bind for each id registered in itemClickId.
                        int index0 = index;
                        holder.setOnClickListener(id, v -> {
                            onViewClick(id, mDatas.get(position), index0);
                        });
                    }
                }
            }

            @Override
            public void onItemClick(D t, int position) {
                if (getItemViewType(position) == headerViewType || getItemViewType(position) == footerViewType) {
                    return ;
                }
                if( headerView != null ) {
                    // Converts the adapter position to the index within the real data, matching
                    // convertView.
                    position -- ;
                }
                if(t == null){
                    return;
                }
                ProcessLogUtils.insertOne(ProcessLogUtils.ClickType,"item点击，当前数据："+ t.toString());
                BaseListFragment2.this.onItemClick(t,position);
            }
        };
        recyclerView.setAdapter(adapter);

        //默认给一个空集合，实现空布局显示
        responseDataNoDismiss(new ArrayList<>());
        adapter.setDataObserver((empty,netError) -> {
            // The empty hint switches between a network-error message and a no-data message based
            // on the adapter's flag.
            recyclerView.setNoData(empty);
            recyclerView.setEmptyHint(netError ? getResources().getString(R.string.core_lable_list_empty_hint_net)
                    : getResources().getString(R.string.core_lable_list_empty_hint_null));
        });

        // Tapping the empty view retries getListData with the current PageIndex.
        FClickUtil.onClick(this, recyclerView, ()->{
            FLog.w("空页面点击重试");
            getListData();
        });
    }

    /**
     * 当列表中的数据项（非header和footer）被显示时此方法被调用
     * @param holder
     * @param t
     * @param position 数据真实位置（排除了header和footer）
     */
    protected void convertView(ViewHolder holder, D t, int position) {

    }

    /**
     * 这里处理 item 布局返回不同的 layout id ，默认返回 itemLayout 即可，如果 需要不同的样式，可以返回多个模板。
     * @param viewType getChildViewType 函数的返回值
     * @return
     */
    protected int getChildLayoutId(int viewType) {
        return itemLayout;
    }

    /**
     * 在这个方法中，给每条数据分配一个标示，调用 getChildLayoutId 函数的时候是通过这个标示来返回模板的。
     * @param position
     * @param   data 值
     * @return
     */
    protected int getChildViewType(int position, @Nullable D data) {
        return 1;
    }


    /**
     * 表现层item的点击
     * @param item
     * @param position
     */
    protected abstract void onItemClick(D item, int position);

    /**
     * 长按
     * @param item
     * @param position
     */
    protected void onItemLongClick(D item, int position) {

    }

    /**
     * 布局中 view 的点击
     * @param clickedViewId
     * @param item
     * @param position
     */
    protected void onViewClick(int clickedViewId, D item, int position) {

    }

    public void responseData(List<D> list) {
        // Dismissing first ends the refresh or load-more animation for the current page;
        // responseDataNoDismiss then updates the list.
        dismissProgressDialog();
        responseDataNoDismiss(list);
    }

    public void responseDataNoDismiss(List<D> list) {
        if (PageIndex == FIRST_PAGE) {
            if (headerView != null) {
                if(list == null) {
                    list = new ArrayList<>();
                }
                // Example: with header and footer, a first page of 3 items becomes [placeholder,
                // a, b, c, placeholder], size 5.
                list.add(FIRST_PAGE, (D) new Object());
            }
            if (footerView != null) {
                if(list == null) {
                    list = new ArrayList<>();
                }
                list.add((D) new Object());
            }
            adapter.setData(list);
            // Load-more is enabled only when real items exist: size above 0 with no placeholders,
            // above 2 with both, above 1 with exactly one.
            if (((headerView == null && footerView == null && (list != null && list.size() > 0))// 两个都为空
                    || (headerView != null && footerView != null && list != null && list.size() > 2))// 两个都不为空
                    || ((headerView == null) != (footerView == null) && list != null && list.size() > 1)){
                refreshLayout.setEnableLoadMore(mEnableLoadMore);
            }
        } else {
            //追加数据
            if (footerView != null) {
                // The old footer placeholder is removed from the end, and a new one is appended
                // after the new items so the footer stays last.
                adapter.getData().remove(adapter.getItemCount() - 1);
                if(list == null) {
                    list = new ArrayList<>();
                }
                list.add((D) new Object());
            }
            adapter.addData(list);

            // An appended page with no real items marks load-more finished with no more data.
            if( list != null && ((footerView == null && list.size() <= 0) // 都为空
                    || (footerView != null && list.size() <= 1)) // 有一个为空
            ) {
                refreshLayout.finishLoadMore(0,true,true);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        FLog.e("2、显示dialog");
        if(mEnableRefresh) {
            // With refresh enabled in XML, loading is shown as a refresh animation only, so
            // onRefresh is not triggered again; otherwise the normal dialog is used.
            refreshLayout.autoRefresh(0, 1, 1f, true);
        } else {
            super.showProgressDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        FLog.e("3、消失dialog");
        // PageIndex selects which animation to end, so it must still hold the requested page when
        // this runs.
        if (PageIndex == FIRST_PAGE) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
