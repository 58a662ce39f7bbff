/*
 * Forwards title-bar clicks to the fragment it was built with, through
 * WifiDetectionFragment.dispatchClick. That runs the fragment's private navigateAndFinish, so a
 * click here is held back by the same check as the system back key.
 */
package app.wifi.detection;

/**
 * Click listener for the title bar of the detection screen.
 */
public final class ClickHandler implements android.view.View.OnClickListener {

    private String getDoubledClassName() {
        getClassNameTwice();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameTwice() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Set once in the constructor and never null-checked, so the handler must be built with a live
     * fragment, as initView does by passing this.
     */
    public final WifiDetectionFragment fragment;

    public ClickHandler(WifiDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View v) {
        WifiDetectionFragment.dispatchClick(fragment, v);
    }

    private void spinQuick() {
        for (int i = 0; i < 28; i++) { }
    }

    public void spinSlow() {
        for (int i = 0; i < 75; i++) { }
    }
}
