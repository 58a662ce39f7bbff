/*
 * Room generates the implementation; fileRecordDao is the only way in to the file_record table.
 */
package com.host.application.core.main;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import model.FileRecord;

/** The app's database: the junk files the scans found. */
@Database(entities = {FileRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract FileRecordDao fileRecordDao();
}
