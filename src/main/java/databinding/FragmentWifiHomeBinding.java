/*
 * Binds a PersonalViewModel given under id 8. Title and subtitle each get an observe callback that
 * copies the field's current value into its TextView, and the action button takes the view model's
 * clickListener. Any other id returns false and changes nothing.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import wifi.main.personal.feedback.page.PersonalViewModel;

/** Binding of layout awq4laktvs: the view model's (variable 8) title, subtitle and button. */
public class FragmentWifiHomeBinding extends ViewDataBinding {
    private final TextView title;
    private final TextView subtitle;

    public FragmentWifiHomeBinding(View root) {
        super(root);
        title = root.findViewById(R.id.tv_title);
        subtitle = root.findViewById(R.id.tv_subtitle);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 8) {
            return false;
        }
        PersonalViewModel viewModel = (PersonalViewModel) value;
        observe(viewModel.title, () -> title.setText(viewModel.title.get()));
        observe(viewModel.subtitle, () -> subtitle.setText(viewModel.subtitle.get()));
        // The button is looked up on each call instead of being kept in a field, and a later
        // setVariable replaces its listener.
        getRoot().findViewById(R.id.btn_action).setOnClickListener(viewModel.clickListener);
        return true;
    }
}
