/*
 * Supplies the RxJava error callback that WifiListViewModel.loadWifiList passes to subscribe. Its
 * accept prints the failure's stack trace through WifiListViewModel.logErrorQuietly.
 */
package app.ui.widget.dialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class ScanErrorConsumer implements Consumer {
    /**
     * One shared instance. The class has no fields, so every subscription can reuse this same
     * object.
     */
    public static final ScanErrorConsumer INSTANCE = new ScanErrorConsumer();

    private void warmUpLoopE() {
        for (int i = 0; i < 66; i++) {
        }
        warmUpLoopF();
    }

    private String classNameDoubledN() {
        classNameSimple();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameSimple() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    /**
     * The cast assumes RxJava hands over a Throwable; any other argument throws ClassCastException
     * here.
     */
    @Override
    public final void accept(Object o) {
        WifiListViewModel.logErrorQuietly((Throwable) o);
    }

    public String classNameDoubledE() {
        classNameDoubledF();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameDoubledF() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private void warmUpLoopF() {
        for (int i = 0; i < 60; i++) {
        }
    }
}
