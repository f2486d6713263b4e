/*
 * Abstract base for a search screen made of a text box, a search button and a recycler list whose
 * rows are filled by data binding. `initView` wires the view model's list-network-error flag to
 * clear the list. It builds an adapter that sets each item as the row's `BR.data` variable and
 * then calls the `convertView` hook, and it routes row taps to `onItemClick`. Subclasses supply
 * the row layout, tap handling and `search(String)`. `search` runs from the search button or from
 * a tap on the list, and only when the trimmed keyword is non-empty.
 */
package com.lib.hk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solroro.core.BR;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.StatusBarUtil;
import com.solroro.core.utils.toasty.FToast;
import com.lib.hk.R;
import com.lib.hk.databinding.HkSearchListFragmentBinding;

public abstract class SearchListFragment<D,VM extends BaseViewModel>
        extends BaseFragment<HkSearchListFragmentBinding,VM> {

    /**
     * Assigned in `initView`, so it is null before that method runs.
     */
    protected CommandRecyclerAdapter<D> adapter;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.hk_search_list_fragment;
    }

    @Override
    public void initView() {
        StatusBarUtil.setPaddingSmart(getContext(), binding.rlTitle);
        //监听网络
        viewModel.listNetError.observe(getViewLifecycleOwner(), aBoolean -> {
            // A true value empties the list by handing the adapter null data.
            if (aBoolean) adapter.setData(null);
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The anonymous adapter binds each row and forwards clicks to this fragment's hooks. The
        // row layout comes from the subclass through `getItemLayout`.
        adapter = new CommandRecyclerAdapter<D>(getContext(), getItemLayout(),null) {
            @Override
            public void convert(ViewHolder holder, D data, int position) {
                // Only rows that have a binding get `BR.data` set. `convertView` still runs for
                // every row, so subclasses can fill plain views by hand.
                if (holder.getBinding() != null) {
                    holder.getBinding().setVariable(BR.data, data);
                }
                convertView(holder,data,position);
            }

            @Override
            public void onItemClick(D data, int position) {
                // The qualified `this` reaches the fragment's method, because an unqualified call
                // here would resolve to the adapter's own `onItemClick` and call itself.
                SearchListFragment.this.onItemClick(data, position);
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(D data, int position) {
            }
        };
        binding.recyclerview.setAdapter(adapter);
        // Toggles the recycler's no-data state and picks the hint text: the network-error string
        // when `netError` is true, otherwise the plain empty-list string.
        adapter.setDataObserver((noData, netError) -> {
            binding.recyclerview.setNoData(noData);
            binding.recyclerview.setEmptyHint(netError ? getResources().getString(com.solroro.core.R.string.core_lable_list_empty_hint_net) : getResources().getString(com.solroro.core.R.string.core_lable_list_empty_hint_null));
        });
        //空页面重新加载监听
        FClickUtil.onClick(this, binding.recyclerview, () -> {
            FLog.w("空页面点击重试");
            if (!TextUtils.isEmpty(binding.etContent.getText().toString().trim())){
                search(binding.etContent.getText().toString().trim());
            }
        });

        //返回键
        binding.rlBack.setOnClickListener(v -> finish());

        binding.tvSearch.setOnClickListener(v->{
            // `isNotFastClick` drops rapid repeat taps. The text is trimmed, so input of only
            // spaces counts as empty and shows the warning.
            if (FClickUtil.isNotFastClick()){
                if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())){
                    FToast.warning("请输入要搜索的内容");
                }else {
                    search(binding.etContent.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Layout id the adapter inflates for each row.
     */
    public abstract int getItemLayout();

    /**
     * Optional per-row hook that runs after data binding; it does nothing by default.
     */
    protected void convertView(ViewHolder holder, D data, int position) {
    }

    /**
     * 子View条目点击
     * @param data
     * @param position
     */
    protected abstract void onItemClick(D data, int position);

    /**
     * No initial load, so the list stays empty until `search` runs.
     */
    @Override
    public void initData() {
    }

    /**
     * @explain 根据关键字去搜索
     */
    public abstract void search(String s);
}
