/*
 * Room queries over the file_record table that select and delete records by scan type, path or
 * scan time.
 */
package com.host.application.core.main;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.FileRecord;

@Dao
public interface FileRecordDao {
    /** The records of the five scan types given. */
    @Query("SELECT * FROM file_record WHERE type IN (:type1, :type2, :type3, :type4, :type5)")
    List<FileRecord> queryRecords(Integer type1, Integer type2, Integer type3, Integer type4, Integer type5);

    @Query("SELECT * FROM file_record WHERE path = :path")
    List<FileRecord> queryByPath(String path);

    @Query("SELECT * FROM file_record WHERE type = :type")
    List<FileRecord> queryByType(int type);

    /** Drops the records of {@code type} from scans before {@code time}. */
    @Query("DELETE FROM file_record WHERE type = :type AND time < :time")
    void deleteBefore(int type, long time);

    @Insert
    void insertRecords(List<FileRecord> records);

    /**
     * Rows are matched by the entity's primary key.
     */
    @Delete
    void deleteRecords(List<FileRecord> records);
}
