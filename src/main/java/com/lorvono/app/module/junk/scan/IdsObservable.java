/*
 * Adapts an id array to ObservableOnSubscribe, so Observable.create runs CleanManager.deleteByIds
 * on whichever scheduler the subscription uses. The emitter receives the list of deleted records,
 * or an error if the query or deletion throws.
 */
package com.lorvono.app.module.junk.scan;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class IdsObservable implements ObservableOnSubscribe {
    /**
     * Stored as given without copying, and must hold at least five entries, since deleteFilesByIds
     * reads indexes 0 to 4.
     */
    public final Integer[] ids;

    private String doubleSimpleNameAfterSync() {
        getDoubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String doubleSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void settle() {
        doubleSimpleName();
        for (int i = 0; i < 68; i++) {
        }
        getDoubledSimpleNameAfterSync();
        doubleSimpleNameAfterSync();
    }

    /**
     * Returns the simple class name twice, e.g. "IdsObservableIdsObservable"; an empty name comes
     * back empty.
     */
    public String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getDoubledSimpleNameAfterSync() {
        doubleSimpleNameAfterSync();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public IdsObservable(Integer[] ids) {
        this.ids = ids;
    }

    private void pauseBriefly() {
        for (int i = 0; i < 61; i++) {
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Deletes the files on the subscribing thread and emits their records once, then
        // completes.
        CleanManager.deleteByIds(ids, emitter);
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void coolDown() {
        for (int i = 0; i < 69; i++) {
        }
    }
}
