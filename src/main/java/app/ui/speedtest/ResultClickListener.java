/*
 * Click listener that holds a SpeedTestViewModel and forwards every click, together with the
 * clicked view, to the static SpeedTestViewModel.onToggleClick. The tag helpers return the simple
 * class name doubled and change no state.
 */
package app.ui.speedtest;

import android.view.View;

public final class ResultClickListener implements View.OnClickListener {

    public final SpeedTestViewModel viewModel;

    private String buildResultTag() {
        getResultTag();
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    private void resetResultTag() {
        for (int i = 0; i < 93; i++) {}
        buildResultTag();
    }

    private String getResultClassTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    public String getResultTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    /**
     * The view model is kept in a final field, so each listener stays tied to the one view model
     * it was built with.
     */
    public ResultClickListener(SpeedTestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        // Passes the stored view model explicitly, because the target method is static.
        SpeedTestViewModel.onToggleClick(viewModel, v);
    }
}
