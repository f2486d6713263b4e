package com.solroro.core.utils.permission;

/**
 * 权限申请结果回调
 */
public interface PermissionCallBack {

    /** 全部权限已授予 */
    void onGranted();

    /** 有权限被拒绝，且用户没有去设置页开启 */
    void onDenied();
}
