/*
 * Multi-choice list dialog in which each entity's isSelected flag drives its checkbox icon, and
 * selectedList mirrors the entities whose flag is set. setDataList fills the list from the flags
 * and row taps toggle both. Confirm passes the list to OnSelectedListener, or shows a tip and
 * stays open when the list is empty. Cancel marks every row selected again and calls onCancel.
 * selectedList is created in this constructor after BaseDialog has already run initView, which
 * works only because it is read in callbacks and in setDataList, and those run later.
 */
package com.solroro.core.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroro.core.R;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.bean.CommonSelectListEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

public class KbdSelectListDialog extends BaseDialog {

    private TextView tv_cancle;
    private TextView tv_select;
    private TextView tv_tips;
    private OnSelectedListener listener;
    private CommandRecyclerAdapter<CommonSelectListEntity> adapter;
    private RecyclerView rv_content;
    /**
     * The same list instance is passed to onItemSelect, so later toggles, cancel or setDataList
     * calls change what a listener that kept it sees.
     */
    private ArrayList<CommonSelectListEntity> selectedList;

    public KbdSelectListDialog(Context context) {
        super(context);
        // Back key and outside touch do not close it; only the confirm and cancel texts do.
        setCancelable(false);
        selectedList = new ArrayList<>();
    }


    @Override
    protected int getDialogLayout() {
        return R.layout.core_kbd_select_list_dialog;
    }

    public void setDataList(ArrayList<CommonSelectListEntity> dataList) {
        // selectedList takes the rows whose isSelected flag is set. The adapter gets the
        // caller's list itself, so toggling changes the caller's entities.
        selectedList.clear();
        // E.g. three entities flagged true, false, true leave selectedList holding the first and
        // the third.
        for (CommonSelectListEntity entity : dataList) {
            if (entity.isSelected()) {
                selectedList.add(entity);
            }
        }
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        rv_content = findViewById(R.id.rv_content);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_select = findViewById(R.id.tv_select);
        tv_tips = findViewById(R.id.tv_tips);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_content.addItemDecoration(new CommandItemDecoration(getContext(), 1,
                getContext().getResources().getColor(R.color.line_bg_color),
                (int) getContext().getResources().getDimension(R.dimen.line_height)));
        rv_content.setLayoutManager(manager);
        // Starts with null data until setDataList supplies a list.
        adapter = new CommandRecyclerAdapter<CommonSelectListEntity>(getContext(), R.layout.core_kbd_select_list_item, null) {
            @Override
            public void convert(ViewHolder holder, CommonSelectListEntity entity, int position) {
                holder.setText(R.id.tv_name, entity.getName());
                if (entity.isSelected()) {
                    holder.setImageResource(R.id.iv_check, R.mipmap.core_icon_checkbox_selected);
                } else {
                    holder.setImageResource(R.id.iv_check, R.mipmap.core_icon_checkbox_unchecked);
                }
            }

            @Override
            public void onItemClick(CommonSelectListEntity entity, int position) {
                // The flag is toggled first and selectedList is then synced to it; the contains
                // check stops the same entity from being added twice.
                entity.setSelected(!entity.isSelected());
                if (entity.isSelected()) {
                    if (!selectedList.contains(entity)) {
                        selectedList.add(entity);
                    }
                } else {
                    selectedList.remove(entity);
                }
                // Rebinds every row so the tapped row's checkbox icon updates.
                notifyDataSetChanged();
            }
        };
        rv_content.setAdapter(adapter);
        setListener();
    }

    private void setListener() {
        tv_select.setOnClickListener(v -> {
            Log.e("TAG", "selectedList1111===" + selectedList.toString());
            // With nothing selected the dialog stays open and the tip explains why.
            if (selectedList.size() <= 0) {
                tv_tips.setVisibility(View.VISIBLE);
                return;
            }
            // Hides any tip left from an earlier empty confirm, dismisses, and only then reports
            // the selection.
            tv_tips.setVisibility(View.INVISIBLE);
            dismiss();
            if (listener != null) {
                listener.onItemSelect(selectedList);
            }
        });
        tv_cancle.setOnClickListener(v -> {
            // 取消时恢复为全部选中
            selectedList.clear();
            // Every row's flag is set to true and selectedList is rebuilt from the adapter's data,
            // so the dialog reopens fully selected; onCancel receives no list.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(true);
            }
            selectedList.addAll(adapter.getData());
            Log.e("TAG", "selectedList2222===" + selectedList.toString());
            tv_tips.setVisibility(View.INVISIBLE);
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }


    public KbdSelectListDialog setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * super.show() runs BaseDialog.windowDeploy first, and this then overwrites the attributes
     * with a 300dp width and a zero offset, cancelling any showDialog position.
     */
    @Override
    public void show() {
        super.show();
        window = getWindow(); // 得到对话框
        window.setGravity(Gravity.CENTER); // 设置重力
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置窗口背景
        WindowManager.LayoutParams wl = window.getAttributes();
        activity.getWindowManager().getDefaultDisplay();
        wl.width = DensityUtil.dp2px(300);
        wl.x = 0; // 这两句设置了窗体的显示位置
        wl.y = 0;
        wl.dimAmount = 0.4f;
        window.setAttributes(wl);
    }

    /**
     * Only onItemSelect must be implemented; onCancel does nothing by default.
     */
    public static abstract class OnSelectedListener {
        public abstract void onItemSelect(ArrayList<CommonSelectListEntity> selected);

        public void onCancel() {

        }

    }
}
