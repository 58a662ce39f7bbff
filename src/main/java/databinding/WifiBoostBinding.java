/*
 * Holds the boost screen's views, found once by id, and in setVariable connects a HomeViewModel to
 * four of them. The subtitle text and the progress panel follow fields of the same name, and the
 * view model's content and error visibilities steer the result and again animations. The loading
 * animation and the four step icons are public and left for the owning screen to drive directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allround.wifi.R;

import app.ui.viewmodel.HomeViewModel;
import app.ui.widget.HeaderView;

/**
 * Binding of layout awq4laktxl: from the view model (variable 7) the network name, the boost steps while in
 * progress, the result animation as the content and, after a recent boost, the "again" animation.
 */
public class WifiBoostBinding extends ViewDataBinding {
    public final HeaderView titleBar;
    public final LottieAnimationView lottieLoading;
    public final LottieAnimationView lottieAgain;
    public final LottieAnimationView lottieResult;
    public final ImageView ivStepOne;
    public final ImageView ivStepTwo;
    public final ImageView ivStepThree;
    public final ImageView ivStepFour;
    private final TextView subtitle;
    private final View progressPanel;

    /**
     * findViewById returns null for an id the layout lacks, so a missing view shows up only later
     * as a NullPointerException where it is used.
     */
    public WifiBoostBinding(View root) {
        super(root);
        titleBar = root.findViewById(R.id.title_bar);
        lottieLoading = root.findViewById(R.id.lottie_loading);
        lottieAgain = root.findViewById(R.id.lottie_again);
        lottieResult = root.findViewById(R.id.lottie_result);
        ivStepOne = root.findViewById(R.id.iv_step_one);
        ivStepTwo = root.findViewById(R.id.iv_step_two);
        ivStepThree = root.findViewById(R.id.iv_step_three);
        ivStepFour = root.findViewById(R.id.iv_step_four);
        subtitle = root.findViewById(R.id.tv_subtitle);
        progressPanel = root.findViewById(R.id.progress_panel);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false and leave the views untouched.
        if (variableId != 7) {
            return false;
        }
        // A null view model passes this cast and then fails on the first field read; a wrong type
        // fails here with ClassCastException.
        HomeViewModel viewModel = (HomeViewModel) value;
        observe(viewModel.subtitle, () -> subtitle.setText(viewModel.subtitle.get()));
        observe(viewModel.progressVisibility, () -> progressPanel.setVisibility(viewModel.progressVisibility.get()));
        // Content visibility reaches only the result animation; the other content of the layout is
        // not bound to it.
        observe(viewModel.contentVisibility, () -> lottieResult.setVisibility(viewModel.contentVisibility.get()));
        // The again animation follows errorVisibility, so it shows exactly when the view model
        // marks an error visible.
        observe(viewModel.errorVisibility, () -> lottieAgain.setVisibility(viewModel.errorVisibility.get()));
        return true;
    }
}
