/*
 * Drives the Wi-Fi boost screen. On binding it checks PrefsHelper: if a recent result is reported,
 * it plays a one-shot repeat animation; otherwise it starts a looping Lottie animation and a
 * four-step chain of rotating step images. Each step is a small ImageAction class that calls back
 * into a static bridge here, and the private step method sets the current image's drawable and
 * starts rotating the next image. The last step waits one second, cancels the loop and plays the
 * result animation. Both end animations open the result fragment in DetailsActivity. The
 * animationFinished flag, written by the animator listeners, decides whether back or the title-bar
 * back button may leave.
 */
package app.ui.viewmodel;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.allround.wifi.R;
import com.blankj.utilcode.util.ToastUtils;
import com.frame.base.ui.BaseFragment;
import com.frame.base.ui.BasePresenter;

import config.DataBindingConfig;

import databinding.WifiBoostBinding;

import app.cosm.RotationHelper;
import app.cosm.PrefsHelper;

import androidx.annotation.NonNull;

import app.core.AppStrings;

import action.ImageAction;
import app.page.ActionHost;

import app.details.DetailsActivity;

public class WifiBoostFragment extends BaseFragment<WifiBoostBinding, HomeViewModel> implements ActionHost {
    /**
     * Looping animation view taken from binding.lottieLoading. The delayed exit step reads it to
     * cancel the loop.
     */
    private LottieAnimationView animationView;
    /**
     * False until the result animation ends. The onAnimationStart of the loop and of the result
     * animation both reset it to false, and only the result animation's end sets it to true.
     */
    private boolean animationFinished;

