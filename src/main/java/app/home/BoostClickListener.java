/*
 * Forwards each click on its view to the HomeViewModel it was constructed with, through openBoost,
 * which either turns Wi-Fi on or opens the boost page. The other helpers build a tag from the
 * runtime class name and do not touch the stored view model.
 */
package app.home;

import android.view.View;

public final class BoostClickListener implements View.OnClickListener {

    public final HomeViewModel home;

    public BoostClickListener(HomeViewModel home) {
        this.home = home;
    }

    private void idleBoost() {
        for (int i = 0; i < 73; i++) {
        }
    }

    public void warmUpBoost() {
        for (int i = 0; i < 66; i++) {
        }
    }

    private String boostAlias() {
        this.boostTag();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private void pauseBoost() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void refreshBoost() {
        for (int i = 0; i < 92; i++) {
        }
        this.boostTag();
    }

    /**
     * Doubles the runtime simple name, so an instance yields
     * "BoostClickListenerBoostClickListener"; an empty name is returned as is.
     */
    public String boostTag() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private String boostTagPrivate() {
        this.boostAlias();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void onClick(View v) {
        this.home.openBoost(v);
    }
}
