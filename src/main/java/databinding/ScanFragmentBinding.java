/*
 * Holds the scan screen's views, found once by id in the constructor, and connects a
 * SecurityViewModel to four of them in setVariable. Each observe call pairs an observable field of
 * the view model with a callback that reads that field's current value and writes it to one view.
 * The public animation views and step icons are not bound here; the owning screen reaches them
 * through these fields and drives them itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allround.wifi.R;

import app.ui.widget.HeaderView;
import app.wifi.security.check.scan.SecurityViewModel;

/**
 * Binding of layout awq4lakttw: from the view model (variable 6) the network name, the scan with its six
 * steps, the check result and, after a recent check, the "again" animation.
 */
public class ScanFragmentBinding extends ViewDataBinding {
    public final HeaderView titleBar;
    public final LottieAnimationView scanAnimView;
    public final LottieAnimationView checkAnimView;
    public final LottieAnimationView againAnimView;
    public final ImageView stepIcon1;
    public final ImageView stepIcon2;
    public final ImageView stepIcon3;
    public final ImageView stepIcon4;
    public final ImageView stepIcon5;
    public final ImageView stepIcon6;
    private final TextView titleText;
    private final View scanPanel;

    /**
     * Every lookup runs against the inflated root view; an id absent from the layout leaves its
     * field null, and nothing fails until that view is used.
     */
    public ScanFragmentBinding(View root) {
        super(root);
        titleBar = root.findViewById(R.id.title_bar);
        scanAnimView = root.findViewById(R.id.scan_anim_view);
        checkAnimView = root.findViewById(R.id.check_anim_view);
        againAnimView = root.findViewById(R.id.again_anim_view);
        stepIcon1 = root.findViewById(R.id.step_icon1);
        stepIcon2 = root.findViewById(R.id.step_icon2);
        stepIcon3 = root.findViewById(R.id.step_icon3);
        stepIcon4 = root.findViewById(R.id.step_icon4);
        stepIcon5 = root.findViewById(R.id.step_icon5);
        stepIcon6 = root.findViewById(R.id.step_icon6);
        titleText = root.findViewById(R.id.tv_title_text);
        scanPanel = root.findViewById(R.id.scan_panel);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id is declined with false, so the caller can tell this binding does not take
        // that variable; nothing is observed in that case.
        if (variableId != 6) {
            return false;
        }
        // A value of another type fails here with ClassCastException; a null value passes the cast
        // and then fails with NullPointerException on the first field read below.
        SecurityViewModel viewModel = (SecurityViewModel) value;
        observe(viewModel.titleText, () -> titleText.setText(viewModel.titleText.get()));
        observe(viewModel.scanVisibility, () -> scanPanel.setVisibility(viewModel.scanVisibility.get()));
        observe(viewModel.resultVisibility, () -> checkAnimView.setVisibility(viewModel.resultVisibility.get()));
        // The again animation's visibility comes from shareVisibility; there is no field named for
        // it.
        observe(viewModel.shareVisibility, () -> againAnimView.setVisibility(viewModel.shareVisibility.get()));
        return true;
    }
}
