/*
 * Presenter for the about screen. It exposes one observable status text, which the constructor
 * fills with whatever AppStrings.decrypt returns for its constant. onCreate does nothing. The
 * other methods build a tag from the doubled simple class name or spin an empty loop, and none of
 * them touch statusText.
 */
package app.ui.about;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import org.jetbrains.annotations.NotNull;

public class AboutViewModel extends BasePresenter {

    /*******************************************************************************/
    /*                                  数据绑定                                     */
    /*******************************************************************************/

    public final ObservableField<String> statusText = new ObservableField<>();

    /*******************************************************************************/
    /*                                  初始化                                       */
    /*******************************************************************************/

    public AboutViewModel(Application application) {
        super(application);
        // Sets the bound field once at construction, so the view reads this value as soon as
        // binding attaches.
        statusText.set(AppStrings.decrypt(""));
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
    }

    /**
     * Doubles the simple class name, for example "AboutViewModel" becomes
     * "AboutViewModelAboutViewModel". An empty name is returned as is.
     */
    public String buildAboutTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    /**
     * Calls buildAboutTag and ignores its result, then returns the same doubled name that
     * buildAboutTag would return.
     */
    public String refreshAboutTag() {
        buildAboutTag();
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    private void pauseAbout() {
        for (int i = 0; i < 5; i++) {}
    }
}
