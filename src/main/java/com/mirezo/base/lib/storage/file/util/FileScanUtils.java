/*
 * Walks the file tree with File.listFiles. walk goes through one folder, records each file whose
 * name fits the type, and carries the byte total through its recursion. getAppDataFile runs that
 * walk over each app's cache folder. deleteRecursively removes the children before their parent,
 * because a folder must be empty before it can be deleted.
 */
package com.mirezo.base.lib.storage.file.util;

import android.os.Environment;
import android.util.SparseArray;

import com.common.constants.ScanTypes;

import java.io.File;
import java.util.List;
import java.util.Locale;

import callback.ScanCallbacks;
import model.FileRecord;

/** Walks the storage folders for junk and deletes it. */
public class FileScanUtils {

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteFile(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so such a file goes
        // straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Adds to {@code out} the files under {@code dir} that are junk of {@code type} (for
     * {@link ScanTypes#TYPE_JUNK_DIR} every file) and returns {@code size} plus their size.
     *
     * @param recursive whether sub-folders are walked
     * @param maxDepth  how many levels of sub-folders are walked, 0 for all
     * @param size      the size counted so far
     */
    public static long getRubbishData(File dir, List<FileRecord> out, int type, long startTime,
                                      boolean recursive, int maxDepth, long size) {
        return walk(dir, out, type, startTime, recursive, maxDepth, 0, size);
    }

    private static long walk(File dir, List<FileRecord> out, int type, long startTime, boolean recursive,
                             int maxDepth, int depth, long size) {
        File[] children = dir.listFiles();
        // A missing or unreadable folder adds nothing, and the count so far comes back unchanged.
        if (children == null) {
            return size;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // With maxDepth 1, dir is at depth 0, so its sub-folders are walked at depth 1,
                // but their own sub-folders fail 1 < 1 and are skipped; maxDepth 0 walks every
                // level.
                if (recursive && (maxDepth == 0 || depth < maxDepth)) {
                    // The running total goes in and comes back, so one sum covers the whole tree.
                    size = walk(child, out, type, startTime, true, maxDepth, depth + 1, size);
                }
            } else if (isJunk(child.getName(), type)) {
                // Every record gets the scan's startTime rather than the file's own modification
                // time.
                out.add(new FileRecord(child.getAbsolutePath(), type, child.length(), startTime));
                size += child.length();
            }
        }
        return size;
    }

    private static boolean isJunk(String name, int type) {
        // Locale.ROOT keeps the match independent of the device language, for example of Turkish
        // casing rules for I.
        String lower = name.toLowerCase(Locale.ROOT);
        switch (type) {
            case ScanTypes.TYPE_APK:
                return lower.endsWith(".apk");
            case ScanTypes.TYPE_LOG:
                return lower.endsWith(".log");
            case ScanTypes.TYPE_TEMP:
                return lower.endsWith(".tmp") || lower.endsWith(".temp");
            // Every type other than apk, log and temp accepts any name.
            default:
                return true;
        }
    }

    /**
     * Adds to {@code out} the files in the cache folders of the apps on external storage
     * (Android/data/&lt;package&gt;/cache) and returns their size. The observers are the scan's, by type; they
     * hear the result from the caller.
     */
    public static long getAppDataFile(List<FileRecord> out, int type, long startTime, boolean recursive,
                                      SparseArray<List<ScanCallbacks.ScanObserver>> observers) {
        // Taken from the root of external storage; listFiles gives null when the folder is missing
        // or cannot be listed.
        File[] apps = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        long size = 0L;
        if (apps == null) {
            return size;
        }
        for (File app : apps) {
            File cache = new File(app, "cache");
            if (cache.isDirectory()) {
                // Cache folders have no depth limit, and their sub-folders are entered only when
                // recursive is true.
                size = getRubbishData(cache, out, type, startTime, recursive, 0, size);
            }
        }
        return size;
    }
}
