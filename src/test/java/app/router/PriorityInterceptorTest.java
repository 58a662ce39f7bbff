/*
 * Navigates an ARouter route and checks that the splash activity is the one started, which
 * requires the interceptor chain to let the navigation through.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import startup.module.wifi.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class PriorityInterceptorTest {
    @Test
    public void aDeclaredRouteOpensItsActivityThroughTheInterceptor() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/wifi/splash").navigation(app);
        // Interceptors run on ARouter's pool; the start comes back to the main thread.
        Intent started = null;
        // Polls up to 100 times with 20 ms sleeps, about two seconds, idling the main looper each
        // round so the start posted back from the pool can run.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        // If nothing was started in time, started is still null and this line fails with
        // NullPointerException instead of an assertion error.
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }
}
