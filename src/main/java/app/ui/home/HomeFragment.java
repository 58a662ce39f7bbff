/*
 * Shows the home layout through the base fragment, typed to LatencyViewModel, and binds the view
 * model to binding variable id 8.
 */
package app.ui.home;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import config.DataBindingConfig;
import app.databinding.FragmentHomeBinding;
import module.network.latency.ui.screen.model.LatencyViewModel;

import androidx.annotation.NonNull;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, LatencyViewModel> {


    @NonNull
    @Override
    public DataBindingConfig getBindingConfig() {
        int variableId = 8;
        return new DataBindingConfig(R.layout.awq4laktva, variableId);
    }
}
