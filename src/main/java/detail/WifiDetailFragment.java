package detail;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import databinding.FragmentWifiDetailBinding;

import annotation.NonNullValue;

import config.LayoutConfig;

import app.ui.about.AboutViewModel;

public class WifiDetailFragment extends BaseFragment<FragmentWifiDetailBinding, AboutViewModel> {
    @Override
    @NonNullValue
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.awq4laktxd, 8);
    }
}
