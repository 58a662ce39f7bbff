package app.home;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.u_2;
import androidx.lifecycle.x_2;

import com.allround.wifi.R;
import com.gyf.immersionbar.i_2;
import com.hjq.toast.m_2;
import com.frame.base.ui.BaseFragment;

import app.entity.WifiItem;

import app.databinding.HomeBinding;

import app.cosm.Logger;
import app.cosm.PermissionUtils;
import app.cosm.PrefsHelper;

import h.a0_2;

import app.core.AppStrings;

import app.config.PermissionGroups;

import app.listener.OnConnectListener;

import wifi.scan.WifiHelper;

import app.binding.ViewModelConfig;

import app.ui.widget.dialog.WifiListFragment;
import app.ui.widget.dialog.WifiPasswordDialog;

public class HomeFragment extends BaseFragment<HomeBinding, HomeViewModel> implements OnConnectListener {

    public static boolean connectingNow = false;
    public static boolean connectPending = false;
    public static long connectTimeoutMillis = 30 * 1000;
    private HomeBinding binding;
    private WifiListFragment wifiListFragment;
    private WifiPasswordDialog connectDialog;
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@a0_2 Message msg) {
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

    public static void onPermissionClick(HomeFragment homeFragment, HomeBinding homeBinding, View root) {
        homeFragment.requestWifiPermission(homeBinding, root);
    }

    @a0_2
    @Override
    public ViewModelConfig getViewConfig() {
        // layout and the id of its binding variable
        return new ViewModelConfig(R.layout.awq4laktwq, 8);
    }

    @Override
    public void initImmersionBar(@l6.d_2 i_2 inmmersionBar) {
        super.initImmersionBar(inmmersionBar);
        inmmersionBar.s2(AppStrings.decrypt(""));
        inmmersionBar.C2(false);
    }

    private void observeWifiName() {
        if (getViewModel() == null) {
            return;
        }
        ((HomeViewModel) getViewModel()).navigationEvent.i(this, new x_2<String>() {
            @Override
            public void d(String s) {
                ((HomeViewModel) getViewModel()).openFeature(getHostActivity(), ((HomeViewModel) getViewModel()).navigationEvent.e());
            }
        });
    }

    private void initWifiManager() {
        FragmentActivity activity = A();
        if (activity == null) {
            return;
        }
        WifiHelper.getInstance(activity).scanSubnetHosts(activity, null);
    }

    private void setupWifiList(@a0_2 @l6.d_2 HomeBinding homeBinding) {
        if (null == wifiListFragment) {
            wifiListFragment = WifiListFragment.newInstance();
        }
        wifiListFragment.setPresenter(this);
        u_2 transaction = G().j();
        transaction.D(R.id.fl_wifi_list, wifiListFragment);
        transaction.s();
    }

    @Override
    public void T0() {
        super.T0();
        timeoutHandler.removeMessages(1);
        connectingNow = false;
        connectPending = false;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initView(@a0_2 @l6.d_2 HomeBinding homeBinding) {
        super.initView(homeBinding);
        this.binding = homeBinding;
        setupWifiList(homeBinding);
        homeBinding.wifiEntry.setOnClickListener(new PermissionClickListener(this, homeBinding));
        updateConnectionUi(homeBinding, false);
        observeWifiName();
    }

    private void updateConnectionUi(@a0_2 @l6.d_2 HomeBinding homeBinding, boolean ignoreWifiState) {
        FragmentActivity activity = A();
        if (activity == null) {
            return;
        }
        boolean isConnected1 = WifiHelper.getInstance(activity).isWifiConnected(activity);
        boolean isSdkTooLow = Build.VERSION.SDK_INT == Build.VERSION_CODES.M
                && WifiHelper.getInstance(activity).getScanResults().size() == 0;
        if (PermissionUtils.hasPermissions(activity, PermissionGroups.wifiPermissions) && !isSdkTooLow) {
            homeBinding.wifiEntry.setVisibility(View.GONE);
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
                String currentSsid = WifiHelper.getInstance(H()).getCurrentSsid();
                homeBinding.tipText.setText(currentSsid);
                homeBinding.statusBackground.setBackgroundResource(R.drawable.awq4dbmgchc);
            } else {
                homeBinding.statusIcon.setVisibility(View.GONE);
                int wifiStateCode = WifiHelper.getInstance(activity).getWifiStateCode();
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
            if (isSdkTooLow) {
                homeBinding.permissionTip.setVisibility(View.GONE);
            }
        }
    }

    private void requestWifiPermission(HomeBinding homeBinding, View root) {
        if (homeBinding.permissionTip.getVisibility() == View.VISIBLE) {
            FragmentActivity activity = A();
            String[] permissionsNeeded = PermissionGroups.wifiPermissions;
            if (!PermissionUtils.hasPermissions(activity, permissionsNeeded)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (androidx.core.app.a_2.H(A(), AppStrings.decrypt(""))) {
                        A().requestPermissions(
                                permissionsNeeded,
                                10002
                        );
                    } else {
                        A().requestPermissions(
                                permissionsNeeded,
                                10003
                        );
                    }
                }
            }
        }
    }

    private void handleConnectTimeout() {
        hideLoading();
        if (connectPending) {
            wifiListFragment.refreshData();
            connectingNow = false;
            connectPending = false;
            m_2.q(R.string.wifi_connection_failed);
        }
    }

    private void connectSavedWifi() {
        String wifiInfoJson =
                PrefsHelper.getString(A(), AppStrings.decrypt(""));
        if (TextUtils.isEmpty(wifiInfoJson)) {
            return;
        }
        WifiItem connectingWifi = new com.google.gson.f_2().n(wifiInfoJson, WifiItem.class);
        WifiHelper.getInstance(A()).removeConfiguredNetwork(connectingWifi.getSsid());
        wifiListFragment.refreshData();
        connectDialog = new WifiPasswordDialog(A(), connectingWifi, true, this);
        hideLoading();
        connectDialog.show();
    }

    public void onWifiStateChanged(boolean connectFailed, boolean ignoreWifiState) {
        WifiHelper wifiHelper = WifiHelper.getInstance(A());
        boolean wifiConnected = wifiHelper.isWifiConnected(H());
        Logger.checkPairNotEmpty(AppStrings.decrypt(""), AppStrings.decrypt("") + wifiConnected);
        if (null == binding) {
            return;
        }
        updateConnectionUi(binding, ignoreWifiState);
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
            m_2.q(R.string.wifi_connection_success_hint);
            hideLoading();
        }
    }

    @Override
    public void onConnect() {
        timeoutHandler.removeMessages(1);
        m_2.q(R.string.wifi_connection_now_hint);
        connectingNow = true;
        connectPending = true;
        setActionsEnabled(false);
        timeoutHandler.sendEmptyMessageDelayed(1, connectTimeoutMillis);
        wifiListFragment.refreshData();
    }
}
