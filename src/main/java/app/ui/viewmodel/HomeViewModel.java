/*
 * Presenter for the home screen. It exposes visibility flags for the progress, content, error,
 * empty, retry and footer areas, plus a subtitle. At creation, progress is visible and every other
 * area is gone. onCreate fills the subtitle with the current SSID from the WifiHelper singleton.
 * showContent is the only state change here: it hides progress and shows content. No method in
 * this class changes the error, empty, retry or footer flags, so they keep their initial GONE
 * value unless set from outside. The tag helpers return the simple class name doubled and change
 * nothing.
 */
package app.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import androidx.databinding.ObservableField;
import wifi.scan.WifiHelper;

import org.jetbrains.annotations.NotNull;

public class HomeViewModel extends BasePresenter {

    /*******************************************************************************/
    /*                                  可观察字段                                   */
    /*******************************************************************************/

    public ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Starts hidden, so the progress area shows alone until showContent runs.
     */
    public ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public ObservableInt retryVisibility = new ObservableInt(View.GONE);
    public ObservableInt footerVisibility = new ObservableInt(View.GONE);

    /*******************************************************************************/
    /*                               构造与初始化                                    */
    /*******************************************************************************/

    public HomeViewModel(@NotNull Application application) {
        super(application);
    }

    private void idleTick() {
        for (int i = 0; i < 7; i++) {}
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        // Uses the application context, so the helper holds no reference to an activity.
        WifiHelper wifiHelper = WifiHelper.getInstance(getApplication());
        String ssid = wifiHelper.getCurrentSsid();

        // Whatever getCurrentSsid returns is shown as is, with no check for empty or null.
        subtitle.set(ssid);
    }

    /*******************************************************************************/
    /*                                  状态切换                                     */
    /*******************************************************************************/

    /**
     * 切换到内容显示状态
     */
    public void showContent() {
        // Progress is hidden and content shown in the same call, so both areas are never visible
        // together through this path.
        progressVisibility.set(View.GONE);
        contentVisibility.set(View.VISIBLE);
    }

    /**
     * Returns the simple class name twice, for example "HomeViewModelHomeViewModel". An empty name
     * stays empty.
     */
    private String buildClassTag() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * Calls getClassTag and ignores its result, then computes the same doubled name again.
     */
    public String refreshClassTag() {
        getClassTag();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public String getClassTag() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }
}
