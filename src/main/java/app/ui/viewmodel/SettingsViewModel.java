/*
 * Presenter for the settings screen. It exposes the feedback and about titles, read from string
 * resources, and two click listeners. Each listener navigates with ARouter to a route path that
 * AppStrings.decrypt returns. navigateWithParams adds two string extras before navigating, but
 * neither click handler uses it. onCreate does nothing. The tag helpers return the simple class
 * name doubled, and the idle methods spin empty loops, leaving no state changed.
 */
package app.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allround.wifi.R;
import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import org.jetbrains.annotations.NotNull;

public class SettingsViewModel extends BasePresenter {

    /*******************************************************************************/
    /*                                  可观察字段                                   */
    /*******************************************************************************/

    // 意见反馈标题
    public final ObservableField<String> feedbackTitle = new ObservableField<>(getApplication().getString(R.string.personal_feedback));
    // 关于标题
    public final ObservableField<String> aboutTitle = new ObservableField<>(getApplication().getString(R.string.personal_about));

    /*******************************************************************************/
    /*                               构造方法                                       */
    /*******************************************************************************/

    public SettingsViewModel(@NotNull Application application) {
        // The title fields call getApplication in their initializers. Java runs instance
        // initializers right after this super call returns, so the application passed here is
        // already available to them.
        super(application);
    }

    /*******************************************************************************/
    /*                                  点击事件                                     */
    /*******************************************************************************/

    public final View.OnClickListener feedbackClick = v -> onFeedbackClick(v);

    /**
     * These final lambdas let the layout bind the fields as listeners. Each one forwards to a
     * private handler and ignores the clicked view.
     */
    public final View.OnClickListener aboutClick = v -> onAboutClick(v);

    /**
     * The route path is produced by AppStrings.decrypt at click time, not stored in a field.
     */
    private void onFeedbackClick(View view) {
        navigateTo(AppStrings.decrypt(""));
    }

    private void onAboutClick(View view) {
        navigateTo(AppStrings.decrypt(""));
    }

    /*******************************************************************************/
    /*                                  路由跳转                                     */
    /*******************************************************************************/

    /**
     * 使用ARouter跳转页面
     *
     * @param path ARouter路由路径
     */
    private void navigateTo(String path) {
        // Calls navigation() without a context or callback, so ARouter uses its own defaults to
        // start the target and reports nothing back here.
        ARouter.getInstance()
                .build(path)
                .navigation();
    }

    /**
     * 跳转并传递参数
     *
     * @param path   ARouter路由路径
     * @param key1   第二个附加参数
     * @param value1 第一个附加参数
     */
    private void navigateWithParams(String path, String key1, String value1) {
        // Despite the parameter names, value1 is stored under the first decrypted key and key1
        // under the second, so both arrive at the target as string values.
        ARouter.getInstance()
                .build(path)
                .withString(AppStrings.decrypt(""), value1)
                .withString(AppStrings.decrypt(""), key1)
                .navigation();
    }

    /*******************************************************************************/
    /*                                 状态处理                                      */
    /*******************************************************************************/

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        // 页面创建完成
    }

    /**
     * Calls getFeedbackTag and discards the result, then returns the doubled name, for example
     * "SettingsViewModelSettingsViewModel".
     */
    private String buildSettingsTag() {
        getFeedbackTag();
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    public String getPageTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    /**
     * Computes the page tag, ignores it, and spins 100 empty iterations. No fields change.
     */
    public void refreshPageTags() {
        getPageTag();
        for (int i = 0; i < 100; i++) {}
    }

    public String getFeedbackTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    /**
     * Runs idleBriefly's loop, then 38 more empty iterations, then computes and discards the
     * feedback tag. Nothing on the page is reloaded.
     */
    public void reloadPage() {
        idleBriefly();
        for (int i = 0; i < 38; i++) {}
        getFeedbackTag();
    }

    /**
     * Like the other tag getters, returns the doubled simple class name, or an empty string for an
     * empty name.
     */
    public String getAboutTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    private void idleBriefly() {
        for (int i = 0; i < 39; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 40; i++) {}
    }
}
