/*
 * Holds the observable state that the security check layout binds to: visibility flags for the
 * scan, result, share and other controls, plus a title string. onCreate fills the title with the
 * current SSID from WifiHelper, and showResultState swaps the scan area for the result area; other
 * flags are set directly by callers such as ScanFragment.
 */
package app.wifi.security.check.scan;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import wifi.scan.WifiHelper;

import com.frame.base.ui.BasePresenter;

import androidx.annotation.NonNull;

import androidx.databinding.ObservableField;

public class SecurityViewModel extends BasePresenter {

    /**
     * Scan starts visible and result gone; showResultState flips both, and no method here flips
     * them back.
     */
    public ObservableInt scanVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt resultVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableInt shareVisibility = new ObservableInt(View.GONE);
    public ObservableInt retryVisibility = new ObservableInt(View.GONE);
    public ObservableInt backVisibility = new ObservableInt(View.GONE);
    public ObservableInt doneVisibility = new ObservableInt(View.GONE);
    public ObservableInt adVisibility = new ObservableInt(View.GONE);
    public ObservableInt cancelVisibility = new ObservableInt(View.GONE);

    public SecurityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the simple class name joined to itself, or an empty string for an empty name;
     * classTag and describeClass compute the same value.
     */
    private String classLabel() {
        describeClass();
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    private String classTag() {
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String describeClass() {
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    private void refreshState() {
        for (int i = 0; i < 49; i++) {}
        describeClass();
    }

    /**
     * The loops have empty bodies and the describeClass results are dropped, so this changes no
     * state.
     */
    public void refreshAll() {
        for (int i = 0; i < 86; i++) {}
        refreshState();
        describeClass();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        titleText.set(WifiHelper.getInstance(getApplication()).getCurrentSsid());
    }

    /**
     * Leaves every other flag, including shareVisibility, as it was.
     */
    public void showResultState() {
        scanVisibility.set(View.GONE);
        resultVisibility.set(View.VISIBLE);
    }
}
