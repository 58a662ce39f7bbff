package app.ui.home;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import app.core.binding.BindingConfig;
import app.databinding.FragmentHomeBinding;
import module.network.latency.ui.screen.model.LatencyViewModel;

import h.a0_2;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, LatencyViewModel> {


    @a0_2
    @Override
    public BindingConfig getBindingConfig() {
        int variableId = 8;
        return new BindingConfig(R.layout.awq4laktva, variableId);
    }
}
