package com.lib.hk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lib.hk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of one kind of item (an account, a meter, a month). The row text comes from the
 * SpinnersAction given with the adapter, and every selection is passed to it.
 * <p>
 * Whenever the adapter's list is replaced by a non-empty one (empty to non-empty included), item 0
 * becomes selected and onItemSelected fires for it at the next layout pass, even when item 0 was
 * already selected before. Screens chain their spinners on this: picking an account fills the
 * meter spinner, whose first meter then loads its months, whose first month loads the data.
 */
public class Spinner extends android.widget.Spinner {

    private MySpinnerAdapter adapter;

    public Spinner(Context context) {
        super(context);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Spinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the rows and the action that names them and hears each selection. A non-empty list
     * selects item 0 and reports it once the spinner is laid out.
     */
    public <T> void setAdapter(MySpinnerAdapter<T> adapter, SpinnersAction<T> action) {
        this.adapter = adapter;
        adapter.action = action;
        adapter.spinner = this;
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0 && position < adapter.getCount()) {
                    action.onItemSelected(position, adapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        super.setAdapter(adapter);
    }

    /**
     * Called by the adapter after its list was replaced by a non-empty one. Setting the adapter
     * again clears the remembered selection, so the next layout selects item 0 and reports it
     * even if the position did not change.
     */
    private void reselectFirst() {
        super.setAdapter(adapter);
    }

    /**
     * 选中与取值回调
     */
    public interface SpinnersAction<T> {
        /**
         * The item now selected, at its position in the current list.
         */
        void onItemSelected(int position, T item);

        /**
         * Text shown for the item, in the closed spinner and in the drop-down rows.
         */
        String getItemStr(T item);
    }

    /**
     * Rows of a Spinner. Row layouts have a TextView root (or a TextView with id tv_text) that
     * shows SpinnersAction.getItemStr of the item.
     */
    public static class MySpinnerAdapter<T> extends BaseAdapter {
        private final LayoutInflater inflater;
        private final int itemLayoutId;
        private final int dropdownLayoutId;
        private final List<T> dataList = new ArrayList<>();
        private SpinnersAction<T> action;
        private Spinner spinner;

        public MySpinnerAdapter(Context context, int itemLayoutId, int dropdownLayoutId, List<T> dataList) {
            this.inflater = LayoutInflater.from(context);
            this.itemLayoutId = itemLayoutId;
            this.dropdownLayoutId = dropdownLayoutId;
            if (dataList != null) this.dataList.addAll(dataList);
        }

        /**
         * Replaces the rows with a copy of dataList; null means no rows. A non-empty list selects
         * item 0 again and reports it (see Spinner).
         */
        public void setDataList(List<T> dataList) {
            this.dataList.clear();
            if (dataList != null) this.dataList.addAll(dataList);
            notifyDataSetChanged();
            if (spinner != null && !this.dataList.isEmpty()) spinner.reselectFirst();
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public T getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bindRow(itemLayoutId, position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return bindRow(dropdownLayoutId, position, convertView, parent);
        }

        private View bindRow(int layoutId, int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
            TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(R.id.tv_text);
            T item = getItem(position);
            textView.setText(action == null ? String.valueOf(item) : action.getItemStr(item));
            return view;
        }
    }
}
