/*
 * Runs the home screen's Wi-Fi panel: it shows the connection state, embeds the Wi-Fi list and
 * drives the connect flow with a timeout. initView stores the binding, embeds WifiListFragment,
 * wires the Wi-Fi entry and draws the first state through updateConnectionUi. A connect attempt
 * starts in onConnect, which sets two static flags and schedules message 1 on a main-looper
 * Handler. Later, onWifiStateChanged settles the attempt as success or failure, or
 * handleConnectTimeout fires after connectTimeoutMillis. onDestroyView cancels the message and
 * clears both flags.
 */
package app.home;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.allround.wifi.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.frame.base.ui.BaseFragment;

import entity.WifiItem;

import app.databinding.HomeBinding;

import app.cosm.Logger;
import app.cosm.PermissionUtils;
import app.cosm.PrefsHelper;

import androidx.annotation.NonNull;

import app.core.AppStrings;

import app.config.PermissionGroups;

import callback.OnConnectListener;

import wifi.scan.WifiHelper;

import config.DataBindingConfig;

import app.ui.widget.dialog.WifiListFragment;
import app.ui.widget.dialog.WifiPasswordDialog;

public class HomeFragment extends BaseFragment<HomeBinding, HomeViewModel> implements OnConnectListener {

    /**
     * Static, so it is shared by every instance. It is true from onConnect until success, failure,
     * timeout or view destruction.
     */
    public static boolean connectingNow = false;
    /**
     * Set and cleared together with connectingNow. handleConnectTimeout acts only while it is
     * true, so a timeout that arrives after success does nothing.
     */
    public static boolean connectPending = false;
    /**
     * 30 * 1000 = 30000 ms, the delay before message 1 is delivered.
     */
    public static long connectTimeoutMillis = 30 * 1000;
    /**
     * Set in initView. onWifiStateChanged returns early while it is still null.
     */
    private HomeBinding binding;
    private WifiListFragment wifiListFragment;
    private WifiPasswordDialog connectDialog;
    /**
     * Runs on the main looper, so the timeout touches views on the UI thread. Only message code 1
     * is handled.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handleConnectTimeout();
            }
        }
    };

    private void spinAndName() {
        for (int i = 0; i < 81; i++) {
        }
        doubledSimpleName();
    }

    private String doubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Static entry point that PermissionClickListener uses to reach the private
     * requestWifiPermission.
     */
    public static void onPermissionClick(HomeFragment homeFragment, HomeBinding homeBinding, View root) {
        homeFragment.requestWifiPermission(homeBinding, root);
    }

    @NonNull
    @Override
    public DataBindingConfig getBindingConfig() {
        // layout and the id of its binding variable
        return new DataBindingConfig(R.layout.awq4laktwq, 8);
    }

    @Override
    public void initImmersionBar(@org.jetbrains.annotations.NotNull ImmersionBar inmmersionBar) {
        super.initImmersionBar(inmmersionBar);
        inmmersionBar.statusBarColor(AppStrings.decrypt(""));
        // false asks for light status-bar icons.
        inmmersionBar.statusBarDarkFont(false);
    }

