package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import app.ui.speedtest.SpeedTestViewModel;
import app.ui.widget.HeaderView;
import app.ui.widget.SpeedChart;
import androidx.databinding.ObservableField;

/**
 * Binding of layout awq4laktvh: the gauge and, from the view model (variable 4), the texts of the test in
 * progress and of its result, and the start button with its label and toggle listener.
 */
public class FragmentSpeedTestBinding extends ViewDataBinding {
    public final HeaderView titleBar;
    public final SpeedChart speedChart;
    public final TextView startButton;
    private final View progressPanel;
    private final View resultPanel;

    public FragmentSpeedTestBinding(View root) {
        super(root);
        titleBar = root.findViewById(R.id.title_bar);
        speedChart = root.findViewById(R.id.speed_chart);
        startButton = root.findViewById(R.id.start_button);
        progressPanel = root.findViewById(R.id.progress_panel);
        resultPanel = root.findViewById(R.id.result_panel);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 4) {
            return false;
        }
        SpeedTestViewModel viewModel = (SpeedTestViewModel) value;
        observe(viewModel.progressVisibility, () -> progressPanel.setVisibility(viewModel.progressVisibility.get()));
        observe(viewModel.resultVisibility, () -> resultPanel.setVisibility(viewModel.resultVisibility.get()));
        text(R.id.tv_status, viewModel.statusText);
        text(R.id.tv_status_title, viewModel.titleText);
        text(R.id.tv_size, viewModel.sizeText);
        text(R.id.tv_size_unit, viewModel.sizeUnit);
        text(R.id.tv_download_size, viewModel.downloadSize);
        text(R.id.tv_download_unit, viewModel.downloadUnit);
        text(R.id.tv_upload_size, viewModel.uploadSize);
        text(R.id.tv_upload_unit, viewModel.uploadUnit);
        text(R.id.tv_result, viewModel.resultText);
        text(R.id.tv_download_label, viewModel.downloadLabel);
        text(R.id.start_button, viewModel.startLabel);
        startButton.setOnClickListener(viewModel.toggleClickListener);
        return true;
    }

    private void text(int id, ObservableField<String> value) {
        TextView view = getRoot().findViewById(id);
        observe(value, () -> view.setText(value.get()));
    }
}
