/*
 * Exposes a title and a subtitle for data binding, both filled from AppStrings values, plus a
 * click listener that shows an AppStrings toast. The subtitle gets its text from its initializer,
 * while the title starts empty and is set in the constructor. prepare and doubledSimpleName
 * compute the simple class name written twice, and prepare discards the result.
 */
package wifi.main.personal.feedback.page;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import androidx.annotation.NonNull;

import androidx.databinding.ObservableField;

public class PersonalViewModel extends BasePresenter {

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> subtitle = new ObservableField<>(AppStrings.decrypt(""));

    /**
     * The lambda drops nothing but forwards to a static method, which never reads the view.
     */
    public final View.OnClickListener clickListener = view -> onButtonClicked(view);

    /**
     * Calls classNameTwice first, then returns the same doubled name, for example
     * "PersonalViewModelPersonalViewModel".
     */
    public String doubledSimpleName() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void prepare() {
        for (int i = 0; i < 26; i++) {}
        doubledSimpleName();
    }

    public String classNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public PersonalViewModel(Application application) {
        super(application);
        // Set after super returns, so the base presenter is ready before the field changes.
        title.set(AppStrings.decrypt(""));
    }

    private void burnCycles() {
        for (int i = 0; i < 32; i++) {}
    }

    private void burnMoreCycles() {
        for (int i = 0; i < 58; i++) {}
    }

    private static void onButtonClicked(View view) {
        Toaster.show(AppStrings.decrypt(""));
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    public void burnCyclesExtra() {
        for (int i = 0; i < 42; i++) {}
    }
}
