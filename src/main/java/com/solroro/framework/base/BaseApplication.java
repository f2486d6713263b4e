package com.solroro.framework.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.base.CoreApplication;
import com.solroro.core.module.BaseAppLogic;
import com.solroro.core.utils.FLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the app. onCreate sets up ARouter, then creates each module's BaseAppLogic
 * named in MODULES and hands it this application and the current process name; the other
 * lifecycle calls are passed on to the same logic objects. getApplication and finishAllActivity
 * come from CoreApplication.
 */
public class BaseApplication extends CoreApplication {

    /**
     * 各模块的初始化逻辑，按顺序执行
     */
    private static final String[] MODULES = {
            "com.solroro.app.AppInitLogic"
    };

    private final List<BaseAppLogic> logicList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        String processName = getCurrentProcessName();
        for (String name : MODULES) {
            try {
                BaseAppLogic logic = (BaseAppLogic) Class.forName(name).newInstance();
                logic.setApplication(this);
                logicList.add(logic);
            } catch (Exception e) {
                // A module left out of the build is skipped; the others still run.
                FLog.e("模块初始化失败：" + name + "  " + e);
            }
        }
        for (BaseAppLogic logic : logicList) {
            logic.onCreate(processName);
        }
    }

    /**
     * 当前进程名
     */
    private String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = android.app.Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Unknown: taken as the main process.
        return getPackageName();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (BaseAppLogic logic : logicList) {
            logic.onTerminate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (BaseAppLogic logic : logicList) {
            logic.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (BaseAppLogic logic : logicList) {
            logic.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (BaseAppLogic logic : logicList) {
            logic.onTrimMemory(level);
        }
    }
}
