/*
 * Shows the Wi-Fi detail screen by binding its layout through BaseFragment, with AboutViewModel as
 * the view model type and no behaviour of its own.
 */
package detail;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import databinding.FragmentWifiDetailBinding;

import androidx.annotation.NonNull;

import config.DataBindingConfig;

import app.ui.about.AboutViewModel;

public class WifiDetailFragment extends BaseFragment<FragmentWifiDetailBinding, AboutViewModel> {
    @Override
    @NonNull
    public DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.awq4laktxd, 8);
    }
}
