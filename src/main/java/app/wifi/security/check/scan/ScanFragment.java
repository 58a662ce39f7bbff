/*
 * Runs the WiFi security check animation and then hands off to the result page. If PrefsHelper
 * reports a recent check, only a one-shot repeat animation plays and the share control is shown.
 * Otherwise a looping scan animation plays while six step icons are rotated one at a time, chained
 * through ImageFadeCallback, resetImage, messages to ImageCycleHandler and ImageCycleCallback.
 * After the last icon the scan loop is cancelled, the view model switches to its result state and
 * a check animation plays. When the check or repeat animation ends, animationFinished is set,
 * which unlocks back navigation, and the host DetailsActivity is asked to show its result fragment
 * with the activity's intent extras.
 */
package app.wifi.security.check.scan;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import app.page.ActionHost;
import action.ImageAction;

import app.cosm.PrefsHelper;
import app.cosm.RotationHelper;
import app.core.AppStrings;
import app.details.DetailsActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.allround.wifi.R;
import com.blankj.utilcode.util.ToastUtils;
import com.frame.base.ui.BaseFragment;

import config.DataBindingConfig;

import org.jetbrains.annotations.NotNull;

import databinding.ScanFragmentBinding;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class ScanFragment extends BaseFragment<ScanFragmentBinding, SecurityViewModel> implements ActionHost {

    /**
     * Holds the same what code the handler switches on, but resetImage, cycleImage and
     * handleMessage all use the literal 1001, so changing this field alone changes nothing.
     */
    private final int imageMessageWhat = 1001;
    private int imageIndex = 0;
    /**
     * Bound to the main looper, so each icon step and each rotation it starts runs on the UI
     * thread.
     */
    private Handler imageHandler = new ImageCycleHandler(this, Looper.getMainLooper());
    private LottieAnimationView scanAnim;
    private LottieAnimationView resultAnim;
    /**
     * Turns true only when the check or repeat animation ends; until then onBackPressed refuses to
     * leave.
     */
    private boolean animationFinished;

    /**
     * Built only in the scan branch of initView; the handler indexes into it by imageIndex.
     */
    private ArrayList<ImageView> imageViews;

    /**
     * Returns the simple class name joined to itself, for example ScanFragment gives
     * ScanFragmentScanFragment; an empty name stays empty. The result of the computeSimpleName
     * call is dropped.
     */
    public String buildDisplayName() {
        computeSimpleName();
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String doubledClassName() {
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String computeSimpleName() {
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    private void idleCycle() {
        for (int i = 0; i < 43; i++) {}
    }

    private void dryRun() {
        for (int i = 0; i < 42; i++) {}
    }

    public void warmUp() {
        for (int i = 0; i < 76; i++) {}
    }

    public void tick() {
        for (int i = 0; i < 14; i++) {}
    }

    @NonNull
    @NotNull
    @Override
    public DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.awq4lakttw, 6);
    }

    @Override
    public void initView(@NonNull @NotNull ScanFragmentBinding binding) {
        super.initView(binding);
        binding.titleBar.showBackTitle(R.string.wifi_security_check_title, new FinishClickListener(this));
        scanAnim = binding.scanAnimView;
        resultAnim = binding.checkAnimView;
        // On a recent check the scan steps are skipped entirely and imageViews stays null.
        if (PrefsHelper.isRecent(getActivity(), AppStrings.decrypt(""))) {
            getViewModel().shareVisibility.set(View.VISIBLE);
            playAgainAnim(binding.againAnimView);
        } else {
            playLoopAnim(scanAnim);
            imageViews = new ArrayList<>();
            imageViews.add(binding.stepIcon1);
            imageViews.add(binding.stepIcon2);
            imageViews.add(binding.stepIcon3);
            imageViews.add(binding.stepIcon4);
            imageViews.add(binding.stepIcon5);
            imageViews.add(binding.stepIcon6);
            setupImages(binding);
        }
    }

    /**
     * Finishes the host only when onBackPressed allows it, so a tap during the animations just
     * shows the toast.
     */
    private void onFinishClicked(View view) {
        if (onBackPressed()) {
            getHostActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, with a toast, while animations run, so onFinishClicked does not finish
        // the host.
        if (!animationFinished) {
            ToastUtils.showShort(AppStrings.decrypt(""));
            return false;
        } else {
            return true;
        }
    }

    private void setupImages(ScanFragmentBinding binding) {
        fadeInImageView(binding.stepIcon1, new ImageFadeCallback(this));
    }

    // Rotates the step icons one after another, then shows the check animation
    private static class ImageCycleHandler extends Handler {
        private final ScanFragment fragment;

        ImageCycleHandler(ScanFragment f, Looper l) {
            super(l);
            fragment = f;
        }

        /**
         * Each 1001 message first advances imageIndex, then rotates that icon; index 0 is rotated
         * by setupImages, so the messages cover indexes 1 to 5.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    fragment.imageIndex++;
                    if (fragment.imageViews.get(fragment.imageIndex) != null) {
                        fragment.fadeInImageView(fragment.imageViews.get(fragment.imageIndex), new ImageCycleCallback(this));
                    }
                    break;
            }
        }

        /**
         * Called when an icon's rotation completes. With six icons, size minus one is 5: at
         * indexes 0 to 4 another message goes out, and at index 5 the scan ends and the check
         * animation starts.
         */
        private void cycleImage(ImageView image) {
            image.setImageResource(R.drawable.awq4dbmgchh);
            if (fragment.imageIndex < fragment.imageViews.size() - 1) {
                fragment.imageHandler.sendEmptyMessage(1001);
            } else {
                // The scan loop repeats without end, so it has to be cancelled here before the
                // check animation takes over.
                if (fragment.scanAnim != null && fragment.scanAnim.isAnimating()) {
                    fragment.scanAnim.cancelAnimation();
                }
                fragment.getViewModel().showResultState();
                fragment.playCheckAnim(fragment.resultAnim);
            }
        }
    }

    /**
     * Used only for the first icon; it hands the finished view to resetImage, which starts the
     * message chain.
     */
    private static final class ImageFadeCallback implements ImageAction {
        private final ScanFragment owner;

        ImageFadeCallback(ScanFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void perform(ImageView view) {
            owner.resetImage(view);
        }
    }

    /**
     * Used for icons 1 to 5; it hands the finished view to cycleImage, which decides whether to
     * continue or end the scan.
     */
    private static final class ImageCycleCallback implements ImageAction {
        private final ImageCycleHandler handler;

        ImageCycleCallback(ImageCycleHandler handler) {
            this.handler = handler;
        }

        @Override
        public final void perform(ImageView view) {
            handler.cycleImage(view);
        }
    }

    /**
     * Routes title bar back taps to onFinishClicked.
     */
    private static final class FinishClickListener implements View.OnClickListener {
        private final ScanFragment owner;

        FinishClickListener(ScanFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            owner.onFinishClicked(view);
        }
    }

    /**
     * Gives the first icon its completed drawable and sends the first 1001 message, which moves
     * the chain to index 1.
     */
    private void resetImage(ImageView image) {
        image.setImageResource(R.drawable.awq4dbmgchh);
        imageHandler.sendEmptyMessage(1001);
    }

    private void playLoopAnim(LottieAnimationView loopAnimationView) {
        loopAnimationView.setAnimation(AppStrings.decrypt(""));
        loopAnimationView.setImageAssetsFolder(AppStrings.decrypt(""));
        // A repeat count of -1 makes the Lottie animation loop without end, until cycleImage
        // cancels it.
        loopAnimationView.setRepeatCount(-1);
        loopAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationFinished = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        loopAnimationView.playAnimation();
    }

    private void playCheckAnim(LottieAnimationView checkAnimationView) {
        checkAnimationView.setAnimation(AppStrings.decrypt(""));
        checkAnimationView.setImageAssetsFolder(AppStrings.decrypt(""));
        checkAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationFinished = false;
            }

            // Sets animationFinished before launching the result so back is allowed, stores a
            // timestamp through PrefsHelper, and adds the check result string to the activity's
            // intent extras; when the intent has no extras, null is passed on.
            @Override
            public void onAnimationEnd(Animator animation) {
                animationFinished = true;
                PrefsHelper.putTimestamp(getContext(), AppStrings.decrypt(""));
                Bundle extras = getActivity().getIntent().getExtras();
                if (extras != null) {
                    extras.putString("", getResources().getString(R.string.result_check_result));
                }
                launchResult(extras);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        checkAnimationView.playAnimation();
    }

    private void playAgainAnim(LottieAnimationView resultAnimationView) {
        resultAnimationView.setAnimation(AppStrings.decrypt(""));
        resultAnimationView.setImageAssetsFolder(AppStrings.decrypt(""));
        resultAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationFinished = false;
            }

            // Same hand-off as the check animation, but with the repeat result string and no new
            // timestamp.
            @Override
            public void onAnimationEnd(Animator animation) {
                Bundle extras = getActivity().getIntent().getExtras();
                if (extras != null) {
                    extras.putString("", getResources().getString(R.string.result_again_result));
                }
                animationFinished = true;

                launchResult(extras);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        resultAnimationView.playAnimation();
    }

    private void launchResult(Bundle extras) {
        // Skips the hand-off when the host is gone or finishing; otherwise the activity is cast to
        // DetailsActivity, so this fragment must be hosted there.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            ((DetailsActivity) getActivity()).showResultFragment(extras);
        }
    }

    /**
     * Despite its name, this rotates the view through RotationHelper over 1500 ms and passes along
     * the callback that continues the chain.
     */
    private void fadeInImageView(ImageView scanImageView, ImageAction animatorCallback) {
        RotationHelper.rotateView(scanImageView, 1500L, animatorCallback);
    }
}
