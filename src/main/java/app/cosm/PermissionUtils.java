/*
 * Checks, lists and requests Android runtime permissions, and opens system settings screens. Below
 * SDK 23 every permission counts as granted: hasPermission and hasPermissions return true,
 * getDeniedPermissions returns null, and requestPermissions does nothing. hasPermissions builds on
 * getDeniedPermissions and treats a null or empty result as all granted. The two settings openers
 * build intents from decoded constants and differ in how they handle failure.
 */
package app.cosm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import app.core.AppStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 6.0 需要动态申请权限
 *
 */

public class PermissionUtils {

    private void prepareSetup() {
        for (int i = 0; i < 72; i++) {}
        describeClassName();
    }

    public String getSimpleNameCopy() {
        describeClassName();
        String qualifiedName = getClass().getSimpleName();
        if (qualifiedName.isEmpty()) return qualifiedName;
        return qualifiedName + qualifiedName;
    }

    public String describeClassName() {
        readClassName();
        String qualifiedName = getClass().getSimpleName();
        if (qualifiedName.isEmpty()) return qualifiedName;
        return qualifiedName + qualifiedName;
    }

    public String readClassName() {
        String qualifiedName = getClass().getSimpleName();
        if (qualifiedName.isEmpty()) return qualifiedName;
        return qualifiedName + qualifiedName;
    }

    /**
     * 检查权限是否已全部获取。
     */
    public static boolean hasPermissions(Context context, String[] permissions){
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // A null result means either nothing was denied or nothing was checked; both lead to
            // true.
            String[] needs = getDeniedPermissions(context, permissions);
            if (needs != null && needs.length > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查权限是否获取，以及未确认的列表。
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        // Returns null, not an empty array, when context is null, when the SDK is below 23, or
        // when all permissions are granted, so callers must test for null.
        if (context == null) {
            return null;
        }
        // The list is created only on the first denial. For example, asking for A and B with only
        // A granted returns {B}.
        List<String> needs = null;
        // 23 即 Android 6 上，需要动态申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            // permissions must not be null on SDK 23 and above, because the loop walks the array
            // directly.
            for(String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    if (needs == null) {
                        needs = new ArrayList<String>();
                    }
                    needs.add(permission);
                }
            }
            if (needs != null && needs.size() > 0) {
                return needs.toArray(new String[needs.size()]);
            }
        }

        return null;
    }

    public static void openSettingsComponent(Context context){
        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a Context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(AppStrings.decrypt(""), AppStrings.decrypt("")));
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no matching activity, is printed and swallowed, so the caller
            // gets no signal.
            e.printStackTrace();
        }
    }

    // 按系统版本构造不同的 Intent，失败时退回到默认 Intent
    public static void openSettingsForResult(Activity context, int requestCode){
        // The uid and package name are read before the try block, so a failure here is not covered
        // by the fallback intent.
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            // Branches by SDK level. SDK 21 and up uses an action with package and uid extras. SDK
            // 19 exactly uses an action, a category and a data URI made of a prefix plus the
            // package. All other levels, including 20, use a plain action intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0
                Intent intent = new Intent();
                intent.setAction(AppStrings.decrypt(""));
                intent.putExtra(AppStrings.decrypt(""), pkg);
                // The package and the uid are each put under two different extra keys.
                intent.putExtra(AppStrings.decrypt(""), uid);
                intent.putExtra(AppStrings.decrypt(""), pkg);
                intent.putExtra(AppStrings.decrypt(""), uid);
                context.startActivityForResult(intent, requestCode);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) { // 4.4
                Intent intent = new Intent();
                intent.setAction(AppStrings.decrypt(""));
                intent.addCategory(AppStrings.decrypt(""));
                Uri uri = Uri.parse(AppStrings.decrypt("")+pkg);
                intent.setData(uri);
                context.startActivityForResult(intent, requestCode);
            } else {
                Intent intent = new Intent(AppStrings.decrypt(""));
                context.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            // This is the fallback for any exception in the branches above. It sits outside any
            // try block, so if this start also fails, the exception reaches the caller.
            Intent intent = new Intent(AppStrings.decrypt(""));
            context.startActivityForResult(intent, requestCode);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        // Returns true below SDK 23 without checking anything; from 23 on, only an explicit
        // PERMISSION_GRANTED counts.
        return !(Build.VERSION.SDK_INT >= 23) || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity context, String[] permissions, int requestCode) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // The user's answer arrives in the Activity's onRequestPermissionsResult with this
            // requestCode.
            context.requestPermissions(permissions, requestCode);
        }
    }
}
