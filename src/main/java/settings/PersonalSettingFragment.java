package settings;

import com.allround.wifi.R;
import com.gyf.immersionbar.i_2;
import com.frame.base.ui.BaseFragment;

import config.BindingConfig;

import databinding.SettingsBinding;

import h.a0_2;

import app.ui.viewmodel.SettingsViewModel;

public class PersonalSettingFragment extends BaseFragment<SettingsBinding, SettingsViewModel> {
    @a0_2
    @l6.d_2
    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.awq4laktvb, 8);
    }

    @Override
    public void initImmersionBar(@l6.d_2 i_2 immersionBar) {
        super.initImmersionBar(immersionBar);
        immersionBar.C2(true);
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void onBindingCreated(@a0_2 @l6.d_2 SettingsBinding binding) {
        super.onBindingCreated(binding);
        binding.titleBar.setTitle(R.string.personal_setting);
    }
}
