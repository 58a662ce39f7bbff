package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import app.details.DetailsViewModel;

/**
 * Binding of layout awq4laktxg. The view model (variable 2) starts with resultVisibility shown and
 * detailVisibility gone, and showResultFragment swaps them: resultVisibility is the content page's container,
 * detailVisibility the result page's.
 */
public class DetailsBinding extends ViewDataBinding {
    private final View contentContainer;
    private final View resultContainer;

    public DetailsBinding(View root) {
        super(root);
        contentContainer = root.findViewById(R.id.fl_details_content);
        resultContainer = root.findViewById(R.id.fl_details_result);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 2) {
            return false;
        }
        DetailsViewModel viewModel = (DetailsViewModel) value;
        observe(viewModel.resultVisibility, () -> contentContainer.setVisibility(viewModel.resultVisibility.get()));
        observe(viewModel.detailVisibility, () -> resultContainer.setVisibility(viewModel.detailVisibility.get()));
        return true;
    }
}
