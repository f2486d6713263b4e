/*
 * Shows the customer companies of the signed-in operator and leads on to the search and contract
 * pages. getListData sends the user's organise unit IDs with an empty CustomerName to
 * CompanyListFragmentVM. The view model posts the parsed list on the "OperatorCompanyList"
 * channel, and registObserve hands that list to the base class's responseData. The search icon
 * opens CompanySearchListFragment, and a row tap opens ContractListFragment with the tapped
 * Company.
 */
package com.caltalin.contract;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.base.BaseListFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.base.adapter.ViewHolder;
import com.solroro.core.config.SharedData;
import com.solroro.core.databinding.CoreFragmentBaseListBinding;
import com.solroro.core.view.TitleLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.caltalin.contract.bean.Company;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 公司列表
 */
@Route(path = "/operator_contract/companyList")
public class CompanyListFragment extends BaseListFragment<CoreFragmentBaseListBinding, CompanyListFragmentVM, Company> {

    @Override
    protected void initListPageParams() {
        titleLayout.setIconBack(0).setIconRight(R.drawable.icon_search).setTextcenter("合同信息").show();
        itemLayout = R.layout.operator_main_company_item;
        // Pull-to-refresh reloads through getListData; load-more is off because the request
        // carries no page parameters.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        int margin = (int) getResources().getDimension(R.dimen.activity_sides_margin);
        binding.recyclerView.addItemDecoration(new CommandItemDecoration(getContext(), 1,
                getResources().getColor(R.color.line_bg_color), margin, margin));
    }

    @Override
    protected void onMenuClick(TitleLayout.MENU_NAME position, View view) {
        super.onMenuClick(position, view);
        switch (position) {
            case MENU_RIGHT_ICON:
                // Passes this page's row layout so the search page renders results with the same
                // item layout; CompanySearchListFragment reads it back under "itemLayout".
                FragmentActivity.start(this, ARouter.getInstance().build("/operator_contract/searchList").withInt("itemLayout", itemLayout));
                break;
            default:
                break;
        }
    }


    @Override
    public void registObserve() {
        // The cast holds because CompanyListFragmentVM posts an ArrayList<Company> on this
        // channel.
        LiveEventBus.get("OperatorCompanyList").observe(getViewLifecycleOwner(), o -> responseData((ArrayList<Company>) o));
    }

    @Override
    protected void convertView(ViewHolder holder, Company bean, int position) {
        super.convertView(holder, bean, position);
    }

    @Override
    protected void onItemClick(Company item, int position) {
        // The "Company" key must match the one ContractListFragment's injector reads; a non-null
        // company switches that page into its per-customer mode.
        FragmentActivity.start(this, ARouter.getInstance().build("/operator_contract/contractList").withParcelable("Company", item));
    }

    @Override
    protected void getListData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("OperatorID", SharedData.getInstance().getUser().getOrganiseUnitIDs() );
        // An empty CustomerName makes the view model post to "OperatorCompanyList" instead of the
        // search channel, so this value must stay empty here.
        params.put("CustomerName", "");
        viewModel.getCustomList(params);
    }
}
