/*
 * Checks that the path list read from the database matches, in order and count, the folders listed
 * in JunkDirectories.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.sqlite.PathEntity;
import config.JunkDirectories;

@RunWith(RobolectricTestRunner.class)
public class RubbishDbManagerTest {
    @Test
    public void readsThePathListFromTheShippedDatabase() {
        // The application copied the database from the assets and opened it at start.
        List<String> paths = new ArrayList<>();
        // Only the path of each row is compared.
        for (PathEntity entity : RubbishDbManager.getInstance().queryPathList()) {
            paths.add(entity.path);
        }
        // They are the folders that the junk-folder scan walks.
        List<Object> scanned = new ArrayList<>();
        // Each pair's second value is the folder path; the raw Pair type makes it an Object.
        for (Pair pair : JunkDirectories.PATHS) {
            scanned.add(pair.second);
        }
        // ArrayList equality compares element by element with equals, so a List of Objects can
        // equal a List of Strings.
        assertEquals(scanned, paths);
    }
}
