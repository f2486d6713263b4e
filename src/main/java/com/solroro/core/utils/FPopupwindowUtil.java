/*
 * Builds a white drop-down list under an anchor view, binds each item through data binding, and
 * shows the list as soon as it is constructed. Clicking an item passes it and its position to the
 * optional listener and then closes the window. showPopUpWindow reopens it at the same place.
 */
package com.solroro.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroro.core.BR;
import com.solroro.core.R;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.entity.CommonItemEntity;

import java.util.ArrayList;

public class FPopupwindowUtil {
    private PopupWindow popupWindow;


    public FPopupwindowUtil(Context context, View anchorView, ArrayList<CommonItemEntity> items) {
        this.anchorView = anchorView;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new CommandItemDecoration(context, LinearLayoutManager.VERTICAL, context.getResources().getColor(R.color.edit_hint_color), (int) context.getResources().getDimension(R.dimen.line_height)));
        // The width is read from the anchor now, so the anchor must already be laid out or the
        // window gets width 0.
        popupWindow = new PopupWindow(recyclerView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set so that touches outside the window can dismiss
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点击外部可以关闭窗口
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the window take focus, so the back key closes it.
        popupWindow.setFocusable(true);
        final CommandRecyclerAdapter<CommonItemEntity> adapter = new CommandRecyclerAdapter<CommonItemEntity>(context, R.layout.core_common_menu_item, items) {
            @Override
            public void convert(ViewHolder holder, CommonItemEntity data, int position) {
                holder.getBinding().setVariable(BR.data, data);
            }

            @Override
            public void onItemClick(CommonItemEntity data, int position) {
                if (popupItemClickListener != null) {
                    popupItemClickListener.onPopupItemClickListener(data, position);
                }
                // Dismissed after the listener runs, whether or not a listener is set.
                popupWindow.dismiss();
            }
        };
        recyclerView.setAdapter(adapter);
        popupWindow.showAsDropDown(anchorView, 0, 0);

    }

    /**
     * 显示Popupwindow
     */
    public void showPopUpWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    //弹窗点击事件的监听器
    public void setOnPopupItemClickListener(PopupItemClickListener listener) {
        popupItemClickListener = listener;
    }

    private View anchorView;
    /**
     * Read at click time, so it may be set after construction.
     */
    PopupItemClickListener popupItemClickListener;

    public interface PopupItemClickListener {
        void onPopupItemClickListener(CommonItemEntity entity, int position);
    }
}
