/*
 * Screen that scans the current network for other devices and lists them. initView configures the
 * title bar, the recycler and a looping loading animation, and schedules a LoadDevicesTask for
 * three seconds later. Device lists come back from that task, either directly or through
 * DeviceCallback and ShowDevicesRunnable, and every one of them goes through showDevices. On the
 * first list, showDevices removes duplicate IPs, updates the count and adapter, and replaces the
 * loading views with the content views.
 */
package wifi.connection;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.allround.wifi.R;
import com.frame.base.ui.BaseVmActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import app.cosm.Logger;
import app.core.AppStrings;

import config.DataBindingConfig;

import device.DeviceInfo;

import databinding.ActivityOtherConnectBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/wifi/main/home/other/connection")
public class OtherConnectActivity extends BaseVmActivity<ActivityOtherConnectBinding, OtherConnectViewModel> {
    /**
     * Created with the activity and attached to the recycler in initView, so showDevices can
     * replace its list at any time.
     */
    private DeviceListAdapter deviceAdapter = new DeviceListAdapter();
    /**
     * True until the first list is shown; it makes the view swap and the layout animation run only
     * once, even though lists may arrive on more than one path.
     */
    private boolean firstLoad = true;

    private void checkNetworkStatePermission() {
        if (checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
            for (int i = 0; i < 75; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private String doubledSimpleNameChecked() {
        doubledSimpleNameBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void checkTaskOnTop() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null) {
                String topClassName = info.topActivity.getClassName();
                if (getClass().getName().equals(topClassName)) {
                    break;
                }
            }
        }
    }

    public String doubledSimpleNameBase() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Static bridges called by the listener and task classes, which forward to the private
     * instance methods.
     */
    public static void handleCloseClick(OtherConnectActivity activity, View v) {
        activity.onCloseClick(v);
    }

    public static void handleDevices(OtherConnectActivity activity, List devices) {
        activity.showDevices(devices);
    }

    private void onCloseClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    private void showDevices(List<DeviceInfo> devices) {
        // Lists that arrive before the binding exists, or null lists, are ignored; firstLoad stays
        // true, so a later list still performs the view swap.
        if (getBinding() == null || devices == null) {
            return;
        }
        // Keep only the first device found for each IP address.
        List<DeviceInfo> filterDevices = new ArrayList<>();
        // Linear scan against the kept devices, quadratic in the list size. For IPs [.1, .2, .1]
        // it keeps the first .1 and .2, giving a count of 2.
        for (DeviceInfo device : devices) {
            boolean isAdd = true;
            Iterator<DeviceInfo> it = filterDevices.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DeviceInfo filterDevice = it.next();
                if (device.getIp().equals(filterDevice.getIp())) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                filterDevices.add(device);
            }
        }
        Logger.checkPairNotEmpty(AppStrings.decrypt(""), filterDevices.size() + AppStrings.decrypt(""));
        // The count shown is the filtered size, not the size of the raw list.
        getBinding().countText.setText(getString(R.string.wifi_other_connect_find, filterDevices.size()));
        this.deviceAdapter.setDevices(filterDevices);
        if (this.firstLoad) {
            // Cleared before the swap, so later lists only refresh the list and the count.
            this.firstLoad = false;
            // Queues the recycler's layout animation for its next layout, which the new data
            // triggers.
            getBinding().deviceRecycler.scheduleLayoutAnimation();
            // Stops the animation that setupLoadingAnimation set to repeat forever.
            getBinding().loadingAnimation.cancelAnimation();
            getBinding().loadingAnimation.setVisibility(View.INVISIBLE);
            getBinding().loadingTip.setVisibility(View.INVISIBLE);
            getBinding().emptyView.setVisibility(View.GONE);
            getBinding().deviceRecycler.setVisibility(View.VISIBLE);
            getBinding().contentView.setVisibility(View.VISIBLE);
            getBinding().countText.setVisibility(View.VISIBLE);
        }
    }

    private void scheduleLoad() {
        // The no-argument Handler uses the looper of the calling thread, here the main thread in
        // initView, so the task runs there 3000 ms later.
        new Handler().postDelayed(new LoadDevicesTask(this), 3000L);
    }

    private void setupLoadingAnimation(LottieAnimationView loadingAnimation) {
        loadingAnimation.setAnimation(AppStrings.decrypt(""));
        loadingAnimation.setImageAssetsFolder(AppStrings.decrypt(""));
        // -1 is Lottie's infinite repeat count; the animation keeps playing until the first list
        // cancels it.
        loadingAnimation.setRepeatCount(-1);
        loadingAnimation.playAnimation();
    }

    public void idleWait() {
        for (int i = 0; i < 30; i++) {
        }
    }

    @Override // com.frame.base.ui.BaseVmActivity
    public void initView(@NonNull @NotNull ActivityOtherConnectBinding binding, @Nullable Bundle savedInstanceState) {
        configStatusBar(ImmersionBar.with(this).transparentBar());
        // The listener holds this activity and calls back into onCloseClick.
        binding.titleBar.showCloseAndTitle(R.string.wifi_other_connect_title, new CloseClickListener(this));
        LayoutAnimationController animController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_other_connect);
        // Sets the layout animation but does not start it; showDevices starts it on the first
        // list.
        binding.deviceRecycler.setLayoutAnimation(animController);
        binding.deviceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.deviceRecycler.setAdapter(this.deviceAdapter);
        // The load is scheduled before the loading animation starts, but it only runs after the
        // three-second delay.
        scheduleLoad();
        setupLoadingAnimation(binding.loadingAnimation);
        Toaster.show(R.string.wifi_other_connect_load_toast);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override // com.frame.base.ui.BaseVmActivity
    @NotNull
    public DataBindingConfig getViewModelConfig() {
        // Binds the screen layout to this activity through the base class.
        return new DataBindingConfig(R.layout.awq4laktvm, 8);
    }
}
