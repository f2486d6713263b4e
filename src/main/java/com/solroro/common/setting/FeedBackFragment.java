/*
 * Collects feedback text and submits it. The submit click checks the input and calls
 * FeedBackFragmentVM.sendFeedback. After a successful request, the view model's RxBus post tagged
 * "FeedBackFragmentVM" reaches rxbusMsg, which empties the input.
 */
package com.solroro.common.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.common.R;
import com.solroro.common.databinding.CommonFragmentFeedBackBinding;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.utils.toasty.FToast;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

/**
 * @描述 意见反馈
 */
@Route(path = "/module_common/feedBack")
public class FeedBackFragment extends BaseFragment<CommonFragmentFeedBackBinding, FeedBackFragmentVM> {
    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_fragment_feed_back;
    }

    @Override
    public void initView() {
        binding.tvSubmit.setOnClickListener(v->{
            // Trimming first means input made only of spaces counts as empty, so it is rejected
            // with an error toast instead of being sent.
            String feedBack=binding.etFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(feedBack)){
                FToast.error("请输入反馈内容");
                return;
            }
            viewModel.sendFeedback(feedBack);
        });
    }


    /**
     * The tag string must equal the one FeedBackFragmentVM posts with. The payload code is
     * ignored, and any delivery clears the text box.
     */
    @Subscribe(tags = {@Tag("FeedBackFragmentVM")}, thread = EventThread.MAIN_THREAD)
    public void rxbusMsg(String code){
        binding.etFeedback.setText("");
    }




    @Override
    public void registObserve() {

    }

    @Override
    public void initData() {

    }
}
