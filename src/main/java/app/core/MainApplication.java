package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.host.application.core.main.AppContext;
import com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc.AppManager;

import app.db.RubbishDbManager;

/**
 * The application: sets up AppManager (process lifecycle, network receiver, toasts), ARouter and the junk path
 * database, and owns the store of the application-scoped view models.
 */
public class MainApplication extends AppContext implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public static MainApplication getInstance() {
        return (MainApplication) AppContext.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.INSTANCE.init(this);
        ARouter.init(this);
        RubbishDbManager.getInstance().initDatabase(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
