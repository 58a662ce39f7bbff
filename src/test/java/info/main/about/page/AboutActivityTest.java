/*
 * Clicks the two rows of AboutActivity. Share must start a chooser titled with about_share around
 * a share intent whose text begins with the share line and the app name. Update must show the
 * update_tip toast.
 */
package info.main.about.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allround.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppStrings;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void shareStartsAChooserWithTheShareTextAndUpdateShowsTheTip() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.share_item).performClick();
        // Pops the one intent the click started. The chooser wraps the actual share intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.about_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The share intent's action, type and extra keys are hidden strings; its text is the app's own.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(AppStrings.decrypt(""));
        // startsWith rather than equals, so any text after the app name does not affect the check.
        assertTrue(text.startsWith(activity.getString(R.string.personal_share_content) + activity.getString(R.string.app_name)));

        activity.findViewById(R.id.update_item).performClick();
        // The toast is read without idling, so the update click must show it within the click
        // itself.
        assertEquals(activity.getString(R.string.update_tip), ShadowToast.getTextOfLatestToast());
    }
}
