/*
 * A white row with a title on the left and, to its right, a horizontal RecyclerView of tappable
 * labels built from a list of arbitrary items. Each label's text is read by reflection from the
 * item field named by showField. Selection is kept as position strings in selectedPosition, which
 * binding, click handling and selected() all share. In single mode a tap replaces the selection;
 * in multi mode it toggles. getInstance sets title, field, mode and listener, while setDatas
 * replaces the items and preselects one position without notifying.
 */
package com.solroro.libs.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FLog;
import com.solroro.libs.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签选择
 */

public class LableSelectView<T> extends RelativeLayout {
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private List<T> dataList = new ArrayList<>();
    /**
     * Positions are stored as decimal strings, so remove(position + "") removes by value rather
     * than by index. The list keeps the order of taps.
     */
    private List<String> selectedPosition = new ArrayList<>();
    private String showField;
    private OnSelectedListener listener;
    private boolean multiSelect = false;
    CommandRecyclerAdapter<T> adapter;

    public LableSelectView(Context context) {
        this(context, null);
    }

    /**
     * Sets only top and bottom padding; left and right become 0.
     */
    public void setPadding(int paddingT, int paddingB) {
        setPadding(0, paddingT, 0, paddingB);
    }

    public LableSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LableSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(Color.WHITE);

        tvTitle = new TextView(getContext());
        // The id lets the RecyclerView's RIGHT_OF rule refer to the title.
        tvTitle.setId(R.id.id_lableselect_title);
        tvTitle.setTextAppearance(getContext(), R.style.text_style_mid);
        tvTitle.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.activity_sides_margin), 0, getContext().getResources().getDimensionPixelSize(R.dimen.activity_sides_margin), 0);

        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built over dataList itself, so getInstance and setDatas change what it
        // shows by mutating that list.
        adapter = new CommandRecyclerAdapter<T>(getContext(), R.layout.lib_view_lableselect_item, dataList) {
            @Override
            public void convert(ViewHolder holder, T o, int position) {
                try {
                    // The field is looked up on the item's class and then on its superclasses.
                    // If the field is missing or null, the label is left empty.
                    Field field = null;
                    for (Class<?> c = o.getClass(); field == null && c != null; c = c.getSuperclass()) {
                        try {
                            field = c.getDeclaredField(showField);
                        } catch (NoSuchFieldException ignored) {
                        }
                    }
                    // setAccessible lets private fields be read.
                    field.setAccessible(true);
                    Object value = field.get(o);
                    holder.setText(R.id.tv_name, value != null ? value.toString() : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.setText(R.id.tv_name, "");
                }

                if (selectedPosition.contains(position + "")) {
                    holder.getView(R.id.tv_name).setBackgroundResource(R.drawable.core_shape_oval_gray);
                    holder.setTextColor(R.id.tv_name, Color.parseColor("#db4527"));
                } else {
                    holder.getView(R.id.tv_name).setBackgroundResource(R.color.transparent);
                    holder.setTextColor(R.id.tv_name, Color.parseColor("#5e5e5e"));
                }
            }

            @Override
            public void onItemClick(T o, int position) {
                // A toggle always redraws. Removing the last selected position still calls
                // selected(), which then skips the listener because the list is empty.
                if (multiSelect) {
                    if (selectedPosition.contains(position + "")) {
                        selectedPosition.remove(position + "");
                        selected();
                    } else {
                        selectedPosition.add(position + "");
                        selected();
                    }
                } else {
                    // Tapping the already-selected label does nothing, so the listener is not
                    // called again for the same choice.
                    if (!selectedPosition.contains(position + "")) {
                        selectedPosition.clear();
                        selectedPosition.add(position + "");
                        selected();
                    }
                }
            }
        };


        recyclerView.setAdapter(adapter);

        LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE for rules that take no anchor.
        lp1.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.RIGHT_OF, R.id.id_lableselect_title);
        lp2.addRule(RelativeLayout.CENTER_VERTICAL, -1);

        addView(tvTitle, lp1);
        addView(recyclerView, lp2);

    }

    public static <T> LableSelectView<T> getInstance(Context context, int paddingT, int paddingB, String title, String showField, boolean multiSelect, List<T> list, OnSelectedListener<T> ItemSelectListener) {
        LableSelectView<T> view = new LableSelectView<>(context);
        view.tvTitle.setText(title);
        // showField, mode and listener are set before items are added, so the first bind already
        // has the field name.
        view.showField = showField;
        view.multiSelect = multiSelect;
        view.listener = ItemSelectListener;
        view.setPadding(paddingT, paddingB);
        if (list != null) {
            view.dataList.addAll(list);
            view.adapter.notifyDataSetChanged();
        }
        return view;
    }

    /**
     * A null list leaves everything unchanged. The preselected position does not trigger the
     * listener.
     */
    public void setDatas(int position, List<T> list) {
        if (list != null) {
            selectedPosition.clear();
            selectedPosition.add(position + "");
            dataList.clear();
            dataList.addAll(list);
            FLog.w("标签选择：" + list.toString());
            adapter.setData(dataList);
        }
    }

    /**
     * Items are reported in selectedPosition order, each parsed back with Integer.parseInt.
     * Tapping positions 3 then 1 in multi mode yields [item 3, item 1].
     */
    private void selected() {
        adapter.notifyDataSetChanged();
        if (listener != null && !selectedPosition.isEmpty()) {
            List<T> list = new ArrayList<>();
            for (String s : selectedPosition) {
                list.add(dataList.get(Integer.parseInt(s)));
            }
            listener.onSelected(list);
        }
    }

    public interface OnSelectedListener<T> {
        void onSelected(List<T> list);
    }

}
