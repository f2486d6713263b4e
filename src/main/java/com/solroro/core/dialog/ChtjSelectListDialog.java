/*
 * Single-choice list dialog that shows the names of CommonSelectListEntity rows in a RecyclerView
 * separated by divider lines. Tapping a row passes that entity to OnSelectedListener but does not
 * close the dialog. The cancel text closes the dialog and then calls onCancel. The adapter is
 * built in initView, which the BaseDialog constructor runs, with no data, so rows appear only
 * after setDataList. show() sets the window attributes again after the platform show and fixes the
 * width at 300dp.
 */
package com.solroro.core.dialog;

import android.content.Context;
import android.view.Gravity;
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

public class ChtjSelectListDialog extends BaseDialog {

    private TextView tv_cancle;
    private OnSelectedListener listener;
    private CommandRecyclerAdapter<CommonSelectListEntity> adapter;
    private RecyclerView rv_content;

    public ChtjSelectListDialog(Context context) {
        super(context);
        // With cancelable off, neither the back key nor a touch outside closes the dialog; only
        // the cancel text or a listener calling dismiss does.
        setCancelable(false);
    }


    @Override
    protected int getDialogLayout() {
        return R.layout.core_chtj_select_list_dialog;
    }

    /**
     * Safe to call once the constructor has returned, because the adapter already exists; the
     * whole row set is replaced and redrawn.
     */
    public void setDataList(ArrayList<CommonSelectListEntity> dataList) {
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        rv_content = findViewById(R.id.rv_content);
        tv_cancle = findViewById(R.id.tv_cancle);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Divider color and thickness come from the line_bg_color and line_height resources.
        rv_content.addItemDecoration(new CommandItemDecoration(getContext(), 1,
                getContext().getResources().getColor(R.color.line_bg_color),
                (int) getContext().getResources().getDimension(R.dimen.line_height)));
        rv_content.setLayoutManager(manager);
        // Starts with null data until setDataList supplies a list.
        adapter = new CommandRecyclerAdapter<CommonSelectListEntity>(getContext(), R.layout.core_chqd_select_list_item, null) {
            @Override
            public void convert(ViewHolder holder, CommonSelectListEntity entity, int position) {
                holder.setText(R.id.tv_name, entity.getName());
            }

            @Override
            public void onItemClick(CommonSelectListEntity entity, int position) {
                if (listener != null) {
                    listener.onItemSelect(entity);
                }
            }
        };
        rv_content.setAdapter(adapter);
        setListener();
    }

    private void setListener() {
        tv_cancle.setOnClickListener(v -> {
            // Dismisses before calling onCancel, so the callback runs after the dialog has started
            // closing.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /**
     * super.show() first runs BaseDialog.windowDeploy, and the attributes are then overwritten
     * here. x and y are forced to 0, so offsets passed to showDialog have no effect, and the width
     * is 300dp converted to pixels.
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
     * Returns this so setup can be chained after construction.
     */
    public ChtjSelectListDialog setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Only onItemSelect must be implemented; onCancel does nothing by default.
     */
    public static abstract class OnSelectedListener {
        public abstract void onItemSelect(CommonSelectListEntity entity);

        public void onCancel() {

        }

    }
}
