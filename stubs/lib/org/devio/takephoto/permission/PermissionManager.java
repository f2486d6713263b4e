/*
 * Stand-in for TakePhoto's org.devio.takephoto.permission.PermissionManager, which no registry
 * serves here. Only the members the app calls.
 */
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for taking pictures. Taking a photo needs CAMERA; before Android 10 picking
 * from the album also needs READ_EXTERNAL_STORAGE and both need WRITE_EXTERNAL_STORAGE (the
 * files go to shared storage). Only permissions the app's manifest declares are asked for: an
 * undeclared one can be neither needed nor granted. Other TakePhoto calls need none.
 */
public class PermissionManager {

    /** Request code of the permission request made by checkPermission. */
    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        /** All needed permissions are held. */
        GRANTED,
        /** The user refused one. */
        DENIED,
        /** Asked for; the answer comes to onRequestPermissionsResult. */
        WAIT,
        /** The call needs no permission (or the answer is to another request). */
        NOT_NEED
    }

    /**
     * Checks the permissions the TakePhoto method needs. Missing ones are asked for through the
     * fragment, and WAIT is returned.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, java.lang.reflect.Method method) {
        String[] needed = neededFor(method.getName());
        if (needed.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        Context context = contextWrap.getContext();
        List<String> declared = declaredPermissions(context);
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (declared.contains(permission)
                    && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        contextWrap.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /**
     * Reads the answer to checkPermission's request: GRANTED when every permission was granted,
     * DENIED otherwise; NOT_NEED for another request code.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            // 请求被中断，视为拒绝
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /**
     * Finishes a call held back by WAIT: on GRANTED it is made again on the proxy; on DENIED the
     * user is told and listener.takeFail is called. Nothing happens for other answers or when no
     * call is held.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (invokeParam == null) {
            return;
        }
        if (TPermissionType.GRANTED.equals(type)) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException | InvocationTargetException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                if (listener != null) listener.takeFail(TResult.of(null), String.valueOf(cause));
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            String msg = "没有获得拍照或读取图片的权限";
            if (activity != null) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
            if (listener != null) listener.takeFail(TResult.of(null), msg);
        }
    }

    private static String[] neededFor(String methodName) {
        boolean capture = methodName.startsWith("onPickFromCapture");
        boolean gallery = methodName.startsWith("onPickFromGallery");
        if (!capture && !gallery) {
            return new String[0];
        }
        List<String> list = new ArrayList<>();
        if (capture) {
            list.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (gallery) list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return list.toArray(new String[0]);
    }

    private static List<String> declaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // 查不到自身包信息时按未声明处理
        }
        return new ArrayList<>();
    }
}
