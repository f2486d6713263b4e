package com.solroro.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.solroro.core.R;
import com.solroro.core.databinding.CoreActivityFragmentBinding;
import com.solroro.core.utils.FLog;

/**
 * Shows the fragment that an ARouter postcard names, as a screen of its own. The postcard's
 * extras become the fragment's arguments (so its @Autowired fields are filled). Started from a
 * fragment, a request code brings the result back to that fragment. Back is offered to a
 * BaseFragment first.
 */
public class FragmentActivity extends BaseActivity<CoreActivityFragmentBinding, BaseViewModel> {

    private static final String EXTRA_FRAGMENT = "fragment_class";
    private static final String EXTRA_ARGUMENTS = "fragment_arguments";

    private Fragment fragment;

    public static void start(Activity activity, Postcard postcard) {
        start(activity, postcard, -1);
    }

    /**
     * 结果回到 activity 的 onActivityResult
     */
    public static void start(Activity activity, Postcard postcard, int requestCode) {
        Intent intent = newIntent(activity, postcard);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void start(Fragment fragment, Postcard postcard) {
        start(fragment, postcard, -1);
    }

    /**
     * 结果回到 fragment 的 onActivityResult
     */
    public static void start(Fragment fragment, Postcard postcard, int requestCode) {
        Intent intent = newIntent(fragment.getContext(), postcard);
        if (intent == null) {
            return;
        }
        if (requestCode < 0) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * null when the path has no route
     */
    private static Intent newIntent(Context context, Postcard postcard) {
        try {
            // 由路由得到目标 fragment 类
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            FLog.e("没有路由：" + postcard.getPath() + "  " + e.getMessage());
            return null;
        }
        Intent intent = new Intent(context, FragmentActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, postcard.getDestination().getName());
        intent.putExtra(EXTRA_ARGUMENTS, postcard.getExtras());
        return intent;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.core_activity_fragment;
    }

    @Override
    public void initView() {
        // After a re-creation the fragment manager has already restored the fragment.
        fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            Bundle arguments = getIntent().getBundleExtra(EXTRA_ARGUMENTS);
            if (arguments != null) {
                arguments.setClassLoader(fragment.getClass().getClassLoader());
            }
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        }
    }

    @Override
    public void registObserve() {
    }

    @Override
    public void initData() {
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // BaseFragment.onBackPressed returns true when it has handled back itself.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
