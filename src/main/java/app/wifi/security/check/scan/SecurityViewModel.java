package app.wifi.security.check.scan;

import android.app.Application;
import android.view.View;

import androidx.databinding.d0_2;
import androidx.lifecycle.q_2;

import wifi.scan.WifiHelper;

import com.frame.base.ui.BasePresenter;

import contract.NotNullValue;

import observable.LiveValue;

public class SecurityViewModel extends BasePresenter {

    public d0_2 scanVisibility = new d0_2(View.VISIBLE);
    public d0_2 resultVisibility = new d0_2(View.GONE);
    public LiveValue<String> titleText = new LiveValue<>("");
    public d0_2 shareVisibility = new d0_2(View.GONE);
    public d0_2 retryVisibility = new d0_2(View.GONE);
    public d0_2 backVisibility = new d0_2(View.GONE);
    public d0_2 doneVisibility = new d0_2(View.GONE);
    public d0_2 adVisibility = new d0_2(View.GONE);
    public d0_2 cancelVisibility = new d0_2(View.GONE);

    public SecurityViewModel(@NotNullValue Application application) {
        super(application);
    }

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

    public void refreshAll() {
        for (int i = 0; i < 86; i++) {}
        refreshState();
        describeClass();
    }

    @Override
    public void o(@NotNullValue q_2 owner) {
        titleText.j(WifiHelper.getInstance(m()).getCurrentSsid());
    }

    public void showResultState() {
        scanVisibility.j(View.GONE);
        resultVisibility.j(View.VISIBLE);
    }
}
