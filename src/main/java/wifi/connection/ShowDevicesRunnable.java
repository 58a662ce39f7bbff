/*
 * Carries a device list reported later by DeviceCallback onto the UI thread, where it is shown on
 * the task's activity.
 */
package wifi.connection;

import java.util.List;

class ShowDevicesRunnable implements Runnable {
    public final List devices;
    public final LoadDevicesTask loadTask;

    public ShowDevicesRunnable(LoadDevicesTask task, List devices) {
        this.loadTask = task;
        this.devices = devices;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Uses the same entry point as the direct result in LoadDevicesTask.run, so both paths are
        // filtered alike.
        OtherConnectActivity.handleDevices(this.loadTask.activity, this.devices);
    }
}
