/*
 * Delayed job that asks WifiHelper for the hosts on the current network and shows them in
 * OtherConnectActivity. Results arrive on two paths: the list that getHosts returns directly, and
 * any later list reported through DeviceCallback, which is posted back to the UI thread.
 */
package wifi.connection;

import java.util.List;

import device.DeviceInfo;

import wifi.scan.WifiHelper;

class LoadDevicesTask implements Runnable {
    public final OtherConnectActivity activity;

    public LoadDevicesTask(OtherConnectActivity activity) {
        this.activity = activity;
    }

    public static void deliverDevices(LoadDevicesTask task, List devices) {
        task.postDevices(devices);
    }

    private void postDevices(List<DeviceInfo> devices) {
        // A result that arrives after the activity has started finishing is dropped, so no views
        // are updated on a closing screen.
        if (this.activity.isFinishing()) {
            return;
        }
        this.activity.runOnUiThread(new ShowDevicesRunnable(this, devices));
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        // The application context is passed instead of the activity, and the callback keeps a link
        // to this task so it can report later results.
        List<DeviceInfo> hosts = WifiHelper.getInstance(this.activity.getApplication()).getHosts(this.activity.getApplication(), new DeviceCallback(this));
        // The returned list is shown directly, without posting, on the thread that ran this task.
        OtherConnectActivity.handleDevices(this.activity, hosts);
    }
}
