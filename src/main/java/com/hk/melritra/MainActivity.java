/*
 * Main screen with three bottom tabs, each hosting a fragment inside a TabHost bound to the
 * fragment_content container. initView builds the tabs from parallel arrays, selects the first,
 * then feeds the launch intent to onNewIntent. onNewIntent handles a MessageInfo extra by saving
 * it through the DAO, opening its detail screen and broadcasting it on RxBus. Back on the first
 * tab asks for confirmation to exit; on any other tab it returns to the first.
 */
package com.hk.melritra;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.FragmentHome;
import com.custom.news.NewsFragment;
import com.solroro.common.setting.SettingFragment;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.dialog.DialogDef;
import com.solroro.core.utils.FLog;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.hk.melritra.databinding.ActivityMainBinding;
import com.hwangjr.rxbus.RxBus;

/**
 * Registers this activity with ARouter under /constant/main so other modules can navigate here by
 * path.
 */
@Route(path = "/constant/main")
public class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> {
    /**
     * These arrays are read by the same index i, so every array must have at least as many entries
     * as mFragmentClasses.
     */
    private Class[] mFragmentClasses = {FragmentHome.class, NewsFragment.class, SettingFragment.class};
    private String[] mFragmentPath = {"/user_home/home", "/custom_news/newsTab", "/module_common/f_setting"};
    private int[] selectorImg = {R.drawable.main_tab_home_selector, R.drawable.main_tab_circle_selector, R.drawable.main_tab_setting_selector};
    private String[] tabName = {"首页", "资讯", "我的"};
    /**
     * Replaced on each back press on the first tab; the OK handler dismisses whichever dialog this
     * field holds then.
     */
    private DialogDef dialog;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // setup must run before addTab so the host knows the fragment manager and the container
        // id.
        binding.tabhost.setup(MainActivity.this, getSupportFragmentManager(), R.id.fragment_content);
        for (int i = 0; i < mFragmentClasses.length; i++) {
            // Tab tags are the string index, for example "0" for the first tab.
            TabHost.TabSpec tabSpec = binding.tabhost.newTabSpec("" + i).setIndicator(getTabView(i));
            // An empty Bundle, not null: FragmentHome's injected @Autowired fields read getArguments().
            binding.tabhost.addTab(tabSpec, mFragmentClasses[i], new Bundle());
        }
        // A null divider drawable removes the separators between tab indicators.
        binding.tabhost.getTabWidget().setDividerDrawable(null);
        binding.tabhost.setCurrentTab(0);
        // Splash and Login put the message on the launch intent: handle it on a cold start too.
        onNewIntent(getIntent());
    }

    @Override
    public void registObserve() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the intent argument because getIntent keeps returning the launch intent after a
        // new one arrives.
        MessageInfo messageInfo = intent.getParcelableExtra("MessageInfo");
        FLog.w("点击通知栏消息进入:" + messageInfo);
        // Only a message with a row id proceeds, since the DAO update locates the row by that key.
        if (messageInfo != null && messageInfo.getId() != null) {
            // Read status is set to 0 before persisting so the stored row and the object sent on
            // below agree.
            messageInfo.setReadStatus(0);
            ((MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class)).update(messageInfo);
            // Opens the message detail screen, passing the same MessageInfo under the key
            // messageInfo.
            FragmentActivity.start(MainActivity.this, ARouter.getInstance().build("/module_common/messageDetail").withParcelable("messageInfo", messageInfo));
            // Subscribers registered for the tag "MessageInfo" receive the updated object after
            // the detail screen is started.
            RxBus.get().post("MessageInfo", messageInfo);
        }
    }

    private View getTabView(int tab) {
        // Inflated with no parent, so the TabWidget supplies the indicator's layout parameters
        // when the tab is added.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_main_tab_item, null);
        ImageView image = v.findViewById(R.id.tab_image);
        image.setImageResource(selectorImg[tab]);
        TextView name = v.findViewById(R.id.tab_name);
        name.setText(tabName[tab]);

        return v;
    }

    @Override
    public void onBackPressed() {
        // Never calls super, so back never closes the activity directly.
        if (binding.tabhost.getCurrentTab() == 0) {
            dialog = new DialogDef(this).setTitle("退出提示").setMessage("是否退出应用").setCancelStr("取消").setSureStr("确定")
                    .setCancelBg(R.drawable.lib_core_shape_btn_gray).setSureBg(R.drawable.lib_core_shape_btn_green).setOnBtnCLickListener(new DialogDef.OnBtnClickListener() {
                        @Override
                        public void onOk() {
                            // Finishing and dismissing happen only on the confirm button.
                            super.onOk();
                            MainActivity.this.finish();
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        } else {
            // From any other tab, back switches to the first tab instead of leaving.
            binding.tabhost.setCurrentTab(0);
        }
    }

}
