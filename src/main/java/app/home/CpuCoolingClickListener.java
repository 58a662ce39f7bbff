/*
 * Hands each click to the view model's onCpuCoolingClick, which posts a route key to
 * navigationEvent for the screen to act on. The private helpers form one call chain, from
 * warmUpCpu through cpuTagPrivate, cpuAlias and cpuFingerprint down to cpuDigest, each computing
 * the doubled simple class name; none reads or changes the stored view model.
 */
package app.home;

import android.view.View;

public final class CpuCoolingClickListener implements View.OnClickListener {

    public final HomeViewModel home;

    private void warmUpCpu() {
        for (int i = 0; i < 26; i++) {
        }
        this.cpuTagPrivate();
    }

    public CpuCoolingClickListener(HomeViewModel home) {
        this.home = home;
    }

    private String cpuDigest() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private String cpuAlias() {
        this.cpuFingerprint();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private void idleCpu() {
        for (int i = 0; i < 94; i++) {
        }
    }

    private void pauseCpu() {
        for (int i = 0; i < 74; i++) {
        }
    }

    private void settleCpu() {
        for (int i = 0; i < 93; i++) {
        }
    }

    /**
     * Calls cpuDigest first, then builds its own result the same way, so "CpuCoolingClickListener"
     * comes back written twice.
     */
    public String cpuFingerprint() {
        this.cpuDigest();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private String cpuTagPrivate() {
        this.cpuAlias();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void onClick(View v) {
        this.home.onCpuCoolingClick(v);
    }
}
