/*
 * ImageAction that showFirstStep attaches to the third step image. Its perform forwards to
 * WifiBoostFragment.runAfterAnimationStep. That method sets the third image's drawable and then
 * hands the fourth step image to RotationHelper.rotateView with an ExitDelayImageListener, the
 * last link before the delayed result.
 */
package app.ui.viewmodel;

import android.widget.ImageView;

import databinding.WifiBoostBinding;

import action.ImageAction;

public final class ThirdStepImageListener implements ImageAction {
    /**
     * Held only so it can be passed back to the fragment. The binding is the same object that owns
     * ivStepFour, which the next step rotates.
     */
    public final WifiBoostFragment fragment;
    public final WifiBoostBinding binding;


    private String getTagF() {
        getTagG();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String getTagI() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    private String getTagE() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    private void settleTags() {
        getTagE();
        for (int i = 0; i < 93; i++) { }
        getTagF();
        getTagI();
    }

    public String getTagG() {
        getTagI();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public ThirdStepImageListener(WifiBoostFragment fragment, WifiBoostBinding binding) {
        this.fragment = fragment; this.binding = binding;
    }


    private void pauseA() {
        for (int i = 0; i < 12; i++) { }
    }


    private void pauseB() {
        for (int i = 0; i < 32; i++) { }
    }

    @Override
    public final void perform(ImageView view) {
        // A static bridge is needed because showAfterAnimationStep is private to the fragment. The
        // ImageView argument is whatever view the caller of perform supplies.
        WifiBoostFragment.runAfterAnimationStep(fragment, binding, view);
    }
}
