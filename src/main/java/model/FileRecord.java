/*
 * A Room entity for the file_record table, one row per junk file found by a scan, with a generated
 * id and the file's path, type, size and scan time. Room builds rows with the empty constructor
 * and the setters; code that records a file uses the four-value constructor.
 */
package model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A junk file a scan found: where it is, its scan type, its size and the time of the scan that found it. */
@Entity(tableName = "file_record")
public class FileRecord {
    /**
     * With autoGenerate, an id of 0 is treated as unset on insert and the database assigns the
     * next one.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String path;
    private int type;
    private long size;
    private long time;

    /**
     * The constructor Room uses to create rows it reads back.
     */
    public FileRecord() {
    }

    /**
     * Ignored by Room, so it has only one constructor to choose; the id stays 0 until an insert
     * assigns one.
     */
    @Ignore
    public FileRecord(String path, int type, long size, long time) {
        this.path = path;
        this.type = type;
        this.size = size;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
