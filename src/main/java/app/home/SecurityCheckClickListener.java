/*
 * A shared stateless listener that opens the security check page through
 * HomeViewModel.openSecurityCheck, a static ARouter navigation. Its tag helpers call each other in
 * a fixed chain, from securityTag through securityTagPrivate and securityAlias down to
 * securityLabel, and each returns the doubled simple class name; refreshSecurityCheck enters that
 * chain at securityTag.
 */
package app.home;

import android.view.View;

public final class SecurityCheckClickListener implements View.OnClickListener {

    public static final SecurityCheckClickListener INSTANCE =
        new SecurityCheckClickListener();

    private void warmUpSecurityCheck() {
        this.idleSecurityCheck();
        for (int i = 0; i < 62; i++) {
        }
    }

    private void refreshSecurityCheck() {
        for (int i = 0; i < 98; i++) {
        }
        this.securityTag();
    }

    public void idleSecurityCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public String securityAlias() {
        this.securityLabel();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String securityLabel() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private String securityTagPrivate() {
        this.securityAlias();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private void pauseSecurityCheck() {
        for (int i = 0; i < 41; i++) {
        }
    }

    /**
     * Runs the whole helper chain before building its own result, so one call computes the doubled
     * name four times, e.g. "SecurityCheckClickListenerSecurityCheckClickListener".
     */
    public String securityTag() {
        this.securityTagPrivate();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void onClick(View v) {
        HomeViewModel.openSecurityCheck(v);
    }
}
