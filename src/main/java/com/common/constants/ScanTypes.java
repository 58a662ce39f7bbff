package com.common.constants;

/** The kinds of junk a scan looks for. */
public interface ScanTypes {
    /** Cache folders of the installed apps (Android/data/&lt;package&gt;/cache). */
    int TYPE_APP_CACHE = 2;
    /** Installation packages (.apk). */
    int TYPE_APK = 21;
    /** Log files (.log). */
    int TYPE_LOG = 22;
    /** Temporary files (.tmp, .temp). */
    int TYPE_TEMP = 23;
    /** Everything under the known junk folders ({@code config.JunkDirectories}). */
    int TYPE_JUNK_DIR = 24;

    int[] SCAN_TYPES = {TYPE_APP_CACHE, TYPE_APK, TYPE_LOG, TYPE_TEMP, TYPE_JUNK_DIR};
}
