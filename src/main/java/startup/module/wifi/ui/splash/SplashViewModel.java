package startup.module.wifi.ui.splash;

import android.app.Application;

import androidx.lifecycle.q_2;

import com.allround.wifi.R;
import com.frame.base.ui.BasePresenter;

import markers.NeverNull;

import observable.ObservableText;

/**
 * 描述 启动页
 */
public class SplashViewModel extends BasePresenter {
    public final ObservableText appName;

    public final ObservableText appSlogan;

    private String classNameDoubled() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    private String classNameAfterReset() {
        classNameTwice();

        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    private void pauseThenReset() {
        for (int i = 0; i < 68; i++) {
        }
        pauseBriefly();
    }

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

    public SplashViewModel(@NeverNull Application application) {
        super(application);
        appName = new ObservableText(getAppContext().getString(R.string.app_name));
        appSlogan = new ObservableText(getAppContext().getString(R.string.app_slogan));
    }

    private void pauseBriefly() {
        for (int i = 0; i < 47; i++) {
        }
    }

    @Override
    public void onLifecycleEvent(@NeverNull q_2 source) {

    }
}
