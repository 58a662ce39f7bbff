package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import app.home.HomeViewModel;

/**
 * Binding of layout awq4laktwq: the Wi-Fi state card the fragment drives, and from the view model
 * (variable 8) the accelerate tip and the feature tiles with their titles and click listeners.
 */
public class HomeBinding extends ViewDataBinding {
    public final View wifiEntry;
    public final View wifiIcon;
    public final TextView sloganText;
    public final TextView actionButton;
    public final View statusIcon;
    public final View statusDot;
    public final TextView stateText;
    public final TextView tipText;
    public final View statusBackground;
    public final View permissionTip;
    private final TextView accelerateTip;

    public HomeBinding(View root) {
        super(root);
        wifiEntry = root.findViewById(R.id.wifi_entry);
        wifiIcon = root.findViewById(R.id.wifi_icon);
        sloganText = root.findViewById(R.id.slogan_text);
        actionButton = root.findViewById(R.id.action_button);
        statusIcon = root.findViewById(R.id.status_icon);
        statusDot = root.findViewById(R.id.status_dot);
        stateText = root.findViewById(R.id.state_text);
        tipText = root.findViewById(R.id.tip_text);
        statusBackground = root.findViewById(R.id.status_background);
        permissionTip = root.findViewById(R.id.permission_tip);
        accelerateTip = root.findViewById(R.id.accelerate_tip);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 8) {
            return false;
        }
        HomeViewModel viewModel = (HomeViewModel) value;
        observe(viewModel.accelerateTip, () -> accelerateTip.setText(viewModel.accelerateTip.get()));
        actionButton.setOnClickListener(viewModel.boostClickListener);
        tile(R.id.tile_network_speed, viewModel.networkSpeedTitle, viewModel.networkTestClickListener);
        tile(R.id.tile_network_safety, viewModel.networkSafetyTitle, viewModel.securityCheckClickListener);
        tile(R.id.tile_other_connect, viewModel.otherConnectTitle, viewModel.detectionClickListener);
        tile(R.id.tile_phone_speed, viewModel.phoneSpeedTitle, viewModel.phoneSpeedClickListener);
        tile(R.id.tile_clean_rubbish, viewModel.cleanRubbishTitle, viewModel.cleanRubbishClickListener);
        tile(R.id.tile_phone_battery, viewModel.phoneBatteryTitle, viewModel.otherConnectClickListener);
        tile(R.id.tile_cpu_cooling, viewModel.cpuCoolingTitle, viewModel.cpuCoolingClickListener);
        return true;
    }

    private void tile(int id, ObservableField<String> title, View.OnClickListener listener) {
        TextView tile = getRoot().findViewById(id);
        observe(title, () -> tile.setText(title.get()));
        tile.setOnClickListener(listener);
    }
}
