/*
 * Shows one contract's details and its attachments. initData sends the injected contract's
 * ContractID to ContractDetailFragmentVM, which posts either a parsed ContractDetail or null on
 * "OperatorContractDetail". registObserve stops the refresh spinner and warns on null; otherwise
 * it stores the detail and calls bindData. bindData pushes the detail into the layout binding and
 * its attachment list into the attachment view.
 */
package com.caltalin.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.atta.AttaViewConfig;
import com.solroro.atta.AttachmentView;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.utils.toasty.FToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.caltalin.contract.bean.Contract;
import com.caltalin.contract.bean.ContractDetail;
import com.caltalin.contract.databinding.OcContractDetailFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 合同详情
 */
@Route(path = "/operator_contract/contractDetail")
public class ContractDetailFragment extends BaseFragment<OcContractDetailFragmentBinding, ContractDetailFragmentVM> {

    /**
     * Set by the router injector from the "Contract" argument; initData reads its ContractID, so
     * it must be present before the first load.
     */
    @Autowired(name = "Contract")
    Contract contract;
    /**
     * Last detail received; it is replaced on each successful load and left as it was when a load
     * fails.
     */
    private ContractDetail contractDetail;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.oc_contract_detail_fragment;
    }

    @Override
    public void initView() {
        binding.swipeRefreshId.setColorSchemeResources(R.color.color_green);
        // The spinner starts hidden; the observer hides it again after each answer.
        binding.swipeRefreshId.setRefreshing(false);
        // Pulling down requests the detail again; the spinner stops when the answer arrives.
        binding.swipeRefreshId.setOnRefreshListener(() -> {
            initData();
        });
        // Configures the attachment view for up to six items in three columns, with the camera,
        // photo, video and voice sources hidden.
        AttaViewConfig.Builder.create(binding.attaView)
                .runningMode(0)
                .maxSize(6)
                .columns(3)
                .showTitle(false)
                .showIcon(false)
                .titleStr("附件")
                .camera(View.GONE)
                .photo(View.GONE)
                .video(View.GONE)
                .voice(View.GONE)
                .apply();
    }

    @Override
    public void registObserve() {
        LiveEventBus.get("OperatorContractDetail").observe(getViewLifecycleOwner(), o -> {
            // The spinner is stopped before the null check, so it ends on failure as well as on
            // success.
            binding.swipeRefreshId.setRefreshing(false);
            // Null is the view model's failure signal; the binding keeps the previous detail.
            if (o == null) {
                FToast.warning("获取合同详情失败");
                return;
            }
            contractDetail = (ContractDetail) o;
            bindData();
        });
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The ContractID is the only request parameter.
        params.put("ContractID", contract.getContractID());
        viewModel.getContractDetail(params);
    }

    private void bindData() {
        // Guards against a call made before any detail has arrived.
        if (contractDetail != null) {
            binding.setDetail(contractDetail);
            new ArrayList<>();
            // The attachment data is built from the detail's Url value.
            binding.attaView.setData(AttachmentView.handleMultData("", contractDetail.getUrl()));
        }
    }


}
