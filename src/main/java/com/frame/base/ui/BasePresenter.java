/*
 * Subclasses can be created by the default ViewModelProvider factory, which passes the Application
 * as the only constructor argument, and can be added as lifecycle observers, as BaseFragment does.
 */
package com.frame.base.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Base of the app's view models: reaches the application through getApplication() and, observing its
 * screen's lifecycle, gets that screen's lifecycle events through the DefaultLifecycleObserver hooks.
 */
public class BasePresenter extends AndroidViewModel implements DefaultLifecycleObserver {
    public BasePresenter(@NonNull Application application) {
        super(application);
    }
}
