/*
 * Holds the detection screen's title bar, animation and loading view, and in setVariable connects
 * a WifiDetectionViewModel's two visibility fields to the loading view and the animation.
 */
package layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allround.wifi.R;

import app.ui.widget.HeaderView;
import app.wifi.detection.WifiDetectionViewModel;

/** Binding of layout awq4laktxh: the animation as content, and the view model's (variable 3) loading state. */
public class DetectionLayoutBinding extends ViewDataBinding {
    public final HeaderView titleBar;
    public final LottieAnimationView animationView;
    private final View loadingView;

    public DetectionLayoutBinding(View root) {
        super(root);
        titleBar = root.findViewById(R.id.title_bar);
        animationView = root.findViewById(R.id.animation_view);
        loadingView = root.findViewById(R.id.loading_view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false and bind nothing.
        if (variableId != 3) {
            return false;
        }
        // A value of another type fails with ClassCastException here.
        WifiDetectionViewModel viewModel = (WifiDetectionViewModel) value;
        // The two visibilities are bound independently; nothing here keeps the loading view and
        // the animation from showing together.
        observe(viewModel.loadingVisibility, () -> loadingView.setVisibility(viewModel.loadingVisibility.get()));
        observe(viewModel.contentVisibility, () -> animationView.setVisibility(viewModel.contentVisibility.get()));
        return true;
    }
}
