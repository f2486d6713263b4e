/*
 * Lists locally stored push messages with paging and pull-to-refresh, and lets the user open,
 * select and delete them. A tap outside edit mode marks the message read and opens its detail
 * page; the title's delete icon enters edit mode, where taps toggle entries in selectMap and the
 * title offers select-all or clear. isEditStatus, showAllSelect and selectMap together drive the
 * item checkboxes, the delete bar and the title texts, which refreshTabAndTitle brings back in
 * line after changes. Data arrives through the view model's LiveData, and an RxBus MessageInfo
 * event triggers a fresh load.
 */
package com.solroro.common.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.common.R;
import com.solroro.common.base.BaseMainActivity;
import com.solroro.common.databinding.CommonFragmentMessageBinding;
import com.solroro.common.databinding.CommonItemMessageBinding;
import com.solroro.core.base.BaseListFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.view.TitleLayout;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/module_common/f_msg")
public class MessageFragment extends BaseListFragment<CommonFragmentMessageBinding, MessageFragmentVM, MessageInfo> {
    /**
     * True while in edit mode: item checkboxes and the delete bar show, and taps select instead of
     * opening.
     */
    private boolean isEditStatus = false;
    /**
     * True when the right title text should offer 全选 (select all), false when it should offer 清空
     * (clear).
     */
    private boolean showAllSelect = true;
    /**
     * Selected messages keyed by PushMessageId, so a second tap on the same message removes it and
     * messages sharing an ID count once.
     */
    private HashMap<String, MessageInfo> selectMap = new HashMap<>();

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_fragment_message;
    }

    @Override
    protected void initListPageParams() {
        itemLayout = R.layout.common_item_message;
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.recyclerView.addItemDecoration(new CommandItemDecoration(getContext(), LinearLayoutManager.VERTICAL, getResources().getColor(com.solroro.libs.R.color.line_bg_color), (int) getResources().getDimension(R.dimen.line_height)));
    }

    @Override
    protected void convertView(ViewHolder holder, MessageInfo item, int pos) {
        super.convertView(holder, item, pos);
        // Type "Notify" gets the system icon set and any other type the business set; ReadStatus 1
        // picks the unread icon, any other value the read one. Outside edit mode the checkbox is
        // hidden and unchecked even if selectMap still holds entries.
        if ("Notify".equals(item.getOperType())) {
            ((CommonItemMessageBinding) holder.getBinding()).ivType.setImageResource(item.getReadStatus() == 1 ? R.mipmap.common_icon_message_system_unread : R.mipmap.common_icon_message_system_readed);
        } else {
            ((CommonItemMessageBinding) holder.getBinding()).ivType.setImageResource(item.getReadStatus() == 1 ? R.mipmap.common_icon_message_business_unread : R.mipmap.common_icon_message_business_readed);
        }
        ((CommonItemMessageBinding) holder.getBinding()).cbSelect.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
        ((CommonItemMessageBinding) holder.getBinding()).cbSelect.setChecked(!isEditStatus ? false : selectMap.get(item.getPushMessageId()) != null);
    }

    /**
     * Runs on the main thread whenever a MessageInfo is posted on RxBus under that tag, resyncing
     * the title and reloading the list; the posted value itself is not used.
     */
    @Subscribe(tags = {@Tag("MessageInfo")}, thread = EventThread.MAIN_THREAD)
    public void rxbusMsg(MessageInfo info) {
        FLog.i("刷新消息通知界面");
        refreshTabAndTitle();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Enables long presses so onItemLongClick can offer single-message deletion.
        adapter.setLongClickAble(true);
        binding.titleLayout.setIconRight(R.mipmap.common_icon_message_delete).show();

        refreshTabAndTitle();
        // Deletes the current selection after confirmation and does nothing when the selection is
        // empty. The confirm label sits on the negative button and the cancel label on the
        // positive one, whose listener does nothing.
        FClickUtil.onClick(this, binding.tvDelete, () -> {
            if (selectMap.size() <= 0) {
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setNegativeButton("确定", (dialog1, which) -> {
                        // The selection is copied out before selectMap is cleared, then deleted in
                        // one call; edit mode stays on and the list reloads.
                        ArrayList<MessageInfo> deleteList = new ArrayList<>();
                        for (Map.Entry<String, MessageInfo> item : selectMap.entrySet()) {
                            MessageInfo delete = item.getValue();
                            FLog.w("删除全部：" + delete);
                            deleteList.add(delete);
                        }
                        selectMap.clear();
                        showAllSelect = true;
                        FLog.w("删除全部：" + deleteList.size() + "    " + (deleteList.size() > 0 ? deleteList.get(0) : " "));
                        viewModel.deleteMsg(deleteList);
                        refreshTabAndTitle();
                        initData();
                    }).setPositiveButton("取消", (dialog1, which) -> {
                    }).create();
            dialog.setTitle("确定要删除选中的消息吗？");
            dialog.show();
        });
    }

    @Override
    protected void getListData() {
        // Each page load also asks a BaseMainActivity host to update its message tab before
        // querying.
        if(getActivity() instanceof BaseMainActivity){
            ((BaseMainActivity) getActivity()).updateMsgTab();
        }
        viewModel.getMessage(PageIndex, PageSize);
    }

    @Override
    public void registObserve() {
        // The view model returns every row up to the requested page, so each result holds all
        // loaded pages, not just the newest one.
        viewModel.msgs.observe(getViewLifecycleOwner(), list -> {
            FLog.w("刷新消息界面：" + list.size());
            this.setData(list);
        });
    }


    @Override
    protected void onItemClick(MessageInfo item, int pos) {
        // In edit mode a tap toggles the message in selectMap. The label only flips at the
        // extremes: with 3 loaded items, selecting all 3 turns it to 清空, but deselecting one
        // leaves size 2, which matches neither branch, so it stays 清空 until the selection is
        // empty.
        if (isEditStatus) {
            if (selectMap.get(item.getPushMessageId()) == null) {
                selectMap.put(item.getPushMessageId(), item);
                FLog.w(selectMap.size() + "勾选：" + item);
            } else {
                selectMap.remove(item.getPushMessageId());
                FLog.w(selectMap.size() + "取消勾选：" + item);
            }
            if (selectMap.size() == 0) {
                showAllSelect = true;
            } else if (selectMap.size() == adapter.getData().size()) {
                showAllSelect = false;
            }
            binding.titleLayout.setTextRight(showAllSelect ? "全选" : "清空").show();
        } else {
            // Outside edit mode the message is marked read (0) and saved before its detail page
            // opens with the message passed as a Parcelable.
            item.setReadStatus(0);
            ((MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class)).update(item);
            FragmentActivity.start(this, ARouter.getInstance().build("/module_common/messageDetail")
                    .withParcelable("messageInfo", item));
        }
        // Redraws every row so checkboxes and read icons reflect the change.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onItemLongClick(MessageInfo item, int pos) {
        // Long presses are ignored in edit mode; otherwise one message is deleted after the same
        // confirmation dialog and the list reloads.
        if (isEditStatus) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setNegativeButton("确定", (dialog1, which) -> {
                    viewModel.deleteMsg(item);
                    refreshTabAndTitle();
                    initData();
                }).setPositiveButton("取消", (dialog1, which) -> {
                }).create();
        dialog.setTitle("确定要删除选中的消息吗？");
        dialog.show();
    }

    @Override
    protected void onMenuClick(TitleLayout.MENU_NAME menu, View btn) {
        super.onMenuClick(menu, btn);
        switch (menu) {
            case MENU_RIGHT_ICON:
                // The delete icon enters edit mode and hides itself by setting icon 0.
                binding.titleLayout.setIconRight(0).show();

                isEditStatus = true;
                refreshTabAndTitle();
                adapter.notifyDataSetChanged();

                break;
            case MENU_LEFT_TEXT://编辑状态下点击取消
                // Leaves edit mode and drops the selection; the title texts are blanked explicitly
                // below because refreshTabAndTitle only writes them in edit mode.
                isEditStatus = false;
                showAllSelect = true;
                refreshTabAndTitle();
                selectMap.clear();
                adapter.notifyDataSetChanged();
                binding.titleLayout.setIconRight(R.mipmap.common_icon_message_delete).setTextLeft("").setTextRight("").show();
                break;
            case MENU_RIGHT_TEXT://编辑状态下点击全选
                isEditStatus = true;
                // Select-all adds only the rows currently loaded in the adapter; the opposite
                // state clears the selection, and the flag then flips.
                if (showAllSelect) {
                    List<MessageInfo> items = adapter.getData();
                    for (int i = 0; i < items.size(); i++) {
                        selectMap.put(items.get(i).getPushMessageId(), items.get(i));
                    }
                } else {
                    selectMap.clear();
                }
                adapter.notifyDataSetChanged();
                showAllSelect = !showAllSelect;
                refreshTabAndTitle();
                break;
        }
    }

    /**
     * Shows the delete bar only in edit mode and writes the title texts only then, so leaving edit
     * mode must reset them elsewhere.
     */
    private void refreshTabAndTitle() {
        binding.tvDelete.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
        if (isEditStatus) {
            binding.titleLayout.setTextLeft("取消").setTextRight(showAllSelect ? "全选" : "清空").show();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back in edit mode acts as the cancel button and consumes the event; otherwise it is left
        // unhandled here.
        if (isEditStatus) {
            onMenuClick(TitleLayout.MENU_NAME.MENU_LEFT_TEXT, binding.titleLayout);
            return true;
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        FLog.i("  onHiddenChanged");
        super.onHiddenChanged(hidden);
        // When the fragment is hidden, the delete bar and title are resynced with the current
        // state.
        if (hidden) {
            refreshTabAndTitle();
        }
    }
}
