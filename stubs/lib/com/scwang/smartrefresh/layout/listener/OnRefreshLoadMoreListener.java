/*
 * Stand-in for SmartRefreshLayout 1.x's
 * com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, which no registry serves
 * here.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user starts a refresh (pull down past the header) or a load-more (pull up past
 * the footer, or scrolling to the end of the list). The listener loads the data and then calls
 * finishRefresh or finishLoadMore on the layout.
 */
public interface OnRefreshLoadMoreListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
