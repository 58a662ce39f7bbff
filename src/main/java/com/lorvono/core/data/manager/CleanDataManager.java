/*
 * Stores and reads, through PrefsHelper, the time each clean last ran, keyed by its CleanRouter
 * type string. Every getInstance call builds a new manager that holds only the application
 * context. Each CleanTimePreferences object reads that context from its outer manager.
 */
package com.lorvono.core.data.manager;

import android.content.Context;

import com.feature.clean.ui.router.CleanRouter;

import app.cosm.PrefsHelper;

/** What the clean features record: when each last ran. */
public class CleanDataManager {
    private final Context context;

    private CleanDataManager(Context context) {
        // Keeps the application context, so a manager built from an activity does not keep that
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public static CleanDataManager getInstance(Context context) {
        return new CleanDataManager(context);
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return new CleanTimePreferences();
    }

    /** A clean counts as at its best while it ran recently (PrefsHelper.isRecent). */
    public class CleanTimePreferences {
        /** Records that the clean of {@code cleanType} (a CleanRouter type) ran now. */
        public void recordClean(String cleanType) {
            PrefsHelper.putTimestamp(context, cleanType);
        }

        public boolean isBestRubbish() {
            return PrefsHelper.isRecent(context, CleanRouter.TYPE_RUBBISH);
        }

        public boolean isBestBattery() {
            return PrefsHelper.isRecent(context, CleanRouter.TYPE_BATTERY);
        }

        public boolean isBestCpu() {
            return PrefsHelper.isRecent(context, CleanRouter.TYPE_CPU_COOL);
        }

        /**
         * The memory check reads the time of the speed clean.
         */
        public boolean isBestMemory() {
            return PrefsHelper.isRecent(context, CleanRouter.TYPE_SPEED);
        }
    }
}
