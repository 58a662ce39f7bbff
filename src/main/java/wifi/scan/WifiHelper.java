/*
 * Wraps Android's WifiManager and ConnectivityManager to read connection state, run scans, add,
 * enable and remove network configurations, and find hosts on the local network. A lazily created
 * singleton holds the WifiManager, a cached list of configured networks, and the last scan results
 * that triggerScan stores for the scan-based lookups. The cache is loaded in the constructor and
 * reloaded by refreshConfiguredNetworks. Host discovery runs on a new HandlerThread and builds
 * DeviceInfo lists ordered as local machine first, named hosts next and unnamed hosts last, then
 * hands them to a HostListener. createWifiLock must run before acquireWifiLock or renewWifiLock,
 * since both use the lock it creates.
 */
package wifi.scan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.allround.wifi.R;

import device.DeviceInfo;

import app.cosm.Logger;

import app.core.AppStrings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiHelper {

    /**
     * The class's own state codes returned by getWifiStateCode, which uses -1 for any state not
     * mapped here; they are compared only with each other, never with WifiManager's constants.
     */
    public static final int STATE_ENABLING = 1;
    public static final int STATE_DISABLING = 2;
    public static final int STATE_ENABLED = 3;
    public static final int STATE_DISABLED = 4;

    /**
     * Tag used on log messages.
     */
    private static final String TAG = AppStrings.decrypt("");

    /**
     * Buffer that is reset before each scan
     */
    private StringBuffer logBuffer = new StringBuffer();

    /**
     * The networks currently configured on the device
     */
    private List<WifiConfiguration> configuredNetworks;

    /**
     * The SSIDs found by last scan
     */
    private List<ScanResult> scanResults;

    /**
     * Current result for scan
     */
    private ScanResult currentResult;

    /**
     * The {@link WifiManager} instance
     */
    private WifiManager wifiManager;

    /**
     * The wifi lock maintained by this instance
     */
    public WifiManager.WifiLock wifiLock;

    /**
     * Shared between the background subnet scan, which clears and refills it, and callers of
     * getHosts, who get this same list; the copy-on-write list lets callers iterate while the scan
     * thread adds entries.
     */
    private List<DeviceInfo> hostList = new CopyOnWriteArrayList<>();

    /**
     * Set by getHosts and notified by scanSubnetHosts when a scan ends, in addition to the
     * listener passed to that scan.
     */
    private HostListener hostListener = null;

    /**
     * Starts a new thread that runs a shell command and logs each output line at error level until
     * the stream ends; an IOException only prints a stack trace and ends the thread.
     */
    public static void startShellLogger() {
        new Thread(new Runnable(){
            public void run(){
                try {
                    Process p = Runtime.getRuntime().exec(AppStrings.decrypt(""));
                    InputStream in = p.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String data;
                    while (( data = reader.readLine()) != null ){
                        Log.e(AppStrings.decrypt(""), AppStrings.decrypt("") + data);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Reads a file line by line, splits each line and keeps column 3 when it matches a pattern and
     * differs from an excluded value; lines with fewer than four columns are skipped.
     */
    public static ArrayList<String> readArpEntries(){
        BufferedReader bufferedReader = null;
        String line = null;
        ArrayList<String> entries = new ArrayList<>();
        try {
            bufferedReader = new BufferedReader(
                    new FileReader(AppStrings.decrypt("")));
            while ( (line = bufferedReader.readLine()) != null) {
                String[] columns = line.split(AppStrings.decrypt(""));
                if ((columns != null) && (columns.length >= 4)) {
                    String device = columns[3];
                    if ((device.matches(AppStrings.decrypt("")))
                            && (!device.equals(AppStrings.decrypt("")))){
                        entries.add(device);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing file, ends reading and returns whatever entries
            // were collected so far, possibly an empty list.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return entries;
    }

    /**
     * Returns a new 50-byte array with the same fixed content on each call, so a caller may change
     * it without affecting later calls.
     */
    public static byte[] buildWakePacket(){
        byte[] data = new byte[50];
        data[0] = 0;
        data[1] = 0;
        data[2] = 0;
        data[3] = 16;
        data[4] = 0;
        data[5] = 1;
        data[6] = 0;
        data[7] = 0;
        data[8] = 0;
        data[9] = 0;
        data[10] = 0;
        data[11] = 0;
        data[12] = 32; // space character
        data[13] = 67;  // C
        data[14] = 75;  // K

        for(int z = 15; z < 45; z++){ // fill the remaining bytes with 'A' characters
            data[z] = 65;
        }

        data[45] = 0;
        data[46] = 0;
        data[47] = 33; // !
        data[48] = 0;
        data[49] = 1;
        return data;
    }

    /**
     * Called on the scan's HandlerThread, not on the main thread, with the finished host list.
     */
    public interface HostListener {
        void onHostsFound(List<DeviceInfo> hostList);
    }

    /**
     * Creates a new {@link WifiHelper} with the reference to the application context.
     *
     * @param appContext
     */

    public WifiHelper(Context appContext) {
        // The WifiManager comes from the application context, so the singleton does not hold on to
        // an activity passed in as appContext.
        wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(AppStrings.decrypt(""));
        int hasPermission = ContextCompat.checkSelfPermission(appContext, AppStrings.decrypt(""));
        // Without the permission the constructor returns early, leaving configuredNetworks null;
        // getConfiguredNetworks then returns null and getNetworkIdBySsid returns -1 until
        // refreshConfiguredNetworks succeeds.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        configuredNetworks = wifiManager.getConfiguredNetworks();
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile WifiHelper instance = null;

    private String getMacAddress(Context ctxt){
        // Uses the service of the context passed in rather than the cached wifiManager.
        WifiManager wifiManager = (WifiManager) ctxt.getSystemService(AppStrings.decrypt(""));
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        String macAdd = wInfo.getMacAddress();

       return macAdd;

    }

    /**
     * Only the context of the first call is used; later calls return the same instance whatever
     * context they pass.
     */
    public static WifiHelper getInstance(Context appContext) {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                if (instance == null) {
                    instance = new WifiHelper(appContext);
                }
            }

        }
        return instance;
    }

    /**
     * Creates the wifi lock used for this instance. The wifi lock prevents the Wi-Fi radio from
     * shutting down.
     */
    public void createWifiLock() {
        // Must be called before acquireWifiLock or renewWifiLock, which dereference wifiLock
        // without a null check.
        wifiLock = wifiManager.createWifiLock(AppStrings.decrypt(""));
    }

    /**
     * Returns the BSSID.
     */

    public String getBssid() {
        return wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo().getBSSID();
    }

    /**
     * Converts the given RSSI value to a signal level between 0 and 99 followed by a suffix.
     *
     * @param ssidIndex the RSSI value
     * @return The relative signal strength
     */
    public String getSignalPercent(int ssidIndex) {
        // calculateSignalLevel with 100 levels maps the RSSI into the range 0 to 99, and the
        // decrypted suffix is appended to that number.
        return WifiManager.calculateSignalLevel(ssidIndex, 100) + AppStrings.decrypt("");
    }

    /**
     * Returns the IP address.
     */
    public int getIpAddress() {
        // 0 stands for no connection info; a present connection returns the address as the int
        // WifiInfo reports.
        return wifiManager.getConnectionInfo() == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
    }

    /**
     * Returns the MAC address reported by the connection info or null if there is no connection info
     */
    public String getConnectedMacAddress() {
        return wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * Gets the internal network ID of the connected wifi or 0 if there is no connection info
     */
    public int getNetworkId() {
        return wifiManager.getConnectionInfo() == null ? 0 : wifiManager.getConnectionInfo().getNetworkId();
    }

    /**
     * Gets the index of the SSID within the scan list.
     *
     * @param ssidName
     * @return The index of the SSID within the scan list
     */
    public int findScanIndex(String ssidName) {
        // Stays -1 when scan results are null or no SSID matches.
        int index = -1;

        // Get a list of the available networks
        triggerScan();

        // Reads the results again even when triggerScan did not scan because the radio was not
        // enabled, so this lookup still sees the platform's last results.
        scanResults = wifiManager.getScanResults();

        if (scanResults != null) {
            for (int i = 0; i < scanResults.size(); i++) {
                // currentResult is a shared field, so after this loop it holds the matching result
                // or the last one checked.
                currentResult = scanResults.get(i);
                if(currentResult.SSID.equals(ssidName)){
                    // Returns the first match; every result before it is logged, results after it
                    // are not.
                    return i;
                }
                String logMessage = AppStrings.decrypt("")
                        + i
                        + AppStrings.decrypt("")
                        + currentResult.SSID + AppStrings.decrypt("")
                        + currentResult.capabilities + AppStrings.decrypt("")
                        + currentResult.level;
                Log.i(TAG, logMessage);
            }
        }

        return index;
    }

    public ArrayList<ScanResult> getUniqueScanResults() {

        // Reset the log buffer
        if (logBuffer != null) {
            logBuffer = new StringBuffer();
        }

        // Get a list of the available networks
        triggerScan();
        ArrayList<ScanResult> scanResultList = new ArrayList<>();

        // When triggerScan did not run a scan, scanResults still holds the results of an earlier
        // call, or null if none was ever stored, in which case null is returned.
        if (scanResults != null) {
            Logger.checkNotEmpty(
                    AppStrings.decrypt("") + scanResults.size()
            );
            // Keeps the first result for each SSID; a result whose SSID is blank after trimming
            // never counts as a duplicate, so every hidden network stays in the list. For SSIDs A,
            // B, A, "", "" the result is A, B, "", "".
            boolean skipThis = false;
            for (int i = 0; i < scanResults.size(); i++) {
                currentResult = scanResults.get(i);
                // skipThis ends true only on a match, which breaks the loop; any non-matching
                // comparison sets it back to false, so each result is judged afresh.
                for (ScanResult oldRes : scanResultList) {
                    if (oldRes.SSID.equals(currentResult.SSID) && !TextUtils.isEmpty(currentResult.SSID.trim())) {
                        skipThis = true;
                        break;
                    }
                    else
                        skipThis = false;
                }
                if (!skipThis)
                    scanResultList.add(currentResult);

            }
            return scanResultList;
        }

        return null;
    }

    public ArrayList<ScanResult> getScanResults() {

        // Reset the log buffer
        if (logBuffer != null) {
            logBuffer = new StringBuffer();
        }

        // Get a list of the available networks
        triggerScan();
        ArrayList<ScanResult> scanResultList = new ArrayList<>();

        // Returns a new list holding the same ScanResult objects, or null when no results were
        // ever stored.
        if (scanResults != null) {
            for (int i = 0; i < scanResults.size(); i++) {
                currentResult = scanResults.get(i);
                scanResultList.add(currentResult);
            }
            return scanResultList;
        }
        return null;
    }

    /**
     * Finds a configured network by the provided SSID.
     *
     * @param ssid
     * @return The configured network or <code>null</code> if not found
     */
    public WifiConfiguration findConfiguredNetwork(String ssid) {
        // Queries the system each time instead of the cached configuredNetworks, so networks added
        // or removed since the last refresh are seen.
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

        for (WifiConfiguration configuredNetwork : configuredNetworks) {
            // The stored SSID is compared against the name wrapped in the same prefix and suffix
            // that createConfiguration and addAndEnableNetwork put around it.
            if (configuredNetwork.SSID.equals(AppStrings.decrypt("") + ssid + AppStrings.decrypt(""))) {
                return configuredNetwork;
            }
        }

        return null;
    }

    /**
     * Gets the internal network ID of the SSID within the configured networks.
     *
     * @param ssid
     * @return The network id value of the SSID or -1 if not found
     */
    public int getNetworkIdBySsid(String ssid) {
        // Uses the cached list, so a network added after the last refresh is not found until
        // refreshConfiguredNetworks runs.
        if (configuredNetworks != null) {
            for (int i = 0; i < configuredNetworks.size(); i++) {
                if (configuredNetworks.get(i).SSID.equals(AppStrings.decrypt("") + ssid + AppStrings.decrypt(""))) {
                    return configuredNetworks.get(i).networkId;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the shared list right away; only when it is empty does a background scan start,
     * which fills this same list and later notifies the listener stored here.
     */
    public List<DeviceInfo> getHosts(Context context, HostListener hostListener) {
        this.hostListener = hostListener;
        if (hostList != null && hostList.size() == 0) {
            scanSubnetHosts(context, hostListener);
        }
        return hostList;
    }

    /**
     * Checks whether connection info for a wireless network is available.
     *
     * @return <code>true</code> if connection info is available or <code>false</code> otherwise
     */
    public boolean isConnected() {
        // True whenever connection info exists, which does not by itself show that a network is
        // associated.
        return wifiManager.getConnectionInfo() != null;
    }

    /**
     * Gets the state of the wifi radio.
     *
     * @return The state of the wifi radio. Values could be enabling, disabling, enabled, disabled
     * or unknown.
     */
    public int getWifiStateCode() {
        // -1 is returned for any state outside the four mapped ones, after logging it.
        int stateCode = -1;
        switch (wifiManager.getWifiState()) {
            case WifiManager.WIFI_STATE_ENABLING:
                stateCode = STATE_ENABLING;
                Logger.logInfoTagged(TAG, AppStrings.decrypt(""));
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                stateCode = STATE_DISABLING;
                Logger.logInfoTagged(TAG, AppStrings.decrypt(""));
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                stateCode = STATE_ENABLED;
                Logger.logInfoTagged(TAG, AppStrings.decrypt(""));
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                stateCode = STATE_DISABLED;
                Logger.logInfoTagged(TAG, AppStrings.decrypt(""));
                break;
            default:
                Logger.logInfoTagged(TAG, AppStrings.decrypt(""));
                break;
        }
        return stateCode;
    }

    /**
     * Returns whether the active network is available
     */
    public boolean isNetworkAvailable(Context context) {
        // A null context or no active network both give false.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(AppStrings.decrypt(""));

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }

        return false;
    }

    /**
     * Disconnects the connected wifi.
     */
    public void disconnectWifi() {
        // Disconnect the current network first
        int netId = getNetworkId();
        // With no connection info getNetworkId returns 0, and that value is passed to
        // disableNetwork before the disconnect.
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
    }

    /**
     * Enables the configured network with the provided SSID unless it is already the current one.
     *
     * @param ssid The SSID of the network to connect to
     * @return <code>false</code> if the network is not configured or not found by a scan
     */
    public boolean connectToKnownNetwork(String ssid) {
        // getCurrentSsid returns the name without its wrapping, so a plain SSID compares directly;
        // when it already matches nothing is changed and true is returned.
        if (!getCurrentSsid().equals(ssid)) {
            // Requires the network both in the cached configured list and in the current scan
            // results, which triggers a scan.
            if (getNetworkIdBySsid(ssid) == -1 || !hasScanResultSsid(ssid)) {
                return false;
            }
            // The second argument true asks the platform to disable the other networks so this one
            // is chosen.
            wifiManager.enableNetwork(getNetworkIdBySsid(ssid), true);
        }
        return true;
    }

    /**
     * Leaves the current network and connects to an open network with the provided SSID.
     */
    public void connectToOpenNetwork(String ssid) {
        // The current network is disabled first; createConfiguration then removes any existing
        // configuration for this SSID before the new one is added and enabled.
        wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());
        int networkId = wifiManager.addNetwork(createConfiguration(ssid, "", false));
        wifiManager.enableNetwork(networkId, true);
    }

    /**
     * Leaves the current network and connects to a secured network with the provided SSID and key.
     */
    public void connectToSecureNetwork(String ssid, String key) {
        wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());
        int networkId = wifiManager.addNetwork(createConfiguration(ssid, key, true));
        wifiManager.enableNetwork(networkId, true);
    }

    /**
     * Gets the currently configured networks.
     *
     * @return The currently configured networks
     */
    public List<WifiConfiguration> getConfiguredNetworks() {
        // Returns the cached list as last loaded, which is null when the constructor lacked
        // permission and no refresh has succeeded.
        return configuredNetworks;
    }

    /**
     * Acquires the wifi lock of this instance.
     */
    public void acquireWifiLock() {
        // A WifiLock is reference-counted by default, so each acquire needs a matching release
        // before the radio lock is dropped.
        wifiLock.acquire();
    }

    /**
     * Renews the wifi lock for this instance to extend usage.
     */
    public void renewWifiLock() {
        // Acquires again only while the lock is already held, raising its count; a released lock
        // is not taken again here.
        if (wifiLock.isHeld()) {
            wifiLock.acquire();
        }
    }

    /**
     * Checks to see if any of the scan results have the provided SSID.
     *
     * @param ssidName The SSID of the wireless network to check for
     * @return <code>true</code> If found or <code>false</code> otherwise
     */
    public boolean hasScanResultSsid(String ssidName) {
        boolean result = false;

        // Get a list of the available networks
        triggerScan();

        // Relies on the results stored by triggerScan, so with the radio not enabled it checks
        // earlier results or finds nothing when none were stored.
        if (scanResults != null) {
            for (int i = 0; i < scanResults.size(); i++) {
                // Prints each index and SSID up to and including the first match.
                System.out.println(AppStrings.decrypt("") + i + AppStrings.decrypt("") + scanResults.get(i).SSID);
                if (scanResults.get(i).SSID.equals(ssidName)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    private WifiConfiguration createConfiguration(String ssid, String key, boolean secure) {
        WifiConfiguration conf = new WifiConfiguration();
        // All bit sets are cleared so only the flags set below are in effect.
        conf.allowedAuthAlgorithms.clear();
        conf.allowedGroupCiphers.clear();
        conf.allowedKeyManagement.clear();
        conf.allowedPairwiseCiphers.clear();
        conf.allowedProtocols.clear();

        // Set up the SSID
        conf.SSID = AppStrings.decrypt("") + ssid + AppStrings.decrypt("");

        // Remove the current connection for this SSID
        WifiConfiguration currentConnection = findConfiguredNetwork(ssid);

        if (currentConnection != null) {
            wifiManager.removeNetwork(currentConnection.networkId);
        }

        // The secure branch allows WPA-PSK with both TKIP and CCMP ciphers and marks the SSID
        // hidden so it is probed for directly; the open branch allows no key management.
        if (secure) {
            // PreShared Key -- Set up hotspot passkey
            conf.preSharedKey = AppStrings.decrypt("") + key + AppStrings.decrypt("");

            // HiddenSSID for hidden networks
            conf.hiddenSSID = true;

            // Authentication Key Management
            conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

            conf.status = WifiConfiguration.Status.ENABLED;
        }
        else {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        return conf;
    }

    /**
     * Scans only when the state code is STATE_ENABLED; otherwise scanResults keeps its previous
     * value. startScan only requests a scan, so getScanResults right after it gives the most
     * recent completed results. Callers ignore the return value.
     */
    private boolean triggerScan() {
        int wifiState = getWifiStateCode();

        if (wifiState == STATE_ENABLED) {
            wifiManager.startScan();
            scanResults = wifiManager.getScanResults();
            if (scanResults != null) {
                return true;
            }
        }

        return false;
    }

    public void addAndEnableNetwork(final Context context, String SSID, final String passkey, final boolean secure) {
        final WifiConfiguration newNetworkConf = new WifiConfiguration();
        newNetworkConf.SSID = AppStrings.decrypt("") + SSID + AppStrings.decrypt("");
        newNetworkConf.status = WifiConfiguration.Status.ENABLED;
        // The network is first added without a key and with the highest priority, after switching
        // the radio on.
        newNetworkConf.priority = Integer.MAX_VALUE;
        wifiManager.setWifiEnabled(true);
        wifiManager.addNetwork(newNetworkConf);

        // Created on the calling thread, so this method must be called from a thread with a
        // Looper, and the lookup below runs on that thread 500 ms later.
        Handler handle = new Handler();

        handle.postDelayed(new Runnable() {

            @Override
            public void run() {

                int hasPermission = ContextCompat.checkSelfPermission(context, AppStrings.decrypt(""));

                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // Finds the added network in a fresh list, sets its key when one is given, updates
                // it and enables it with the others disabled, stopping at the first match.
                List<WifiConfiguration> networkList = wifiManager.getConfiguredNetworks();
                Iterator<WifiConfiguration> iter = networkList.iterator();
                while (iter.hasNext()) {
                    WifiConfiguration currNetworkConf = iter.next();
                    if (secure) {

                        // Secure networks match by prefix of the wrapped SSID, open ones by exact
                        // equality, so a secure lookup may take another configured network whose
                        // name starts with the same text.
                        if (currNetworkConf.SSID.startsWith(newNetworkConf.SSID)) {
                            if (!TextUtils.isEmpty(passkey)) {
                                currNetworkConf.preSharedKey = AppStrings.decrypt("") + passkey + AppStrings.decrypt("");
                                wifiManager.updateNetwork(currNetworkConf);
                            }
                            wifiManager.enableNetwork(currNetworkConf.networkId, true);
                            break;
                        }
                    }
                    else {
                        if (currNetworkConf.SSID.equals(newNetworkConf.SSID)) {
                            if (!TextUtils.isEmpty(passkey)) {
                                currNetworkConf.preSharedKey = AppStrings.decrypt("") + passkey + AppStrings.decrypt("");
                                wifiManager.updateNetwork(currNetworkConf);
                            }
                            wifiManager.enableNetwork(currNetworkConf.networkId, true);
                            break;
                        }
                    }
                }
            }
        }, 500);
    }

    /**
     * Power down the wifi radio.
     */
    public boolean disableWifi() {
        // Returns false without acting when the radio is already off, otherwise the result of the
        // platform request.
        if (wifiManager.isWifiEnabled()) {
            return wifiManager.setWifiEnabled(false);
        }

        return false;
    }

    /**
     * Powers up the wifi radio.
     */
    public boolean enableWifi() {
        // Returns false without acting when the radio is already on, otherwise the result of the
        // platform request.
        if (!wifiManager.isWifiEnabled()) {
            return wifiManager.setWifiEnabled(true);
        }

        return false;
    }

    public boolean isWifiConnected(Context context) {
        if(context == null)
            return false;
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(AppStrings.decrypt(""))).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Needs the Wi-Fi network to be both available and connected.
        return networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * Refreshes the globally stored wifi configurations by calling {getConfiguredNetworks}.
     */
    public void refreshConfiguredNetworks() {
        configuredNetworks = wifiManager.getConfiguredNetworks();
    }

    /**
     * Removes the network connection for the provided SSID.
     *
     * @param ssid The SSID of the configuration to remove
     */
    public void removeConfiguredNetwork(String ssid) {
        // Looks up the system's current list, removes the match and refreshes the cache so
        // getNetworkIdBySsid no longer finds it; an unknown SSID changes nothing.
        WifiConfiguration currentConnection = findConfiguredNetwork(ssid);
        Logger.checkPairNotEmpty(TAG, AppStrings.decrypt(""));
        if (currentConnection != null) {
            Logger.checkPairNotEmpty(TAG, AppStrings.decrypt("") + currentConnection.networkId);
            Logger.checkPairNotEmpty(TAG, AppStrings.decrypt("") + ssid);
            wifiManager.removeNetwork(currentConnection.networkId);
            refreshConfiguredNetworks();
        }
    }

    /**
     * Probes addresses on the local network one after another on a new HandlerThread, which quits
     * when the scan ends or fails, and writes into the shared hostList.
     */
    public void scanSubnetHosts(final Context context, final HostListener hostListener) {
        Log.d(TAG, AppStrings.decrypt(""));
        HandlerThread friendThread = new HandlerThread(AppStrings.decrypt(""));
        friendThread.start();

        new Handler(friendThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context != null) {
                        // Clearing the shared list first means callers holding it from getHosts
                        // see it empty and then filling up.
                        hostList.clear();
                        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(AppStrings.decrypt(""))).getActiveNetworkInfo();
                        WifiInfo wifiInfo = ((WifiManager) context.getApplicationContext().getSystemService(AppStrings.decrypt(""))).getConnectionInfo();
                        String ipMine = Formatter.formatIpAddress(wifiInfo.getIpAddress());
                        String javaAddress;
                        String hostAddress;
                        String subString;
                        Log.d(AppStrings.decrypt(""), AppStrings.decrypt("") + activeNetwork);
                        Log.d(AppStrings.decrypt(""), AppStrings.decrypt("") + ipMine);
                        // Keeps the local address up to and including the last occurrence of the
                        // decrypted marker; each probed address is that prefix plus a number from
                        // 2 to 254.
                        subString = ipMine.substring(0, ipMine.lastIndexOf(AppStrings.decrypt("")) + 1);
                        Log.d(AppStrings.decrypt(""), AppStrings.decrypt("") + subString);
                        int friendsAdded = 0;
                        DeviceInfo hostName_ = new DeviceInfo();
                        hostName_.setIpAddress(ipMine);
                        hostName_.setResolved(false);
                        hostName_.setLabel(context.getString(R.string.local_machine));
                        hostName_.setDeviceName(Build.BRAND+" "+Build.BOARD);
                        // The local machine is always entry 0, marked unresolved and labelled with
                        // the device brand and board.
                        hostList.add(hostName_);

                        // Hosts with a resolved name are kept right after the local machine
                        int count = friendsAdded + 1;
                        for (int id = 2; id < 255; id++) {
                            javaAddress = subString + String.valueOf(id);
                            if (javaAddress.equals(ipMine))
                                continue;
                            jcifs.netbios.NbtAddress nbh = jcifs.netbios.NbtAddress.getByName(javaAddress);
                            InetAddress inetAddress = InetAddress.getByName(javaAddress);
                            // Each unreachable address costs up to 500 ms, so a full sweep of 253
                            // addresses can take minutes.
                            if (inetAddress.isReachable(500)) {
                                DeviceInfo hostName = new DeviceInfo();
                                hostName.setIpAddress(javaAddress);
                                hostName.setResolved(true);
                                nbh.firstCalledName();
                                // Only the value from nextCalledName becomes the device name; the
                                // result of firstCalledName is discarded.
                                hostAddress = nbh.nextCalledName();
                                boolean add = false;
                                if (!TextUtils.isEmpty(hostAddress)) {
                                    hostName.setDeviceName(hostAddress);
                                    hostName.setResolved(true);
                                    add = true;
                                } else {
                                    hostName.setDeviceName(context.getString(R.string.unknown_machine));
                                    hostName.setResolved(false);
                                }
                                if (add) {
                                    hostList.add(count, hostName);
                                    count++;
                                } else {
                                    hostList.add(hostName);
                                }
                                Log.i(AppStrings.decrypt(""), AppStrings.decrypt("") + hostAddress + AppStrings.decrypt("") + javaAddress + AppStrings.decrypt(""));
                            }
                        }
                        // Notifies the listener stored by getHosts, then the one passed to this
                        // scan only if it differs, so the same listener is not called twice.
                        if (WifiHelper.this.hostListener != null) {
                            WifiHelper.this.hostListener.onHostsFound(hostList);
                        }
                        if (hostListener != null) {
                            if (!hostListener.equals(WifiHelper.this.hostListener))
                                hostListener.onHostsFound(hostList);
                        }
                    }
                } catch (Throwable ex) {
                    Log.e(AppStrings.decrypt(""), AppStrings.decrypt(""), ex);
                }
                friendThread.quitSafely();
            }
        });
    }

    /**
     * Called on the measuring thread with the parsed number, or with 1000 when no value could be
     * read.
     */
    public interface DelayCallback
    {
        void onLatency(long delay);
    }

    /**
     * Runs a shell command on a new thread and reads all its output before reporting once through
     * the callback.
     */
    public void measureLatency(final DelayCallback delayCallback){
        new Thread( new Runnable() {
            public void run() {
                try {
                    Process p = Runtime.getRuntime().exec(AppStrings.decrypt(""));
                    BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    String line;
                    String delaystring=null;
                    while ((line = in.readLine()) != null) {
                        // Every line with the marker overwrites delaystring, so the value from the
                        // last such line is reported; it is the text between the marker found at
                        // or after index 20 and the next one.
                        if (line.contains(AppStrings.decrypt(""))) {
                            int start = line.indexOf(AppStrings.decrypt(""),20);
                            int end = line.indexOf(AppStrings.decrypt(""),start);
                            System.out.println(AppStrings.decrypt("") + line.substring(start + 1, end));
                            delaystring = line.substring(start + 1, end);
                        }
                    }

                    // When no line matched, 1000 is reported instead of a measured value.
                    if(TextUtils.isEmpty(delaystring)){
                        if(delayCallback != null){
                            delayCallback.onLatency(1000L);
                        }
                        return;
                    }

                    if(delayCallback != null){
                        delayCallback.onLatency(Long.parseLong(delaystring));
                    }

                }
                catch (IOException e) {
                    e.printStackTrace();
                    if(delayCallback!=null){delayCallback.onLatency(1000L);}
                }
            }
        }).start();
    }

    /**
     * Returns the platform's connection info, which is null when there is none.
     */
    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo();
    }

    public String getCurrentSsid() {
        // An absent connection gives an empty string, so the checks below return "".
        String ssid = wifiManager.getConnectionInfo() == null ? "" : wifiManager.getConnectionInfo().getSSID();
        int idxstart = ssid.indexOf(AppStrings.decrypt(""));
        int idxend = ssid.lastIndexOf(AppStrings.decrypt(""));
        // Returns the text between the first and last occurrence of the marker, and "" when the
        // marker is missing or occurs only once.
        if (idxstart > -1 && idxend > -1 && idxstart !=idxend)
            return ssid.substring(idxstart + 1, idxend);
        else
            return "";
    }

    public void idleLoopThirty() {
        long iter = 0;
        long start = 0;
        while (iter < 30) {
            start++;
            iter = start;
        }
    }

    public void idleLoopSeven(){
        long spc = 1L;
        long ex = 0;
        long doubleExistent = 1L;
        while (ex < 7) {
            spc = (int) doubleExistent * spc;
            ex++;
            doubleExistent = ( doubleExistent + ex );
        }
    }

    /**
     * Whether a scanned network with these capabilities needs no key: it names none of WEP, WPA (PSK, EAP) or
     * SAE.
     */
    public boolean isOpen(String capabilities) {
        // The checks are case-sensitive substring tests: "[ESS]" gives true, while
        // "[WPA2-PSK-CCMP][ESS]" gives false at the first entry, WPA.
        for (String security : new String[]{"WEP", "WPA", "PSK", "EAP", "SAE"}) {
            if (capabilities.contains(security)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when the SSID contains either decrypted string and true otherwise.
     */
    public boolean isUsableSsid(String ssid){

        String whiteList = AppStrings.decrypt("");
        String blackList = AppStrings.decrypt("");

        if(ssid.contains(whiteList)){
            return false;
        }else if(ssid.contains(blackList)){
            return false;
        }

        return true;
    }

    private String doubledSimpleName() {
        // Uses the runtime class, so a subclass gives its own name; for this class the result is
        // "WifiHelperWifiHelper", and an empty name is returned unchanged.
        String instanceSimpleName = getClass().getSimpleName();
        if (instanceSimpleName.isEmpty())
            return instanceSimpleName;
        return instanceSimpleName + instanceSimpleName;
    }

    /**
     * Builds hosts from a shell command's output on a new HandlerThread, using a local list that
     * only the listener passed here receives; the shared hostList and the stored listener are not
     * touched.
     */
    public void scanArpHosts(final Context context, final HostListener hostListener) {
        HandlerThread friendThread = new HandlerThread(AppStrings.decrypt(""));

        friendThread.start();

        new Handler(friendThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {


                    boolean add;
                    Runtime runtime = Runtime.getRuntime();


                    List<DeviceInfo> listinfo = new ArrayList<>();
                    WifiInfo wido = ((WifiManager) context.getApplicationContext().getSystemService(AppStrings.decrypt(""))).getConnectionInfo();
                    String localMachineIp = Formatter.formatIpAddress(wido.getIpAddress());
                    int friendsAdded = 0;
                    DeviceInfo localhost = new DeviceInfo();
                    localhost.setIpAddress(localMachineIp);
                    localhost.setResolved(false);
                    localhost.setLabel(context.getString(R.string.local_machine));
                    localhost.setDeviceName(Build.BRAND+" "+Build.BOARD);
                    // The local machine is always entry 0 of the list handed to the listener.
                    listinfo.add(localhost);


                    Process process = null;
                    // If exec fails, process stays null and waitFor throws; the outer catch
                    // absorbs that, so no listener is called and the thread still quits.
                    try {
                        process = runtime.exec(AppStrings.decrypt(""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The output is read only after the command has finished.
                    process.waitFor();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    String line;
                    String hostAddress;

                    // Hosts with a resolved name are kept right after the local machine
                    int resolvedIndex = friendsAdded + 1;
                    while ((line = reader.readLine()) != null) {
                        String  splitedArry[] = line.split(" ");
                        // Lines split on single spaces are used only when they give exactly five
                        // fields: field 0 is taken as the IP and field 4 as the MAC, and the local
                        // machine's own address is skipped.
                        if ( splitedArry.length == 5 ){
                            String ipAddx = splitedArry[0];
                            String macAddx = splitedArry[4];
                            if (!localMachineIp.equals(ipAddx)) {
                                jcifs.netbios.NbtAddress nbh = jcifs.netbios.NbtAddress.getByName(ipAddx);
                                DeviceInfo hostName = new DeviceInfo();
                                hostName.setIpAddress(ipAddx);
                                nbh.firstCalledName();
                                hostAddress = nbh.nextCalledName();
                                add = false;
                                if (!TextUtils.isEmpty(hostAddress)) {
                                    hostName.setDeviceName(hostAddress);
                                    hostName.setResolved(true);
                                    add = true;
                                } else {
                                    hostName.setDeviceName(context.getString(R.string.unknown_machine));
                                    hostName.setResolved(false);
                                }
                                Log.i(AppStrings.decrypt(""), AppStrings.decrypt("") + hostAddress + AppStrings.decrypt("") + ipAddx + AppStrings.decrypt(""));
                                hostName.setMacAddress(macAddx);
                                if (add) {
                                    // Same ordering as scanSubnetHosts: named hosts go right after
                                    // the local machine in discovery order, and unnamed hosts go
                                    // to the end.
                                    listinfo.add(resolvedIndex, hostName);
                                    resolvedIndex++;
                                } else {
                                    listinfo.add(hostName);
                                }
                            }
                        }
                    }
                    if (hostListener != null) {
                        hostListener.onHostsFound(listinfo);
                    }

                } catch (Exception e) { e.printStackTrace(); }
                friendThread.quitSafely();
            }
        });
    }
}
