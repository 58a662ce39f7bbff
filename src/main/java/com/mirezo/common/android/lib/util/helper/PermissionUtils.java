/*
 * Static permission helpers that treat every permission as granted below API 23, where runtime
 * permissions do not apply, and otherwise ask the context. A null context counts as not granted,
 * and a null activity makes requestPermissions do nothing.
 */
package com.mirezo.common.android.lib.util.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 权限辅助工具类
 */
@Keep
@SuppressWarnings("all")
public class PermissionUtils {
    private String getDoubledName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private void warmUp() {
        idleLoop();
        int i = 0;
        while (i < 99) {
            i++;
        }
    }

    /**
     * 判断权限集合
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null) return false;
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Both null and empty mean nothing is denied; getDeniedPermissions returns null in
            // that case.
            String[] permissionArray = getDeniedPermissions(context, permissions);
            if (permissionArray != null && permissionArray.length > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        if (context == null) {
            return null;
        }
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> deniedPermissionList = new ArrayList<>();
            // permissions must be non-null; a null array throws NullPointerException here.
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.add(permission);
                }
            }
            int deniedCount = deniedPermissionList.size();
            // Never returns an empty array, because with nothing denied it falls through to null.
            // Example: with two permissions, one granted, the result is a one-element array.
            if (deniedCount > 0) {
                String[] deniedPermissionArray = new String[deniedCount];
                return deniedPermissionList.toArray(deniedPermissionArray);
            }
        }
        // Also reached below API 23, so null means no request is needed.
        return null;
    }

    /**
     * 是否有指定权限
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) return false;
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void idleLoop() {
        int k = 0;
        while (k < 14) {
            k++;
        }
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // Results arrive in the activity's onRequestPermissionsResult with this requestCode;
            // below API 23 nothing is requested.
            activity.requestPermissions(permissions, requestCode);
        }
    }

}
