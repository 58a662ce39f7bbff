/*
 * Relays clicks to the view model's onCleanRubbishClick, which publishes a route key on its
 * navigation event instead of navigating directly. refreshCleanRubbish reaches cleanTag through
 * settleCleanRubbish and cleanTagPrivate, and none of these helpers use the view model.
 */
package app.home;

import android.view.View;

public final class CleanRubbishClickListener implements View.OnClickListener {

    public final HomeViewModel home;

    private String cleanTagPrivate() {
        this.cleanTag();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public CleanRubbishClickListener(HomeViewModel home) {
        this.home = home;
    }

    public void settleCleanRubbish() {
        for (int i = 0; i < 85; i++) {
        }
        this.cleanTagPrivate();
    }

    public void pauseCleanRubbish() {
        for (int i = 0; i < 25; i++) {
        }
        this.cleanTagPrivate();
    }

    /**
     * Returns the simple class name twice, e.g.
     * "CleanRubbishClickListenerCleanRubbishClickListener", or an empty name unchanged.
     */
    public String cleanTag() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void idleCleanRubbish() {
        for (int i = 0; i < 38; i++) {
        }
    }

    public void refreshCleanRubbish() {
        for (int i = 0; i < 56; i++) {
        }
        settleCleanRubbish();
    }

    @Override
    public final void onClick(View v) {
        this.home.onCleanRubbishClick(v);
    }
}
