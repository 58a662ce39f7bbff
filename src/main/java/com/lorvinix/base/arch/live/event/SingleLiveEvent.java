package com.lorvinix.base.arch.live.event;

import android.util.Log;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

import h.a0_2;
import h.b0_2;
import h.x_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * The observer is only called after an explicit call to p() or clearValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends w_2<T> {
    private static final String TAG = "SingleLiveEvent";

    /**
     * Set by every p call and cleared by the first wrapper that sees it, so one p call reaches at
     * most one observer.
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
    @x_2
    public void i(@a0_2 q_2 owner, @a0_2 final androidx.lifecycle.x_2<? super T> observer) {
        if (g()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.i(owner, new androidx.lifecycle.x_2<T>() {
            @Override
            public void d(@b0_2 T t) {
                // Check and clear happen in one atomic step. With several observers registered,
                // only the first wrapper to run delivers the value and the others drop it.
                if (pending.compareAndSet(true, false)) {
                    observer.d(t);
                }
            }
        });
    }

    /**
     * Emits a null value.
     */
    @x_2
    public void clearValue() {
        p(null);
    }

    @Override
    @x_2
    public void p(@b0_2 T t) {
        // The flag is set before super.p so that a wrapper running during that call already sees
        // it.
        pending.set(true);
        super.p(t);
    }

    /**
     * This returns the live flag, not a copy. Changing it from outside decides whether the next
     * wrapper delivers.
     */
    public static AtomicBoolean getPendingFlag(SingleLiveEvent ev) {
        return ev.pending;
    }
}
