package com.solroro.core.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.solroro.core.utils.FLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请（AndPermission）
 */
public final class PermissionUtile {

    /** 去设置页开启权限的请求码，BaseActivity.onActivityResult 以此重新检查权限 */
    public static final int REQUEST_CODE_SETTING = 1001;

    private PermissionUtile() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 申请权限
     * <p>
     * From Android 13 (API 33) READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are never granted
     * to apps, and the app needs neither there (its files live in its own directories), so they
     * count as granted on API 33+ and only the other permissions are asked for. When everything is
     * granted, onGranted runs. On a denial a dialog explains why: "去设置" opens the app's settings
     * page with request code {@link #REQUEST_CODE_SETTING} (the activity re-checks in
     * onActivityResult), "取消" calls onDenied.
     */
    public static void requestPermission(Activity activity, PermissionCallBack callBack, String... permissions) {
        String[] needed = filter(permissions);
        if (needed.length == 0) {
            callBack.onGranted();
            return;
        }
        AndPermission.with(activity)
                .runtime()
                .permission(needed)
                .onGranted(granted -> callBack.onGranted())
                .onDenied(denied -> {
                    FLog.w("权限被拒绝：" + denied);
                    if (activity.isFinishing()) {
                        callBack.onDenied();
                        return;
                    }
                    List<String> names = Permission.transformText(activity, denied);
                    new AlertDialog.Builder(activity)
                            .setTitle("权限申请")
                            .setMessage("需要以下权限才能继续使用：" + TextUtils.join("、", names) + "\n请在设置中开启")
                            .setCancelable(false)
                            .setPositiveButton("去设置", (dialog, which) ->
                                    AndPermission.with(activity).runtime().setting().start(REQUEST_CODE_SETTING))
                            .setNegativeButton("取消", (dialog, which) -> callBack.onDenied())
                            .show();
                })
                .start();
    }

    /** Drops the storage permissions on API 33+, where they can never be granted. */
    private static String[] filter(String... permissions) {
        List<String> list = new ArrayList<>();
        if (permissions != null) {
            for (String p : permissions) {
                if (Build.VERSION.SDK_INT >= 33
                        && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(p)
                        || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(p))) {
                    continue;
                }
                list.add(p);
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * FileProvider 的 authority：AndPermission 自带的 FileProvider（AndPermission.getFileUri 也用它），
     * 为 包名 + ".file.path.share"
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".file.path.share";
    }
}
