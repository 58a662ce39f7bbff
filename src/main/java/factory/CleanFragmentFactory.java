/*
 * Builds the clean page for a given clean type and decides whether back may leave a screen that
 * holds one.
 */
package factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.feature.clean.ui.router.CleanRouter;
import com.lorvono.module.clean.ui.page.CleanFragment;

import screen.ScreenController;

public class CleanFragmentFactory {
    /**
     * The clean page of {@code cleanType} with the screen's extras. The controller is the caller's; the
     * activity reports to it itself.
     */
    public static Fragment create(String cleanType, Bundle extras, ScreenController controller) {
        Fragment fragment = new CleanFragment();
        // The extras are copied into a new Bundle, so the caller's Bundle is not changed; null
        // extras give an empty one.
        Bundle arguments = extras == null ? new Bundle() : new Bundle(extras);
        // Put last, so the clean type wins over a key of the same name in the extras.
        arguments.putString(CleanRouter.EXTRA_CLEAN_TYPE, cleanType);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Back may leave the screen only once its clean page has finished. */
    public static boolean shouldFinish(Fragment fragment, String cleanType) {
        // A null fragment or one of another class fails instanceof and lets the screen finish.
        return !(fragment instanceof CleanFragment) || ((CleanFragment) fragment).isFinished();
    }
}
