package app.ui.widget.dialog;

import android.app.Application;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

import com.frame.base.ui.BasePresenter;

import entity.WifiItem;

import app.cosm.Logger;

import app.core.AppStrings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.i0_2;

import wifi.scan.WifiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import markers.NotNullMarker;

import rx.RxConsumer;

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

    public WifiListViewModel(@NotNullMarker Application application) {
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

    @Override
    public void o(@NotNullMarker q_2 owner) {
    }

    private w_2<List<WifiItem>> wifiList = new w_2<>();

    public w_2<List<WifiItem>> getWifiList() {
        return wifiList;
    }

    public void loadWifiList() {
        i0_2.T2((Callable<List<WifiItem>>) () -> {
            List<WifiItem> wifiItems = new ArrayList<>();
            List<ScanResult> results = WifiHelper.getInstance(m()).getScanResults();
            Logger.checkNotEmpty(AppStrings.decrypt("") + (results == null));
            if (results == null) {
                wifiItems.add(null);
                return wifiItems;
            }
            String ssid = WifiHelper.getInstance(m()).getConnectedSsid(); //当前连接wifi id
            Logger.checkNotEmpty(AppStrings.decrypt("") + results.size());
            for (ScanResult r : results) {
                // 过滤当前连接wi-fi
                if (ssid.equals(r.SSID)) {
                    continue;
                }
                WifiItem wifiItem = new WifiItem();
                wifiItem.setName(r.SSID);
                wifiItem.setEncryption(formatSecurity(WifiListViewModel.this, r.capabilities));
                int level = r.level;
                wifiItem.setLevel(WifiHelper.getInstance(m()).getSignalLevel(level));
                wifiItem.setOpen(WifiHelper.getInstance(m()).isOpen(r.capabilities));
                wifiItem.setSaved(WifiHelper.getInstance(m()).getSavedConfig(r.SSID) != null);
                wifiItems.add(wifiItem);
            }
            Logger.checkNotEmpty(AppStrings.decrypt("") + wifiItems.size());
            return wifiItems;
        }).i6(io.reactivex.rxjava3.schedulers.b_2.e()).b2(ScanErrorHandler.l3).t4(AndroidSchedulers.mainThread()).f6(
        new RxConsumer<List<WifiItem>>() {
            @Override
            public void consume(List<WifiItem> wifiItems) throws Throwable {
                if (wifiItems != null && wifiItems.size() > 0) {
                    wifiListOf(WifiListViewModel.this).m(wifiItems);
                }
            }
        }, ScanErrorConsumer.l3);
    }

    public static w_2 wifiListOf(WifiListViewModel m) {
        return m.wifiList;
    }

    public static void logError(Throwable e) {
        printTrace(e);
    }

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

    public static String formatSecurity(WifiListViewModel m, String scanResultCapabilities) {
        return m.buildSecurityTag(scanResultCapabilities);
    }

    // Appends the tag, separated from earlier tags, when the capabilities contain it
    private String appendIfContained(String ssidTags, String capabilities, String tag) {
        if (capabilities.contains(tag)) {
            String sep = TextUtils.isEmpty(ssidTags) ? "" : AppStrings.decrypt("");
            ssidTags += sep + tag;
        }
        return ssidTags;
    }

    private String buildSecurityTag(String capabilities) {
        String ssidTags = "";
        ssidTags = appendIfContained(ssidTags, capabilities, AppStrings.decrypt(""));
        ssidTags = appendIfContained(ssidTags, capabilities, AppStrings.decrypt(""));
        ssidTags = appendIfContained(ssidTags, capabilities, AppStrings.decrypt(""));
        return TextUtils.isEmpty(ssidTags) ? AppStrings.decrypt("") : ssidTags;
    }
}
