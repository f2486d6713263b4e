/*
 * Shows the app version and lets the user pick a preset server from a dialog or type an address
 * and port, then saves them together with a third-party push channel switch. The field hostEntity
 * holds the server shown in the form: initData fills it and the form from SharedData, and the
 * selection dialog both starts from it and replaces it. Saving validates the fields, resolves the
 * ip/port to a preset entry and asks for confirmation before writing to SharedData. On confirm,
 * initData reloads the form and the activity result is set to RESULT_OK.
 */
package com.solroro.common.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.common.R;
import com.solroro.common.databinding.CommonFragmentSystemSettingBinding;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.config.SharedData;
import com.solroro.core.dialog.DialogDef;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.libs.hostselect.DialogSelectHost;
import com.solroro.libs.hostselect.bean.HostEntity;

@Route(path = "/module_common/systemSet")
public class SystemSettingFragment extends BaseFragment<CommonFragmentSystemSettingBinding, SystemSettingFragmentVM> {

    /**
     * Passed to the dialog as its preselection and replaced by the entity the dialog returns,
     * while initData writes the stored ip, port, tag and name into whatever object it currently
     * refers to.
     */
    HostEntity hostEntity = new HostEntity(); //当前服务器对象
    private DialogSelectHost hostDialog;

    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_fragment_system_setting;
    }

    @Override
    public void initView() {

        // 显示版本信息
        try {
            // If reading the package info throws, the stack trace is printed and none of the three
            // labels in this block are set.
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            binding.tvVersion.setText("FPC_Android_V " + versionName);
            binding.tvTime.setText("2017-09-01");//编译时间
            binding.tvPtVersion.setText("1.0.0");
        }catch (Exception e){
            e.printStackTrace();
        }

        //服务器对话框
        hostDialog = new DialogSelectHost(getContext()); //对话框对象
        // The back button can dismiss the dialog, but touches outside it cannot.
        hostDialog.setCancelable(true);
        hostDialog.setCanceledOnTouchOutside(false);
        FClickUtil.onClick(this,binding.tvAddr, new Runnable() {
            @Override
            public void run() {
                // The listener is reassigned on each click; choosing a host only fills the label,
                // ip and port fields, and nothing is stored until Save is pressed.
                hostDialog.setSelected(hostEntity);
                hostDialog.setOnSelectedListener(new DialogSelectHost.OnSelectedListener() {
                    @Override
                    public void onHostSelect(HostEntity entity) {
                        FLog.i("选择地区的域名  "+entity);
                        binding.tvAddr.setText(entity.getHostName());
                        binding.etAddr.setText(entity.getHostIP());
                        binding.etPort.setText(""+entity.getPort());
                        hostEntity = entity; //保存当前的地址
                    }
                });
                hostDialog.show();
            }
        });
        FClickUtil.onClick(this,binding.tvSave, new Runnable() {
            @Override
            public void run() {
                // Both fields are trimmed, so input of only spaces counts as empty and gets the
                // warning.
                String ip = binding.etAddr.getText().toString().trim();
                String portStr = binding.etPort.getText().toString().trim();
                if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(portStr)) {
                    FToast.warning("请填写完整");
                } else {
                    //端口号是否正确
                    try{
                        // Non-numeric text makes parseInt throw, and the range check rejects
                        // anything outside 1..65535; for example "70000" and "8o" both end in the
                        // same warning and return before anything is saved.
                        int port=Integer.parseInt(portStr);
                        if(port<=0||port>65535){
                            throw new Exception("端口号不正确");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        FToast.warning("端口号不正确");
                        return;
                    }
                    // A null result means no preset matches this ip and port; the label changes to
                    // 自定义 before any confirmation, so cancelling below leaves the label changed
                    // with nothing stored.
                    final HostEntity hostEntityByIpAndPort = DialogSelectHost.getHostEntityByIpAndPort(ip,portStr);
                    binding.tvAddr.setText(hostEntityByIpAndPort==null?"自定义":hostEntityByIpAndPort.getHostName());
                    //保存host信息
                    ((BaseActivity) getActivity()).hideSoftInputFromWindow();
                    String prevHost = SharedData.getInstance().getAddress();
                    int prevPort = SharedData.getInstance().getPort();
                    FLog.i("之前的服务器"+prevHost+":"+prevPort);
                    FLog.i("新服务器"+ip+":"+portStr);
                    // The stored server is compared as text, so port input "080" differs from a
                    // stored 80 and takes the server-changed path. With the server unchanged, a
                    // dialog appears only if the push switch differs from the stored channel;
                    // otherwise Save does nothing more.
                    if (ip.equals(prevHost) && portStr.equals(prevPort + "")){//若是服务器没有改变，判断推送通道有没有改变，做提示
                        String push = binding.chPush.isChecked()?"1":"0";
                        if (!push.equals(SharedData.getInstance().getPushChannel())){
                            FLog.i("没有修改了服务器，单独设置了推送通道，推送通道生效");
                            new DialogDef(getContext())
                                    .setTitle("提示")
                                    .setMessage("确定" + (binding.chPush.isChecked() ? "开启" : "关闭") + "三方推送通道吗 ？")
                                    .setCancelStr("取消").setSureStr("确定")
                                    .setCancelBg(R.drawable.lib_core_shape_btn_gray)
                                    .setSureBg(R.drawable.lib_core_shape_btn_red)
                                    .setOnBtnCLickListener(new DialogDef.OnBtnClickListener() {
                                        @Override
                                        public void onOk() {
                                            // Stores the switch as "1" or "0"; initData then
                                            // redraws the form from the saved values and RESULT_OK
                                            // is set on the host activity.
                                            SharedData.getInstance().setPushChannel(binding.chPush.isChecked() ? "1" : "0");
                                            initData();
                                            getActivity().setResult(Activity.RESULT_OK);
                                        }
                                    })
                                    .show();
                        }
                    } else{//若服务器改变了，确认后设置
                        new DialogDef(getContext())
                                .setTitle("提示")
                                .setMessage("确定要变更服务器地址及推送通道吗 ？")
                                .setCancelStr("取消").setSureStr("确定")
                                .setCancelBg(R.drawable.lib_core_shape_btn_gray)
                                .setSureBg(R.drawable.lib_core_shape_btn_red)
                                .setOnBtnCLickListener(new DialogDef.OnBtnClickListener() {
                                    @Override
                                    public void onOk() {
                                        // A custom address is stored with the typed ip, the parsed
                                        // port and tag 999; a preset is stored with its own ip,
                                        // port and tag, which initData later uses to look up its
                                        // name.
                                        if (hostEntityByIpAndPort==null){
                                            //自定义服务器
                                            SharedData.getInstance().setHostInfo(ip,Integer.parseInt(portStr),999);
                                        }else{
                                            SharedData.getInstance().setHostInfo(hostEntityByIpAndPort.getHostIP(),hostEntityByIpAndPort.getPort(),hostEntityByIpAndPort.getHostTag());
                                        }
                                        // 保存完之后判断有没有修改推送通道，如果没改直接重置推送开关，如果改了，直接设置
                                        String push = binding.chPush.isChecked()?"1":"0";
                                        // When the server changed but the switch did not, the
                                        // channel is cleared to the empty string, so after
                                        // initData the switch shows unchecked.
                                        if (push.equals(SharedData.getInstance().getPushChannel())) {
                                            FLog.i("没有设置推送通道开关，但是服务器改变了，通道需要重新从服务器获取，此处将通道标记置空");
                                            SharedData.getInstance().setPushChannel("");
                                        }else{
                                            FLog.i("修改了服务器，同时设置了推送通道，推送通道生效");
                                            SharedData.getInstance().setPushChannel(binding.chPush.isChecked() ? "1" : "0");
                                        }
                                        initData();
                                        getActivity().setResult(Activity.RESULT_OK);
                                    }
                                })
                                .show();
                    }

                }
            }
        });
    }


    @Override
    public void registObserve() {

    }


    @Override
    public void initData() {
        // Only the exact value "1" checks the switch; "0", empty or null leave it unchecked.
        binding.chPush.setChecked("1".equals(SharedData.getInstance().getPushChannel()));
        //显示当前服务器地址
        hostEntity.setHostIP(SharedData.getInstance().getAddress());
        hostEntity.setPort(SharedData.getInstance().getPort());
        hostEntity.setHostTag(SharedData.getInstance().getHostTag());
        // This local variable shadows the field: it is the preset whose tag matches the stored
        // tag, and null gives the name 自定义.
        HostEntity hostEntity = DialogSelectHost.getHostEntityByTag(this.hostEntity.getHostTag());
        FLog.e("初始化host信息"+hostEntity);
        this.hostEntity.setHostName(hostEntity==null?"自定义":hostEntity.getHostName());

        binding.tvAddr.setText(this.hostEntity.getHostName());
        binding.etAddr.setText(this.hostEntity.getHostIP());
        binding.etPort.setText(this.hostEntity.getPort() + "");
        binding.etAddr.clearFocus();
        binding.etPort.clearFocus();
    }

    @Override
    public void onDetach() {
        // Closes the server dialog if it was created, so its window is not left open after the
        // fragment detaches.
        if (hostDialog != null) hostDialog.cancel();
        super.onDetach();
    }
}
