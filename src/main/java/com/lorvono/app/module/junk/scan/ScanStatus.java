/*
 * Mutable status record for one junk scan type: the type, its current ScanState and whether it has
 * been scanned before. Each field is volatile, so a write on one thread is visible to reads on
 * another, but a pair of get and set calls is not atomic. toString prints all three fields for
 * logging.
 */
package com.lorvono.app.module.junk.scan;

/**
 * 针对每种类型状态
 */
public class ScanStatus {
    /**
     * 垃圾清理文件类型
     */
    private volatile int scanFileType;
    /**
     * 当前状态
     */
    private volatile ScanState status;

    /**
     * 是否已扫描过
     */

    private volatile boolean hasScannedOnce;

    private String buildDoubledName() {
        getDoubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void warmUpStatus() {
        for (int i = 0; i < 17; i++) {
        }
        buildDoubledName();
    }

    /**
     * Returns the simple class name twice, e.g. "ScanStatusScanStatus".
     */
    public String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    /**
     * Every new status starts with hasScannedOnce false, whatever state is passed in.
     */
    public ScanStatus(int scanFileType, ScanState scanState) {
        this.scanFileType = scanFileType;
        this.status = scanState;
        this.hasScannedOnce = false;

    }

    public int getScanFileType() {
        return scanFileType;
    }

    public ScanState getStatus() {
        return status;
    }

    public boolean isHasScannedOnce() {
        return hasScannedOnce;
    }

    public void setHasScannedOnce(boolean hasScannedOnce) {
        this.hasScannedOnce = hasScannedOnce;
    }

    public void setScanFileType(int scanFileType) {
        this.scanFileType = scanFileType;
    }

    /**
     * Accepts null, which getStatus then returns and toString prints as "null".
     */
    public void setStatus(ScanState status) {
        this.status = status;
    }

    public void idleWait() {
        for (int i = 0; i < 23; i++) {
        }
    }

    /**
     * E.g. "ScanStatus{scanFileType=21, status=waiting, hasScannedOnce=false}".
     */
    @Override
    public String toString() {
        return "ScanStatus{" +
                "scanFileType=" + scanFileType +
                ", status=" + status +
                ", hasScannedOnce=" + hasScannedOnce +
                '}';
    }


}
