/*
 * Keeps the status text in step with the view model: under id 8, setVariable casts the value to
 * AboutViewModel and hands observe its statusText with a callback that copies the current value
 * into the TextView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import app.ui.about.AboutViewModel;

/** Binding of layout awq4laktxd: the view model's (variable 8) status text. */
public class FragmentWifiDetailBinding extends ViewDataBinding {
    private final TextView statusText;

    public FragmentWifiDetailBinding(View root) {
        super(root);
        statusText = root.findViewById(R.id.tv_status);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 8) {
            return false;
        }
        // A value of any other type under id 8 throws ClassCastException.
        AboutViewModel viewModel = (AboutViewModel) value;
        observe(viewModel.statusText, () -> statusText.setText(viewModel.statusText.get()));
        return true;
    }
}
