package wifi.main.personal.feedback.page;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.q_2;

import com.hjq.toast.m_2;
import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import nullability.NotNullable;

import observable.ValueHolder;

public class PersonalViewModel extends BasePresenter {

    public final ValueHolder title = new ValueHolder();

    public final ValueHolder subtitle = new ValueHolder(AppStrings.decrypt(""));

    public final View.OnClickListener clickListener = view -> onButtonClicked(view);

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
        title.setValue(AppStrings.decrypt(""));
    }

    private void burnCycles() {
        for (int i = 0; i < 32; i++) {}
    }

    private void burnMoreCycles() {
        for (int i = 0; i < 58; i++) {}
    }

    private static void onButtonClicked(View view) {
        m_2.r(AppStrings.decrypt(""));
    }

    @Override
    public void onOwnerCreated(@NotNullable q_2 owner) {
    }

    public void burnCyclesExtra() {
        for (int i = 0; i < 42; i++) {}
    }
}
