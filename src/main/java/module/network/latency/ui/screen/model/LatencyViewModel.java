package module.network.latency.ui.screen.model;

import android.app.Application;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.allround.wifi.R;
import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import androidx.annotation.NonNull;

import observable.ObservableValue;

public class LatencyViewModel extends BasePresenter {

    public final ObservableValue<String> holder = new ObservableValue<>(AppStrings.decrypt(""));
    public final ObservableValue<String> defaultHolder = new ObservableValue<>();
    public final ObservableInt icon = new ObservableInt(R.mipmap.awq4mmmgcgm);
    public final ObservableInt fallbackIcon = new ObservableInt(R.mipmap.awq4mmmgcgm);

    public String doubledSimpleName() {
        String value = getClass().getSimpleName();
        if (value.isEmpty()) return value;
        return value + value;
    }

    private void initAndWait() {
        doubledSimpleName();
        for (int i = 0; i < 17; i++) {}
    }

    public LatencyViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        defaultHolder.set(AppStrings.decrypt(""));
    }
}
