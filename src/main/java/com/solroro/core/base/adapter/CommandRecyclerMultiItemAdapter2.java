/*
 * Multi-layout RecyclerView adapter that can also hold a fixed header and footer View. When the
 * MultiItemTypeSupport returns headerViewType or footerViewType, the stored view is wrapped in a
 * holder instead of inflating a layout. The getHandle methods treat the first and last data
 * entries as those slots and hide them, so callers see only the real items.
 */
package com.solroro.core.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 条目 多布局实现类
 */
public abstract class CommandRecyclerMultiItemAdapter2<T> extends CommandRecyclerAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;
    private View headerView = null;
    private View footerView = null;

    /**
     * These are shared by every instance, and the support object must return them for the rows
     * that hold the header or footer.
     */
    public static int headerViewType = -10000;
    public static int footerViewType = 10000;


    public CommandRecyclerMultiItemAdapter2(Context context, View headerView, View footerView, List<T> datas,
                                            MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;

        this.headerView = headerView;
        this.footerView = footerView;

    }

    @Override
    public int getItemViewType(int position) {
        int myViewType = mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
        return myViewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = null;

        if (viewType == headerViewType) {
            holder = com.solroro.core.base.adapter.ViewHolder.get2(mContext, headerView);
        } else if (viewType == footerViewType) {
            holder = com.solroro.core.base.adapter.ViewHolder.get2(mContext, footerView);
        } else {
            int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
            holder = com.solroro.core.base.adapter.ViewHolder.get(mContext, parent, layoutId);

        }

        return holder;
    }


    public List<T> getHandleData() {

        ArrayList<T> datas = new ArrayList<>();
        datas.addAll(super.getData());

        // The footer is removed before the header so that dropping index 0 does not shift the
        // footer slot; with a header, a footer and 5 entries, this returns the middle 3.
        if (footerView != null) {
            datas.remove(getItemCount() - 1);
        }

        if (headerView != null) {
            datas.remove(0);
        }

        return datas;
    }


    public int getHandleItemCount() {

        int c = super.getItemCount();

        if (headerView != null) {
            c--;
        }

        if (footerView != null) {
            c--;
        }

        return c;

    }

    public T getHandleItem(int position) {
        if (headerView != null) {
            // With a header present, position 0 maps to data index 1, which skips the header slot.
            position++;
        }

        return super.getItem(position);
    }
}
