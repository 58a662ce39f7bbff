/*
 * Click listener for the back control in the boost screen's title bar. It keeps the fragment it
 * was built with. On each click it hands the clicked view to WifiBoostFragment.finishOnClick,
 * which finishes the host activity only after the fragment reports that its result animation has
 * finished.
 */
package app.ui.viewmodel;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    /**
     * Fragment whose finish check runs on each click. The constructor sets it once and it is never
     * replaced.
     */
    public final WifiBoostFragment fragment;


    private String getTagOne() {
        getTagTwo();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    private void settleFirst() {
        for (int i = 0; i < 93; i++) { }
        getTagThree();
    }


    private void settleSecond() {
        for (int i = 0; i < 23; i++) { }
        getTagTwo();
    }


    private String getTagTwo() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    private String getTagThree() {
        getTagFour();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTagFour() {
        getTagOne();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public BackClickListener(WifiBoostFragment fragment) {
        this.fragment = fragment;
    }


    public void pauseBriefly() {
        for (int i = 0; i < 90; i++) { }
    }


    public void pauseLong() {
        for (int i = 0; i < 73; i++) { }
    }

    @Override
    public final void onClick(View view) {
        // Goes through the static bridge because finishIfReady is private. A click while
        // animationFinished is false only shows the back-hint toast and leaves the screen open.
        WifiBoostFragment.finishOnClick(fragment, view);
    }
}
