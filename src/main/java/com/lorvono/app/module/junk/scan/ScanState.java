/*
 * The three stages a per-type scan can be in, held by ScanStatus. They are declared in the order
 * waiting, scanning, done, which is also their ordinal order.
 */
package com.lorvono.app.module.junk.scan;

public enum ScanState {
    waiting,
    scanning,
    done;

    private void settleState() {
        idleWait();
        for (int i = 0; i < 21; i++) {
        }
    }

    private void finishState() {
        for (int i = 0; i < 31; i++) {
        }
        idleWait();
    }

    public String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    private void idleWait() {
        for (int i = 0; i < 70; i++) {
        }
    }


}
