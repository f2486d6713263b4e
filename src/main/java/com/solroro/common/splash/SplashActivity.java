/*
 * Shows the launch screen, runs the update check, then routes to the main or login screen. After
 * storage permission is granted, it starts NewVersionActivity in automatic mode and waits for that
 * activity's status broadcast. A cancel status closes the splash, and a pass status starts
 * autoLogin. autoLogin either logs in with the saved user, whose result arrives through
 * loginVM.splashLoginSuccess, or opens the login page after a one-second delay. Navigation goes
 * through goTo, which forwards a notification's MessageInfo and finishes this screen.
 */
package com.solroro.common.splash;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.common.R;
import com.solroro.common.databinding.CommonActivitySplashBinding;
import com.solroro.common.login.LoginActivityVM;
import com.solroro.common.update.NewVersionActivity;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FBarUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FNetworkUtils;
import com.solroro.db.bean.MessageInfo;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 类描述：启动页面
 */
@Route(path = "/module_common/splash")
public class SplashActivity extends BaseActivity<CommonActivitySplashBinding, SplashActivityVM> {

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.common_activity_splash;
    }

    @Override
    public void initTitleView() {
        // Hides the navigation bar only on API 21 and above, and only where FBarUtils reports that
        // one is supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (FBarUtils.isSupportNavBar()) {
                //隐藏虚拟按键
                FBarUtils.setNavBarVisibility(this, false);
            }
        }
    }

    @Override
    public void initView() {
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(2000);
        binding.imageView.startAnimation(anim);
        // loginVM is assigned here and read by registObserve and autoLogin, so this must run
        // before registObserve.
        loginVM = ViewModelProviders.of(this).get(LoginActivityVM.class);
        registUIEventObserve(loginVM);
        FLog.w("获取viewModel：" + loginVM);

        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing status extra defaults to STATUS_PASS, so it still continues to
                // autoLogin. Any other status than STATUS_CANCEL or STATUS_PASS is ignored and
                // leaves the splash waiting.
                int s = intent.getIntExtra("status", NewVersionActivity.STATUS_PASS);
                FLog.w("收到版本检测广播" + s);
                if (s == NewVersionActivity.STATUS_CANCEL) {
                    finish();
                } else if (s == NewVersionActivity.STATUS_PASS) {
                    autoLogin();
                }
            }
        };
        IntentFilter filter = new IntentFilter(NewVersionActivity.action_update);
        // API 33 requires an explicit export flag. NOT_EXPORTED limits the receiver to broadcasts
        // from this app, which matches NewVersionActivity sending with setPackage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter);
        }


    }

    private BroadcastReceiver updateReceiver;

    @Override
    public void registObserve() {
        // true means the login started by autoLogin succeeded and opens main; false opens the
        // login page.
        loginVM.splashLoginSuccess.observe(this, (Boolean t) -> {
            FLog.w("自动登录" + t);
            if (t) {
                goTo("/constant/main");
            } else {
                goTo("/module_common/login");
            }
        });
    }


    @Override
    public void initData() {
        // The update check only starts from onPermissionGranted, after these permissions are
        // granted.
        requestPermission(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        );
    }


    @SuppressLint("MissingPermission")
    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();

        //判断是否需要版本检测
        checkHost();
    }


    /**
     * 检查版本号
     */
    private void checkHost() {
        // backgroundDimEnabled false keeps the splash undimmed under the update window. CHECK_AUTO
        // makes that window ignore back and skip failure toasts. The outcome returns through
        // updateReceiver.
        Intent intent = new Intent(mContext, NewVersionActivity.class);
        intent.putExtra("backgroundDimEnabled", false);
        intent.putExtra("checkModel", NewVersionActivity.CHECK_AUTO);
        startActivity(intent);
    }


    LoginActivityVM loginVM;

    @SuppressLint("MissingPermission")
    private void autoLogin() {
        // The app token is only registered when a push channel has been stored; login proceeds
        // either way.
        if (TextUtils.isEmpty(SharedData.getInstance().getPushChannel())) {
            FLog.e("推送：未获取到推送通道");
        } else {
            loginVM.addAppToken(this);
        }
        //是否自动登录
        boolean autoLogin = SharedData.getInstance().getAutoLogin();
        User user = SharedData.getInstance().getUser();

        // Auto login needs a saved user, a non-empty saved password and the auto-login flag. When
        // offline, it goes straight to main without checking the credentials.
        if (user != null && !TextUtils.isEmpty(user.getPassword()) && autoLogin) {
            if (!FNetworkUtils.isConnected()) {
                FLog.e("网络不可用，自动进入");
                goTo("/constant/main");
            } else {
                FLog.e("网络可用，自动登录");
                loginVM.login(user.getUserCode(), user.getPassword(), true, this, false);
            }
        } else {
            FLog.e("不自动登录");
            // The one-second wait is bound to ON_DESTROY, so it is disposed and never navigates if
            // the splash is destroyed first.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(it -> {
                        goTo("/module_common/login");
                    });
        }
    }


    /**
     * 跳转页面
     *
     * @param routerPath 路由路径
     */
    private void goTo(String routerPath) {
        Postcard postcard = ARouter.getInstance().build(routerPath);
        // A MessageInfo on the launching intent, for example from a tapped notification, is passed
        // on to whichever screen is opened.
        MessageInfo messageInfo = getIntent().getParcelableExtra("MessageInfo");
        if (messageInfo != null) {
            FLog.w("点击通知栏消息进入:" + messageInfo);
            postcard.withParcelable("MessageInfo", messageInfo);
        }

        postcard.navigation();
        // finish removes the splash, so back from the next screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView created the receiver.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }
}
