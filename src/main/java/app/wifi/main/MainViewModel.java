/*
 * Keeps the bottom-tab index for the main screen in an observable field that MainActivity sets to
 * 0 or 1 from its navigation listener. The constructor and onCreate each write a log entry at
 * error priority.
 */
package app.wifi.main;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import androidx.annotation.NonNull;

/**
 * Holds the selected bottom tab of the main screen.
 */
public class MainViewModel extends BasePresenter {

    private String getClassNameRepeat() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Holds null until the first navigation selection; final, so bindings always observe the same
     * field object.
     */
    public final ObservableField<Integer> tabSelection = new ObservableField<>();

    public MainViewModel(Application application) {
        super(application);
        // Log.e writes at error priority whenever a view model is constructed, not only when
        // something has failed.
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
    public void onCreate(@NonNull LifecycleOwner owner) {
        Log.e(AppStrings.decrypt(""), AppStrings.decrypt(""));
    }

    public void tidyUp() {
        getClassNameRepeat();
        for (int i = 0; i < 37; i++) { }
    }

}
