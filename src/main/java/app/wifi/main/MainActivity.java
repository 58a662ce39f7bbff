/*
 * Hosts a two-page ViewPager, home and personal settings, kept in step with a bottom navigation
 * bar, and watches Wi-Fi broadcasts to refresh the home page. initView records the current SSID as
 * a baseline, registers WifiStateReceiver and builds the pager; onDestroy unregisters the receiver
 * and clears its pending messages. The receiver, the permission results and the settings-screen
 * result all end in homeFragment.onWifiStateChanged, each guarded by a null check because the
 * reference exists only once the adapter has created page 0. currentSsid is the shared state that
 * the receiver compares against and resets.
 */
package app.wifi.main;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.SupplicantState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.module.permission.result.dispatch.PermissionResultDispatcher;
import com.frame.base.ui.BaseVmActivity;

import app.config.PermissionGroups;

import layouts.MainLayoutBinding;

import app.cosm.EnvironmentChecker;
import app.cosm.Logger;
import app.cosm.PermissionUtils;
import app.cosm.PrefsHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppStrings;

import wifi.scan.WifiHelper;

import app.home.HomeFragment;

import config.DataBindingConfig;

import settings.PersonalSettingFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * Hosts the bottom navigation and toggles the Home/Personal fragments via a ViewPager.
 */
@Route(path = "/wifi/main/home")
public class MainActivity extends BaseVmActivity<MainLayoutBinding, MainViewModel> implements BottomNavigationView.OnNavigationItemSelectedListener {

