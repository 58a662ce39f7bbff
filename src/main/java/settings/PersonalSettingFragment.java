/*
 * Shows the personal settings screen. It binds SettingsBinding to a SettingsViewModel, turns the
 * immersion bar on with dark status-bar text, and sets the title bar's title once the binding
 * exists.
 */
package settings;

import com.allround.wifi.R;
import com.gyf.immersionbar.ImmersionBar;
import com.frame.base.ui.BaseFragment;

import config.DataBindingConfig;

import databinding.SettingsBinding;

import androidx.annotation.NonNull;

import app.ui.viewmodel.SettingsViewModel;

public class PersonalSettingFragment extends BaseFragment<SettingsBinding, SettingsViewModel> {
    @NonNull
    @org.jetbrains.annotations.NotNull
    @Override
    public DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.awq4laktvb, 8);
    }

    @Override
    public void initImmersionBar(@org.jetbrains.annotations.NotNull ImmersionBar immersionBar) {
        // super runs first, so the base setup is in place before the dark status-bar font is
        // applied on top of it.
        super.initImmersionBar(immersionBar);
        immersionBar.statusBarDarkFont(true);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onBindingCreated(@NonNull @org.jetbrains.annotations.NotNull SettingsBinding binding) {
        super.onBindingCreated(binding);
        binding.titleBar.setTitle(R.string.personal_setting);
    }
}
