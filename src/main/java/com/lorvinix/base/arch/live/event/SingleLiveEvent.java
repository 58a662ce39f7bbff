/*
 * A MutableLiveData that delivers each value at most once. setValue raises an atomic pending flag,
 * and every observer passed to observe is wrapped so that it forwards a change only after
 * atomically clearing that flag. With several observers, only the first one dispatched for a value
 * receives it. A value set while no observer is active stays pending until the first observer
 * becomes active.
 */
package com.lorvinix.base.arch.live.event;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * The observer is only called after an explicit call to p() or clearValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";

    /**
     * True from a setValue until the first wrapped observer consumes it; all wrappers share it.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @SuppressWarnings({"UnnecessaryLocalVariable", "DuplicateExpressions"})
    private String getSelfNameTwice() {
        String twiceName = getDoubledName();
        String selfName = this.getClass().getSimpleName();
        if (selfName.isEmpty()) {
            return selfName;
        }
        return selfName + selfName;
    }

    public String getDoubledName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private void spinWait() {
        int i = 0;
        while (i < 80) {
            i++;
        }
    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // Example: setValue(x) makes the flag true; the first wrapper to run swaps it to
                // false and forwards x, and any later wrapper finds false and drops x.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * Emits a null value.
     */
    @MainThread
    public void clearValue() {
        setValue(null);
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Raised before super.setValue because LiveData dispatches to active observers
        // synchronously; raising it afterwards would make them see false and drop the value.
        pending.set(true);
        super.setValue(t);
    }

    public static AtomicBoolean getPendingFlag(SingleLiveEvent ev) {
        return ev.pending;
    }
}
