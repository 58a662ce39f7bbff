/*
 * Runs a two-stage Lottie animation when the view is set up and blocks leaving the screen until
 * both stages have ended. Two flags carry the state: animationPlayed marks that the first stage
 * finished and the second has started, and resultReady marks that the second has finished.
 * onBackPressed reads resultReady both for the system back key and for the title-bar click, which
 * reaches navigateAndFinish through ClickHandler and dispatchClick. The static accessors let the
 * anonymous animation listener reach the fragment's fields and its host activity.
 */
package app.wifi.detection;

import android.animation.Animator;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.frame.base.ui.BaseFragment;
import com.frame.base.ui.BasePresenter;

import layouts.DetectionLayoutBinding;

import app.cosm.PrefsHelper;

import androidx.annotation.NonNull;

import app.core.AppStrings;

import config.DataBindingConfig;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import org.jetbrains.annotations.NotNull;

import app.page.ActionHost;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Plays the detection animation and only lets the user leave once it has finished.
 */
public class WifiDetectionFragment extends BaseFragment<DetectionLayoutBinding, WifiDetectionViewModel> implements ActionHost {

    /**
     * False until the first animation ends, then true for good, so every later end takes the
     * finishing branch.
     */
    private boolean animationPlayed;
    /**
     * Cleared at every animation start and set after the second stage ends; onBackPressed decides
     * on this alone.
     */
    private boolean resultReady;

    private String getSimpleNameDoubled() {
        getSimpleNameRepeat();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private String getSimpleNameTwice() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Static entry point so ClickHandler can reach the private navigateAndFinish.
     */
    public static void dispatchClick(WifiDetectionFragment fragment, android.view.View v) {
        fragment.navigateAndFinish(v);
    }

    @NonNull
    @NotNull
    @Override
    public DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(com.allround.wifi.R.layout.awq4laktxh, 3);
    }

    @Override
    public void initView(@NonNull @NotNull DetectionLayoutBinding binding) {
        super.initView(binding);
        // The title bar's back button goes to ClickHandler, so it is held back like the system
        // back key instead of closing the screen directly.
        binding.titleBar.showBackTitle(com.allround.wifi.R.string.wifi_detection_title, new ClickHandler(this));
        // Started as soon as the binding is ready; both flags begin false, so back is blocked
        // until the second stage completes.
        playIntroAnimation(binding.animationView);
    }

    @Override
    public boolean onBackPressed() {
        // While the animations are still running, back shows a hint toast and returns false, which
        // navigateAndFinish reads as do not leave.
        if (!resultReady) {
            ToastUtils.showShort(getResources().getString(com.allround.wifi.R.string.wifi_back_hint));
            return false;
        }
        // Setting RESULT_OK is a side effect of every allowed back, including the check
        // navigateAndFinish makes before it navigates.
        getHostActivity().setResult(Activity.RESULT_OK);
        return true;
    }

    private void playIntroAnimation(final LottieAnimationView animationView) {
        animationView.setAnimation(AppStrings.decrypt(""));
        animationView.setImageAssetsFolder(AppStrings.decrypt(""));
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                // Runs for both stages, so resultReady is false again while the second stage
                // plays.
                WifiDetectionFragment.setResultReady(WifiDetectionFragment.this, false);
            }

            @Override public void onAnimationEnd(Animator animation) {
                // The first end switches the view to the second animation and plays it; because
                // animationPlayed is now true, the next end lands in the else branch.
                if (!isAnimationPlayed(WifiDetectionFragment.this)) {
                    setAnimationPlayed(WifiDetectionFragment.this, true);
                    animationView.setAnimation(AppStrings.decrypt(""));
                    animationView.setImageAssetsFolder(AppStrings.decrypt(""));
                    animationView.playAnimation();
                } else {
                    // Second end: leaving is allowed from here on.
                    setResultReady(WifiDetectionFragment.this, true);
                    // Writes the preference flag only when it is not already true, so later runs
                    // leave it unchanged.
                    if (!PrefsHelper.getBoolean(getActivityForCheck(WifiDetectionFragment.this), AppStrings.decrypt(""))) {
                        PrefsHelper.putBoolean(getActivityForDialog(WifiDetectionFragment.this), AppStrings.decrypt(""), true);
                    }
                    ((WifiDetectionViewModel) getViewModel(WifiDetectionFragment.this)).showLoading();
                }
            }

            @Override public void onAnimationCancel(Animator animation) { }
            @Override public void onAnimationRepeat(Animator animation) { }
        });
        // Starts the first stage; the listener is attached beforehand so its start callback sees
        // this play.
        animationView.playAnimation();
    }

    private void navigateAndFinish(android.view.View view) {
        // Reuses the back check: nothing happens until the animations are done, and when leaving
        // is allowed the host has also been given RESULT_OK.
        if (onBackPressed()) {
            // Navigates through ARouter and finishes the host activity only once arrival is
            // reported, so the screen stays open if that callback never comes.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(AppStrings.decrypt("")).navigation(getHostActivity(), new NavCallback() {
                @Override public void onArrival(Postcard post) {
                    getActivityForFinish(WifiDetectionFragment.this).finish();
                }
            });
        }
    }

    private void spinBrief() {
        for (int i = 0; i < 26; i++) { }
    }

    private void spinMedium() {
        getSimpleNameTwice();
        for (int i = 0; i < 69; i++) { }
    }

    private String getSimpleNameRepeat() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private String getSimpleNameMirror() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Static accessors used by the anonymous listener; each setter returns the value it stored.
     */
    public static boolean setResultReady(WifiDetectionFragment fragment, boolean value) {
        fragment.resultReady = value;
        return value;
    }

    public static boolean isAnimationPlayed(WifiDetectionFragment fragment) {
        return fragment.animationPlayed;
    }

    public static boolean setAnimationPlayed(WifiDetectionFragment fragment, boolean value) {
        fragment.animationPlayed = value;
        return value;
    }

    /**
     * These three host getters all return the same getHostActivity result and differ only in the
     * call site that uses them.
     */
    public static AppCompatActivity getActivityForCheck(WifiDetectionFragment fragment) {
        return fragment.getHostActivity();
    }

    public static AppCompatActivity getActivityForDialog(WifiDetectionFragment fragment) {
        return fragment.getHostActivity();
    }

    /**
     * Returns the base type; the caller casts it to WifiDetectionViewModel, which matches the
     * fragment's type parameter.
     */
    public static BasePresenter getViewModel(WifiDetectionFragment fragment) {
        return fragment.getViewModel();
    }

    public static AppCompatActivity getActivityForFinish(WifiDetectionFragment fragment) {
        return fragment.getHostActivity();
    }

}
