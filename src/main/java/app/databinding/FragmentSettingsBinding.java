package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout awq4laktxk: its view model (variable 8) binds no data. */
public class FragmentSettingsBinding extends ViewDataBinding {
    public FragmentSettingsBinding(View root) {
        super(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return variableId == 8;
    }
}
