package com.solroro.core.base.adapter;

/**
 * getItemViewType's result is the itemType later passed to getLayoutId.
 */
public interface MultiItemTypeSupport<T>
{
    //RecyclerView 条目 多布局实现类，布局类型
    int getLayoutId(int itemType);
    //RecyclerView 条目 多布局实现类，条目类型
    int getItemViewType(int position, T t);
}