    @org.jetbrains.annotations.NotNull
    @Override
    public DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.awq4laktxl, 7);
    }

    @Override
    public void onBindingCreated(@NonNull @org.jetbrains.annotations.NotNull WifiBoostBinding binding) {
        super.onBindingCreated(binding);
        // The back control finishes the activity through BackClickListener and finishIfReady,
        // under the same animationFinished check as the system back key.
        binding.titleBar.showBackTitle(R.string.wifi_boost_title, new BackClickListener(this));
        animationView = binding.lottieLoading;
        //判断近期是否已跳转过结果页，如果是显示再次优化界面，否则正常显示优化界面
        if (PrefsHelper.isRecent(getActivity(), AppStrings.decrypt(""))) {
            // Repeat path: the view model's errorVisibility becomes visible and only lottieAgain
            // plays. No step chain starts here, and nothing on this path sets animationFinished to
            // true.
            getViewModel().errorVisibility.set(View.VISIBLE);
            playAgainAnimation(binding.lottieAgain);
        } else {
            // Normal path: the loop runs until showDelayedExit cancels it, while bindSecondaryStep
            // starts the first image rotation.
            playLoopingAnimation(animationView);
            bindSecondaryStep(binding);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only after the result animation has ended. Otherwise it shows the back-hint
        // toast and returns false, and finishIfReady relies on that same result.
        if (animationFinished) {
            return true;
        } else {
            ToastUtils.showShort(getResources().getString(R.string.wifi_boost_back_hint));
            return false;
        }
    }

    public static void runFirstStep(WifiBoostFragment fragment, WifiBoostBinding binding, ImageView view) {
        fragment.showFirstStep(binding, view);
    }

    public static void finishOnClick(WifiBoostFragment fragment, View view) {
        fragment.finishIfReady(view);
    }

    /**
     * Writes the flag and returns the value written, so a caller can set and test in one
     * expression.
     */
    public static boolean setAnimationFinished(WifiBoostFragment fragment, boolean finished) {
        fragment.animationFinished = finished;
        return finished;
    }

    public static LottieAnimationView getAnimationView(WifiBoostFragment fragment) {
        return fragment.animationView;
    }

    public static BasePresenter getBoostPresenter(WifiBoostFragment fragment) {
        return fragment.getViewModel();
    }

    public static void playResultAnimationStatic(WifiBoostFragment fragment, LottieAnimationView view) {
        fragment.playResultAnimation(view);
    }

    /**
     * Reuses onBackPressed as its check, so a click before the result animation ends shows the
     * same toast and keeps the activity open.
     */
    private void finishIfReady(View view) {
        if (onBackPressed()) {
            getHostActivity().finish();
        }
    }


    private void settleIdle() {
        for (int i = 0; i < 19; i++) { }
    }

    /**
     * Runs when step two's action fires. The given view gets the shared drawable, then ivStepThree
     * is rotated with a ThirdStepImageListener.
     */
    private void showFirstStep(WifiBoostBinding binding, ImageView view) {
        view.setImageResource(R.drawable.awq4dbmgchh);
        setClickWithDelay(binding.ivStepThree, new ThirdStepImageListener(this, binding));
    }

    public static void runSecondStep(WifiBoostFragment fragment, WifiBoostBinding binding, ImageView view) {
        fragment.showSecondStep(binding, view);
    }

    /**
     * Runs for step one. It swaps the given view's drawable and hands ivStepTwo to the rotation
     * with a SecondStepImageListener.
     */
    private void showSecondStep(WifiBoostBinding binding, ImageView view) {
        view.setImageResource(R.drawable.awq4dbmgchh);
        setClickWithDelay(binding.ivStepTwo, new SecondStepImageListener(this, binding));
    }

    public static void runAfterAnimationStep(WifiBoostFragment fragment, WifiBoostBinding binding, ImageView view) {
        fragment.showAfterAnimationStep(binding, view);
    }

    public static void runDelayedExitStep(WifiBoostFragment fragment, WifiBoostBinding binding, ImageView view) {
        fragment.showDelayedExit(binding, view);
    }

    /**
     * Step three: swaps the drawable and starts rotating ivStepFour with an
     * ExitDelayImageListener, which ends the chain.
     */
    private void showAfterAnimationStep(WifiBoostBinding binding, ImageView view) {
        view.setImageResource(R.drawable.awq4dbmgchh);
        setClickWithDelay(binding.ivStepFour, new ExitDelayImageListener(this, binding));
    }

    /**
     * Final step. The work is posted on the main looper, so the animation calls run on the UI
     * thread after 1000 ms.
     */
    private void showDelayedExit(WifiBoostBinding binding, ImageView view) {
        view.setImageResource(R.drawable.awq4dbmgchh);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment's view may be destroyed during the one-second delay. Returning here
                // keeps the runnable from touching a detached layout.
                if (getView() == null) {
                    return;
                }
                // The loop has a repeat count of -1 and never ends by itself, so it is cancelled
                // before the result plays. The isAnimating check skips a loop that has already
                // stopped.
                if (animationView != null && animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                getViewModel().showContent();
                playResultAnimation(binding.lottieResult);
            }
        }, 1000);
    }


    private void settleBeforeExit() {
        getTagB();
        for (int i = 0; i < 99; i++) { }
    }


    private String getTagA() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String getTagB() {
        getTagA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The parameter hides the field of the same name. The caller passes binding.lottieLoading, the
     * same view stored in the field.
     */
    private void playLoopingAnimation(LottieAnimationView animationView) {
        animationView.setAnimation(AppStrings.decrypt(""));
        animationView.setImageAssetsFolder(AppStrings.decrypt(""));
        // 无限循环播放
        animationView.setRepeatCount(-1);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Resets the flag each time the loop starts, so back stays blocked while it plays.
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
        animationView.playAnimation();
    }

    /**
     * Plays once on binding.lottieResult; its end is the point where the screen counts as done.
     */
    private void playResultAnimation(LottieAnimationView animationView) {
        animationView.setAnimation(AppStrings.decrypt(""));
        animationView.setImageAssetsFolder(AppStrings.decrypt(""));
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationFinished = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Set first, so back and the title-bar button are allowed from here on.
                animationFinished = true;
                // Stores the time under a PrefsHelper key. The next onBindingCreated checks it
                // with isRecent to choose the repeat path.
                PrefsHelper.putTimestamp(getContext(), AppStrings.decrypt(""));


                // Extras of the host activity's launch intent. If there are none, null is passed
                // on to showResultFragment unchanged, and the final cast requires the host to be a
                // DetailsActivity.
                Bundle bundle = getActivity().getIntent().getExtras();
                // Bundle.getInt returns 0 for a missing key, so the formatted result text would
                // then show 0.
                if (bundle != null) {
                    bundle.putString("",
                            getResources().getString(R.string.result_boost_result, bundle.getInt(AppStrings.decrypt(""))));
                }
                ((DetailsActivity) getActivity()).showResultFragment(bundle);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
    }

    /**
     * Runs only on the repeat path, with binding.lottieAgain. Unlike the result animation it does
     * not touch animationFinished or the stored timestamp. When it ends, it shows the result
     * fragment with the again text.
     */
    private void playAgainAnimation(LottieAnimationView animationView) {
        animationView.setAnimation(AppStrings.decrypt(""));
        animationView.setImageAssetsFolder(AppStrings.decrypt(""));

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                Bundle bundle = getActivity().getIntent().getExtras();
                if (bundle != null) {
                    bundle.putString("", getResources().getString(R.string.result_again_result));
                }
                ((DetailsActivity) getActivity()).showResultFragment(bundle);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
    }


    /**
     * Every step transition goes through here with a fixed 1500 value. RotationHelper.rotateView
     * receives the image to rotate and the action to run for it.
     */
    private void setClickWithDelay(ImageView imageView, ImageAction action) {
        RotationHelper.rotateView(imageView, 1500, action);
    }


    /**
     * Starts the chain at ivStepOne with a FirstStepImageListener. It is called only from the
     * normal path of onBindingCreated.
     */
    private void bindSecondaryStep(WifiBoostBinding binding) {
        setClickWithDelay(binding.ivStepOne, new FirstStepImageListener(this, binding));
    }

}
