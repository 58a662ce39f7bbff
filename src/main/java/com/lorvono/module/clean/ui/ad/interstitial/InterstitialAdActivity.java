/*
 * Shows an ad step and then swaps in a content screen, coordinating through a static
 * ScreenController and a static content fragment that launch stores before starting the activity.
 * loadIntentExtras reads the clean type, and prepareContent builds the ad fragment for that type
 * in fl_container. loadAd either fails at once when no ad unit id is set or hands the request to
 * the controller. The listener built in prepareContent calls showAd on both close and fail, and
 * showAd replaces the ad fragment with the content fragment.
 */
package com.lorvono.module.clean.ui.ad.interstitial;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.adkit.core.AdLoader;
import com.cleanerapp.res.R;
import com.frame.base.ui.BaseAdActivity;
import com.gyf.immersionbar.ImmersionBar;

import screen.ScreenController;

import content.ContentFragment;

import databinding.ActivityInterstitialAdBinding;

import factory.CleanFragmentFactory;

import androidx.annotation.Nullable;

/**
 * 用于承载插屏广告的Activity
 */
@SuppressWarnings("deprecation")
public class InterstitialAdActivity extends BaseAdActivity<ActivityInterstitialAdBinding> {

    /**
     * Shared by every instance; when empty, loadAd reports fail(-1, ...) to its listener instead
     * of asking the controller for an ad.
     */
    public static String adUnitId = "";

    /**
     * Set by each launch and nulled in onDestroy; when it is null at showAd time, a
     * ContentFragment built with null is used instead.
     */
    private static Fragment contentFragment;
    /**
     * Static and replaced on every launch, even with null. onDestroy clears it once the screen
     * finishes.
     */
    private static ScreenController callback;
    private Fragment adFragment;
    /**
     * Read from the extra_clean_type extra and null when the intent has no extras; passed
     * unchanged to the factory, shouldFinish and onScreenFinish.
     */
    private String cleanType;

    /**
     * Bundle from the latest loadAd; the listener reads it back, so the content screen gets the
     * same extras whether the ad closed or failed.
     */
    private Bundle adExtras;

    private AdLoader.InterstitialAdListener adListener;

    private void checkOwnTaskRunning() {
        ActivityManager taskManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (taskManager == null) return;
        for (ActivityManager.AppTask task : taskManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            if (taskInfo != null && taskInfo.topActivity != null) {
                if (this.getClass().getName().equals(taskInfo.topActivity.getClassName())) {
                    break;
                }
            }
        }
    }

    private String getDoubledName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private void checkOwnTaskRunningAgain() {
        ActivityManager taskManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (taskManager == null) return;
        for (ActivityManager.AppTask task : taskManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            if (taskInfo != null && taskInfo.topActivity != null) {
                if (this.getClass().getName().equals(taskInfo.topActivity.getClassName())) {
                    break;
                }
            }
        }
    }

    public void checkNetworkStatePermission() {
        if (checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
            for (int i = 0; i < 45; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private void idleLoop() {
        int j = 0;
        while (j < 65) {
            j++;
        }
    }

    public static Bundle getAdExtras(InterstitialAdActivity activity) {
        return activity.adExtras;
    }

    private void initAdListener() {
        // Closing and failing lead to the same step, so the content screen appears either way;
        // fail ignores its code and message, and show does nothing.
        adListener = new AdLoader.InterstitialAdListener() {
            @Override
            public void close() {
                showAd(getAdExtras(InterstitialAdActivity.this));
            }

            @Override
            public void show() {

            }

            @Override
            public void fail(int i, String s) {
                showAd(getAdExtras(InterstitialAdActivity.this));
            }
        };
    }

    public static void setAdUnitId(String adUnitId) {
        InterstitialAdActivity.adUnitId = adUnitId;
    }

    public static void launch(Context context, Fragment fragment, Bundle bundle, ScreenController callback) {
        if (context == null) {
            return;
        }
        // A null context returns before this point, leaving the statics untouched; otherwise they
        // are assigned before startActivity so the new instance finds them, and each launch
        // overwrites both, even with null.
        InterstitialAdActivity.callback = callback;
        contentFragment = fragment;
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(context, InterstitialAdActivity.class);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void loadIntentExtras() {
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            // prepareContent reads cleanType and intentExtras, so this must run before it.
            cleanType = intentExtras.getString("extra_clean_type");
        }
    }

    @Override
    public void finish() {
        if (callback != null) {
            callback.onScreenFinish(cleanType);
        }
        super.finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_interstitial_ad;
    }

    @Override
    public void prepareContent() {
        initAdListener();
        adFragment = CleanFragmentFactory.create(cleanType, intentExtras, callback);
        replaceFragment(R.id.fl_container, null, adFragment, "");
    }

    @Override
    public void loadAd(Bundle adExtras, AdLoader.InterstitialAdListener listener) {
        // Stored before the empty-id check, so a fail(-1) routed through the listener to showAd
        // still passes these extras. With a null listener the check is skipped and the request
        // still goes to the controller.
        InterstitialAdActivity.this.adExtras = adExtras;
        if (TextUtils.isEmpty(adUnitId) && listener != null) {
            listener.fail(-1, "广告ID为空");
            return;
        }
        // Without a controller nothing is requested and the listener is never called, so showAd
        // does not run.
        if (callback != null) {
            callback.requestAd(listener);
        }
    }

    @Override
    public void showAd(Bundle adExtras) {
        if (callback != null) {
            callback.onAdComplete();
        }
        binding.headerLayout.setVisibility(View.GONE);

        if (contentFragment == null) {
            contentFragment = new ContentFragment(null);
        }
        contentFragment.setArguments(adExtras);
        // The ad fragment is passed as the one being replaced, and the content goes into
        // fl_next_container, not fl_container.
        replaceFragment(R.id.fl_next_container, adFragment, contentFragment, "");
    }

    @Override
    public void onBackPressed() {
        // Back finishes only when there is no ad fragment or the factory allows it for this clean
        // type; otherwise the press is consumed without calling super.
        if (adFragment == null || CleanFragmentFactory.shouldFinish(adFragment, cleanType)) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.status_bar).init();
    }

    @SuppressWarnings("all")
    @Override
    public void onDestroy() {
        // Clearing the static fragment keeps it from being reused by a later launch. The static
        // callback stays set while the screen is only recreated.
        if (contentFragment != null) {
            // Runs on every destroy, including recreation, so a recreated screen falls back to a
            // fresh ContentFragment in showAd.
            contentFragment = null;
        }
        if (isFinishing()) {
            callback = null;
        }
        super.onDestroy();
    }

    @Override
    public Fragment getContentFragment() {
        return contentFragment;
    }

    /**
     * Null until prepareContent has built it.
     */
    public AdLoader.InterstitialAdListener getAdListener() {
        return adListener;
    }
}
