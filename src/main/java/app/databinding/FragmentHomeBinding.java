package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;
import com.frame.binding.ImageBindings;

import module.network.latency.ui.screen.model.LatencyViewModel;

/**
 * Binding of layout awq4laktva: the view model's (variable 8) image, loaded through the imgUrl adapter from its
 * holder, with its icon as placeholder and its fallback icon on error.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    private final ImageView image;

    public FragmentHomeBinding(View root) {
        super(root);
        image = root.findViewById(R.id.iv_latency);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 8) {
            return false;
        }
        LatencyViewModel viewModel = (LatencyViewModel) value;
        observe(viewModel.holder, () -> ImageBindings.loadImage(image, viewModel.holder.get(),
                viewModel.icon.get(), viewModel.fallbackIcon.get()));
        return true;
    }
}
