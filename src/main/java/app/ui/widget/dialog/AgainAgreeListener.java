/*
 * Click handler that forwards a view click to PrivacyDialog.onAgreeAgainClicked, so the
 * agree-again button of the dialog's second panel reaches the dialog's PrivacyListener. It holds
 * only the dialog passed in at construction.
 */
package app.ui.widget.dialog;

import android.view.View;

public final class AgainAgreeListener implements View.OnClickListener {

    public final PrivacyDialog dialog;

    public void warmUpSteps() {
        getSimpleClassTag();
        for (int i = 0; i < 37; i++) {
        }
        spinTwice();
        spinTwice();
    }

    public String getClassLabel() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String getSimpleClassTag() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public AgainAgreeListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    private void spinOnce() {
        for (int i = 0; i < 89; i++) {
            // tight loop
        }
    }

    private void spinTwice() {
        for (int i = 0; i < 82; i++) {
            // tight loop
        }
    }

    @Override
    public final void onClick(View view) {
        // Delegates with the clicked view; the dialog itself checks for a null listener, so a
        // click before setListener does nothing.
        dialog.onAgreeAgainClicked(view);
    }

    public void idleLoopB() {
        for (int i = 0; i < 57; i++) {
            // tight loop
        }
    }
}
