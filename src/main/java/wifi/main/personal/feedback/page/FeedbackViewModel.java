/*
 * Backs the feedback screen as its view-model type but holds no state, and its onCreate does
 * nothing. Its public feedbackClassName calls the private feedbackSimpleName, then returns the
 * simple class name written twice.
 */
package wifi.main.personal.feedback.page;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import androidx.annotation.NonNull;

public class FeedbackViewModel extends BasePresenter {
    /**
     * "FeedbackViewModel" yields "FeedbackViewModelFeedbackViewModel"; an empty simple name is
     * returned as is.
     */
    private String feedbackSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String feedbackClassName() {
        feedbackSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    private void spinNineTimes() {
        for (int i = 0; i < 9; i++) {}
    }

    private void spinFourteenTimes() {
        for (int i = 0; i < 14; i++) {}
    }

    public void spinSevenTimes() {
        for (int i = 0; i < 7; i++) {}
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }
}
