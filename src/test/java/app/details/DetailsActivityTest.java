/*
 * Opens pages of DetailsActivity under Robolectric and checks how far each one gets. open builds a
 * new activity, puts the page in its content container and runs the main looper, so each assertion
 * sees the page after its first posted work. The boost, scan, detection and result pages are
 * expected to fail while opening with specific exceptions. The speed test page is driven through a
 * full run on the looper's virtual clock, and is then removed mid-run to check that it stops. The
 * @Before step resets shared static state so every test starts as a fresh process would.
 */
package app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieTask;
import com.allround.wifi.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppStrings;
import app.cosm.PrefsHelper;
import app.ui.speedtest.SpeedTestFragment;
import app.ui.viewmodel.WifiBoostFragment;
import app.wifi.detection.WifiDetectionFragment;
import app.wifi.result.ResultFragment;
import app.wifi.security.check.scan.ScanFragment;
import wifi.scan.WifiHelper;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    private DetailsActivity activity;

    /**
     * The view models' factory keeps the first Application it was given in a static; Robolectric makes a new
     * Application for each test, so it is dropped here as a new process would start without it.
     */
    @Before
    public void forgetTheLastTestsApplication() throws ReflectiveOperationException {
        // Reflection clears the private static field directly; the factory then makes a new
        // instance for the current Application.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Lottie loads on a pool and reports back through the main looper; load in place so the stop is not a race.
        LottieTask.EXECUTOR = Runnable::run;
    }

    /** Opens {@code page} in the details screen's content container, as DetailsActivity.openPage adds it. */
    private void open(Fragment page) {
        // setup takes the activity through create, start and resume, and every call builds a fresh
        // one, so each page in a loop gets its own screen.
        activity = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        Bundle extras = new Bundle();
        // The same decrypted string is both the key and the value of the page's single extra.
        extras.putString(AppStrings.decrypt(""), AppStrings.decrypt(""));
        page.setArguments(extras);
        activity.replaceFragment(R.id.fl_details_content, null, page, "");
        // Idling runs the pending fragment transaction and any work the page posts, so failures in
        // its startup surface inside open.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boostScanDetectionAndResultPagesStopOnTheirHiddenStrings() {
        // Boost and security check: their view models read the SSID through WifiHelper, whose Wi-Fi service
        // name is hidden.
        for (Fragment page : new Fragment[]{new WifiBoostFragment(), new ScanFragment()}) {
            NullPointerException stop = assertThrows(NullPointerException.class, () -> open(page));
            // Only the top frame is checked, so the exception must be thrown inside WifiHelper's
            // own code.
            assertEquals(WifiHelper.class.getName(), stop.getStackTrace()[0].getClassName());
        }
        // Detection: the animation's asset name is hidden, so Lottie cannot load it.
        IllegalStateException lottie = assertThrows(IllegalStateException.class, () -> open(new WifiDetectionFragment()));
        // The message is Lottie's own, raised when the animation cannot be parsed.
        assertEquals("Unable to parse composition", lottie.getMessage());
        // Result: its title resource comes under a hidden key that holds the result text instead.
        assertThrows(Resources.NotFoundException.class, () -> open(new ResultFragment()));
    }

    @Test
    public void speedTestRunsDownloadAndUploadToItsResult() {
        SpeedTestFragment page = new SpeedTestFragment();
        open(page);
        TextView start = activity.findViewById(R.id.start_button);
        assertEquals(activity.getString(R.string.wifi_start_speed_test), start.getText().toString());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The label turns to cancel once the looper has run the click's work, showing the test is
        // under way.
        assertEquals(activity.getString(R.string.wifi_cancel_speed_test), start.getText().toString());
        // The page holds the screen while it tests (the activity asks it as its ActionHost).
        assertFalse(page.onBackPressed());

        // Advancing the looper's clock by ten seconds runs every step scheduled within that time,
        // carrying the test through download and upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_panel).getVisibility());
        assertEquals(activity.getString(R.string.wifi_net_delay_unit),
                ((TextView) activity.findViewById(R.id.tv_status_title)).getText().toString());
        // The finished test records a timestamp under a preference key, which isRecent then
        // accepts.
        assertTrue(PrefsHelper.isRecent(activity, AppStrings.decrypt("")));
        // With the test over, the page lets back leave the screen.
        assertTrue(page.onBackPressed());
    }

    @Test
    public void aSpeedTestStopsWithItsPage() {
        SpeedTestFragment page = new SpeedTestFragment();
        open(page);
        activity.findViewById(R.id.start_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // commitNow removes the page synchronously, so it is gone before the clock moves.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A step left pending would go on testing for the closed page, up to its latency.
        assertEquals("", page.getViewModel().titleText.get());
    }
}
