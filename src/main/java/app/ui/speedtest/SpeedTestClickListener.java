/*
 * Click listener for the speed-test title bar's back action. It forwards each click to
 * SpeedTestFragment.handleBackClick, which finishes the host activity only while no test is
 * running. The remaining helpers build a doubled class-name tag or spin empty loops.
 */
package app.ui.speedtest;

import android.view.View;

public final class SpeedTestClickListener implements View.OnClickListener {

    public final SpeedTestFragment page;

    private String buildSpeedTestTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    /**
     * Calls both tag builders and discards their results. Despite its name, it changes no state.
     */
    private void resetSpeedTestState() {
        getSpeedTestTag();
        for (int i = 0; i < 13; i++) {}
        buildSpeedTestTag();
    }

    public String getSpeedTestTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    public SpeedTestClickListener(SpeedTestFragment page) {
        this.page = page;
    }

    private void waitShort() {
        for (int i = 0; i < 71; i++) {}
    }

    private void waitMedium() {
        for (int i = 0; i < 75; i++) {}
    }

    public void waitLong() {
        for (int i = 0; i < 50; i++) {}
    }

    @Override
    public final void onClick(View v) {
        // Goes through the static bridge because exitPage is private to the fragment.
        SpeedTestFragment.handleBackClick(page, v);
    }
}
