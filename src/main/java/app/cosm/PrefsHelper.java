package app.cosm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Timestamps (putTimestamp / isRecent: when a feature last finished) are kept apart
 * from the other values, so a key can hold both.
 */
public class PrefsHelper {
    /** How long after a feature finished it counts as recent. */
    public static final long RECENT_MILLIS = 5 * 60 * 1000L;

    private static SharedPreferences values(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    private static SharedPreferences times(Context context) {
        return context.getSharedPreferences("app_prefs_time", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getStringOr(context, key, "");
    }

    public static String getStringOr(Context context, String key, String defaultValue) {
        return values(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        values(context).edit().putString(key, value).apply();
    }

    public static int getIntOr(Context context, String key, int defaultValue) {
        return values(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        values(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return values(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        values(context).edit().putBoolean(key, value).apply();
    }

    /** Records that the feature under {@code key} finished now. */
    public static void putTimestamp(Context context, String key) {
        times(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /** True while the feature under {@code key} finished less than {@link #RECENT_MILLIS} ago. */
    public static boolean isRecent(Context context, String key) {
        long time = times(context).getLong(key, 0L);
        return time > 0 && System.currentTimeMillis() - time < RECENT_MILLIS;
    }
}
