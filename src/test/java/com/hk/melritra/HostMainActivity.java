package com.hk.melritra;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.common.R;
import com.solroro.common.base.BaseMainActivity;
import com.solroro.common.bean.FunctionModule;
import com.solroro.common.databinding.CommonFragmentFunctionBaseBinding;
import com.solroro.common.function.FunctionBaseFragment;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.utils.ProcessLogUtils;
import com.solroro.libs.logutils.UploadLogUtils;
import com.solroro.libs.shortcut_badger.MIUI;

import java.util.HashMap;

/**
 * What a host app's main screen does with BaseMainActivity: tabs 功能 (a FunctionBaseFragment grid
 * of the signed-in user's modules) and 消息 (/module_common/f_msg, with the unread badge, also shown
 * as the launcher badge); each start is logged as a process log, and the stored logs are purged or
 * uploaded. Open it with {@code open com.hk.melritra.HostMainActivity}.
 */
public class HostMainActivity extends BaseMainActivity {

    static final String FUNCTIONS = "/host/functions";

    @Override
    protected void setFragment() {
        // the host app's own fragment route, as its route processor would record it
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(FUNCTIONS,
                RouteMeta.build(RouteType.FRAGMENT, Functions.class, FUNCTIONS, "host", null, -1, Integer.MIN_VALUE)));
        addFragment(R.id.main_fragment_radiobtn_home, "功能", R.drawable.main_tab_home_selector, FUNCTIONS);
        addFragment(R.id.main_fragment_radiobtn_msg, "消息", R.drawable.main_tab_circle_selector, "/module_common/f_msg");
    }

    @Override
    public void registObserve() {
    }

    @Override
    public void initData() {
        ProcessLogUtils.insertOne(ProcessLogUtils.JumpType, "进入主界面");
        UploadLogUtils.getInstance().judgeLogCache(viewModel);
    }

    @Override
    public void updateTabNum(int id, int msgNum) {
        super.updateTabNum(id, msgNum);
        new MIUI().showCount(this, msgNum);
    }

    /** The host app's modules by MappedCode: 合同信息 only (a permission for another module is skipped). */
    public static class Functions extends FunctionBaseFragment<CommonFragmentFunctionBaseBinding, BaseViewModel> {
        @Override
        protected void initPermissionData() {
            itemMap = new HashMap<>();
            itemMap.put("GN10010201", new FunctionModule(R.mipmap.common_icon_fun_def, "/operator_contract/companyList", null));
        }
    }
}
