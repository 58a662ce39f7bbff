/*
 * Dialog dismiss listener bound to one SplashActivity, which it hands every dismiss to through the
 * activity's public static onDialogDismissed. That static method then calls the activity's private
 * onDismissed, which decides whether to finish or proceed.
 */
package startup.module.wifi.ui.splash;

import android.content.DialogInterface;

/**
 * 对话框dismiss回调
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Fixed at construction; each dismiss is routed to this activity.
     */
    public final SplashActivity splashActivity;

    private String classNameDoubled() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    private void idleThenCheck() {
        for (int i = 0; i < 24; i++) {
        }
        classNameDoubled();
    }

    /**
     * Builds the doubled name through classNameDoubled, then builds it again and returns the
     * second result; an empty simple name stays empty.
     */
    public String classNameTwice() {
        classNameDoubled();

        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public DismissListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Goes through the static method because onDismissed is private to SplashActivity and
        // cannot be called from this class.
        SplashActivity.onDialogDismissed(this.splashActivity, dialog);
    }
}
