/*
 * A screen routed at /libbase/hostWarn that shows the host it received as a route argument. The
 * user can switch host through DialogSelectHost from the title bar's right text menu. Confirm
 * saves the host's IP, port and tag to SharedData and finishes with RESULT_OK. hostEntity must be
 * injected before initView, which dereferences it.
 */
package com.solroro.libs.hostselect;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.core.view.TitleLayout;
import com.solroro.libs.R;
import com.solroro.libs.databinding.LibHostActivityWarnBinding;
import com.solroro.libs.hostselect.bean.HostEntity;

@Route(path = "/libbase/hostWarn")
public class HostWarnActivity extends BaseFragment<LibHostActivityWarnBinding, HostWarnActivityVM> {

    public static final int REQUEST_HOST_WARN = 50;

    @Autowired(name = "HostEntity")
    HostEntity hostEntity;

    private DialogSelectHost hostDialog;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.lib_host_activity_warn;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onMenuClick(TitleLayout.MENU_NAME menuId, View v) {
        super.onMenuClick(menuId, v);
        switch (menuId) {
            case MENU_RIGHT_TEXT:
                // Marks the current host before showing. Cancelling keeps the default no-op
                // onCancel.
                hostDialog.setSelected(hostEntity);
                hostDialog.setOnSelectedListener(new DialogSelectHost.OnSelectedListener() {
                    @Override
                    public void onHostSelect(HostEntity host) {
                        FLog.i("选择地区的域名" + host.toString());
                        // Changes only the field and the label; nothing is persisted until confirm
                        // is pressed.
                        hostEntity = host;
                        binding.tvWarn.setText(host.getHostName());
                    }
                });
                hostDialog.show();
                break;
            default:
        }
    }

    @Override
    public void initView() {
        FLog.e("选择后传过来的hostEntity==" + hostEntity.toString());
        // The dialog is created here, so onMenuClick and onDetach depend on initView having run.
        hostDialog = new DialogSelectHost(getContext());
        // Overrides the constructor's setCancelable(false): the back key can now close the dialog,
        // but a touch outside cannot.
        hostDialog.setCancelable(true);
        hostDialog.setCanceledOnTouchOutside(false);
        binding.tvWarn.setText(hostEntity.getHostName());
        //选择地区的确定按钮
        binding.tvConfirm.setOnClickListener(v -> {
            // Saves whichever host is current, either the argument or the latest dialog choice.
            SharedData.getInstance().setHostInfo(hostEntity.getHostIP(), hostEntity.getPort(), hostEntity.getHostTag());
            FLog.e("选择后保存的host==" + SharedData.getInstance().getAddress() + "  " + SharedData.getInstance().getPort());

            finish(Activity.RESULT_OK, null);
        });

    }


    @Override
    public void registObserve() {

    }

    @Override
    public void onDetach() {
        // Cancels the dialog so it does not outlive the fragment.
        hostDialog.cancel();
        super.onDetach();
    }
}
