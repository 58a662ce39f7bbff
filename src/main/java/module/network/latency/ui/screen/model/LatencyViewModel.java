/*
 * Holds data-binding state for a latency screen: two text fields and two icon fields. Both icon
 * fields start on the same mipmap resource, and onCreate fills defaultHolder once the lifecycle
 * owner is created.
 */
package module.network.latency.ui.screen.model;

import android.app.Application;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.allround.wifi.R;
import com.frame.base.ui.BasePresenter;

import app.core.AppStrings;

import androidx.annotation.NonNull;

import androidx.databinding.ObservableField;

public class LatencyViewModel extends BasePresenter {

    public final ObservableField<String> holder = new ObservableField<>(AppStrings.decrypt(""));
    public final ObservableField<String> defaultHolder = new ObservableField<>();
    public final ObservableInt icon = new ObservableInt(R.mipmap.awq4mmmgcgm);
    public final ObservableInt fallbackIcon = new ObservableInt(R.mipmap.awq4mmmgcgm);

    /**
     * Returns the runtime class's simple name written twice, so a subclass gives its own name
     * doubled. An empty name is returned unchanged.
     */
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
