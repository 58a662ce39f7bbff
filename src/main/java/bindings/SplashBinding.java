package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import startup.module.wifi.ui.splash.SplashViewModel;

/** Binding of layout awq4laktvq: shows the view model's (variable 8) app name and slogan. */
public class SplashBinding extends ViewDataBinding {
    public final View splashRoot;
    private final TextView appName;
    private final TextView appSlogan;

    public SplashBinding(View root) {
        super(root);
        splashRoot = root;
        appName = root.findViewById(R.id.tv_app_name);
        appSlogan = root.findViewById(R.id.tv_app_slogan);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 8) {
            return false;
        }
        SplashViewModel viewModel = (SplashViewModel) value;
        observe(viewModel.appName, () -> appName.setText(viewModel.appName.get()));
        observe(viewModel.appSlogan, () -> appSlogan.setText(viewModel.appSlogan.get()));
        return true;
    }
}
