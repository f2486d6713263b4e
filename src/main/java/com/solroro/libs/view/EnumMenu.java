/*
 * Builds a popup list of strings, shown centered over rootview, that dims the host Activity's
 * window while open. It passes the tapped string and its index to the listener, then dismisses.
 * The public constructors inflate the popup, wire the cancel button and item clicks, and fill the
 * list through an ArrayAdapter. The layoutId variants swap in an adapter whose item layout must
 * contain enum_text_id. changeData fixes the list's height to at most five rows.
 */
package com.solroro.libs.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solroro.libs.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 枚举选择
 */

public class EnumMenu {

    private Context context;
    private View rootview;
    private PopupWindow popupWindow;
    private ListView listView;
    private View popView;
    private OnEnumItemSelectListener listener;
    private ArrayAdapter<String> adapter;

    /**
     * Stores only the context and anchor. Every public constructor chains here and then builds the
     * popup, which show() relies on.
     */
    private EnumMenu(Context context, View rootview) {
        this.context = context;
        this.rootview = rootview;

    }

    /**
     * The dismiss listener is set on each show. It puts the window alpha back to 1 whether
     * dismissal came from cancel, an item tap or an outside touch.
     */
    public void show() {

        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        backgroundAlpha(this.context, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(Context context, float bgAlpha) {
        // Only an Activity window can be dimmed; with any other Context, show and dismiss leave
        // the screen unchanged.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }
    }

    public EnumMenu(Context context, View rootview, ArrayList<String> items, OnEnumItemSelectListener onEnumItemSelectListener) {
        this(context, rootview);
        popView = LayoutInflater.from(context).inflate(R.layout.lib_enum_select_layout, null);
        // A focusable popup, combined with setOutsideTouchable below, lets a tap outside dismiss
        // it.
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //弹窗点击空白处消失
        popupWindow.setOutsideTouchable(true);

        listView = popView.findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(context, R.layout.lib_enum_default_item, R.id.enum_text_id, items);
        setOnItemSelectListener(onEnumItemSelectListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener is read at click time, so a later setOnItemSelectListener takes
                // effect. The string comes from strList at the clicked position.
                listener.itemSelect(strList.get(i), i);
                popupWindow.dismiss();
            }
        });
        changeData(items);

    }

    public EnumMenu(Context context, View rootview, String[] items, OnEnumItemSelectListener onEnumItemSelectListener) {
        this(context, rootview, new ArrayList<String>(Arrays.asList(items)), onEnumItemSelectListener);
    }

    public EnumMenu(Context context, View rootview, ArrayList<String> items, int layoutId, OnEnumItemSelectListener onEnumItemSelectListener) {
        this(context, rootview, items, onEnumItemSelectListener);
        // Replacing the adapter keeps the item click handler set by the chained constructor.
        // changeData runs again so the height is measured with the new row layout.
        adapter = new ArrayAdapter<>(context, layoutId, R.id.enum_text_id, items);
        listView.setAdapter(adapter);
        changeData(items);
    }

    public EnumMenu(Context context, View rootview, String[] items, int layoutId, OnEnumItemSelectListener onEnumItemSelectListener) {
        this(context, rootview, items, onEnumItemSelectListener);
        adapter = new ArrayAdapter<>(context, layoutId, R.id.enum_text_id, items);
        listView.setAdapter(adapter);
        changeData(new ArrayList<>(Arrays.asList(items)));
    }


    private ArrayList<String> strList;

    /**
     * strList, which item clicks read, becomes items (null becomes an empty list). The height is
     * measured from the adapter's current rows.
     */
    public void changeData(ArrayList<String> items) {
        if (items != null) {
            strList = items;
        } else {
            strList = new ArrayList<>();
        }

        int totalHeight = 0;
        // At most five rows are measured, so longer lists scroll. Dividers are counted between the
        // measured rows: eight 48 px rows with 1 px dividers give 5*48 + 4 = 244.
        int forNum = adapter.getCount() > 5 ? 5 : adapter.getCount();
        for (int i = 0; i < forNum; i++) {
            View listItem = adapter.getView(i, null, listView);
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so each row reports its
            // natural height.
            listItem.measure(0, 0);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Math.max keeps an empty list at height 0 instead of minus one divider.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(forNum - 1, 0));
        listView.setLayoutParams(params);
    }

    public void setOnItemSelectListener(OnEnumItemSelectListener onEnumItemSelectListener) {
        this.listener = onEnumItemSelectListener;
    }

    public interface OnEnumItemSelectListener {
        void itemSelect(String s, int i);
    }

}
