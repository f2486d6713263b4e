/*
 * Binds attachment items into the owning AttachmentView's grid and sizes each cell to the view's
 * computed square image size. In editing mode (runningMode 1), the reported count grows by one
 * trailing slot while fewer than maxSize items exist. A null item is drawn with the add icon, and
 * clicking it at the last position opens the view's chooser. Real items get a delete button that
 * removes them, notifies the view's listener and records items that carry an ID in the view's
 * rmList. Clicking a real item opens the preview screen for a result.
 */
package com.solroro.atta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;

import java.util.List;

class AttaAdapter extends CommandRecyclerAdapter<Atta> {

    /**
     * Back-reference whose config, imageSize, adapter, rmList and remove listener this adapter
     * reads and changes directly.
     */
    final AttachmentView attachmentView;

    AttaAdapter(AttachmentView attachmentView, Context context, @LayoutRes int layoutId, @Nullable List<Atta> data) {
        super(context, layoutId, data);
        this.attachmentView = attachmentView;
    }

    /**
     * Example: with maxSize 9 in editing mode, 3 items report 4 so the add slot appears, while 9
     * items report 9 so the slot disappears at the limit.
     */
    @Override
    public int getItemCount() {
        // runningMode 为 1 时在末尾多出一个添加项
        int count = (attachmentView.config.runningMode == 1
                && super.getItemCount() < attachmentView.config.maxSize)
                ? (super.getItemCount() + 1)
                :  super.getItemCount();
        FLog.w("config.maxSize="+attachmentView.config.maxSize
                +"     super.getItemCount()="+ super.getItemCount()+"   count="+count);
        return count;
    }

    @Override
    public void convert(ViewHolder holder, final Atta atta, int position) {
        FLog.w("position="+position+"  atta==="+atta);
        // Forces the image container into a square whose side is attachmentView.imageSize, as
        // computed in initView from the screen width, margins, divider and columns.
        RelativeLayout rl_image = (RelativeLayout) holder.getView(R.id.rl_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_image.getLayoutParams();
        layoutParams.width =  attachmentView.imageSize;
        layoutParams.height =  attachmentView.imageSize;
        rl_image.setLayoutParams(layoutParams);
        ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
        // The delete button appears only while editing and only on real items, never on the add
        // slot.
        if (attachmentView.config.runningMode == 1 && null != atta) {
            iv_delete.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.iv_delete, v -> {
                // Debounces repeated taps so one item isn't removed twice.
                if (FClickUtil.isNotFastClick()) {
                    FLog.w("删除：" + atta);
                    // Removal goes through the view's adapter field, and then the optional
                    // listener is told.
                    attachmentView.adapter.removeData(atta);
                    if (null != attachmentView.onItemRemoveListener) {
                        attachmentView.onItemRemoveListener.onItemRemoveListener();
                    }
                    // Only items that carry an ID are remembered for getRmList; items without one
                    // just leave the list.
                    if(!TextUtils.isEmpty(atta.getID())) {
                        attachmentView.rmList.add(atta);
                    }
                }
            });
        } else {
            iv_delete.setVisibility(View.GONE);
        }
        // The static helper draws the add icon for null and the thumbnail or type icon otherwise.
        AttachmentView.setAtta(holder, atta, 0);
        holder.setText(R.id.tv_name, null == atta ? "" : atta.getName());
        // The play badge marks every real item whose type is not IMAGE.
        holder.setVisible(R.id.iv_play, null != atta && atta.getType() != AttaType.IMAGE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(Atta atta, int position) {
        // A null item is the add slot, and it reacts only in editing mode and only when it is the
        // last position.
        if (null == atta) {
            if (attachmentView.config.runningMode == 1 && position == attachmentView.adapter.getItemCount() - 1) {
                attachmentView.showPopuwindow();
            }
        } else {
            FLog.i("查看附件:" + atta);
            // The attachment travels as the "Atta" extra, and the cast needs the view's context to
            // be an Activity.
            Intent jumpMap = new Intent(attachmentView.getContext(), PreviewActivity.class);
            jumpMap.putExtra("Atta", atta);
            ((Activity) attachmentView.getContext()).startActivityForResult(jumpMap, AttachmentView.REQUEST_PREVIEW);
        }
    }
}
