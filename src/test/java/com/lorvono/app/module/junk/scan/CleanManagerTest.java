/*
 * Tests the junk scanner CleanManager against files written to Robolectric's external storage. The
 * first test plants one file for each junk type plus a music file, starts the shared instance's
 * scan and registers one observer for every type. It waits for each list, then deletes the APK
 * result and checks that a later observer gets the remaining list while unrelated files survive.
 * The second test hammers the finished count from four threads. make and await are public so other
 * test classes reuse them.
 */
package com.lorvono.app.module.junk.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.common.constants.ScanTypes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callback.ScanCallbacks;
import model.FileRecord;

@RunWith(RobolectricTestRunner.class)
public class CleanManagerTest {
    /** What one observer heard: the last list and size of each type. */
    static class Heard implements ScanCallbacks.ScanObserver {
        /**
         * Concurrent maps, because a result may be written on another thread while await polls
         * them from the test thread. Each put replaces that type's previous result.
         */
        final Map<Integer, List<FileRecord>> files = new ConcurrentHashMap<>();
        final Map<Integer, Long> sizes = new ConcurrentHashMap<>();

        @Override
        public void onScanResult(int type, List<FileRecord> list, long totalSize) {
            // The size is stored before the list because await watches files. Once a type's list
            // is visible, its size is already there to assert.
            sizes.put(type, totalSize);
            files.put(type, list);
        }

        @Override
        public void onScanFinished() {
        }
    }

    public static File make(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates parent folders such as Android/data/com.example/cache. The result is ignored
        // because opening the stream fails anyway if they could not be made.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero: only the length matters, and it becomes the size the scan
            // reports.
            out.write(new byte[bytes]);
        }
        return file;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s). Each round drains the main looper so
        // results posted there are delivered. The final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void scanFindsJunkByTypeAndDeleteFilesReportsWhatRemains() throws Exception {
        File apk = make("Download/old.apk", 300);
        make("notes.log", 20);
        make("work/draft.tmp", 40);
        make("DCIM/.thumbnails/a.jpg", 50);
        make("Android/data/com.example/cache/c.bin", 60);
        File keep = make("Music/song.mp3", 70);

        CleanManager manager = CleanManager.getInstance();
        // Observers are registered after the scan starts. The checks hold even if a type has
        // already finished, because a stored result is handed again on registration, as the late
        // observer below relies on.
        manager.startScan();
        Heard heard = new Heard();
        // One observer serves every type. Heard keys its maps by type, so files reaches
        // SCAN_TYPES.length entries once each type has reported.
        for (int type : ScanTypes.SCAN_TYPES) {
            manager.registerObserver(type, heard);
        }
        await(() -> heard.files.size() == ScanTypes.SCAN_TYPES.length);
        // Each type found exactly one planted file, so its size equals that file's byte count: 300
        // for old.apk, 20 for notes.log, 40, 50 and 60 for the rest. song.mp3's 70 bytes appear in
        // no total.
        assertEquals(300L, (long) heard.sizes.get(ScanTypes.TYPE_APK));
        assertEquals(apk.getAbsolutePath(), heard.files.get(ScanTypes.TYPE_APK).get(0).getPath());
        assertEquals(20L, (long) heard.sizes.get(ScanTypes.TYPE_LOG));
        assertEquals(40L, (long) heard.sizes.get(ScanTypes.TYPE_TEMP));
        assertEquals(50L, (long) heard.sizes.get(ScanTypes.TYPE_JUNK_DIR));
        assertEquals(60L, (long) heard.sizes.get(ScanTypes.TYPE_APP_CACHE));

        // A late observer hears the stored result again, then the list that remains after a delete.
        Heard late = new Heard();
        manager.registerObserver(ScanTypes.TYPE_APK, late);
        await(() -> late.files.containsKey(ScanTypes.TYPE_APK));
        // remove rather than get, so the next await waits for a new delivery after the delete
        // instead of passing at once on the stored list.
        List<FileRecord> found = late.files.remove(ScanTypes.TYPE_APK);
        assertEquals(1, found.size());
        manager.deleteFiles(found, ScanTypes.TYPE_APK);
        await(() -> late.files.containsKey(ScanTypes.TYPE_APK));
        assertTrue(late.files.get(ScanTypes.TYPE_APK).isEmpty());
        // Only the deleted APK leaves the disk; the music file, in no junk type, stays.
        assertFalse(apk.exists());
        assertTrue(keep.exists());
    }

    @Test
    public void typesFinishingTogetherOnSeveralThreadsAreAllCounted() throws Exception {
        // A fresh instance, not the singleton, so its count is not touched by any scan.
        CleanManager manager = new CleanManager();
        Thread[] scans = new Thread[4];
        for (int i = 0; i < scans.length; i++) {
            scans[i] = new Thread(() -> {
                for (int n = 0; n < 100_000; n++) {
                    // Four threads each make 100,000 calls. The total of 400,000 holds only if no
                    // increment from one thread overwrites another's.
                    CleanManager.incrementFinishedCount(manager);
                }
            });
            scans[i].start();
        }
        for (Thread scan : scans) {
            scan.join();
        }
        assertEquals(400_000, CleanManager.getFinishedCount(manager));
    }
}
