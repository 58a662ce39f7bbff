/*
 * Loads the Wi-Fi scan list off the main thread and publishes it through the wifiList LiveData
 * that WifiListFragment observes. loadWifiList reads scan results through WifiHelper on an RxJava
 * io thread, drops the currently connected network, turns each other result into a WifiItem and
 * posts the list. A null scan result becomes a one-element list holding null, which the fragment
 * shows as a scan failure. Thrown errors go to ScanErrorHandler and then ScanErrorConsumer, which
 * print them through the static logging helpers here.
 */
package app.ui.widget.dialog;

import android.app.Application;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.frame.base.ui.BasePresenter;

import entity.WifiItem;

import app.cosm.Logger;

import app.core.AppStrings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import wifi.scan.WifiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Consumer;

public class WifiListViewModel extends BasePresenter {
    private void warmUpLoopA() {
        classNameDoubledA();
        for (int i = 0; i < 59; i++) {
        }
    }

    private void warmUpLoopB() {
        for (int i = 0; i < 95; i++) {
        }
        classNameDoubledC();
    }

    public WifiListViewModel(@NonNull Application application) {
        super(application);
    }

    private String classNameDoubledA() {
        classNameDoubledC();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public void warmUpLoopC() {
        for (int i = 0; i < 73; i++) {
        }
        warmUpLoopA();
    }

    private String classNameDoubledB() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private String classNameDoubledC() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    /**
     * Nothing happens on creation; loading starts only when the fragment calls loadWifiList.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    /**
     * Only set in the success consumer, which posts a non-null list: empty, the single-null
     * failure marker, or real items.
     */
    private MutableLiveData<List<WifiItem>> wifiList = new MutableLiveData<>();

    public MutableLiveData<List<WifiItem>> getWifiList() {
        return wifiList;
    }

    public void loadWifiList() {
        // subscribeOn runs this callable on an io thread, and observeOn delivers its result or
        // error to the consumers on the main thread.
        Observable.fromCallable((Callable<List<WifiItem>>) () -> {
            List<WifiItem> wifiItems = new ArrayList<>();
            List<ScanResult> results = WifiHelper.getInstance(getApplication()).getScanResults();
            Logger.checkNotEmpty(AppStrings.decrypt("") + (results == null));
            // A null from getScanResults is encoded as a single null element, so the fragment can
            // tell a failed scan apart from a scan that found nothing.
            if (results == null) {
                wifiItems.add(null);
                return wifiItems;
            }
            // If this returns null, the equals call below throws. The error then goes to the error
            // handlers and wifiList is left unchanged.
            String ssid = WifiHelper.getInstance(getApplication()).getCurrentSsid(); //当前连接wifi id
            Logger.checkNotEmpty(AppStrings.decrypt("") + results.size());
            for (ScanResult r : results) {
                // 过滤当前连接wi-fi
                if (ssid.equals(r.SSID)) {
                    continue;
                }
                // Each remaining result becomes its own WifiItem. Results that share an SSID are
                // not merged, so each becomes a separate row.
                WifiItem wifiItem = new WifiItem();
                wifiItem.setName(r.SSID);
                wifiItem.setEncryption(formatSecurity(WifiListViewModel.this, r.capabilities));
                int level = r.level;
                // ScanResult.level is the signal strength in dBm; WifiHelper converts it to the
                // percentage stored on the item.
                wifiItem.setLevel(WifiHelper.getInstance(getApplication()).getSignalPercent(level));
                wifiItem.setOpen(WifiHelper.getInstance(getApplication()).isOpen(r.capabilities));
                // A network counts as saved when WifiHelper finds a configured network for the
                // same SSID.
                wifiItem.setSaved(WifiHelper.getInstance(getApplication()).findConfiguredNetwork(r.SSID) != null);
                wifiItems.add(wifiItem);
            }
            Logger.checkNotEmpty(AppStrings.decrypt("") + wifiItems.size());
            return wifiItems;
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnError(ScanErrorHandler.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(
        new Consumer<List<WifiItem>>() {
            @Override
            public void accept(List<WifiItem> wifiItems) throws Throwable {
                // postValue hands the list to LiveData, which delivers it to observers on the main
                // thread.
                if (wifiItems != null) {
                    wifiListOf(WifiListViewModel.this).postValue(wifiItems);
                }
            }
        }, ScanErrorConsumer.INSTANCE);
    }

    /**
     * Static accessor for the LiveData. It returns a raw type, so the element type is unchecked at
     * call sites.
     */
    public static MutableLiveData wifiListOf(WifiListViewModel m) {
        return m.wifiList;
    }

    /**
     * Used by ScanErrorHandler on the io thread; it prints the trace to standard error through
     * Throwable.printStackTrace.
     */
    public static void logError(Throwable e) {
        printTrace(e);
    }

    /**
     * Used by ScanErrorConsumer on the main thread; it prints the same way as logError.
     */
    public static void logErrorQuietly(Throwable e) {
        printTraceQuietly(e);
    }

    private static void printTrace(Throwable e) {
        e.printStackTrace();
    }

    private static void printTraceQuietly(Throwable e) {
        e.printStackTrace();
    }

    public void warmUpLoopD() {
        for (int i = 0; i < 25; i++) {
        }
    }

    /**
     * Static bridge that lets the scan lambda reach the private buildSecurityTag.
     */
    public static String formatSecurity(WifiListViewModel m, String scanResultCapabilities) {
        return m.buildSecurityTag(scanResultCapabilities);
    }

    // Appends the tag, separated from earlier tags, when the capabilities contain it
    private String appendIfContained(String ssidTags, String capabilities, String tag) {
        // contains is a case-sensitive substring test. The separator is added only when earlier
        // tags exist, so no separator comes before the first tag.
        if (capabilities.contains(tag)) {
            String sep = TextUtils.isEmpty(ssidTags) ? "" : AppStrings.decrypt("");
            ssidTags += sep + tag;
        }
        return ssidTags;
    }

    private String buildSecurityTag(String capabilities) {
        // Checks three tags in a fixed order and joins the ones found. For example, if the
        // capabilities contain the first and third tags, the result is first tag, separator, third
        // tag.
        String ssidTags = "";
        ssidTags = appendIfContained(ssidTags, capabilities, AppStrings.decrypt(""));
        ssidTags = appendIfContained(ssidTags, capabilities, AppStrings.decrypt(""));
        ssidTags = appendIfContained(ssidTags, capabilities, AppStrings.decrypt(""));
        // When no tag matched, a default label is returned instead of an empty string.
        return TextUtils.isEmpty(ssidTags) ? AppStrings.decrypt("") : ssidTags;
    }
}
