/*
 * Publishes the running Application as a static instance that is set in onCreate, so getInstance
 * returns null before then. The Room database is built under this object's lock, so concurrent
 * first calls share one instance.
 */
package com.host.application.core.main;

import android.app.Application;

import androidx.room.Room;

/** The application as the modules reach it: the instance, and its database. */
public class AppContext extends Application {
    private static AppContext instance;
    private AppDatabase appDatabase;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Built on first use; the clean module also reads it on the main thread. */
    public synchronized AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI thread.
            appDatabase = Room.databaseBuilder(this, AppDatabase.class, "app.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return appDatabase;
    }
}
