/*
 * Holds the settings screen's title bar and two entry texts, and in setVariable connects a
 * SettingsViewModel to the entries. The view model supplies each entry's title through an
 * observable field and handles each entry's click through its own listener.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import app.ui.viewmodel.SettingsViewModel;
import app.ui.widget.CloseTitleBar;

/** Binding of layout awq4laktvb: the title bar, and the view model's (variable 8) feedback and about entries. */
public class SettingsBinding extends ViewDataBinding {
    public final CloseTitleBar titleBar;
    private final TextView feedbackEntry;
    private final TextView aboutEntry;

    public SettingsBinding(View root) {
        super(root);
        titleBar = root.findViewById(R.id.title_bar);
        feedbackEntry = root.findViewById(R.id.feedback_entry);
        aboutEntry = root.findViewById(R.id.about_entry);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false and change nothing.
        if (variableId != 8) {
            return false;
        }
        SettingsViewModel viewModel = (SettingsViewModel) value;
        observe(viewModel.feedbackTitle, () -> feedbackEntry.setText(viewModel.feedbackTitle.get()));
        observe(viewModel.aboutTitle, () -> aboutEntry.setText(viewModel.aboutTitle.get()));
        // setOnClickListener replaces any earlier listener, so binding a second view model leaves
        // only its listeners on the entries.
        feedbackEntry.setOnClickListener(viewModel.feedbackClick);
        aboutEntry.setOnClickListener(viewModel.aboutClick);
        return true;
    }
}
