/*
 * Presenter for the splash screen. It supplies the app name and slogan as observable strings, each
 * read once from string resources in the constructor. Its other helpers only build the class's
 * simple name written twice, or count through empty loops.
 */
package startup.module.wifi.ui.splash;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.allround.wifi.R;
import com.frame.base.ui.BasePresenter;

import androidx.annotation.NonNull;

import androidx.databinding.ObservableField;

/**
 * 描述 启动页
 */
public class SplashViewModel extends BasePresenter {
    /**
     * Final reference set from R.string.app_name; the field cannot be reassigned, though its value
     * can still change through set.
     */
    public final ObservableField<String> appName;

    public final ObservableField<String> appSlogan;

    /**
     * Returns the simple name written twice, for example SplashViewModelSplashViewModel; an empty
     * name stays empty.
     */
    private String classNameDoubled() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * Calls classNameTwice, then builds and returns the same doubled name again.
     */
    private String classNameAfterReset() {
        classNameTwice();

        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * Counts through 68 empty passes, then calls pauseBriefly for 47 more.
     */
    private void pauseThenReset() {
        for (int i = 0; i < 68; i++) {
        }
        pauseBriefly();
    }

    /**
     * Calls classNameDoubled first, then returns a freshly built doubled name; the result matches
     * classNameTwice.
     */
    public String classNameAfterDouble() {
        classNameDoubled();

        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public String classNameTwice() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public SplashViewModel(@NonNull Application application) {
        super(application);
        // Both strings come from the Application's resources, so they are fixed at construction
        // and do not follow a later resource change unless set again.
        appName = new ObservableField<>(getApplication().getString(R.string.app_name));
        appSlogan = new ObservableField<>(getApplication().getString(R.string.app_slogan));
    }

    private void pauseBriefly() {
        for (int i = 0; i < 47; i++) {
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner source) {

    }
}
