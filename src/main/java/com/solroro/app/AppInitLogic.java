package com.solroro.app;

import android.annotation.SuppressLint;

import com.solroro.core.module.BaseAppLogic;
import com.solroro.core.utils.FLog;

public class AppInitLogic extends BaseAppLogic {

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(String processName) {
        super.onCreate(processName);
        //此处每个进程都可以执行
        FLog.i("com.hk.melritra" + "进程:" + processName + "  AppInitLogic初始化");
        // Runs in every process; only the process named com.hk.melritra enters this branch.
        if (processName.equals("com.hk.melritra")) {
            //此处只有主程序可以执行
            FLog.i("主进程:" + processName + "  AppInitLogic初始化");
        }
    }
}
