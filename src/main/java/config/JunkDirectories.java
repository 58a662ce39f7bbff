/*
 * The Pair entries are raw, so a reader gets first and second as Object and casts them to String;
 * each path begins with a slash.
 */
package config;

import android.util.Pair;

/** Folders whose whole content is junk: (name, path under external storage). */
public class JunkDirectories {
    public static final Pair[] PATHS = {
            new Pair<>("Thumbnails", "/DCIM/.thumbnails"),
            new Pair<>("Cache", "/.cache"),
            new Pair<>("Temporary files", "/temp"),
            new Pair<>("Logs", "/log"),
            new Pair<>("Download leftovers", "/Download/.temp"),
            new Pair<>("Crash reports", "/crash"),
    };
}
