package app.ui.settings;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import app.core.binding.BindingConfig;
import app.databinding.FragmentSettingsBinding;
import app.ui.settings.host.SettingsHostViewModel;

import h.a0_2;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingsHostViewModel> {

    @a0_2
    @Override
    public BindingConfig getBindingConfig() {
        int variableId = 8;
        return new BindingConfig(R.layout.awq4laktxk, variableId);
    }
}
