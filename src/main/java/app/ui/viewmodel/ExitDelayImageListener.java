/*
 * ImageAction that ends the four-image step chain of the boost screen. When perform is called with
 * the step-four image, it passes the fragment, the binding and that view to
 * WifiBoostFragment.runDelayedExitStep. That method sets the image, and one second later it stops
 * the looping animation and plays the result animation.
 */
package app.ui.viewmodel;

import android.widget.ImageView;

import databinding.WifiBoostBinding;

import action.ImageAction;

public final class ExitDelayImageListener implements ImageAction {
    /**
     * Both references come from showAfterAnimationStep and are passed back unchanged, so the
     * delayed step works on the same binding that created this listener.
     */
    public final WifiBoostFragment fragment;
    public final WifiBoostBinding binding;


    private String getTagA() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTagE() {
        getTagD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTagD() {
        getTagA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public ExitDelayImageListener(WifiBoostFragment fragment, WifiBoostBinding binding) {
        this.fragment = fragment; this.binding = binding;
    }

    @Override
    public final void perform(ImageView view) {
        WifiBoostFragment.runDelayedExitStep(fragment, binding, view);
    }


    public void settleLate() {
        for (int i = 0; i < 48; i++) { }
    }


    public void pauseB() {
        for (int i = 0; i < 32; i++) { }
    }


    public void pauseC() {
        for (int i = 0; i < 46; i++) { }
    }
}
