/*
 * Receives the host list that WifiHelper reports asynchronously during a scan and hands it to the
 * LoadDevicesTask that started the scan. That task then posts the list to the UI thread, so the
 * callback itself never touches views.
 */
package wifi.connection;

import java.util.List;

import wifi.scan.WifiHelper;

public final class DeviceCallback implements WifiHelper.HostListener {
    /**
     * The task that created this callback in its run method, and the only destination for the
     * reported hosts.
     */
    public final LoadDevicesTask loadTask;

    private void warmUpName() {
        doubledSimpleName();
        for (int i = 0; i < 68; i++) {
        }
    }

    private String doubledSimpleNameHelper() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Doubles the simple name, for example "DeviceCallbackDeviceCallback"; an empty simple name is
     * returned unchanged rather than doubled.
     */
    public String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public DeviceCallback(LoadDevicesTask task) {
        this.loadTask = task;
    }

    private void spinWait() {
        for (int i = 0; i < 6; i++) {
        }
    }

    @Override // wifi.scan.WifiHelper.HostListener
    public final void onHostsFound(List hosts) {
        // The raw List passes through unchecked and is later treated as a list of DeviceInfo by
        // the adapter.
        LoadDevicesTask.deliverDevices(this.loadTask, hosts);
    }

    public void idleSpinOne() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void idleSpinTwo() {
        for (int i = 0; i < 17; i++) {
        }
    }
}
