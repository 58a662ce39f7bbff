/*
 * Finds the header view by id once, in the constructor; setVariable returns false for every id, so
 * any variable set on it is refused.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cleanerapp.res.R;

/** Binding of layout activity_interstitial_ad (no variables). */
public class ActivityInterstitialAdBinding extends ViewDataBinding {
    public final View headerLayout;

    public ActivityInterstitialAdBinding(View root) {
        super(root);
        headerLayout = root.findViewById(R.id.header_layout);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
