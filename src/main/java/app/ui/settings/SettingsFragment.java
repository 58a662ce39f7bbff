/*
 * Shows the settings layout through the base fragment, typed to SettingsHostViewModel, and binds
 * that view model under variable id 8.
 */
package app.ui.settings;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import config.DataBindingConfig;
import app.databinding.FragmentSettingsBinding;
import app.ui.settings.host.SettingsHostViewModel;

import androidx.annotation.NonNull;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingsHostViewModel> {

    @NonNull
    @Override
    public DataBindingConfig getBindingConfig() {
        int variableId = 8;
        return new DataBindingConfig(R.layout.awq4laktxk, variableId);
    }
}
