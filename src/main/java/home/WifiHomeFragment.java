package home;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import wifi.main.personal.feedback.page.PersonalViewModel;

import databinding.FragmentWifiHomeBinding;

import annotation.NonNullValue;

import config.LayoutConfig;

import app.core.AppStrings;

public class WifiHomeFragment extends BaseFragment<FragmentWifiHomeBinding, PersonalViewModel> {

    @Override
    @NonNullValue
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.awq4laktvs, 8);
    }

    @Override
    public void initView(@NonNullValue FragmentWifiHomeBinding binding) {
        super.initView(binding);

        getViewModel().title.j(AppStrings.decrypt("ity4ivy4qvy4"));
    }

}
