package app.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc.AppManager;

/**
 * The application: sets up AppManager (process lifecycle, network receiver, toasts) and ARouter, and owns the
 * store of the application-scoped view models.
 */
public class MainApplication extends Application implements ViewModelStoreOwner {
    private static MainApplication instance;

    private final ViewModelStore viewModelStore = new ViewModelStore();

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppManager.INSTANCE.init(this);
        ARouter.init(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
