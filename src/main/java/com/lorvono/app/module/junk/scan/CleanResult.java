/*
 * Carries one scan type's outcome: a private copy of the file records, the total size and an
 * optional ScanStatus. operation tells a query result apart from a deletion result, and
 * copyForDelete builds the deletion form from a query result.
 */
package com.lorvono.app.module.junk.scan;

import java.util.ArrayList;
import java.util.List;

public class CleanResult {
    public int type;
    public List<model.FileRecord> files;
    public long totalSize;
    public ScanStatus scanStatus;
    /**
     * Defaults to query; only copyForDelete switches it to delete.
     */
    public Operation operation = Operation.query;
    public enum Operation {
        query,  // 查询的结果
        delete   // 删除的结果
    }
    /**
     * Returns the simple class name twice, e.g. "CleanResultCleanResult".
     */
    private String buildDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void warmUpResult() {
        for (int i = 0; i < 80; i++) {
        }
        buildDoubledName();
    }

    public String getDoubledSimpleName() {
        buildDoubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void settleResult() {
        warmUpResult();
        for (int i = 0; i < 15; i++) {
        }
    }

    /**
     * A non-null list is copied into a new ArrayList, so later changes to the caller's list do not
     * reach this result. Passing null leaves files null.
     */
    public CleanResult(int type, List<model.FileRecord> files, ScanStatus scanStatus) {
        this.type = type;
        if (files != null) {
            this.files = new ArrayList<>();
            this.files.addAll(files);
        }
        this.scanStatus = scanStatus;
    }

    // 从一个查询结果复制并填充新的文件列表
    public static CleanResult copyForDelete(CleanResult original, List<model.FileRecord> deletedFiles) {
        // Keeps the original's type and status, but totalSize is not carried over and stays 0.
        CleanResult copy = new CleanResult(original.type, deletedFiles, original.scanStatus);
        copy.operation = Operation.delete;
        return copy;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
