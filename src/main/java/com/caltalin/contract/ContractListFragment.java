/*
 * Lists contracts in one of two modes, chosen by whether a Company arrived through the router.
 * With a company, as opened from the company list or search page, it queries the operator endpoint
 * for that customer. Without one, it queries the customer endpoint for the signed-in agent unit.
 * Both requests go through ContractListFragmentVM and come back on "OperatorContractList", where
 * registObserve passes them to responseData; a row tap opens the contract detail page.
 */
package com.caltalin.contract;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.base.BaseListFragment;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandItemDecoration;
import com.solroro.core.config.SharedData;
import com.solroro.core.databinding.CoreFragmentBaseListBinding;
import com.solroro.core.utils.FLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.caltalin.contract.bean.Company;
import com.caltalin.contract.bean.Contract;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/operator_contract/contractList")
public class ContractListFragment extends BaseListFragment<CoreFragmentBaseListBinding, ContractListFragmentVM, Contract> {

    @Autowired(name = "Company")
    Company company;

    @Override
    protected void initListPageParams() {
        // Only customer mode (no company) calls setIconBack(0) on the title.
        if (company != null) {
            titleLayout.setTextcenter("合同信息").show();
        } else {
            titleLayout.setIconBack(0).setTextcenter("合同信息").show();
        }
        itemLayout = R.layout.oc_contract_item;
        // Pull-to-refresh is off when a company was passed in and on in customer mode.
        binding.refreshLayout.setEnableRefresh(company == null);
        binding.refreshLayout.setEnableLoadMore(false);
        int margin = (int) getResources().getDimension(R.dimen.activity_sides_margin);
        binding.recyclerView.addItemDecoration(new CommandItemDecoration(getContext(), 1,
                getResources().getColor(R.color.line_bg_color), margin, margin));
    }

    @Override
    public void registObserve() {
        LiveEventBus.get("OperatorContractList").observe(getViewLifecycleOwner(), o -> responseData((ArrayList<Contract>) o));
    }

    @Override
    protected void onItemClick(Contract item, int position) {
        // The "Contract" key must match the one ContractDetailFragment's injector reads.
        FragmentActivity.start(this, ARouter.getInstance().build("/operator_contract/contractDetail").withParcelable("Contract", item));
    }

    @Override
    protected void getListData() {
        HashMap<String, String> params = new HashMap<>();
        if (company != null) {
            FLog.w("运营商app的合同列表");
            //运营商app的合同列表
            params.put("OperatorID", SharedData.getInstance().getUser().getOrganiseUnitIDs());
            // Operator mode sends the operator's organise unit IDs together with the chosen
            // company's CustomerID.
            params.put("CustomerID", company.getCustomerID());
            viewModel.getContractList("EM_Interface_ContractManageList",params);
        } else {
            //客户app的合同列表
            FLog.w("客户app的合同列表");
            // Customer mode takes the CustomerID from the signed-in agent unit instead of from a
            // passed company.
            params.put("CustomerID", SharedData.getInstance().getAgentUnit().getOrganiseUnitID());
            viewModel.getContractList("EM_Interface_ContractForEntrustID",params );
        }
    }
}