    private void observeWifiName() {
        if (getViewModel() == null) {
            return;
        }
        // Each new navigation event opens the matching feature on the host activity, using the
        // event's current value.
        getViewModel().navigationEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getViewModel().openFeature(getHostActivity(), getViewModel().navigationEvent.getValue());
            }
        });
    }

    private void initWifiManager() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Starts a subnet host scan with a null callback. The method returns early when the
        // fragment is detached.
        WifiHelper.getInstance(activity).scanSubnetHosts(activity, null);
    }

    private void setupWifiList(@NonNull @org.jetbrains.annotations.NotNull HomeBinding homeBinding) {
        // The list fragment is created once and reused. replace then puts it into fl_wifi_list,
        // swapping out any fragment already there.
        if (null == wifiListFragment) {
            wifiListFragment = WifiListFragment.newInstance();
        }
        // The list is given this fragment, which as OnConnectListener receives onConnect.
        wifiListFragment.setPresenter(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_wifi_list, wifiListFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending timeout so it cannot run after the views are gone, and resets the
        // shared flags for the next view.
        timeoutHandler.removeMessages(1);
        connectingNow = false;
        connectPending = false;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initView(@NonNull @org.jetbrains.annotations.NotNull HomeBinding homeBinding) {
        super.initView(homeBinding);
        this.binding = homeBinding;
        setupWifiList(homeBinding);
        // Taps on the Wi-Fi entry go through PermissionClickListener to requestWifiPermission.
        homeBinding.wifiEntry.setOnClickListener(new PermissionClickListener(this, homeBinding));
        // false means the real Wi-Fi state is used for the first draw.
        updateConnectionUi(homeBinding, false);
        observeWifiName();
    }

    /**
     * Draws the panel in one of six states: with or without Wi-Fi permission, and within each,
     * connected or one of two unconnected states picked by the Wi-Fi state code. ignoreWifiState
     * skips the connected state and forces the open-Wi-Fi state.
     */
    private void updateConnectionUi(@NonNull @org.jetbrains.annotations.NotNull HomeBinding homeBinding, boolean ignoreWifiState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean isConnected1 = WifiHelper.getInstance(activity).isWifiConnected(activity);
        // True only on API 23 with an empty scan list; it is then drawn as though permission were
        // missing.
        boolean isSdkTooLow = Build.VERSION.SDK_INT == Build.VERSION_CODES.M
                && WifiHelper.getInstance(activity).getScanResults().size() == 0;
        if (PermissionUtils.hasPermissions(activity, PermissionGroups.wifiPermissions) && !isSdkTooLow) {
            homeBinding.wifiEntry.setVisibility(View.GONE);
            // The list refresh runs 1000 ms after the redraw.
            homeBinding.wifiIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wifiListFragment.refreshData();
                }
            }, 1000);
            homeBinding.sloganText.setText(R.string.home_wifi_connect_slogan);
            if (isConnected1 && !ignoreWifiState) {
                initWifiManager();
                homeBinding.wifiIcon.setVisibility(View.VISIBLE);
                homeBinding.actionButton.setVisibility(View.VISIBLE);
                homeBinding.actionButton.setText(R.string.home_accelerate_now);
                homeBinding.statusIcon.setVisibility(View.VISIBLE);
                homeBinding.statusDot.setVisibility(View.VISIBLE);
                homeBinding.stateText.setText(R.string.home_wifi_state_connect);
                // The tip shows the current network name only in the connected state with
                // permission; without permission it is cleared.
                String currentSsid = WifiHelper.getInstance(getContext()).getCurrentSsid();
                homeBinding.tipText.setText(currentSsid);
                homeBinding.statusBackground.setBackgroundResource(R.drawable.awq4dbmgchc);
            } else {
                homeBinding.statusIcon.setVisibility(View.GONE);
                int wifiStateCode = WifiHelper.getInstance(activity).getWifiStateCode();
                // Codes other than 1 and 3, or ignoreWifiState, draw the open-Wi-Fi button and
                // show the Wi-Fi entry. Codes 1 and 3 draw the not-connected text with no button.
                if (ignoreWifiState || (wifiStateCode != 1 && wifiStateCode != 3)) {
                    homeBinding.sloganText.setText(R.string.home_wifi_find_slogan);
                    homeBinding.wifiEntry.setVisibility(View.VISIBLE);
                    homeBinding.permissionTip.setVisibility(View.GONE);
                    homeBinding.wifiIcon.setVisibility(View.GONE);
                    homeBinding.actionButton.setVisibility(View.VISIBLE);
                    homeBinding.actionButton.setText(R.string.home_wifi_open);
                    homeBinding.statusDot.setVisibility(View.INVISIBLE);
                    homeBinding.stateText.setText(R.string.home_wifi_state_off);
                    homeBinding.tipText.setText(R.string.home_wifi_tip_off);
                    homeBinding.statusBackground.setBackgroundResource(R.drawable.awq4dbmgcjg);
                } else {
                    homeBinding.actionButton.setVisibility(View.GONE);
                    homeBinding.statusDot.setVisibility(View.GONE);
                    homeBinding.wifiIcon.setVisibility(View.VISIBLE);
                    homeBinding.stateText.setText(R.string.home_wifi_state_not_connect);
                    homeBinding.tipText.setText(R.string.home_wifi_tip_none);
                    homeBinding.statusBackground.setBackgroundResource(R.drawable.awq4dbmgcj_);
                }
            }
        } else {
            homeBinding.wifiIcon.setVisibility(View.GONE);
            homeBinding.statusIcon.setVisibility(View.GONE);
            homeBinding.wifiEntry.setVisibility(View.VISIBLE);
            homeBinding.sloganText.setText(R.string.home_wifi_connect_slogan);
            if (isConnected1 && !ignoreWifiState) {
                initWifiManager();
                homeBinding.actionButton.setVisibility(View.VISIBLE);
                homeBinding.actionButton.setText(R.string.home_accelerate_now);
                homeBinding.stateText.setText(R.string.home_wifi_state_connect);
                homeBinding.statusBackground.setBackgroundResource(R.drawable.awq4dbmgchc);
                homeBinding.tipText.setText("");
            } else {
                int wifiStateCode = WifiHelper.getInstance(activity).getWifiStateCode();
                if (ignoreWifiState || (wifiStateCode != 1 && wifiStateCode != 3)) {
                    homeBinding.sloganText.setText(R.string.home_wifi_find_slogan);
                    homeBinding.statusDot.setVisibility(View.INVISIBLE);
                    homeBinding.actionButton.setVisibility(View.VISIBLE);
                    homeBinding.actionButton.setText(R.string.home_wifi_open);
                    homeBinding.stateText.setText(R.string.home_wifi_state_off);
                    homeBinding.tipText.setText(R.string.home_wifi_tip_off);
                    homeBinding.statusBackground.setBackgroundResource(R.drawable.awq4dbmgcjg);
                } else {
                    homeBinding.actionButton.setVisibility(View.GONE);
                    homeBinding.statusDot.setVisibility(View.GONE);
                    homeBinding.stateText.setText(R.string.home_wifi_state_not_connect);
                    homeBinding.tipText.setText(R.string.home_wifi_tip_none);
                    homeBinding.statusBackground.setBackgroundResource(R.drawable.awq4dbmgcj_);
                }
            }
            // The API 23 empty-scan case also hides the permission tip.
            if (isSdkTooLow) {
                homeBinding.permissionTip.setVisibility(View.GONE);
            }
        }
    }

    private void requestWifiPermission(HomeBinding homeBinding, View root) {
        // Acts only while the permission tip is visible and some Wi-Fi permission is missing.
        // Below API 23 nothing is requested.
        if (homeBinding.permissionTip.getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            String[] permissionsNeeded = PermissionGroups.wifiPermissions;
            if (!PermissionUtils.hasPermissions(activity, permissionsNeeded)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), AppStrings.decrypt(""))) {
                        // Both branches request the same permissions and differ only in request
                        // code, so the result callback can tell which way the rationale check
                        // went.
                        getActivity().requestPermissions(
                                permissionsNeeded,
                                10002
                        );
                    } else {
                        getActivity().requestPermissions(
                                permissionsNeeded,
                                10003
                        );
                    }
                }
            }
        }
    }

    /**
     * Runs when message 1 arrives. The loading view is always hidden, but the list refresh, flag
     * reset and failure toast happen only while a connect is still pending.
     */
    private void handleConnectTimeout() {
        hideLoading();
        if (connectPending) {
            wifiListFragment.refreshData();
            connectingNow = false;
            connectPending = false;
            Toaster.show(R.string.wifi_connection_failed);
        }
    }

    private void connectSavedWifi() {
        // Reads a network saved as JSON in preferences. If none is saved, the failure flow ends
        // here.
        String wifiInfoJson =
                PrefsHelper.getString(getActivity(), AppStrings.decrypt(""));
        if (TextUtils.isEmpty(wifiInfoJson)) {
            return;
        }
        WifiItem connectingWifi = new com.google.gson.Gson().fromJson(wifiInfoJson, WifiItem.class);
        // Removes the saved configuration by name and refreshes the list. It then reopens the
        // password dialog with this fragment as listener, so confirming the dialog calls onConnect
        // again.
        WifiHelper.getInstance(getActivity()).removeConfiguredNetwork(connectingWifi.getName());
        wifiListFragment.refreshData();
        connectDialog = new WifiPasswordDialog(getActivity(), connectingWifi, true, this);
        hideLoading();
        connectDialog.show();
    }

    /**
     * Called when the Wi-Fi state changes. It always redraws the panel, then settles a connect in
     * progress. A reported failure cancels the timeout and reopens the password dialog. A working
     * connection cancels the timeout and shows the success toast. ignoreWifiState skips both
     * outcomes.
     */
    public void onWifiStateChanged(boolean connectFailed, boolean ignoreWifiState) {
        WifiHelper wifiHelper = WifiHelper.getInstance(getActivity());
        boolean wifiConnected = wifiHelper.isWifiConnected(getContext());
        Logger.checkPairNotEmpty(AppStrings.decrypt(""), AppStrings.decrypt("") + wifiConnected);
        if (null == binding) {
            return;
        }
        updateConnectionUi(binding, ignoreWifiState);
        // Example: during a connect, connectFailed true with ignoreWifiState false takes this
        // branch even if Wi-Fi reports as connected.
        if (connectFailed && connectingNow && !ignoreWifiState) {
            timeoutHandler.removeMessages(1);
            hideLoading();
            connectingNow = false;
            connectPending = false;
            connectSavedWifi();
        } else if (!connectFailed && wifiConnected && !ignoreWifiState && connectingNow) {
            timeoutHandler.removeMessages(1);
            connectingNow = false;
            connectPending = false;
            Toaster.show(R.string.wifi_connection_success_hint);
            hideLoading();
        }
    }

    @Override
    public void onConnect() {
        // Drops any earlier timeout first, so only the newest attempt can time out. Actions stay
        // disabled while the connect runs.
        timeoutHandler.removeMessages(1);
        Toaster.show(R.string.wifi_connection_now_hint);
        connectingNow = true;
        connectPending = true;
        setActionsEnabled(false);
        timeoutHandler.sendEmptyMessageDelayed(1, connectTimeoutMillis);
        wifiListFragment.refreshData();
    }
}
