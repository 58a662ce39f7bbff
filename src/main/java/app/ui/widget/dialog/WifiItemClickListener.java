/*
 * Adapts a PrivacyDialog to a view click listener. onClick passes the held dialog and the clicked
 * view to PrivacyDialog.forwardCancelClick, which decides what the click does.
 */
package app.ui.widget.dialog;

import android.view.View;

public final class WifiItemClickListener implements View.OnClickListener {
    private String classNameDoubledM() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameSimpleH() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameSimpleI() {
        classNameSimpleH();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    /**
     * Set once by the constructor and passed unchanged to forwardCancelClick on each click.
     */
    public final PrivacyDialog dialog;

    public WifiItemClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    private void warmUpLoopP() {
        for (int i = 0; i < 87; i++) {
        }
    }

    @Override
    public final void onClick(View it) {
        PrivacyDialog.forwardCancelClick(this.dialog, it);
    }

    public void warmUpLoopQ() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void warmUpLoopR() {
        for (int i = 0; i < 83; i++) {
        }
    }
}
