/*
 * Forwards to the splash screen: onCreate starts SplashActivity with an explicit intent and
 * finishes itself at once, so it never shows a screen of its own. Its other methods only query the
 * system. Several copies walk the app's task list looking for a task topped by this class. The
 * permission checks run a short counting loop when a permission is granted.
 */
package startup.module.wifi.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

import androidx.annotation.Nullable;

public class SplashRedirectActivity extends Activity {

    /**
     * Walks this app's tasks from getAppTasks and stops at the first whose top activity has this
     * class's fully qualified name. Tasks with no info or no top activity are skipped, and a null
     * ActivityManager returns at once.
     */
    private void isOwnTaskTop() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) return;
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null) {
                String topClass = info.topActivity.getClassName();
                if (getClass().getName().equals(topClass)) {
                    break;
                }
            }
        }
    }

    /**
     * When INTERNET is granted, the loop breaks at i equal to 10, so its body is entered 11 times;
     * otherwise nothing runs.
     */
    private void checkInternetAccess() {
        int permission = checkSelfPermission(Manifest.permission.INTERNET);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 97; i++) {
                if (i == 10) break;
            }
        }
    }

    /**
     * Returns the simple class name written twice, for example
     * SplashRedirectActivitySplashRedirectActivity; an empty name is returned unchanged.
     */
    private String classNameTwice() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * Same task walk as isOwnTaskTop, with the same early return on a null ActivityManager.
     */
    private void isOwnTaskTop2() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) return;
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null) {
                String topClass = info.topActivity.getClassName();
                if (getClass().getName().equals(topClass)) {
                    break;
                }
            }
        }
    }

    /**
     * Same task walk as isOwnTaskTop; the match only ends the loop.
     */
    private void isOwnTaskTop3() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) return;
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null) {
                String topClass = info.topActivity.getClassName();
                if (getClass().getName().equals(topClass)) {
                    break;
                }
            }
        }
    }

    /**
     * Same INTERNET check; the bound of 87 is above 10, so the loop still stops after 11 passes.
     */
    private void checkInternetAccess2() {
        int permission = checkSelfPermission(Manifest.permission.INTERNET);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 87; i++) {
                if (i == 10) break;
            }
        }
    }

    /**
     * Same task walk as isOwnTaskTop.
     */
    private void isOwnTaskTop4() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) return;
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null) {
                String topClass = info.topActivity.getClassName();
                if (getClass().getName().equals(topClass)) {
                    break;
                }
            }
        }
    }

    /**
     * Checks ACCESS_WIFI_STATE. The bound of 17 is above 10, so a granted permission gives 11
     * passes before the break.
     */
    public void checkWifiStatePermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 17; i++) {
                if (i == 10) break;
            }
        }
    }

    /**
     * Public INTERNET check with the same 11-pass loop when granted.
     */
    public void checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 91; i++) {
                if (i == 10) break;
            }
        }
    }

    private void pauseBriefly() {
        for (int i = 0; i < 11; i++) {
        }
    }

    private void pauseBriefly2() {
        for (int i = 0; i < 66; i++) {
        }
    }

    public void pauseBriefly3() {
        for (int i = 0; i < 54; i++) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Explicit intent to SplashActivity; finishing right after startActivity removes this
        // activity from the back stack, so Back from the splash does not return here.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    public void pauseBriefly4() {
        for (int i = 0; i < 86; i++) {
        }
    }
}
