/*
 * Shows one message in a data-bound layout: the routed fragment receives its MessageInfo through
 * ARouter autowiring and hands it to the binding in initData, with no view setup or observers.
 */
package com.solroro.common.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.common.R;
import com.solroro.common.databinding.CommonFragmentMessageDetailBinding;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.BaseViewModel;
import com.solroro.db.bean.MessageInfo;

@Route(path = "/module_common/messageDetail")
public class MessageDetailFragment extends BaseFragment<CommonFragmentMessageDetailBinding, BaseViewModel> {

    /**
     * Filled from the "messageInfo" fragment argument by the generated injector; initData binds
     * whatever it holds.
     */
    @Autowired
    MessageInfo messageInfo;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_fragment_message_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        binding.setData(messageInfo);
    }

    @Override
    public void registObserve() {

    }
}
