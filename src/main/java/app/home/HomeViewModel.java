/*
 * Backs the home screen by exposing localized titles and an accelerate tip as observable fields,
 * plus click listeners for its features. Listeners either call static methods here that navigate
 * with ARouter directly, or call instance methods that publish a route key on navigationEvent for
 * the screen to handle. onStart and onResume run refreshAccelerateTip, which sets accelerateScore;
 * openBoost later passes that score on, so the boost page sees 0 if no refresh has run.
 */
package app.home;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allround.wifi.R;
import com.frame.base.ui.BasePresenter;
import com.lorvinix.base.arch.live.event.SingleLiveEvent;
import com.utility.base.tools.math.random.helper.RandomUtils;
import com.feature.clean.ui.router.CleanRouter;

import app.core.AppStrings;
import app.cosm.PrefsHelper;
import wifi.scan.WifiHelper;

import androidx.annotation.NonNull;

public class HomeViewModel extends BasePresenter {
    /**
     * Field initializers run right after super(context) returns and before the constructor body,
     * so getApplication() can already be called here.
     */
    public final ObservableField<String> networkSpeedTitle = new ObservableField<>(getApplication().getString(R.string.home_network_speed));
    public final ObservableField<String> networkSafetyTitle = new ObservableField<>(getApplication().getString(R.string.home_network_safety));
    public final ObservableField<String> otherConnectTitle = new ObservableField<>(getApplication().getString(R.string.home_other_connect));
    public final ObservableField<String> phoneSpeedTitle = new ObservableField<>(getApplication().getString(R.string.home_phone_speed));
    public final ObservableField<String> cleanRubbishTitle = new ObservableField<>(getApplication().getString(R.string.home_clean_rubbish));
    public final ObservableField<String> phoneBatteryTitle = new ObservableField<>(getApplication().getString(R.string.home_phone_battery));
    public final ObservableField<String> cpuCoolingTitle = new ObservableField<>(getApplication().getString(R.string.home_cpu_cooling));
    /**
     * The click handlers below set a route key here instead of navigating themselves.
     */
    public SingleLiveEvent<String> navigationEvent = new SingleLiveEvent<>();
    public ObservableField<String> accelerateTip = new ObservableField<>("");

    public HomeViewModel(@NonNull Application context) {
        super(context);
    }

    /**
     * These listeners are created during construction and only store this; the ones whose targets
     * are static methods reuse a shared INSTANCE instead.
     */
    public final View.OnClickListener boostClickListener = new BoostClickListener(this);
    public final View.OnClickListener networkTestClickListener = NetworkTestClickListener.INSTANCE;

    public final View.OnClickListener securityCheckClickListener = SecurityCheckClickListener.INSTANCE;

    public final View.OnClickListener detectionClickListener = DetectionClickListener.INSTANCE;


    public final View.OnClickListener otherConnectClickListener = new HomeClickListener(this);
    public final View.OnClickListener phoneSpeedClickListener = new PhoneSpeedClickListener(this);
    public final View.OnClickListener cleanRubbishClickListener = new CleanRubbishClickListener(this);

    public final View.OnClickListener cpuCoolingClickListener = new CpuCoolingClickListener(this);

    /**
     * Opens the security check route with a string extra and the title resource id as an int
     * extra.
     */
    static void openSecurityCheck(View v) {
    ARouter.getInstance()
        .build(AppStrings.decrypt(""))
        .withString(AppStrings.decrypt(""), AppStrings.decrypt(""))
        .withInt(AppStrings.decrypt(""), R.string.wifi_security_check_title)
        .navigation();
}

static void openDetectionPage(View v) {
    ARouter.getInstance()
        .build(AppStrings.decrypt(""))
        .navigation();
}

   //网络安全点击
private void onNetworkSafetyClick(View view) {
    navigationEvent.setValue(AppStrings.decrypt(""));
}

//手机提速点击
void onPhoneSpeedClick(View view) {
    navigationEvent.setValue(AppStrings.decrypt(""));
}

//清理垃圾点击
void onCleanRubbishClick(View view) {
    navigationEvent.setValue(AppStrings.decrypt(""));
}

//CPU降温点击
void onCpuCoolingClick(View view) {
    navigationEvent.setValue(AppStrings.decrypt(""));
}

    public static void handleNetworkSafetyClick(HomeViewModel vm, View view) {
        vm.onNetworkSafetyClick(view);
    }

    /**
     * Set only by refreshAccelerateTip; stays 0 until the first refresh.
     */
    private int accelerateScore;

