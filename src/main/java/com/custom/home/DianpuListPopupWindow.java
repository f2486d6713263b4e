/*
 * Shows a dropdown list of AgentUnit entries under an anchor view, draws the current entry in red
 * and reports a newly picked entry to a listener. The caller supplies the list and the current id
 * through setShopList, sets the listener, and then toggles display with showPopupWindow. The click
 * handler and the adapter share curShopId: the handler compares against it and updates it, and the
 * adapter uses it to pick each row's text colour. The host activity's window is dimmed from
 * construction until the popup is dismissed.
 */
package com.custom.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solroro.core.bean.AgentUnit;
import com.solroro.core.utils.FLog;
import com.lordera.hkchart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示店铺列表的弹框
 */
public class DianpuListPopupWindow extends PopupWindow {

    /**
     * Optional; when it is null, a tapped row only closes the popup.
     */
    private OnClickListener listener;
    //上下文
    private Activity context;
    //弹框视图
    private View conentView;
    private ListView lv_shop;//展示店铺
    private ListViewAdapter adapter;

    /**
     * Id of the selected unit; when null or empty, no row is highlighted and any tap counts as a
     * change.
     */
    private String curShopId;

    public DianpuListPopupWindow(Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindow_shop_list, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(DensityUtil.dip2px(context, 183));
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // Outside touches dismiss the popup, which then restores the window alpha through the
        // dismiss listener.
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Dimming starts at construction, not at show time; the dismiss listener set at the end of
        // the constructor resets the alpha to 1.
        backgroundAlpha(0.5f);// 设置屏幕透明度

        lv_shop = (ListView) conentView.findViewById(R.id.lv_shop);

        adapter = new ListViewAdapter();
        lv_shop.setAdapter(adapter);

        lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The item is read back from the adapter, so position indexes the adapter's
                    // own copy of the list.
                    AgentUnit agentUnit = (AgentUnit) parent.getAdapter().getItem(position);//获取选中的店铺

                    // Only a different id updates curShopId and notifies the listener; tapping the
                    // current unit logs a warning and closes without a callback.
                    if (TextUtils.isEmpty(curShopId) || !curShopId.equals(agentUnit.getOrganiseUnitID())) {
                        curShopId = agentUnit.getOrganiseUnitID();
                        listener.onClick(agentUnit);
                    } else {
                        FLog.w("重复点击选择");
                    }
                }
                // Runs on every tap, whether or not a listener is set.
                dismiss();
            }
        });
        //在dismiss中恢复透明度
        this.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window, from 0 for invisible to 1 for opaque.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Replaces the rows and the highlighted id together; a null or empty list leaves the popup
     * with no rows.
     */
    public void setShopList(List<AgentUnit> agentUnits, String curShopId) {
        this.curShopId = curShopId;
        adapter.setList(agentUnits);
    }

    public void setOnCLickListener(OnClickListener listener) {
        this.listener = listener;
    }

    //显示弹框
    public void showPopupWindow(View parent) {
        // When hidden, the popup drops 10 dp below the anchor and is centred across it. For a 600
        // px wide anchor and a 366 px wide popup, the x offset is (600 - 366) / 2 = 117. A call
        // while the popup is showing dismisses it instead.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, (parent.getMeasuredWidth() - this.getWidth()) / 2, DensityUtil.dip2px(context, 10));
        } else {
            this.dismiss();
        }
    }

    public class ListViewAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        private List<AgentUnit> list = new ArrayList<>();

        public ListViewAdapter() {
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not appear
         * until setList is called again.
         */
        public void setList(List<AgentUnit> list) {
            this.list.clear();
            if (list != null && list.size() > 0) {
                this.list.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.popupwindow_shop_list_item, null);
            TextView tv_shopname = (TextView) view.findViewById(R.id.tv_shopname);

            tv_shopname.setText(list.get(position).getOrganiseUnitName());
            // The current unit is drawn in color_red and every other row in text_color_def.
            if (!TextUtils.isEmpty(curShopId) && curShopId.equals(list.get(position).getOrganiseUnitID())) {
                tv_shopname.setTextColor(context.getResources().getColor(R.color.color_red));
            } else {
                tv_shopname.setTextColor(context.getResources().getColor(R.color.text_color_def));
            }
            return view;
        }
    }

    /**
     * Called only when the tapped unit's id differs from the current one.
     */
    public interface OnClickListener {
        void onClick(AgentUnit agentUnit);
    }


}
