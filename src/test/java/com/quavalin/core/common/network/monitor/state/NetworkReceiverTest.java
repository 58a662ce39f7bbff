/*
 * Checks two app-wide state holders fed by the system. NetworkStateHolder is updated from
 * connectivity broadcasts, and AppState is updated as the process moves to the foreground and
 * background. broadcast sets the active network on Robolectric's ConnectivityManager, sends the
 * broadcast and drains the main looper before reading the holder, so the receiver has already run.
 */
package com.quavalin.core.common.network.monitor.state;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.startup.InitializationProvider;

import com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc.AppState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import startup.module.wifi.ui.splash.SplashRedirectActivity;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ConnectionStatus broadcast(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Type Wi-Fi, subtype 0, available. The detailed and coarse states always move together,
        // so the receiver sees one consistent answer whichever it reads.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return NetworkStateHolder.Companion.getInstance().getNetworkState().getValue();
    }

    @Test
    public void connectivityBroadcastsChangeTheStateOnlyWhenItChanges() {
        ConnectionStatus connected = broadcast(true);
        assertTrue(connected.isConnected());
        // assertSame: a repeat broadcast with unchanged connectivity must leave the very same
        // object in place, so no new value was set.
        assertSame(connected, broadcast(true));

        ConnectionStatus lost = broadcast(false);
        assertFalse(lost.isConnected());
        assertSame(lost, broadcast(false));

        // Going back to connected after a loss must produce a new connected value.
        assertTrue(broadcast(true).isConnected());
    }

    @Test
    public void processForegroundAndBackgroundUpdateAppState() {
        // The host creates the manifest's start-up provider, as a device does before any activity.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.allround.wifi.androidx-startup");
        // Setting up the first activity after the start-up provider runs puts the process in the
        // foreground that AppState reports.
        ActivityController<SplashRedirectActivity> screen = Robolectric.buildActivity(SplashRedirectActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppState.Companion.getInstance().getAppForegroundState().getValue());

        screen.pause().stop();
        // The looper is advanced a full second, not just drained, so a background change delivered
        // after a delay still arrives before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AppState.Companion.getInstance().getAppForegroundState().getValue());
    }
}
