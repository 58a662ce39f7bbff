/*
 * Binds the Wi-Fi home layout with a PersonalViewModel and sets that view model's title to a
 * decoded string once the base setup has run.
 */
package home;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import wifi.main.personal.feedback.page.PersonalViewModel;

import databinding.FragmentWifiHomeBinding;

import androidx.annotation.NonNull;

import config.DataBindingConfig;

import app.core.AppStrings;

public class WifiHomeFragment extends BaseFragment<FragmentWifiHomeBinding, PersonalViewModel> {

    @Override
    @NonNull
    public DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.awq4laktvs, 8);
    }

    @Override
    public void initView(@NonNull FragmentWifiHomeBinding binding) {
        super.initView(binding);

        // Done after super.initView so the base fragment's setup runs before the title field is
        // written.
        getViewModel().title.set(AppStrings.decrypt("ity4ivy4qvy4"));
    }

}
