/*
 * Lets each RecyclerView row use its own layout: the MultiItemTypeSupport picks a view type from a
 * position and its data item, and onCreateViewHolder asks the same object to turn that type into a
 * layout id to inflate.
 */
package com.solroro.core.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 条目 多布局实现类
 */
public abstract class CommandRecyclerMultiItemAdapter<T> extends CommandRecyclerAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public CommandRecyclerMultiItemAdapter(Context context, List<T> datas,
                                           MultiItemTypeSupport<T> multiItemTypeSupport) {
        // Passes -1 as the single layout, since each row's layout comes from mMultiItemTypeSupport
        // instead.
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        ViewHolder holder = com.solroro.core.base.adapter.ViewHolder.get(mContext, parent, layoutId);
        return holder;
    }

}
