/*
 * Wraps android.util.Log with a shared default tag and a global debug switch, both held in static
 * fields and changed through the two setters. Verbose, info and all tagged methods write only when
 * the message is non-empty and debugging is on. The untagged logWarning and logError write any
 * non-empty message regardless of the switch.
 */
package app.cosm;

import android.text.TextUtils;
import android.util.Log;

import app.core.AppStrings;

public class Logger {
    /**
     * This is the default tag for the untagged methods; setLogTag replaces it for every caller in
     * the process.
     */
    private static String logTag = AppStrings.decrypt("");
    /**
     * Starts false, so verbose, info and tagged output stay silent until setDebugEnabled(true) is
     * called.
     */
    private static boolean debugEnabled = false;

    /**
     * Returns the simple name doubled, e.g. "Logger" gives "LoggerLogger". The helper call before
     * it does not change the result.
     */
    public String describeSelf() {
        getSimpleNameTwiceLog();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    private String getSimpleNameTwiceLog() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public static void setDebugEnabled(boolean newDebugEnabled) {
        debugEnabled = newDebugEnabled;
    }

    public static void setLogTag(String newLogTag) {
        logTag = newLogTag;
    }

    public static void checkNotEmpty(String text) {
        TextUtils.isEmpty(text);
    }

    public String describeSelfAgain() {
        describeSelf();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    private void pauseLogging() {
        for (int i = 0; i < 37; i++) {}
    }


    public static void logVerbose(String message) {
        // TextUtils.isEmpty treats null and "" alike, so both are dropped before the debug flag is
        // checked.
        if (!TextUtils.isEmpty(message) && debugEnabled) {
            Log.v(logTag, message);
        }
    }

    public static void logVerboseTagged(String tag, String message) {
        if (!TextUtils.isEmpty(message) && debugEnabled) {
            Log.v(tag, message);
        }
    }

    public static void logInfo(String message) {
        if (!TextUtils.isEmpty(message) && debugEnabled) {
            Log.i(logTag, message);
        }
    }

    public static void logInfoTagged(String tag, String message) {
        if (!TextUtils.isEmpty(message) && debugEnabled) {
            Log.i(tag, message);
        }
    }

    public static void logWarning(String message) {
        // There is no debugEnabled check here, unlike in logWarningTagged, so warnings under the
        // default tag reach Log even when debugging is off.
        if (!TextUtils.isEmpty(message)) {
            Log.w(logTag, message);
        }
    }

    public static void logWarningTagged(String tag, String message) {
        if (!TextUtils.isEmpty(message) && debugEnabled) {
            Log.w(tag, message);
        }
    }

    public static void logError(String message) {
        if (!TextUtils.isEmpty(message)) {
            Log.e(logTag, message);
        }
    }

    public static void logErrorTagged(String tag, String message) {
        if (!TextUtils.isEmpty(message) && debugEnabled) {
            Log.e(tag, message);
        }
    }

    public static void checkPairNotEmpty(String tag, String message) {
        TextUtils.isEmpty(message);
    }
}
