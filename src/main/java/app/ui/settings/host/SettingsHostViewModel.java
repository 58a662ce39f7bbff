package app.ui.settings.host;

import android.app.Application;

import androidx.annotation.NonNull;

import com.frame.base.ui.BasePresenter;

/** The view model of the settings host page (SettingsFragment); it binds no data. */
public class SettingsHostViewModel extends BasePresenter {
    public SettingsHostViewModel(@NonNull Application application) {
        super(application);
    }
}
