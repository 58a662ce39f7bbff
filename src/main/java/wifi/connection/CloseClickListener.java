/*
 * Click listener for the title bar's close button, holding the activity it was built for and
 * passing each click back to it. The remaining methods only build a string from the runtime
 * class's simple name and are not part of the click path.
 */
package wifi.connection;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final OtherConnectActivity activity;

    private void idleSpin() {
        for (int i = 0; i < 9; i++) {
        }
        // Returns the simple name written twice, for example
        // "CloseClickListenerCloseClickListener", and the result is discarded here.
        doubledSimpleNameAlt();
    }

    private String doubledSimpleNameHelper() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleName() {
        doubledSimpleNameHelper();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleNameAlt() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public CloseClickListener(OtherConnectActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Goes through the activity's static entry point, which finishes the activity only when
        // the clicked view's id is iv_close, so clicks from any other view are ignored.
        OtherConnectActivity.handleCloseClick(this.activity, view);
    }
}
