/*
 * Login screen that restores the saved user code and password, checks the input and logs in
 * through LoginActivityVM once a push channel is known. If a tap finds no stored channel, it sets
 * loginAfterGetPush and asks the view model for one. The RxBus "PushChannel" subscriber then
 * stores the channel, switches push delivery, registers the app token and finishes the login. On
 * loginSuccess the screen points push at the new user, opens the main page (forwarding a
 * notification MessageInfo if present) and finishes. A layout listener hides the back area and
 * drops the bottom padding while the soft keyboard is open.
 */
package com.solroro.common.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.common.R;
import com.solroro.common.bean.PushChannel;
import com.solroro.common.databinding.CommonActivityLoginBinding;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FScreenUtils;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.db.bean.MessageInfo;
import com.solroro.libs.hostselect.DialogSelectHost;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.push.PushJobService;
import com.solroro.libs.push.PushService;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

/**
 * @MODULE 登录页面
 */
@Route(path = "/module_common/login")
public class LoginActivity extends BaseActivity<CommonActivityLoginBinding, LoginActivityVM> {


    /**
     * The layout's own bottom padding, captured once so it can be restored whenever the keyboard
     * closes.
     */
    private int inputPaddingBottom;
    private boolean loginAfterGetPush = false;//获取到推送通道后，直接登陆。
    private DialogSelectHost hostDialog;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.common_activity_login;
    }

    @Override
    public void initView() {


        // Read before the listener is added, because the listener later sets this padding to 0.
        inputPaddingBottom = binding.rlLogin.getPaddingBottom();
        //监听软键盘弹起状态
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(rect);
            // The visible frame's bottom shrinks when the keyboard covers the window, e.g. screen
            // height 2000 with bottom 1200 leaves 800 (> 400), which counts as open.
            if (FScreenUtils.getScreenHeight() - rect.bottom > 400) {//软键盘弹起
                binding.rlBack.setVisibility(View.INVISIBLE);
                binding.rlLogin.setPadding(binding.rlLogin.getPaddingLeft(), binding.rlLogin.getPaddingTop(), binding.rlLogin.getPaddingRight(), 0);
            } else {//软键盘收起
                binding.rlBack.setVisibility(View.VISIBLE);
                binding.rlLogin.setPadding(binding.rlLogin.getPaddingLeft(), binding.rlLogin.getPaddingTop(), binding.rlLogin.getPaddingRight(), inputPaddingBottom);
            }
        });

        // Five fast taps on the app icon open the system settings page, passing 50 as the third
        // argument.
        FClickUtil.onFastClick(this, binding.ivApp, 5,
                () -> FragmentActivity.start(this, ARouter.getInstance().build("/module_common/systemSet"), 50));


        // The user may be null, so both fields fall back to empty text.
        User user = SharedData.getInstance().getUser();

        String userName = user == null ? "" : user.getUserCode();
        binding.etName.setText(userName);
        // Moves the cursor to the end of the restored user code.
        binding.etName.setSelection(userName.length());

        /*
         * 默认显示记住密码
         */
        binding.cbRemenber.setChecked(true);
        binding.etPsw.setText(user == null ? "" : user.getPassword());


        FClickUtil.onClick(this, binding.tvLogin, () -> {
            String name = binding.etName.getText().toString().trim();
            String psw = binding.etPsw.getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                FToast.error("请输入用户名");
                return;
            }

            if (TextUtils.isEmpty(psw)) {
                FToast.error("请输入密码");
                return;
            }

            // Clears any error state left on both input layouts before a new attempt.
            binding.tlName.setErrorEnabled(false);
            binding.tlPsw.setErrorEnabled(false);
            hideSoftInputFromWindow();


            // Reset on every tap and set only when the channel is missing, so rxbusMsg continues a
            // login only for a tap that is still waiting.
            loginAfterGetPush = false;
            FLog.w("检测推送通道类型：" + SharedData.getInstance().getPushChannel());
            if (TextUtils.isEmpty(SharedData.getInstance().getPushChannel())) {
                loginAfterGetPush = true;
                viewModel.getPushChannel();
            } else {
                viewModel.login(name, psw, binding.cbRemenber.isChecked(), LoginActivity.this, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen; the channel reply arrives in rxbusMsg, which logs in
        // only if a tap set loginAfterGetPush.
        NetworkManager.loadAddress();
        viewModel.getPushChannel();//获取最新推送通道

    }

    @Override
    public void registObserve() {
        viewModel.loginSuccess.observe(this, success -> {
            FLog.i("登陆完成，是否成功：" + success);
            if (success) {
                Postcard postcard = ARouter.getInstance().build("/constant/main");
                // A launch from a notification carries MessageInfo under this key, and it is
                // forwarded to the main page unchanged.
                MessageInfo msgInfo = getIntent().getParcelableExtra("MessageInfo");
                if (msgInfo != null) {
                    FLog.w("点击通知栏消息进入:" + msgInfo);
                    postcard.withParcelable("MessageInfo", msgInfo);
                }
                // 推送连接换成刚登录的用户
                setPushChannel();
                // Navigates before finish so the main page opens while this activity closes.
                postcard.navigation();
                finish();
            }
        });
    }

    @Override
    public void initData() {
        FLog.w("获取viewModel：" + viewModel);
    }

    /**
     * 获取到推送通道后保存，并在需要时继续登录
     */
    @Subscribe(tags = {@Tag("PushChannel")}, thread = EventThread.MAIN_THREAD)
    public void rxbusMsg(PushChannel mPushChannel) {
        FLog.i("推送：获取推送通道:" + mPushChannel);
        // Every PushChannel event stores the channel, starts the push channel it names and registers
        // the app token. Login continues only when the last tap was waiting for this event.
        SharedData.getInstance().setPushChannel(mPushChannel.getChannels());
        setPushChannel();
        viewModel.addAppToken(this);
        if (loginAfterGetPush) {
            loginAfterGetPush = false;
            viewModel.login(binding.etName.getText().toString().trim(), binding.etPsw.getText().toString().trim(), binding.cbRemenber.isChecked(), this, true);
        }
    }

    /**
     * 根据渠道选择不同推送处理方式。
     */
    private void setPushChannel() {
        // With no stored channel, push settings are left unchanged.
        if (TextUtils.isEmpty(SharedData.getInstance().getPushChannel())) {
            return;
        }
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //根据渠道选择不同推送处理方式。
        if ("1".equals(SharedData.getInstance().getPushChannel())) {
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    FLog.i("推送：重启友盟推送成功");
                }

                @Override
                public void onFailure(String s, String s1) {
                    FLog.e("推送：重启友盟推送失败：" + s + "    " + s1);
                }
            });

            Intent intent = new Intent(this, PushService.class);
            intent.putExtra("cancel", true);
            this.startService(intent);
        } else if ("0".equals(SharedData.getInstance().getPushChannel())) {//关闭友盟推送
            FLog.w("推送：当前启动WebSocket通道，关闭友盟推送");
            mPushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    FLog.i("推送：关闭友盟推送成功");
                }

                @Override
                public void onFailure(String s, String s1) {
                    FLog.e("推送：关闭友盟推送失败：" + s + "    " + s1);
                }
            });

            FLog.i("推送：修改消息推送地址");
            Intent intent = new Intent(this, PushService.class);
            intent.putExtra("changeHost", true);//改变地址
            intent.putExtra("changeUser", true);//用户不一致,需重新登陆
            intent.putExtra("address", SharedData.getInstance().getAddress());
            intent.putExtra("port", SharedData.getInstance().getPort());
            // A missing user sends an empty id rather than skipping the service start.
            String userId = SharedData.getInstance().getUser() == null ? "" : SharedData.getInstance().getUser().getUserID();
            intent.putExtra("userID", userId);
            this.startService(intent);
            // Also schedules PushJobService after the service start, only on the "0" channel.
            PushJobService.pushSchedule(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the host dialog if one exists before the activity is torn down.
        if (hostDialog != null) {
            hostDialog.cancel();
        }
        super.onDestroy();
    }
}
