/*
 * Computes a fixed set of device-identity booleans once, when the class loads, by comparing
 * Build.DEVICE, Build.ID, Build.PRODUCT and Build.MODEL with decoded constants. It also offers
 * static checks on SDK level, brand, model keywords and screen density. isSpecialBrand combines a
 * brand test with two of the precomputed flags, and isSdkAtLeast15Safe builds on isSpecialBrand.
 * The density checks read the DisplayMetrics of the given Context anew on each call.
 */
package app.cosm;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.core.AppStrings;

public class DeviceFlags {
    /**
     * Unlike every other flag, this one is not final, so code elsewhere may still assign it after
     * the static block has run.
     */
    public static boolean isDeviceMatch;
    public static final boolean isIdMatch;
    public static final boolean isModelMatch;
    public static final boolean isModelExact;
    public static final boolean isDeviceFlagD;
    public static final boolean isDeviceFlagE;
    public static final boolean isDeviceFlagF;
    public static final boolean isDeviceFlagG;
    public static final boolean isDeviceFlagH;
    public static final boolean isDeviceFlagI;
    public static final boolean isDeviceFlagJ;
    public static final boolean isDeviceFlagK;
    public static final boolean isDeviceFlagL;
    public static final boolean isDeviceFlagM;
    public static final boolean isIdFlagN;
    public static final boolean isDeviceFlagO;
    public static final boolean isDeviceFlagQ;
    public static final boolean isDeviceFlagR;
    public static final boolean isModelFlagS;
    public static final boolean isDeviceFlagT;



    static {
        String d = Build.DEVICE;
        if (!TextUtils.isEmpty(d)) {
            // This is a prefix test: a DEVICE value that begins with the constant matches even if
            // more characters follow.
            isDeviceMatch = d.startsWith(AppStrings.decrypt(""));
        } else {
            isDeviceMatch = false;
        }

        // Build.ID is compared ignoring case. If that fails, PRODUCT is searched for the constant
        // as a substring, so either source can set isIdMatch.
        boolean n = AppStrings.decrypt("").equalsIgnoreCase(Build.ID);
        if (!n) {
            String p = Build.PRODUCT;
            if (!TextUtils.isEmpty(p)) {
                n = p.contains(AppStrings.decrypt(""));
            }
        }
        isIdMatch = n;

        String m = Build.MODEL;
        isModelMatch = AppStrings.decrypt("").equals(m);
        isModelExact = AppStrings.decrypt("").equals(m);

        isDeviceFlagD = AppStrings.decrypt("").equals(d);
        isDeviceFlagE = AppStrings.decrypt("").equals(d);
        isDeviceFlagF = AppStrings.decrypt("").equals(d);
        isDeviceFlagG = AppStrings.decrypt("").equals(d);
        isDeviceFlagH = AppStrings.decrypt("").equals(d);
        isDeviceFlagI = AppStrings.decrypt("").equals(d);
        isDeviceFlagJ = AppStrings.decrypt("").equals(d);
        isDeviceFlagK = AppStrings.decrypt("").equals(d);
        isDeviceFlagL = AppStrings.decrypt("").equals(d);
        isDeviceFlagM = AppStrings.decrypt("").equals(d);
        isIdFlagN = AppStrings.decrypt("").equals(Build.ID);
        isDeviceFlagO = AppStrings.decrypt("").equals(d);
        isDeviceFlagQ = AppStrings.decrypt("").equals(d);
        isDeviceFlagR = AppStrings.decrypt("").equals(d);
        isModelFlagS = AppStrings.decrypt("").equals(m);
        isDeviceFlagT = AppStrings.decrypt("").equals(d);
    }

    /**
     * These are the keywords for isKnownModel, each matched as a substring of Build.MODEL.
     */
    private static final String[] modelKeywords = new String[]{
            AppStrings.decrypt(""),
            AppStrings.decrypt(""),
            AppStrings.decrypt(""),
            AppStrings.decrypt(""),
            AppStrings.decrypt(""),
            AppStrings.decrypt(""),
            AppStrings.decrypt(""),
            AppStrings.decrypt(""),
            AppStrings.decrypt("")
    };

    private void pauseBriefly() {
        for (int i = 0; i < 100; i++) {}
    }

    public void refreshName() {
        getSimpleNameDoubled();
        for (int i = 0; i < 37; i++) {}
    }

    /**
     * Returns the runtime class's simple name written twice, e.g. "DeviceFlags" becomes
     * "DeviceFlagsDeviceFlags". An empty name stays empty.
     */
    public String getSimpleNameDoubled() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    private String buildSimpleNameCopy() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }


    // 判断系统版本的一些方法
    public static boolean isSdkAtLeast14() {
        // Android 4
        return Build.VERSION.SDK_INT >= 14;
    }

    public static boolean isSdkAtLeast16() {
        // Android 4.1
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isSdkAtLeast15Safe() {
        // On a special brand this returns false whatever the SDK level, so SDK 21 on such a device
        // still gives false.
        final boolean gb = isSpecialBrand();
        if (gb) {
            return false;
        }
        return Build.VERSION.SDK_INT >= 15;
    }

    public static boolean isSdkAtLeast11() {
        // Android 3
        return Build.VERSION.SDK_INT >= 11;
    }

    // 判断设备特征的一些方法
    public static boolean isSpecialBrand() {
        // BRAND is upper-cased before the comparison, so the stored brand may be in any letter
        // case. A null BRAND short-circuits to false.
        boolean isSpecialBrandGlobal = (Build.BRAND != null
                && Build.BRAND.toUpperCase().equals(AppStrings.decrypt("")));
        if (isSpecialBrandGlobal) {
            return true;
        }

        boolean isSpecialDevice = (false
                || isDeviceFlagH
                || isDeviceFlagI
        );

        if (isSpecialDevice) {
            return true;
        }

        return false;
    }

    /**
     * Returns true on the first keyword found anywhere in the model string; a model containing
     * none of them gives false.
     */
    public static boolean isKnownModel() {
        if (Build.MODEL.toString() == null) {
            return false;
        }

        for (String key : modelKeywords) {
            if (Build.MODEL.toString().contains(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * All four density checks share one shape: a null Resources or DisplayMetrics gives false, and
     * context itself must not be null. Thresholds are inclusive.
     */
    public static boolean isLdpi(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return false;
        }
        return displayMetrics.densityDpi <= 120;
    }

    /**
     * The bound is an inclusive 240. For example, a 240 dpi screen gives true here and in
     * isHdpiOrLower, but false in isLdpi and isMdpi.
     */
    public static boolean isMdpiOrLower(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return false;
        }
        return displayMetrics.densityDpi <= 240;
    }

    public static boolean isMdpi(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return false;
        }
        return displayMetrics.densityDpi <= 160;
    }

    /**
     * The bound is an inclusive 320, so 320 dpi gives true and 480 dpi gives false.
     */
    public static boolean isHdpiOrLower(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return false;
        }
        return displayMetrics.densityDpi <= 320;
    }

}
