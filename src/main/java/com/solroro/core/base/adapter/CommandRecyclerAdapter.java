package com.solroro.core.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one row layout. Subclasses fill a row in convert and handle taps in
 * onItemClick (and onItemLongClick once setLongClickAble(true)). A position past the data (a
 * subclass may report extra rows) reaches both with a null item.
 * setData keeps the list it is given, it does not copy it.
 */
public abstract class CommandRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private boolean longClickAble = false;
    private DataObserver dataObserver;

    /**
     * 数据变化监听
     */
    public interface DataObserver {
        /**
         * @param isEmpty  没有数据
         * @param netError 数据为 null，即请求失败
         */
        void onDataChanged(boolean isEmpty, boolean netError);
    }

    public CommandRecyclerAdapter(Context context, int layoutId, @Nullable List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract void convert(ViewHolder holder, T data, int position);

    public abstract void onItemClick(T data, int position);

    public void onItemLongClick(T data, int position) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                onItemClick(getItem(p), p);
            }
        });
        if (longClickAble) {
            holder.itemView.setOnLongClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    onItemLongClick(getItem(p), p);
                }
                return true;
            });
        } else {
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setLongClickable(false);
        }
        convert(holder, getItem(position), position);
        if (holder.getBinding() != null) {
            holder.getBinding().executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * null past the end of the data
     */
    public T getItem(int position) {
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    /**
     * never null
     */
    public List<T> getData() {
        return mDatas;
    }

    /**
     * 替换数据；null 表示请求失败，列表清空并报告网络错误
     */
    public void setData(@Nullable List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
        notifyDataObserver(datas == null);
    }

    /**
     * 追加一页数据；null 不改变列表
     */
    public void addData(@Nullable List<T> datas) {
        if (datas == null) {
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
        notifyDataObserver(false);
    }

    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
        notifyDataObserver(false);
    }

    public void removeData(T data) {
        mDatas.remove(data);
        notifyDataSetChanged();
        notifyDataObserver(false);
    }

    public void setLongClickAble(boolean longClickAble) {
        this.longClickAble = longClickAble;
    }

    /**
     * Called after each change of the data (setData, addData, removeData).
     */
    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    private void notifyDataObserver(boolean netError) {
        if (dataObserver != null) {
            dataObserver.onDataChanged(mDatas.isEmpty(), netError);
        }
    }
}
