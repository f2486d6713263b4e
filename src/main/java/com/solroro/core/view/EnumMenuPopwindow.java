/*
 * Builds a centered popup that lists items, showing each row's text read by reflection from a
 * named field, in single- or multi-select mode. The public constructor inflates the layout for the
 * chosen mode, wires the cancel, OK and row clicks, builds the inner adapter and sizes the list.
 * Then show() displays the popup and dims the host activity until it is dismissed. In single mode
 * a row click closes the popup and reports that item; in multi mode clicks toggle flags kept by
 * the adapter, and OK reports every flagged item.
 */
package com.solroro.core.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solroro.core.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EnumMenuPopwindow<T> {

    private PopupWindow popupWindow;
    private Context context;
    private View view;
    private OnEnumItemSelectListener listener;
    /**
     * Set once in the constructor; it decides the layouts, the row views, the click behavior and
     * whether the adapter builds selection flags.
     */
    private boolean muilt;

    private View popView;

    private EnumMenuPopwindow(Context context, View view) {
        this.context = context;
        this.view = view;
    }
    /**
     * 居中显示弹窗
     */
    public void show() {
        // The dismiss listener below restores alpha 1.0, so each show and dismiss pair leaves the
        // activity undimmed again.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // 设置背景变暗
        backgroundAlpha(context, 0.5f);
        // 监听关闭时背景变亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1.0f);
            }
        });
    }

    private void backgroundAlpha(Context context, float bgAlpha)  //bgAlpha：透明度，0-1之间
    {
        // Only an Activity has a window whose alpha can be changed here; any other Context leaves
        // the background as it is.
        if (context instanceof Activity){
            Activity activity= (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * The adapter copies list; selected and fieldName are only used in multi mode, to set the
     * initial flags.
     */
    public EnumMenuPopwindow(Context context, View view, String title ,List<T> list, String showField, final List<T> selected, String fieldName,
                             final boolean muilt, final OnEnumItemSelectListener<T> listener) {
        this(context, view);
        this.muilt = muilt;
        //设置PopupWindow的View

        if (!muilt){
            this.popView = LayoutInflater.from(context).inflate(R.layout.core_pop_enum_select_layout, null);
        }else{
            this.popView = LayoutInflater.from(context).inflate(R.layout.core_pop_enum_multiselect_layout, null);
            popView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK closes the popup first, then reports the flagged items as a list, with a
                    // null item and position 0.
                    popupWindow.dismiss();
                    List<T> vals = adapter.getSelected();
                    listener.itemSelect(muilt, vals,null, 0);
                }
            });
        }
        // The final true makes the popup focusable, so it receives touch and key input while
        // shown.
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        TextView tv = popView.findViewById(R.id.tvTitle);
        tv.setText(title);
        // Cancel closes the popup without calling the listener; the callback fires only from a
        // single-mode row click or from OK.
        popView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // listView and adapter must be assigned before changeData runs at the end, because it
        // reads both.
        listView = popView.findViewById(R.id.listView);
        this.adapter = new ListAdapter(list, selected,fieldName,showField);
        setOnItemSelectListener(listener);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!muilt){
                    popupWindow.dismiss();
                    // Single mode passes null for the list, plus the clicked item and its
                    // position.
                    listener.itemSelect(muilt, null,(T) adapter.getItem(position), position);

                }else{
                    // Flips only this row's flag; nothing is reported until OK is pressed.
                    adapter.select.get(position).isSelect =  !adapter.select.get(position).isSelect;
                    Log.i("lordera", "点击了，选中"+ adapter.select.get(position));
                    // Redraws the rows so getView repaints the checkbox from the new flag.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        changeData();
    }

    /**
     * Sets the list height to fit at most five rows, so longer lists scroll. For example, 8 rows
     * of 40 px with a 1 px divider give 5*40 + 4*1 = 204 px, and an empty list gives 0.
     */
    public void changeData(){
        //获得显示多少子Item的高度(1-5)
        int totalHeight = 0;
        int s = 5;
        int num = (adapter.getCount() > s ? s : adapter.getCount());
        for (int i = 0; i < num; i++) {
            // Each row is inflated fresh and measured with unspecified size, measure(0, 0), to get
            // its natural height.
            View childView = adapter.getView(i, null, listView);
            childView.measure(0, 0);
            totalHeight += childView.getMeasuredHeight();
        }
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height  = totalHeight + (listView.getDividerHeight() * Math.max(num - 1, 0));
        listView.setLayoutParams(params);
    }

    public void setOnItemSelectListener(OnEnumItemSelectListener listener){
        this.listener = listener;
    }


    /**
     * In single mode valStrs is null and val and pos describe the clicked row; in multi mode
     * valStrs holds the flagged items, val is null and pos is 0.
     */
    public interface OnEnumItemSelectListener<T>{

        void itemSelect(boolean muilt, List<T> valStrs, T val, int pos);
    }


    private ListView listView;
    private ListAdapter adapter;

    class MenuHolder {
        TextView tv_menu;
    }

    class SingleHolder extends MenuHolder{}
    class MuiltHolder extends MenuHolder{
        ImageView iv_select;
    }
    class ListAdapter extends BaseAdapter {

        private List<T> list = new ArrayList<>();
        private String showField;
        /**
         * In multi mode builds one flag per item, true when some entry of selected has the same
         * string value in fieldName.
         */
        public ListAdapter(List<T> list, final List<T> selected, String fieldName, String showField) {
            if (list!=null) {
                this.list.addAll(list);
            }
            this.showField = showField;
            if (muilt){
                select = new ArrayList<>();
                // A working copy, so that matched entries can be removed without touching the
                // caller's list.
                List<T> other = new ArrayList<>();

                if (selected!=null && selected.size()>0){
                    other.addAll(selected);
                }
                for (int i=0;i<this.list.size();i++){
                    boolean isFind = false;
                    for (T s:other){
                        try {
                            // The field is looked up only on the selected entry's own class. If it
                            // is missing, or a value is null, an exception is printed and that
                            // entry is skipped for this row.
                            Field fid = s.getClass().getDeclaredField(fieldName);
                            fid.setAccessible(true);
                            String valStr = fid.get(s).toString();
                            // Entries whose value string is empty never mark a row.
                            if (TextUtils.isEmpty(valStr)){
                                continue;
                            }

                            if(valStr.equals(fid.get(this.list.get(i)).toString())){
                                isFind = true;
                                // A matched entry is removed so it can mark at most one row; the
                                // break stops iteration right after the removal.
                                other.remove(s);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    select.add(new MuiltSelect(isFind));
                }
            }
        }


        /**
         * Null in single mode; in multi mode, index i is the flag for list item i.
         */
        private List<MuiltSelect> select;
        class MuiltSelect{
            boolean isSelect;

            public MuiltSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }

        /**
         * Returns the flagged items in list order, or an empty list in single mode because select
         * is null there.
         */
        public List<T> getSelected(){
            List<T> selectRes =  new ArrayList<>();
            if (select!=null) {
                for (int i = 0; i < select.size(); i++) {
                    if (select.get(i).isSelect) {
                        selectRes.add(list.get(i));
                    }
                }
            }
            return selectRes;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so clicks are resolved by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuHolder holder;
            if (!muilt) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.core_pop_enum_default_item, parent, false);
                    holder = new SingleHolder();
                    holder.tv_menu = convertView.findViewById(R.id.enum_text_id);
                    convertView.setTag(holder);
                } else {
                    holder = (SingleHolder) convertView.getTag();
                }
            }else{
                // The checkbox image is set on every bind, because a recycled row may still show
                // another item's state.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.core_pop_enum_multi_item, parent, false);
                    holder = new MuiltHolder();
                    holder.tv_menu = convertView.findViewById(R.id.enum_text_id);
                    ((MuiltHolder)holder).iv_select = convertView.findViewById(R.id.iv_select);
                    convertView.setTag(holder);
                } else {
                    holder = (MuiltHolder) convertView.getTag();
                }
                ((MuiltHolder)holder).iv_select.setImageResource(select.get(position).isSelect ?
                        R.mipmap.core_icon_checkbox_selected : R.mipmap.core_icon_checkbox_unchecked );
            }
            //------------------ 设置显示数据
            T bean  = list.get(position);
            // The field is looked up on the item's class and then on its superclasses. If it is
            // missing or null, the row is left empty.
            try {
                Field fid = null;
                // Stops at the first class in the hierarchy that declares showField.
                for (Class<?> c = bean.getClass(); fid == null && c != null; c = c.getSuperclass()) {
                    try {
                        fid = c.getDeclaredField(showField);
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                // When no class declares the field, fid is still null here and this call throws
                // into the catch below.
                fid.setAccessible(true);
                Object value = fid.get(bean);
                holder.tv_menu.setText(value != null ? value.toString() : "");
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_menu.setText("");
            }
            return convertView;
        }
    }
}
