package wifi.main.personal.feedback.page;

import android.app.Application;

import androidx.lifecycle.q_2;

import com.frame.base.ui.BasePresenter;

import nullability.NotNullable;

public class FeedbackViewModel extends BasePresenter {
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

    public FeedbackViewModel(@NotNullable Application application) {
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
    public void onOwnerCreated(@NotNullable q_2 owner) {
    }
}
