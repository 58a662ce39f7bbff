/*
 * Finds each view of the device-list screen by id once, in the constructor, and exposes them as
 * final fields for the screen to fill in from code. setVariable returns true for id 8 but keeps
 * nothing, and returns false for every other id, so a value set through the binding never changes
 * the views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allround.wifi.R;

import app.ui.widget.CloseTitleBar;

/** Binding of layout awq4laktvm: the device list with its count, loading and empty states (no bound fields). */
public class ActivityOtherConnectBinding extends ViewDataBinding {
    public final CloseTitleBar titleBar;
    public final RecyclerView deviceRecycler;
    public final TextView countText;
    public final LottieAnimationView loadingAnimation;
    public final View loadingTip;
    public final View emptyView;
    public final View contentView;

    public ActivityOtherConnectBinding(View root) {
        // findViewById returns null for an id missing from the inflated layout, and the field then
        // stays null.
        super(root);
        titleBar = root.findViewById(R.id.title_bar);
        deviceRecycler = root.findViewById(R.id.device_recycler);
        countText = root.findViewById(R.id.count_text);
        loadingAnimation = root.findViewById(R.id.loading_animation);
        loadingTip = root.findViewById(R.id.loading_tip);
        emptyView = root.findViewById(R.id.empty_view);
        contentView = root.findViewById(R.id.content_view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return variableId == 8;
    }
}