    void openBoost(View v) {
        int wifiState = WifiHelper.getInstance(getApplication()).getWifiStateCode();
        boolean connected = WifiHelper.getInstance(getApplication()).isWifiConnected(getApplication());
        // State codes 4 and 2 turn Wi-Fi on and return without navigating; for any other code the
        // boost page opens only while connected, and otherwise nothing happens.
        if (wifiState == 4 || wifiState == 2) {
            WifiHelper.getInstance(getApplication()).enableWifi();
        } else {
            if (connected) {
            // Passes the cached accelerateScore with the boost title resource, so the page shows
            // the same number as the home tip.
            ARouter.getInstance()
                    .build(AppStrings.decrypt(""))
                    .withString(AppStrings.decrypt(""), AppStrings.decrypt(""))
                    .withInt(AppStrings.decrypt(""), accelerateScore)
                    .withInt(AppStrings.decrypt(""), R.string.wifi_boost_title)
                    .navigation();
        }
    }
}

    static void openNetworkTest(View v) {
    ARouter.getInstance()
        .build(AppStrings.decrypt(""))
        .withString(AppStrings.decrypt(""), AppStrings.decrypt(""))
        .withInt(AppStrings.decrypt(""), R.string.wifi_network_test_title)
        .navigation();
}


    public void refreshAccelerateTip() {
        // Recency picks the text: when the check fails the tip uses home_accelerate_tip, otherwise
        // home_accelerate_tip_result, both filled with the score; e.g. a failed check and a score
        // of 27 give the first format with 27.
        boolean recent = PrefsHelper.isRecent(getApplication(), AppStrings.decrypt(""));
        accelerateScore = computeAccelerateValue();

        accelerateTip.set(!recent ? getApplication().getString(R.string.home_accelerate_tip, accelerateScore) :
            getApplication().getString(R.string.home_accelerate_tip_result, accelerateScore));
    }

    /**
     * Same route shape as openNetworkTest, but with the wifi_detection_title resource id.
     */
    public void openWifiTestPage() {
        ARouter.getInstance()
                .build(AppStrings.decrypt(""))
                .withString(AppStrings.decrypt(""), AppStrings.decrypt(""))
                .withInt(AppStrings.decrypt(""),R.string.wifi_detection_title)
                .navigation();
    }

    public void openFeature(Context context, String feature) {
        if (context == null) return;
        // Map the feature key to a target index, then open the matching page
        int target = -1;
        // feature must be non-null because hashCode() is called on it directly; each case still
        // checks equals, so a different string sharing a hash leaves target at -1.
        switch (feature.hashCode()) {
            case -497975599:
                if (feature.equals(AppStrings.decrypt(""))) {
                    target = 2;
                }
                break;
            case -136007145:
                if (feature.equals(AppStrings.decrypt(""))) {
                    target = 0;
                }
                break;
            case 1210978536:
                if (feature.equals(AppStrings.decrypt(""))) {
                    target = 3;
                }
                break;
            case 1734577125:
                if (feature.equals(AppStrings.decrypt(""))) {
                    target = 1;
                }
                break;
            default:
                break;
        }
        // Index 0 opens battery, 1 rubbish, 2 speed and 3 CPU cooling; -1 from an unknown key
        // opens nothing.
        switch (target) {
            case 0:
                CleanRouter.getInstance().showBatteryActivity(context, null, null);
                break;
            case 1:
                CleanRouter.getInstance().showRubbishActivity(context, null, null);
                break;
            case 2:
                CleanRouter.getInstance().showSpeedActivity(context, null, null);
                break;
            case 3:
                CleanRouter.getInstance().showCpuCoolActivity(context, null, null);
                break;
            default:
                break;
        }
    }

    private String homeTagPrivate() {
        this.homeTag();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String homeTag() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void warmUpHome() {
        for (int i = 0; i < 31; i++) {
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Refreshing on both start and resume keeps the tip and accelerateScore current when the
        // user comes back from a feature page.
        refreshAccelerateTip();

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        refreshAccelerateTip();

    }


    public int computeAccelerateValue() {
        // Returns the stored score unless it is 0 or the recency check fails; in that case a fresh
        // value from RandomUtils.getRandom(15, 35) is stored and returned. For example, a stored
        // 22 with a passing check gives 22, while a stored 22 with a failing check gives a new
        // draw such as 31.
        int value = PrefsHelper.getIntOr(getApplication(), AppStrings.decrypt(""), 0);
        boolean recent = PrefsHelper.isRecent(getApplication(), AppStrings.decrypt(""));
        if (value == 0 || !recent) {
            value = RandomUtils.getRandom(15, 35);
            PrefsHelper.putInt(getApplication(), AppStrings.decrypt(""), value);
        }
        return value;
    }
}
