/*
 * Sends each click to the stored view model's onPhoneSpeedClick, which posts a route key on
 * navigationEvent. refreshPhoneSpeed runs phoneAlias, which calls phoneLabel, and then
 * settlePhoneSpeed, which calls pausePhoneSpeed; idlePhoneSpeed also ends in settlePhoneSpeed.
 * Each tag helper returns the simple class name doubled.
 */
package app.home;

import android.view.View;

public final class PhoneSpeedClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick depends on it being the view model whose
     * navigationEvent the screen observes.
     */
    public final HomeViewModel home;

    public PhoneSpeedClickListener(HomeViewModel home) {
        this.home = home;
    }

    public void pausePhoneSpeed() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void idlePhoneSpeed() {
        for (int i = 0; i < 97; i++) {
        }
        this.settlePhoneSpeed();
    }

    public void settlePhoneSpeed() {
        this.pausePhoneSpeed();
        for (int i = 0; i < 56; i++) {
        }
    }

    public String phoneLabel() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void refreshPhoneSpeed() {
        this.phoneAlias();
        for (int i = 0; i < 19; i++) {
        }
        this.settlePhoneSpeed();
    }

    /**
     * Calls phoneLabel, then computes the same doubled name itself, so "PhoneSpeedClickListener"
     * becomes "PhoneSpeedClickListenerPhoneSpeedClickListener".
     */
    public String phoneAlias() {
        this.phoneLabel();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private String phoneTagPrivate() {
        this.phoneTag();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String phoneTag() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void onClick(View v) {
        this.home.onPhoneSpeedClick(v);
    }
}
