package com.solroro.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.common.R;
import com.solroro.common.databinding.CommonActivityBaseMainBinding;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.dialog.DialogDef;
import com.solroro.core.utils.FLog;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;
import com.solroro.libs.view.DrawCenterRadioBtn;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 主界面基础封装：底部Tab切换Fragment
 */
public abstract class BaseMainActivity extends BaseActivity<CommonActivityBaseMainBinding, BaseViewModel> implements RadioGroup.OnCheckedChangeListener {
    protected BaseFragment currentFragment;
    /**
     * Cache of created tab fragments keyed by radio button id. hideFragment hides every entry, so
     * each shown fragment must be stored here.
     */
    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();//模块集合
    /**
     * Radio button id to ARouter path. The path also serves as the FragmentManager tag, so each
     * path must be unique per tab.
     */
    private Map<Integer, String> fragmentPathMap = new HashMap<>();
    private DialogDef dialog;

    /**
     * 布局文件
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.common_activity_base_main;
    }

    @Override
    public void initData() {

    }

    /**
     * add组件--初始化fragment
     */
    protected abstract void setFragment();

    /**
     * @param id       layout_id
     * @param tag      可以当成name
     * @param drawable drawableId
     * @param path     fragment_router
     * @Description 添加TabFragment
     */
    protected void addFragment(int id, String tag, int drawable, String path) {
        // Register the path before any switchFragment call for this id, or the lookup and the
        // navigation get a null path.
        fragmentPathMap.put(id, path);
        DrawCenterRadioBtn radioBtn = new DrawCenterRadioBtn(this);
        //每个按钮权重相同，平分宽度
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        // This id is the key in both maps and the value switchFragment receives. It must match the
        // home and message ids used below.
        radioBtn.setId(id);//传id
        radioBtn.setDrawableID(drawable);
        radioBtn.setText(tag);
        //添加到RadioGroup上
        binding.mainRadioGroup.addView(radioBtn, params);
        FLog.i("添加Fragment:" + id + "    " + path);
    }

    @Override
    public void initView() {
        // Buttons and paths must exist before onNewIntent runs, because it immediately switches to
        // a tab.
        setFragment();
        //监听RadioGroup的变化
        binding.mainRadioGroup.setOnCheckedChangeListener(this);
        //解析Intent
        onNewIntent(getIntent());
    }

    /***
     * @Description 应用进入后台后，点击通知栏消息进入
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MessageInfo messageInfo = intent.getParcelableExtra("MessageInfo");
        FLog.w("点击通知栏消息进入:" + messageInfo);
        // A missing message or one without an id falls back to the home tab.
        if (messageInfo == null || messageInfo.getId() == null) {
            switchFragment(R.id.main_fragment_radiobtn_home);
        } else {
            // 0 marks the row as read. updateMsgTab counts rows with status 1 as unread.
            messageInfo.setReadStatus(0);//点击该条通知，设置为已读
            ((MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class)).update(messageInfo);
            // The detail page is opened before the message tab is selected, so returning from it
            // lands on that tab.
            FragmentActivity.start(this, (ARouter.getInstance().build("/module_common/messageDetail").withParcelable("messageInfo", messageInfo)));
            switchFragment(R.id.main_fragment_radiobtn_msg);
            RxBus.get().post("MessageInfo", messageInfo);//更新消息信息内容
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on every resume so reads made on other screens refresh the badge.
        updateMsgTab();
    }

    /***
     * @Description 更新消息标签的未读消息个数
     */
    public void updateMsgTab() {
        try {
            // Counts rows whose ReadStatus is 1. The long is narrowed to int for the badge.
            long title = ((MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class)).queryBuilder().where(MessageInfoDao.Properties.ReadStatus.eq(1)).count();
            FLog.i("新消息数量=" + title);
            updateTabNum(R.id.main_fragment_radiobtn_msg, (int) title);
        } catch (Exception e) {
            // On any failure the badge keeps its previous number.
            e.printStackTrace();
        }
    }

    /***
     * @Description 更新tab标签头部view消息个数
     */
    public void updateTabNum(int id, int msgNum) {
        (((DrawCenterRadioBtn) binding.mainRadioGroup.findViewById(id))).setNum(msgNum);
    }

    /**
     * RadioGroup回调
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchFragment(binding.mainRadioGroup.getCheckedRadioButtonId());
    }

    /**
     * Tab 切换
     *
     * @param id
     */
    public void switchFragment(int id) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction mTransaction = fm.beginTransaction();
        //隐藏全部fragment
        hideFragment(mTransaction);
        //底部按钮选中状态
        if (binding.mainRadioGroup.getCheckedRadioButtonId() != id) {
            binding.mainRadioGroup.check(id);//进入该方法是为了选中相应RadioButton按钮，回调onCheckedChanged
        }
        currentFragment = fragmentMap.get(id);
        FLog.i("选中Fragment:" + id + "    " + currentFragment);
        if (currentFragment == null) {
            //fragment并没有实例化
            if (fm.findFragmentByTag(fragmentPathMap.get(id)) != null) {
                //如果这个fragment存在，就显示
                currentFragment = (BaseFragment) fm.findFragmentByTag(fragmentPathMap.get(id));
                mTransaction.show(currentFragment);
            } else {
                // ARouter returns a fragment instance for a fragment route. It is added under its
                // path as tag so the branch above can find it later.
                currentFragment = (BaseFragment) ARouter.getInstance().build(fragmentPathMap.get(id)).navigation();
                mTransaction.add(R.id.main_fragment_container, currentFragment, fragmentPathMap.get(id));
            }
            fragmentMap.put(id, currentFragment);
        } else {
            //如果已经实例化了，就显示。
            mTransaction.show(currentFragment);
        }
        mTransaction.commit();
    }

    /**
     * @Description 隐藏全部Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Every cached fragment is hidden, including the target. The show or add later in the same
        // transaction makes it visible again.
        for (Map.Entry<Integer, BaseFragment> entry : fragmentMap.entrySet()) {
            transaction.hide(entry.getValue());
        }
    }

    /***
     * @Description 在首页时弹窗确认退出应用，其他Tab时切回首页
     */
    @Override
    public void onBackPressed() {
        // Back on the home tab asks before finishing. Back on any other tab returns to home
        // instead of leaving.
        if (binding.mainRadioGroup.getCheckedRadioButtonId() == R.id.main_fragment_radiobtn_home) {
            dialog = new DialogDef(this)
                    .setTitle("退出提示")
                    .setMessage("是否退出应用")
                    .setCancelStr("取消")
                    .setSureStr("确定")
                    .setCancelBg(R.drawable.lib_core_shape_btn_gray)
                    .setSureBg(R.drawable.lib_core_shape_btn_red)
                    .setOnBtnCLickListener(new DialogDef.OnBtnClickListener() {
                        @Override
                        public void onOk() {
                            super.onOk();
                            BaseMainActivity.this.finish();
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        } else {
            switchFragment(R.id.main_fragment_radiobtn_home);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
