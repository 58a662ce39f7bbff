/*
 * Runs the splash screen: after a two second delay it either continues straight on or first shows
 * a privacy dialog, then routes through ARouter to the next screen and finishes itself. initView
 * reads a saved flag and posts the delayed step. The dialog's listener and DismissListener feed
 * into onDismissed, which either finishes the activity or saves a flag and calls proceed. The
 * boolean fields are shared between these callbacks, so userAccepted must be set before a dismiss
 * happens.
 */
package startup.module.wifi.ui.splash;

import android.Manifest;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allround.wifi.R;
import com.frame.base.ui.BaseVmActivity;

import java.util.List;

import bindings.SplashBinding;

import app.cosm.Logger;
import app.cosm.PrefsHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppStrings;
import app.core.MainApplication;

import wifi.scan.WifiHelper;

import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import app.ui.widget.dialog.PrivacyDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import config.DataBindingConfig;

/**
 * 描述 启动页
 */
@Route(path = "/wifi/splash")
public class SplashActivity extends BaseVmActivity<SplashBinding, SplashViewModel> {
    /**
     * Built on the first showPrivacyDialog call and reused afterwards; stays null when the saved
     * flag lets the dialog be skipped.
     */
    private PrivacyDialog dialog;
    private boolean dismissing;
    /**
     * Starts false. onCancel and cancel set it to true, and onAgreeAgain sets it back to false.
     * onDismissed reads it: true finishes the activity, false saves a flag and proceeds.
     */
    private boolean userAccepted;
    private boolean retryRequested;
    /**
     * Copied from a saved preference in initView and read when delayedStart runs, to choose
     * between proceed and the privacy dialog.
     */
    private boolean hasPermission;
    /**
     * Kept in a field so onDestroy can remove it from splashRoot's queue if the activity goes away
     * before the delay ends.
     */
    private Runnable delayedStart;

    public String classNameTwice() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * Walks this app's tasks from getAppTasks and stops at the first whose top activity has this
     * class's fully qualified name. Tasks without info or a top activity are skipped, and a null
     * ActivityManager ends the method at once.
     */
    private void isOwnTaskTop() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) return;
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null) {
                String topClass = info.topActivity.getClassName();
                if (getClass().getName().equals(topClass)) {
                    break;
                }
            }
        }
    }

    /**
     * The loop runs only when INTERNET is granted; it breaks when i reaches 10, so its body is
     * entered 11 times.
     */
    private void checkInternetPermission() {
        int permission = checkSelfPermission(Manifest.permission.INTERNET);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 48; i++) {
                if (i == 10) break;
            }
        }
    }

    /**
     * Same pattern for READ_EXTERNAL_STORAGE: 11 passes when granted, none otherwise.
     */
    private void checkStoragePermission() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 86; i++) {
                if (i == 10) break;
            }
        }
    }

    /**
     * Assigned 10001 in the instance initializer below; onActivityResult compares incoming request
     * codes against it.
     */
    private final int requestCode;

    {
        requestCode = 10001;
    }

    /**
     * Public static bridge for DismissListener, which lives in another class and cannot reach the
     * private onDismissed.
     */
    public static void onDialogDismissed(SplashActivity activity, DialogInterface dialog) {
        activity.onDismissed(dialog);
    }

    @Override
    public void initView(@NonNull @NotNull SplashBinding binding,
                            @Nullable Bundle savedInstanceState) {
        // A saved boolean decides whether the privacy dialog is skipped once the delay ends.
        hasPermission = PrefsHelper.getBoolean(this, AppStrings.decrypt(""));
        // Initialization errors are printed and swallowed, so the delayed step below is still
        // scheduled.
        try {
            ARouter.init(MainApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        delayedStart = new Runnable() {
            @Override
            public void run() {
                if (hasPermission) {
                    proceed();
                } else {
                    showPrivacyDialog();
                }
            }
        };
        // Posted on the root view, so it runs on the main thread about 2000 ms later unless
        // onDestroy removes it first.
        binding.splashRoot.postDelayed(delayedStart, 2000L);
    }

    /**
     * Reached through DismissListener on every dismiss of the dialog, whichever button caused it.
     */
    private void onDismissed(DialogInterface dialog) {
        if (userAccepted) {
            finish();
        } else {
            // A preference flag is stored as true before proceeding, so the stored choice is saved
            // even if navigation fails.
            PrefsHelper.putBoolean(SplashActivity.this, AppStrings.decrypt(""), true);
            proceed();
        }
    }

    /**
     * Sets dismissing before dismiss(), which fires DismissListener and so onDismissed.
     */
    private void dismissDialog() {
        dismissing = true;
        dialog.dismiss();
    }

    private void showPrivacyDialog() {
        // Only the first call builds the dialog; the dismiss listener and PrivacyListener are set
        // again on every call.
        if (dialog == null) {
            dialog = new PrivacyDialog(this);
        }
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.setListener(new PrivacyDialog.PrivacyListener() {
            @Override
            public void onDismissRequest() {
                retryRequested = true;
            }

            @Override
            public void onAgree() {
                dismissDialog();
            }

            @Override
            public void onCancel() {
                // Set before dismiss so onDismissed finishes the activity instead of proceeding.
                userAccepted = true;
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                // Leaves the dialog open on its second panel; if the user then agrees,
                // onAgreeAgain clears this flag so the dismiss leads to proceed.
                userAccepted = true;
                if (dialog != null) {
                    dialog.showAgainPanel();
                }
            }

            @Override
            public void onAgreeAgain() {
                userAccepted = false;
                dismissDialog();
            }
        });
        dialog.show();
    }

    private void pauseBriefly() {
        for (int i = 0; i < 99; i++) {
        }
    }

    private void proceed() {
        // A second saved flag: when it is false and WifiHelper reports a network, the first route
        // opens with a string extra and an int extra holding a string resource id; otherwise the
        // main route opens.
        boolean hasUserGuide = PrefsHelper.getBoolean(this, AppStrings.decrypt(""));
        if (!hasUserGuide && WifiHelper.getInstance(this).isNetworkAvailable(this)) {
            ARouter.getInstance().build(AppStrings.decrypt("")).
                    withString(AppStrings.decrypt(""), AppStrings.decrypt("")).
                    withInt(AppStrings.decrypt(""), R.string.wifi_detection_title).
                    navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // Finishing only on arrival keeps the splash screen in place until the
                            // next screen is reached.
                            finish();
                        }
                    });
        } else {
            launchMainAndFinish();
        }
    }

    private void launchMainAndFinish() {
        // Opens the main route and, once it arrives, logs and finishes; called from proceed and
        // from onActivityResult.
        ARouter.getInstance().build(AppStrings.decrypt(""))
                .navigation(SplashActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        Logger.logError(AppStrings.decrypt(""));
                        finish();
                    }
                });
    }

    @Override
    @NotNull
    public DataBindingConfig getViewModelConfig() {
        return new DataBindingConfig(R.layout.awq4laktvq, 8);
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable stops it from showing the dialog or navigating after the
        // activity is destroyed.
        getBinding().splashRoot.removeCallbacks(delayedStart);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the 10001 request code lead to the main route; any other code is
        // handled by super alone.
        if (requestCode == this.requestCode) {
            launchMainAndFinish();
        }
    }
}
