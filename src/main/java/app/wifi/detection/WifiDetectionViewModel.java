package app.wifi.detection;

import android.app.Application;

import androidx.databinding.d0_2;
import androidx.lifecycle.q_2;

import com.frame.base.ui.BasePresenter;

import contract.NotNull;

/**
 * View model for the WifiDetectionFragment.
 */
public class WifiDetectionViewModel extends BasePresenter {

    public d0_2 loadingVisibility = new d0_2(8);
    public d0_2 contentVisibility = new d0_2(0);

    public WifiDetectionViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void o(@NotNull q_2 owner) {
    }

    public void showLoading() {
        loadingVisibility.j(0);
        contentVisibility.j(8);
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
