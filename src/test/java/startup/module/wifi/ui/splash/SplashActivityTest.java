/*
 * Walks the first launch: SplashRedirectActivity hands on to SplashActivity, which shows the name
 * and slogan and, after a delay, the PrivacyDialog. The tests pin that delay to 2000 ms of looper
 * time and check that leaving the splash early cancels the dialog. They also follow both outcomes:
 * refusing twice finishes with no consent stored, while agreeing stores consent and moves on.
 * launch keeps the controller and activity in fields so tests can drive the lifecycle and read
 * preferences afterwards.
 */
package startup.module.wifi.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.allround.wifi.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppStrings;
import app.cosm.PrefsHelper;
import app.ui.widget.dialog.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SplashActivity splash;
    private ActivityController<SplashActivity> controller;

    /** Launches the app from its launcher activity, which hands on to the splash screen. */
    private SplashActivity launch() {
        SplashRedirectActivity launcher = Robolectric.buildActivity(SplashRedirectActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The launcher must finish itself after starting the splash, and the intent it started
        // must name SplashActivity.
        assertTrue(launcher.isFinishing());
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(SplashActivity.class, next).setup();
        splash = controller.get();
        return splash;
    }

    private PrivacyDialog privacyDialogAfterDelay() {
        launch();
        // Two seconds covers the dialog delay that the first test pins at 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The cast throws ClassCastException if some other kind of dialog was the latest.
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void splashShowsNameAndSloganThenThePrivacyDialogOnFirstRun() {
        launch();
        assertEquals("Allround WiFi", ((TextView) splash.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(splash.getString(R.string.app_slogan),
                ((TextView) splash.findViewById(R.id.tv_app_slogan)).getText().toString());
        // 1900 ms then 100 ms more brackets the delay: the dialog is not there after 1900 ms of
        // looper time but is there by 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }

    @Test
    public void closingTheSplashWithinTheDelayShowsNoDialog() {
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Destroying at 1000 ms, halfway through the delay, must cancel the pending show, since
        // idling 2 s more would otherwise bring it up.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric clears its record of dialogs between tests, so null means no dialog was
        // shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelShowsTheSecondPanelAndCancelAgainFinishes() {
        PrivacyDialog dialog = privacyDialogAfterDelay();
        // The first cancel swaps panels inside the same dialog: the protocol panel hides and the
        // second description shows.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_protocol).getVisibility());
        assertTrue(dialog.findViewById(R.id.tv_protocol_again_use_desc).isShown());

        dialog.findViewById(R.id.btn_again_cancel).performClick();
        // Draining the looper lets any posted dismiss and finish run before they are checked.
        // Refusing stores no consent.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(PrefsHelper.getBoolean(splash, AppStrings.decrypt("")));
    }

    @Test
    public void agreeStoresTheConsentAndGoesOnToTheHiddenRoute() {
        PrivacyDialog dialog = privacyDialogAfterDelay();
        dialog.findViewById(R.id.btn_agree).performClick();
        // The route to the next screen is a hidden string: ARouter refuses it, and the launch stops there.
        assertThrows(HandlerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        // Consent is written before the route fails: the flag reads true even though navigation
        // threw.
        assertTrue(PrefsHelper.getBoolean(splash, AppStrings.decrypt("")));
    }
}
