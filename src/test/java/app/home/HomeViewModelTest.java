/*
 * Checks how HomeViewModel picks and keeps the boost value shown on the home tip, with the value
 * stored in preferences between calls.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.allround.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppStrings;
import app.cosm.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void accelerateValueIsNewWhenNotRecentAndKeptWhileRecent() {
        HomeViewModel viewModel = new HomeViewModel(app);
        viewModel.refreshAccelerateTip();
        // The fallback of 0 lies outside 15 to 35, so the range check also proves a value was
        // stored.
        int value = PrefsHelper.getIntOr(app, AppStrings.decrypt(""), 0);
        assertTrue(value >= 15 && value <= 35);
        // The tip formats the stored value into the plain tip string.
        assertEquals(app.getString(R.string.home_accelerate_tip, value), viewModel.accelerateTip.get());

        // The boost records when it finished; while that is recent the value stays and the tip shows the result.
        PrefsHelper.putTimestamp(app, AppStrings.decrypt(""));
        viewModel.refreshAccelerateTip();
        // The second refresh must not draw a new value while the timestamp is recent; the tip
        // switches to the result string with the same number.
        assertEquals(value, PrefsHelper.getIntOr(app, AppStrings.decrypt(""), 0));
        assertEquals(app.getString(R.string.home_accelerate_tip_result, value), viewModel.accelerateTip.get());
    }
}
