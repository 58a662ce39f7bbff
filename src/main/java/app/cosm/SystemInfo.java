/*
 * Gathers device and app facts for a Context: screen size and status bar height, network
 * addresses, ringer mode, task state, storage state, one system setting, package name and version.
 * Most methods are static one-shot reads; isResourceFlagSet, getLocalIpAddress and getMacAddress
 * need an instance. Many failures turn into a default such as false, null or an empty string, with
 * details printed or logged.
 */
package app.cosm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import app.core.AppStrings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class SystemInfo {
    /**
     * Shared empty default returned by getVersionCode and getVersionName.
     */
    private static final String emptyValue = "";

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public void runIdleLoops() {
        for (int i = 0; i < 83; i++) {}
        idle();
        idle();
    }

    private void idle() {
        for (int i = 0; i < 87; i++) {}
    }

    public boolean isResourceFlagSet(Context context) {
        Resources resources = context.getResources();
        boolean flag = false;

        // getIdentifier returns 0 when no resource with this name, type and package exists. In
        // that case the resource step is skipped and flag stays false.
        int resId = resources.getIdentifier(
                AppStrings.decrypt(""),
                AppStrings.decrypt(""),
                AppStrings.decrypt("")
        );
        if (resId > 0) {
            flag = resources.getBoolean(resId);
        }

        try {
            // Loads a class named by a decoded constant and invokes its getter that takes one
            // String argument, passing a decoded key. Any reflection or cast failure is swallowed
            // and the resource result stands.
            Class<?> targetClass = Class.forName(AppStrings.decrypt(""));
            Method getter = targetClass.getMethod(
                    AppStrings.decrypt(""),
                    String.class
            );
            String value = (String) getter.invoke(
                    targetClass,
                    AppStrings.decrypt("")
            );

            // 第一个值强制为 false，第二个值强制为 true，其他值保留资源中的结果
            if (AppStrings.decrypt("").equals(value)) {
                flag = false;
            } else if (AppStrings.decrypt("").equals(value)) {
                flag = true;
            }
        } catch (Exception ignored) {}

        return flag;
    }

    public String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are walked in the order the system returns them. The
            // first non-loopback address of any kind, IPv4 or IPv6, is returned; if every address
            // is loopback, the result is null.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException while listing interfaces also yields null, so callers cannot tell
            // a failure from having no address.
            return null;
        }
        return null;
    }

    public String getMacAddress(Context context) {
        // The service name is decoded at call time and the result is cast straight to WifiManager,
        // so the name must denote the Wi-Fi service.
        WifiManager wifi = (WifiManager) context.getSystemService(AppStrings.decrypt(""));
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    public static int getRingerMode(Context context) {
        AudioManager localAudioManager = (AudioManager) context.getSystemService(AppStrings.decrypt(""));
        // Returns one of AudioManager's RINGER_MODE constants: normal, vibrate or silent.
        return localAudioManager.getRingerMode();
    }

    public static int getScreenWidth(Context context) {
        // widthPixels and heightPixels follow the current orientation, so width and height swap
        // when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(frame);
        // frame.top is the distance from the screen top to the window's visible area. It is 0 when
        // no visible frame exists yet, such as before layout.
        int statusBarHeight = frame.top;

        // Fallback path: a class named by a decoded constant is instantiated, one of its public
        // fields is read and parsed as an int resource id, and that dimension is converted to
        // pixels. Each listed exception is printed, and the height stays 0.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName(AppStrings.decrypt(""));
                Object obj = c.newInstance();
                Field field = c.getField(AppStrings.decrypt(""));
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(x);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        return statusBarHeight;
    }

    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(AppStrings.decrypt(""));
        // Only the single top task is fetched; from Android 5.0 on, getRunningTasks may report
        // only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);

        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            // Background means the top activity belongs to another package; an empty task list
            // counts as not in background.
            return !topActivity.getPackageName().equals(context.getPackageName());
        }

        return false;
    }

    public static boolean matchesExternalStorageState() {
        // The storage state is read from Environment on every call and compared with a decoded
        // constant.
        return Environment.getExternalStorageState().equals(AppStrings.decrypt(""));
    }

    public static boolean isSystemSettingOn(Context context) {
        boolean enabled = false;

        try {
            // Only a stored value of exactly 1 counts as on. A missing setting reads as the
            // default 0, and any exception also leaves the result false.
            enabled = Settings.System.getInt(
                    context.getContentResolver(),
                    AppStrings.decrypt(""),
                    0
            ) == 1;
        } catch (Exception ignored) {}

        return enabled;
    }

    public static String getPackageName(Context context) {
        String packageName = "";

        try {
            // Looks up this app's own PackageInfo. On NameNotFoundException the error is printed
            // and "" is returned.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageName;
    }

    public static boolean isAppForeground(Context context) {
        String currentPackageName = getPackageName(context);
        ActivityManager am = (ActivityManager) context.getSystemService(AppStrings.decrypt(""));
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);

        // Foreground means the top task's package equals this app's. If getPackageName fell back
        // to "", the result is false.
        return runningTasks.size() > 0
                && currentPackageName.equals(runningTasks.get(0).topActivity.getPackageName());
    }

    public static String getVersionCode(Context context) {
        String versionCode = emptyValue;

        try {
            // String.valueOf of an int is never null or empty, e.g. versionCode 42 becomes "42",
            // so the check below always returns the number. emptyValue comes back only through the
            // catch path.
            versionCode = String.valueOf(
                    context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0)
                            .versionCode
            );

            return versionCode != null && versionCode.length() > 0 ? versionCode : emptyValue;
        } catch (Exception e) {
            Log.e(AppStrings.decrypt(""), AppStrings.decrypt(""), e);
        }

        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = emptyValue;

        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;

            // A null or empty versionName is replaced by the empty default.
            return TextUtils.isEmpty(versionName) ? emptyValue : versionName;
        } catch (Exception e) {
            Log.e(AppStrings.decrypt(""), AppStrings.decrypt(""), e);
        }

        return versionName;
    }

    public static String getOsVersion(Context context) {
        // Returns the user-visible Android release string from Build.VERSION.RELEASE.
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }
}
