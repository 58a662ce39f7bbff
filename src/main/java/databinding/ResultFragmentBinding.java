/*
 * Holds the title bar and card list as public fields for the screen's code, and keeps the two
 * result TextViews private so they are filled only through the view model. setVariable takes a
 * WifiViewModel under id 5, not 8, and gives titleData and subtitleData each an observe callback
 * that copies the current value into its TextView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allround.wifi.R;

import app.ui.widget.HeaderView;
import app.wifi.WifiViewModel;

/** Binding of layout awq4laktvk: the view model's (variable 5) result title and subtitle, and the card list. */
public class ResultFragmentBinding extends ViewDataBinding {
    public final HeaderView titleBar;
    public final RecyclerView recyclerView;
    private final TextView title;
    private final TextView subtitle;

    public ResultFragmentBinding(View root) {
        super(root);
        titleBar = root.findViewById(R.id.title_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        title = root.findViewById(R.id.tv_result_title);
        subtitle = root.findViewById(R.id.tv_result_subtitle);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 5) {
            return false;
        }
        // A value of another type under id 5 throws ClassCastException.
        WifiViewModel viewModel = (WifiViewModel) value;
        observe(viewModel.titleData, () -> title.setText(viewModel.titleData.get()));
        observe(viewModel.subtitleData, () -> subtitle.setText(viewModel.subtitleData.get()));
        return true;
    }
}