    private String getNameRepeated() {
        getClassNameDoubled();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private static final String TAG = "MainActivity";
    /**
     * Request code for the settings screen opened after a denied permission; onActivityResult
     * matches it to refresh the home page.
     */
    private static final int REQUEST_CODE_SETTINGS = 1010;
    /**
     * Last known SSID: set in initView, set to an empty string when Wi-Fi goes away, and replaced
     * when a different network connects.
     */
    private String currentSsid;
    /**
     * Kept so onDestroy can unregister the same instance and clear its handler.
     */
    private WifiStateReceiver wifiReceiver;

    private void spinAndReset() {
        for (int i = 0; i < 27; i++) { }
        getClassNameDoubled();
    }

    public void checkNetworkPermission() {
        if (checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
            for (int i = 0; i < 30; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    public void refreshAll() {
        getNameRepeated();
        for (int i = 0; i < 34; i++) { }
        spinAndReset();
        getClassNameDoubled();
    }

    /**
     * Set only when the adapter creates page 0 and may stay null, so every use checks it first.
     */
    private HomeFragment homeFragment;

    @Override
    public void configStatusBar(@NonNull ImmersionBar barConfig) {
        super.configStatusBar(barConfig);
        // Applied after the base configuration so the base call does not override the dark font.
        barConfig.statusBarDarkFont(true);
    }

    @Override
    public void onBindingCreated(@NonNull MainLayoutBinding binding) {
        super.onBindingCreated(binding);
    }

    public String getClassNameDoubled() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    @NonNull
    public DataBindingConfig getViewModelConfig() {
        // Hands the activity itself to the binding as an extra parameter; it implements the bottom
        // navigation listener.
        return new DataBindingConfig(com.allround.wifi.R.layout.awq4laktxq, 8)
                .addBindingParam(1, this);
    }

    @Override
    public void initView(@NonNull final MainLayoutBinding binding, Bundle savedInstanceState) {
        // Captured before the receiver is registered, which gives the first broadcast a baseline
        // to compare against.
        currentSsid = WifiHelper.getInstance(MainActivity.this).getCurrentSsid();
        Logger.logInfoTagged(TAG, AppStrings.decrypt("") + currentSsid);
        wifiReceiver = new WifiStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppStrings.decrypt(""));
        intentFilter.addAction(AppStrings.decrypt(""));
        intentFilter.addAction(AppStrings.decrypt(""));
        intentFilter.addAction(AppStrings.decrypt(""));
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(wifiReceiver, intentFilter);
        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only the
        // visible page is resumed.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        // Stores the reference for the receiver and result callbacks, replacing it
                        // whenever the adapter asks for page 0 again.
                        homeFragment = new HomeFragment();
                        return homeFragment;
                    case 1:
                        PersonalSettingFragment personalFragment = new PersonalSettingFragment();
                        return personalFragment;
                    default:
                        // Reachable only for a position outside 0 and 1, since getCount reports 2.
                        throw new RuntimeException(AppStrings.decrypt(""));
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // With two pages, a limit of 2 keeps both fragments alive instead of destroying the one
        // off screen.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Logger.checkPairNotEmpty(TAG, AppStrings.decrypt("") + position);
                int navId = binding.bottomNavigation.getSelectedItemId();
                // Maps a page index to a menu item by position, so menu order must match pager
                // order: item 0 with home, item 1 with personal.
                int targetId = binding.bottomNavigation.getMenu().getItem(position).getItemId();
                // Skipping the set when the tab already matches avoids firing the navigation
                // listener again for a selection the swipe just produced.
                if (navId != targetId) {
                    binding.bottomNavigation.setSelectedItemId(targetId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MainViewModel vm = getViewModel();
        // Returning false tells BottomNavigationView not to show the item as selected while there
        // is no view model.
        if (vm == null) return false;
        int id = item.getItemId();
        Logger.checkPairNotEmpty(TAG, AppStrings.decrypt("") + id);
        // Only the two known ids update tabSelection; any other id is still accepted by returning
        // true. The pager is not moved here; the view model field is the only output.
        if (id == com.allround.wifi.R.id.first) {
            vm.tabSelection.set(0);
        } else if (id == com.allround.wifi.R.id.second) {
            vm.tabSelection.set(1);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
            // Drops the pending delayed Wi-Fi check so it cannot run against a destroyed activity.
            wifiReceiver.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen refreshes the home page whatever resultCode says.
        if (requestCode == REQUEST_CODE_SETTINGS && homeFragment != null) {
            homeFragment.onWifiStateChanged(false, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the shared dispatcher first, for every request code, before the handling
        // below.
        PermissionResultDispatcher.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10003) {
            for (int i = 0, size = permissions.length; i < size; i++) {
                // A denied permission whose name matches the AppStrings value, outside the
                // EnvironmentChecker.isEnvC case, opens settings for result; the return arrives in
                // onActivityResult under REQUEST_CODE_SETTINGS.
                if (permissions[i].equals(AppStrings.decrypt("")) && grantResults[i] == PackageManager.PERMISSION_DENIED && !EnvironmentChecker.isEnvC(this)) {
                    PermissionUtils.openSettingsForResult(this, REQUEST_CODE_SETTINGS);
                }
            }
            // The home page is refreshed for this request whether or not settings were opened.
            if (homeFragment != null) {
                homeFragment.onWifiStateChanged(false, false);
            }
        } else if (requestCode == 10001 || requestCode == 10002) {
            // Requests 10001 and 10002 only refresh; any other code gets no local handling.
            if (homeFragment != null) {
                homeFragment.onWifiStateChanged(false, false);
            }
        }
    }

    private void checkTaskOnTop() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am == null) return;
        List<ActivityManager.AppTask> appList = am.getAppTasks();
        for (ActivityManager.AppTask task : appList) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null && this.getClass().getName().equals(info.topActivity.getClassName())) {
                return;
            }
        }
    }

    private void requestLocationPermission() {
        String[] perms = PermissionGroups.wifiPermissions;
        if (!PermissionUtils.hasPermissions(this, perms) && Build.VERSION.SDK_INT >= 23) {
            PrefsHelper.putBoolean(this, AppStrings.decrypt(""), true);
            requestPermissions(perms, 10001);
        }
    }

    /**
     * Receives Wi-Fi broadcasts and refreshes the home page when the connection changes.
     */
    public class WifiStateReceiver extends BroadcastReceiver {
        /**
         * Message code for the delayed check; removeMessages uses it so only this message is
         * cancelled.
         */
        private static final int WHAT_WIFI_CHECK = 1000;

        /**
         * Bound to the thread that creates the receiver; it handles only the fallback: if nothing
         * cancels it within 5000 ms, the SSID is cleared and the home page is refreshed.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == WHAT_WIFI_CHECK) {
                    setCurrentSsid(MainActivity.this, "");
                    if (getHomeFragment(MainActivity.this) != null) {
                        getHomeFragment(MainActivity.this).onWifiStateChanged(false, false);
                    }
                }
            }
        };

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.checkPairNotEmpty(MainActivity.getTag(), AppStrings.decrypt("") + intent.getAction());
            // Read once before the action checks, so every branch compares against the same SSID.
            String newSsid = WifiHelper.getInstance(MainActivity.this).getCurrentSsid();

            // The checks are separate ifs, not else-ifs, so every branch whose action string
            // matches runs, in this order.
            if (AppStrings.decrypt("").equals(intent.getAction())) {
                Logger.checkPairNotEmpty(MainActivity.getTag(), AppStrings.decrypt("") + intent.getIntExtra(AppStrings.decrypt(""), 0));
                int wifiState = intent.getIntExtra(AppStrings.decrypt(""), -1);
                // Value 1 clears the SSID and refreshes at once; value 3 only schedules the
                // delayed check; other values, including the -1 default, cause nothing.
                if (wifiState == 1) {
                    setCurrentSsid(MainActivity.this, "");
                    if (getHomeFragment(MainActivity.this) != null) {
                        getHomeFragment(MainActivity.this).onWifiStateChanged(false, true);
                    }
                } else if (wifiState == 3) {
                    handler.sendEmptyMessageDelayed(WHAT_WIFI_CHECK, 5000);
                }
            }

            if (intent.getAction().equals(AppStrings.decrypt(""))) {
                // Cancels a check scheduled by the first branch, so this broadcast takes the place
                // of the 5000 ms fallback.
                handler.removeMessages(WHAT_WIFI_CHECK);
                boolean connected = WifiHelper.getInstance(context).isWifiConnected(context);
                Logger.checkPairNotEmpty(getTag(), AppStrings.decrypt("") + connected + AppStrings.decrypt("") + currentSsid);
                // Only a different SSID while connected changes state: after a drop, stored "" and
                // newSsid "Home" with connected true store "Home" and refresh, while the same SSID
                // again is ignored.
                if (!currentSsid.equals(newSsid) && connected) {
                    setCurrentSsid(MainActivity.this, newSsid);
                    if (getHomeFragment(MainActivity.this) != null) {
                        getHomeFragment(MainActivity.this).onWifiStateChanged(false, false);
                    }
                }
            }

            if (intent.getAction().equals(AppStrings.decrypt(""))) {
                SupplicantState supplicantState = (SupplicantState) intent.getParcelableExtra(AppStrings.decrypt(""));
                Logger.checkPairNotEmpty(getTag(), AppStrings.decrypt("") + supplicantState);
                int error = intent.getIntExtra(AppStrings.decrypt(""), -1);
                Logger.checkPairNotEmpty(getTag(), AppStrings.decrypt("") + error);

                // Acts only on DISCONNECTED with an error value other than the -1 default, and is
                // the only path that passes true as the first argument.
                if (supplicantState.equals(SupplicantState.DISCONNECTED) && error != -1) {
                    setCurrentSsid(MainActivity.this, newSsid);
                    if (getHomeFragment(MainActivity.this) != null) {
                        getHomeFragment(MainActivity.this).onWifiStateChanged(true, false);
                    }
                }
            }

            Logger.checkPairNotEmpty(MainActivity.getTag(), AppStrings.decrypt("") + WifiHelper.getInstance(MainActivity.this).getCurrentSsid());
        }
    }

    /**
     * Static accessors let the inner receiver and handler read and write the outer activity's
     * fields; the setters return the stored value.
     */
    public static HomeFragment getHomeFragment(MainActivity activity) {
        return activity.homeFragment;
    }

    public static HomeFragment setHomeFragment(MainActivity activity, HomeFragment value) {
        activity.homeFragment = value;
        return value;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getCurrentSsid(MainActivity activity) {
        return activity.currentSsid;
    }

    public static String setCurrentSsid(MainActivity activity, String value) {
        activity.currentSsid = value;
        return value;
    }

}
