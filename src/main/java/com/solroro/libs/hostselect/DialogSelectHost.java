/*
 * A dialog that lets the user pick one host from a static list shared by all instances. The static
 * initializer fills that list once, when the class loads, from a JSON list saved in SharedData,
 * and falls back to two built-in entries when nothing is saved. The selection lives in
 * currentPosition and currentSelectHost, which setSelected or a tap on a grid cell sets; the
 * adapter highlights the cell whose position equals currentPosition. Confirm dismisses the dialog
 * and then reports the chosen host through OnSelectedListener, and cancel dismisses it and reports
 * onCancel.
 */
package com.solroro.libs.hostselect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.config.SharedData;
import com.solroro.core.dialog.BaseDialog;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.libs.R;
import com.solroro.libs.hostselect.bean.HostEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DialogSelectHost extends BaseDialog {
    private static String hostDebug = "host-dev.example";
    private static String hostBj = "host-bj.example";
    private static String hostJs = "host-js.example";
    /**
     * The adapter displays this same list object, so any change must happen in place, never by
     * reassigning the field.
     */
    private static ArrayList<HostEntity> hostList = new ArrayList<>();
    private RecyclerView rv_content;
    private TextView tv_cancle;
    private TextView tv_select;
    private CommandRecyclerAdapter<HostEntity> adapter;
    private int currentPosition = -1;
    private HostEntity currentSelectHost;
    private OnSelectedListener listener;

    static {
        // Runs once per class load, so a list saved later is not picked up until the process
        // restarts.
        String hostAdress = SharedData.getInstance().getAddressList();
        FLog.w("获取备选域名：" + hostAdress);
        if (!TextUtils.isEmpty(hostAdress)) {
            //本地保存的json获取
            List<HostEntity> hosts = new Gson().fromJson(hostAdress, new TypeToken<List<HostEntity>>() {
            }.getType());
            DialogSelectHost.setExtralHost(hosts);
        } else {
            //本地写死的地址
            hostList.add(new HostEntity("北京市", hostBj, 8001, 20));
            hostList.add(new HostEntity("江苏省", hostJs, 8001, 30));
        }
    }

    /**
     * Clears and refills the existing list instead of replacing it, which keeps the adapter's
     * reference to hostList valid.
     */
    private static void setExtralHost(List<HostEntity> mlist) {
        hostList.clear();
        hostList.addAll(mlist);
    }

    public DialogSelectHost(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.lib_host_dialog_select_host;
    }

    /**
     * Needs initView to have run first, because the adapter it refreshes is created there. Hosts
     * are matched by tag, the first match wins, and the object passed in is stored rather than the
     * list entry.
     */
    public void setSelected(HostEntity host) {
        //不在列表中的地址视为未选择
        currentSelectHost = null;
        if (host != null) {
            for (int i = 0; i < hostList.size(); i++) {
                if (host.getHostTag() == hostList.get(i).getHostTag()) {
                    currentPosition = i;
                    currentSelectHost = host;
                    break;
                }
            }
        }

        // Clears any earlier position, so a host that is null or not in the list leaves no cell
        // highlighted.
        if (currentSelectHost == null) {
            currentPosition = -1;
        }
        FLog.e("当前选择的：" + currentPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Has no break, so when several entries share a tag the last one is returned. It returns null
     * when none matches.
     */
    public static HostEntity getHostEntityByTag(int tag) {
        HostEntity entity = null;
        for (int i = 0; i < hostList.size(); i++) {
            FLog.e("遍历所有的信息：" + hostList.get(i));
            if (tag == hostList.get(i).getHostTag()) {
                entity = hostList.get(i);
            }
        }
        return entity;
    }

    /**
     * hostIp must be non-null because equals is called on it. The port is compared as text: for
     * example, an entry with port 8001 matches "8001" but not "08001".
     */
    public static HostEntity getHostEntityByIpAndPort(String hostIp, String port) {
        FLog.e("想要查找的信息：ip:" + hostIp + "   port:" + port);
        HostEntity entity = null;
        for (int i = 0; i < hostList.size(); i++) {
            if (hostIp.equals(hostList.get(i).getHostIP()) && (port).equals((hostList.get(i).getPort()) + "")) {
                FLog.e("遍历所有的信息：" + hostList.get(i));
                entity = hostList.get(i);
            }
        }
        return entity;
    }

    @Override
    protected void initView() {
        rv_content = findViewById(R.id.rv_content);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_select = findViewById(R.id.tv_select);

        // Two-column grid of host names.
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2);
        rv_content.setLayoutManager(lm);

        // The adapter is built over the shared hostList, so the grid shows whatever the static
        // initializer loaded.
        adapter = new CommandRecyclerAdapter<HostEntity>(getContext(), R.layout.lib_host_dialog_select_host_item, hostList) {
            @Override
            public void convert(ViewHolder holder, HostEntity item, int position) {
                holder.setText(R.id.tv_item, item.getHostName());
                if (position == currentPosition) {
                    holder.setTextColor(R.id.tv_item, DialogSelectHost.this.getContext().getResources().getColor(R.color.color_white));
                    holder.setBackgroundResource(R.id.tv_item, R.drawable.lib_host_shape_select_host_green);
                } else {
                    holder.setTextColor(R.id.tv_item, DialogSelectHost.this.getContext().getResources().getColor(R.color.text_color_light_gray));
                    holder.setBackgroundResource(R.id.tv_item, R.drawable.lib_host_shape_select_host_white);
                }
            }

            @Override
            public void onItemClick(HostEntity item, int position) {
                // A tap replaces the selection and redraws every cell, so the old highlight
                // clears.
                currentPosition = position;
                currentSelectHost = item;
                FLog.e("点击之后==" + currentSelectHost + "   currentPosition" + currentPosition);
                notifyDataSetChanged();
            }
        };

        rv_content.setAdapter(adapter);
        setListener();
    }

    private void setListener() {
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing selected only warns and leaves the dialog open.
                if (currentSelectHost == null) {
                    FToast.warning("请选择区域");
                    return;
                }
                // The dialog is dismissed before the listener runs.
                dismiss();
                if (listener != null) listener.onHostSelect(currentSelectHost);
            }
        });
        tv_cancle.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
    }

    public DialogSelectHost setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onCancel has an empty default, so callers need only implement onHostSelect.
     */
    public abstract static class OnSelectedListener {
        public void onCancel() {
        }

        public abstract void onHostSelect(HostEntity host);
    }


}
