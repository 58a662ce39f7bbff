/*
 * Supplies the side-effect callback that loadWifiList attaches with doOnError, ahead of observeOn.
 * It therefore runs on the io thread when the scan callable throws, and it prints the stack trace
 * through WifiListViewModel.logError. The error then continues downstream to ScanErrorConsumer.
 */
package app.ui.widget.dialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class ScanErrorHandler implements Consumer {
    private String classNameDoubledJ() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private String classNameDoubledK() {
        classNameSimpleD();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private void warmUpLoopI() {
        classNameSimpleC();
        for (int i = 0; i < 64; i++) {
        }
    }

    public String classNameSimpleC() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameSimpleD() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public void warmUpLoopJ() {
        classNameDoubledK();
        for (int i = 0; i < 74; i++) {
        }
    }

    private void warmUpLoopK() {
        for (int i = 0; i < 55; i++) {
        }
    }

    /**
     * doOnError does not consume the error, so after this runs the subscriber's error consumer
     * still receives the same Throwable.
     */
    @Override
    public final void accept(Object o) {
        WifiListViewModel.logError((Throwable) o);
    }

    /**
     * Shared stateless instance handed to doOnError by loadWifiList.
     */
    public static final ScanErrorHandler INSTANCE = new ScanErrorHandler();

    public void warmUpLoopL() {
        for (int i = 0; i < 84; i++) {
        }
    }
}
