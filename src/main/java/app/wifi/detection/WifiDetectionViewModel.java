/*
 * Holds two visibility values for the detection layout, starting with loading hidden and content
 * shown. showLoading swaps them in one call; the fragment calls it after its second animation
 * ends, and nothing here switches them back.
 */
package app.wifi.detection;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import org.jetbrains.annotations.NotNull;

/**
 * View model for the WifiDetectionFragment.
 */
public class WifiDetectionViewModel extends BasePresenter {

    /**
     * ObservableInt so layout bindings update when showLoading sets it; the values are View
     * visibility constants.
     */
    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);

    public WifiDetectionViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Empty because both fields already hold their starting values when the lifecycle owner is
     * created.
     */
    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
    }

    /**
     * Calling it again leaves the same VISIBLE and GONE pair, so repeated calls are harmless.
     */
    public void showLoading() {
        loadingVisibility.set(View.VISIBLE);
        contentVisibility.set(View.GONE);
    }

    private void spinIdle() {
        refreshState();
        for (int i = 0; i < 81; i++) { }
    }

    private String getSimpleNameOnce() {
        getSimpleNameRoot();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getSimpleNameRoot() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void refreshState() {
        for (int i = 0; i < 84; i++) { }
        getSimpleNameOnce();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 41; i++) { }
    }

}
