package com.feature.clean.ui.router;

import android.content.Context;
import android.os.Bundle;

import com.lorvono.module.clean.ui.ad.interstitial.InterstitialAdActivity;

import screen.ScreenController;

/** Opens the clean features: each runs its clean page in InterstitialAdActivity. */
public class CleanRouter {
    /** The extra InterstitialAdActivity reads the clean type from. */
    public static final String EXTRA_CLEAN_TYPE = "extra_clean_type";
    public static final String TYPE_RUBBISH = "rubbish";
    public static final String TYPE_BATTERY = "battery";
    public static final String TYPE_SPEED = "speed";
    public static final String TYPE_CPU_COOL = "cpu_cool";

    private static final CleanRouter instance = new CleanRouter();

    public static CleanRouter getInstance() {
        return instance;
    }

    public void showRubbishActivity(Context context, Bundle extras, ScreenController controller) {
        show(context, extras, controller, TYPE_RUBBISH);
    }

    public void showBatteryActivity(Context context, Bundle extras, ScreenController controller) {
        show(context, extras, controller, TYPE_BATTERY);
    }

    public void showSpeedActivity(Context context, Bundle extras, ScreenController controller) {
        show(context, extras, controller, TYPE_SPEED);
    }

    public void showCpuCoolActivity(Context context, Bundle extras, ScreenController controller) {
        show(context, extras, controller, TYPE_CPU_COOL);
    }

    private void show(Context context, Bundle extras, ScreenController controller, String cleanType) {
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        bundle.putString(EXTRA_CLEAN_TYPE, cleanType);
        InterstitialAdActivity.launch(context, null, bundle, controller);
    }
}
