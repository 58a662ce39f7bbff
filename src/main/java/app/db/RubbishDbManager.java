/*
 * Holds one process-wide handle to a SQLite database stored under the app's external "db" files
 * directory and reads path rows from it. initDatabase has to run first: on first use it copies the
 * bundled asset file into that directory, then opens it and records in the ready flag whether the
 * open succeeded. queryPathList and close both check that flag and the handle. Before a successful
 * init, a query returns null and close does nothing.
 */
package app.db;

import android.content.Context;

import app.core.util.AssetCopier;
import app.db.sqlite.PathEntity;
import app.db.sqlite.PathEntityMapper;
import app.db.sqlite.SqliteDatabase;

import java.io.File;
import java.util.List;

public class RubbishDbManager {

    private static final String DB_NAME = "rubbish.db";

    /**
     * volatile lets the double-checked locking in getInstance publish the fully built instance, so
     * other threads do not see a partly built one.
     */
    private static volatile RubbishDbManager instance;
    private SqliteDatabase db;
    private boolean ready = false;

    public static RubbishDbManager getInstance() {
        if (instance == null) {
            synchronized (RubbishDbManager.class) {
                if (instance == null) {
                    instance = new RubbishDbManager();
                }
            }
        }
        return instance;
    }

    public void initDatabase(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable. In that case
        // nothing is opened and ready stays false.
        File filesDir = context.getExternalFilesDir("db");
        if (filesDir == null) return;

        File dbFile = new File(filesDir.getAbsolutePath() + "/" + DB_NAME);
        // 首次使用时从 assets 复制数据库
        if (!dbFile.exists()) {
            AssetCopier.copyAssetFileToSDPath(context, DB_NAME, dbFile.getAbsolutePath());
        }

        db = new SqliteDatabase(dbFile.getAbsolutePath());
        // ready takes the result of open, so a failed open keeps every later query returning null.
        ready = db.open();
    }

    public void close() {
        if (ready && db != null) {
            db.close();
            // Clearing the flag makes a second close, or a query after close, do nothing.
            ready = false;
        }
    }

    public List<PathEntity> queryPathList() {
        // Returns null rather than an empty list when the database is not open, so callers must
        // check for null.
        if (!ready || db == null) return null;
        List rows = db.query("select * from pathquery", PathEntity.class);
        return new PathEntityMapper().convert(rows);
    }
}
