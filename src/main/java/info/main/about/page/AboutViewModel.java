/*
 * Holds the About screen's display texts and click handlers for data binding. Each ObservableField
 * is filled once at construction from string resources, and the version text formats app_version
 * with an AppStrings value. The privacy and terms listeners navigate through ARouter to a path
 * from AppStrings, passing the page title and its HTML resource text as string extras. The update
 * listener only shows a toast. A set of helper methods each compute the simple class name written
 * twice and call one another in a chain.
 */
package info.main.about.page;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allround.wifi.R;
import com.hjq.toast.Toaster;
import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import androidx.annotation.NonNull;

public class AboutViewModel extends BasePresenter {

    /**
     * Field initializers run after super(application) returns, so getApplication() is already
     * usable here.
     */
    public final ObservableField<String> appNameText = new ObservableField<>(getApplication().getString(R.string.app_name));

    /**
     * The app_version format string is filled with an AppStrings value as its single argument.
     */
    public final ObservableField<String> versionText =
            new ObservableField<>(getApplication().getString(R.string.app_version, AppStrings.decrypt("")));

    public final ObservableField<String> privacyText =
            new ObservableField<>(getApplication().getString(R.string.personal_privacy_policy));

    public final ObservableField<String> termsText =
            new ObservableField<>(getApplication().getString(R.string.personal_term_of_use));

    public final ObservableField<String> shareText =
            new ObservableField<>(getApplication().getString(R.string.about_share));

    public final ObservableField<String> updateText =
            new ObservableField<>(getApplication().getString(R.string.about_update));

    /**
     * Method references bind to this instance, so the layout can set these listeners directly.
     */
    public final View.OnClickListener privacyClickListener = this::onPrivacyClicked;

    public final View.OnClickListener termsClickListener = this::onTermsClicked;

    public final View.OnClickListener updateClickListener = this::onUpdateClicked;

    /**
     * Calls aboutSimpleNameBase first, then returns the simple name doubled, for example
     * "AboutViewModel" becomes "AboutViewModelAboutViewModel"; an empty simple name is returned
     * unchanged.
     */
    private String aboutSimpleName() {
        aboutSimpleNameBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void spinRepeatedly() {
        spinAndDescribe();
        for (int i = 0; i < 83; i++) {}
    }

    /**
     * Runs the chain aboutClassName, aboutSimpleName, aboutSimpleNameBase before computing its own
     * result; every link returns the same doubled name.
     */
    public String aboutClassNameTwice() {
        aboutClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String aboutClassName() {
        aboutSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String aboutSimpleNameBase() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinAndDescribe() {
        for (int i = 0; i < 61; i++) {}
        aboutSimpleName();
    }

    public AboutViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The clicked view is ignored; each click handler forwards to a no-argument action.
     */
    private void onPrivacyClicked(View v) {
        openPrivacyPolicy();
    }

    private void onTermsClicked(View v) {
        openTermsOfUse();
    }

    private void spinNinetyFiveTimes() {
        for (int i = 0; i < 95; i++) {}
    }

    private void onUpdateClicked(View v) {
        showUpdateTip();
    }

    /**
     * Any exception from resource lookup or navigation is printed and swallowed, so a failed open
     * leaves the About screen as it was.
     */
    private void openPrivacyPolicy() {
        try {
            openWebPage(AppStrings.decrypt(""),
                    getApplication().getString(R.string.personal_privacy_policy),
                    getApplication().getString(R.string.privacy_policy_html));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The content and title travel as two string extras under AppStrings keys; navigation() is
     * called without a context.
     */
    private void openWebPage(String path, String title, String content) {
        ARouter.getInstance()
                .build(path)
                .withString(AppStrings.decrypt(""), content)
                .withString(AppStrings.decrypt(""), title)
                .navigation();
    }

    private void showUpdateTip() {
        // Shows the update_tip text as a toast; no update check runs.
        Toaster.show(R.string.update_tip);
    }

    private void openTermsOfUse() {
        try {
            openWebPage(AppStrings.decrypt(""),
                    getApplication().getString(R.string.personal_term_of_use),
                    getApplication().getString(R.string.term_of_use_html));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void spinThirtyOneTimes() {
        for (int i = 0; i < 31; i++) {}
    }

    /**
     * Left empty because the screen needs no setup when the owner is created.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }
}
