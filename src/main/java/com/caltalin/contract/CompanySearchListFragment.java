/*
 * Searches the operator's customer companies by name. search sends the typed key as CustomerName
 * to CompanyListFragmentVM, whose non-empty name routes the parsed list to
 * "OperatorCompanySearch". registObserve then puts that list into the adapter. The row layout
 * arrives through the router from CompanyListFragment, and a row tap opens the same contract list
 * page as the company list does.
 */
package com.caltalin.contract;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.config.SharedData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lib.hk.databinding.HkSearchListFragmentBinding;
import com.lib.hk.ui.SearchListFragment;
import com.caltalin.contract.bean.Company;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/operator_contract/searchList")
public class CompanySearchListFragment extends SearchListFragment<Company, CompanyListFragmentVM> {
    /**
     * Layout resource id chosen by the launching page; until the injector runs it holds 0.
     */
    @Autowired(name = "itemLayout")
    int itemLayout;

    @Override
    public int getItemLayout() {
        return itemLayout;
    }

    @Override
    public void initView() {
        super.initView();
        int margin = (int) getResources().getDimension(R.dimen.activity_sides_margin);
        ((HkSearchListFragmentBinding) binding).recyclerview.addItemDecoration(new CommandItemDecoration(getContext(), 1,
                getResources().getColor(R.color.line_bg_color), margin, margin));
    }

    @Override
    protected void onItemClick(Company item, int position) {
        FragmentActivity.start(this, ARouter.getInstance().build("/operator_contract/contractList").withParcelable("Company", item));
    }

    @Override
    public void registObserve() {
        LiveEventBus.get("OperatorCompanySearch").observe(getViewLifecycleOwner(), o -> {
            ArrayList<Company> data = (ArrayList<Company>) o;
            // Each result is handed to the adapter as a full list.
            adapter.setData(data);
        });
    }

    @Override
    public void search(String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("OperatorID", SharedData.getInstance().getUser().getOrganiseUnitIDs() );
        // An empty key makes the view model post to "OperatorCompanyList", so this page's observer
        // does not receive that result; only a non-empty key reaches it.
        params.put("CustomerName", key);
        viewModel.getCustomList(params);
    }
}
