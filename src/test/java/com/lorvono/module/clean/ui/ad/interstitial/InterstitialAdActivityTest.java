/*
 * Drives InterstitialAdActivity the way the app reaches it. A page calls CleanRouter, the intent
 * it started is captured from Robolectric and replayed into a new activity. The rubbish flow is
 * checked against real files found by the junk scan. The battery flow is checked against the
 * looper clock, back presses and recreation. contentShown is the shared end state: a
 * ContentFragment in its container and the done button visible on screen.
 */
package com.lorvono.module.clean.ui.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cleanerapp.res.R;
import com.feature.clean.ui.router.CleanRouter;
import com.lorvono.app.module.junk.scan.CleanManagerTest;
import com.lorvono.core.data.manager.CleanDataManager;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import content.ContentFragment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen that a page of the app (here a plain activity) opens through CleanRouter. */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    private ActivityController<InterstitialAdActivity> open(Runnable route) {
        route.run();
        // Pops the intent the router started from page. If the router opened nothing this is null,
        // and getComponent fails the test.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent carries whatever the router put in it, the only input
        // that tells the activity which clean to run.
        return Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup();
    }

    private static boolean contentShown(InterstitialAdActivity activity) {
        // isShown also needs every parent to be visible, so a done button inside a hidden layout
        // counts as not shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_next_container) instanceof ContentFragment
                && activity.findViewById(R.id.btn_clean_done).isShown();
    }

    @Test
    public void rubbishCleanDeletesTheJunkThenShowsTheContentPage() throws Exception {
        File junk = CleanManagerTest.make("cache.log", 10);
        CleanManagerTest.make("log/both.log", 100); // found by the log scan and by the junk-folder scan
        InterstitialAdActivity activity = open(() -> CleanRouter.getInstance().showRubbishActivity(page, null, null)).get();
        CleanManagerTest.await(() -> contentShown(activity));
        // 110 B is cache.log's 10 plus both.log's 100 taken once. A file found by two scans must
        // not be counted twice, which would give 210.
        assertEquals("Cleaned 110 B of junk", ((TextView) activity.findViewById(R.id.tv_clean_status)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.header_layout).getVisibility());
        // Finishing the rubbish flow records it, so isBestRubbish turns true.
        assertTrue(CleanDataManager.getInstance(app).getCleanTimePreferences().isBestRubbish());
        // The files are deleted after the content page shows, so the test waits for the file to go
        // rather than checking at once.
        CleanManagerTest.await(() -> !junk.exists());
    }

    @Test
    public void backIsRefusedUntilTheCleanPageHasFinished() {
        ActivityController<InterstitialAdActivity> controller =
                open(() -> CleanRouter.getInstance().showBatteryActivity(page, null, null));
        InterstitialAdActivity activity = controller.get();
        // Back is pressed while the clean is still running: the activity stays open and no battery
        // result is recorded yet.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(CleanDataManager.getInstance(app).getCleanTimePreferences().isBestBattery());

        // Two seconds of looper time lets the battery page's timed steps finish. After that the
        // content page shows and isBestBattery turns true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(contentShown(activity));
        assertTrue(CleanDataManager.getInstance(app).getCleanTimePreferences().isBestBattery());
        activity.onBackPressed();
        // Once the content page is shown, back is accepted and the activity finishes.
        assertTrue(activity.isFinishing());

        // Rotation: the FragmentManager rebuilds the content page itself; both clean pages then finish into it.
        InterstitialAdActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(contentShown(recreated));
    }
}
