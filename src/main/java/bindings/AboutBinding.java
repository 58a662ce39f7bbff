package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import app.ui.widget.CloseTitleBar;
import info.main.about.page.AboutViewModel;

/** Binding of layout activity_about: the view model's (variable 8) texts and its privacy, terms and update entries. */
public class AboutBinding extends ViewDataBinding {
    public final CloseTitleBar header;
    public final View shareItem;

    public AboutBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        shareItem = root.findViewById(R.id.share_item);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 8) {
            return false;
        }
        AboutViewModel viewModel = (AboutViewModel) value;
        text(R.id.tv_app_name, viewModel.appNameText, null);
        text(R.id.tv_version, viewModel.versionText, null);
        text(R.id.share_item, viewModel.shareText, null);
        text(R.id.privacy_item, viewModel.privacyText, viewModel.privacyClickListener);
        text(R.id.terms_item, viewModel.termsText, viewModel.termsClickListener);
        text(R.id.update_item, viewModel.updateText, viewModel.updateClickListener);
        return true;
    }

    private void text(int id, ObservableField<String> value, View.OnClickListener listener) {
        TextView view = getRoot().findViewById(id);
        observe(value, () -> view.setText(value.get()));
        if (listener != null) {
            view.setOnClickListener(listener);
        }
    }
}
