/*
 * ImageAction that showSecondStep attaches to the second step image. When perform runs, it
 * forwards the fragment, binding and view to WifiBoostFragment.runFirstStep. That method replaces
 * the view's image and starts the delayed rotation of the third step image with a
 * ThirdStepImageListener, so the chain moves from step two to step three.
 */
package app.ui.viewmodel;

import android.widget.ImageView;

import databinding.WifiBoostBinding;

import action.ImageAction;

public final class SecondStepImageListener implements ImageAction {
    public final WifiBoostFragment fragment;
    public final WifiBoostBinding binding;


    public String getTagA() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    public void settleBriefly() {
        for (int i = 0; i < 50; i++) { }
        getTagC();
    }


    public String getTagB() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    public String getTagC() {
        getTagA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public SecondStepImageListener(WifiBoostFragment fragment, WifiBoostBinding binding) {
        this.fragment = fragment; this.binding = binding;
    }


    private void pauseA() {
        for (int i = 0; i < 71; i++) { }
    }


    private void pauseB() {
        for (int i = 0; i < 85; i++) { }
    }

    @Override
    public final void perform(ImageView view) {
        // runFirstStep is the method that advances from step two to step three here. The
        // fragment's method names do not follow the step order, so follow the calls rather than
        // the names.
        WifiBoostFragment.runFirstStep(fragment, binding, view);
    }
}
