/*
 * A single shared listener that starts the network test page through
 * HomeViewModel.openNetworkTest, a static ARouter navigation, so it holds no view model.
 * warmUpNetworkTest and idleNetworkTest lead into networkTestTagPrivate, which calls
 * networkTestTag, and each tag method returns the doubled simple class name.
 */
package app.home;

import android.view.View;

public final class NetworkTestClickListener implements View.OnClickListener {

    public static final NetworkTestClickListener INSTANCE =
        new NetworkTestClickListener();

    private void warmUpNetworkTest() {
        for (int i = 0; i < 76; i++) {
        }
        this.networkTestTagPrivate();
    }

    public void idleNetworkTest() {
        for (int i = 0; i < 60; i++) {
        }
        this.networkTestTagPrivate();
    }

    public String networkTestAlias() {
        this.networkTestTagPrivate();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private String networkTestLabel() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void pauseNetworkTest() {
        for (int i = 0; i < 59; i++) {
        }
    }

    private String networkTestTag() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Calls networkTestTag first, then returns "NetworkTestClickListenerNetworkTestClickListener"
     * built the same way; an empty name is returned unchanged.
     */
    private String networkTestTagPrivate() {
        this.networkTestTag();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void onClick(View v) {
        HomeViewModel.openNetworkTest(v);
    }
}
