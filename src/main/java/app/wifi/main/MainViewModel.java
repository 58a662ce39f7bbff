package app.wifi.main;

import android.app.Application;
import android.util.Log;

import androidx.databinding.b0_2;
import androidx.lifecycle.q_2;

import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import contract.NotNull;

/**
 * Holds the selected bottom tab of the main screen.
 */
public class MainViewModel extends BasePresenter {

    private String getClassNameRepeat() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final b0_2<Integer> tabSelection = new b0_2<>();

    public MainViewModel(Application application) {
        super(application);
        Log.e(AppStrings.decrypt(""), AppStrings.decrypt(""));
    }

    public void spinLong2() {
        for (int i = 0; i < 95; i++) { }
    }

    public void spinShort2() {
        for (int i = 0; i < 27; i++) { }
    }

    public void spinMid() {
        for (int i = 0; i < 35; i++) { }
        getClassNameRepeat();
    }

    @Override
    public void o(@NotNull q_2 owner) {
        Log.e(AppStrings.decrypt(""), AppStrings.decrypt(""));
    }

    public void tidyUp() {
        getClassNameRepeat();
        for (int i = 0; i < 37; i++) { }
    }

}
