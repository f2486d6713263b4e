/*
 * Shows the app description. initData asks AboutFragmentVM to fetch it, the view model posts an
 * AboutUs on the LiveEventBus key "aboutUs", and registObserve writes its description text into
 * tvAbout.
 */
package com.solroro.common.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.common.R;
import com.solroro.common.bean.AboutUs;
import com.solroro.common.databinding.CommonFragmentAboutBinding;
import com.solroro.core.base.BaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * @描述 关于我们
 */
@Route(path = "/module_common/about")
public class AboutFragment extends BaseFragment<CommonFragmentAboutBinding, AboutFragmentVM> {
    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_fragment_about;
    }

    @Override
    public void initView() {

    }

    @Override
    public void registObserve() {
        // Observing with the view lifecycle owner ends the subscription when the view is
        // destroyed, so a late post cannot reach a dead binding.
        LiveEventBus.get("aboutUs", AboutUs.class).observe(getViewLifecycleOwner(), (aboutUs) -> {
            binding.tvAbout.setText(aboutUs.getAppDescript());
        });
    }

    @Override
    public void initData() {
        viewModel.getAbout();
    }
}
