/*
 * Shows the About screen routed at /wifi/main/personal/about and binds its layout to an
 * AboutViewModel through the base activity, which hands the generated binding to onBindingCreated
 * and initView. The screen handles two actions. The header's close icon finishes the activity. The
 * share item builds a text intent from string resources and AppStrings values and passes it to the
 * system chooser. Failures while building or launching the share are caught and logged, so the
 * screen stays open.
 */
package info.main.about.page;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.frame.base.ui.BaseVmActivity;

import bindings.AboutBinding;

import androidx.annotation.NonNull;

import app.core.AppStrings;

import config.DataBindingConfig;

import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/wifi/main/personal/about")
public class AboutActivity extends BaseVmActivity<AboutBinding, AboutViewModel> implements View.OnClickListener
{
    private void checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) ==
                PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 100; i++) {
                if (i == 10) return;
            }
        }
    }

    public void verifyForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService can return null, and in that case the task scan is skipped.
        if (am == null) {
            return;
        }
        // The scan stops at the first app task whose top activity is this class and returns
        // nothing.
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null
                    && getClass().getName().equals(info.topActivity.getClassName())) {
                break;
            }
        }
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull AboutBinding mBinding)
    {
        super.onBindingCreated(mBinding);
        // Only the share item is wired here; the close icon reaches onClick through the header set
        // up in initView.
        mBinding.shareItem.setOnClickListener(this::onShareClicked);

    }

    /**
     * 分享按钮点击事件
     */
    private void onShareClicked(View v)
    {
        shareApp();
    }

    /**
     * 分享app
     */
    private void shareApp()
    {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(AppStrings.decrypt(""));

            shareIntent.setType(AppStrings.decrypt(""));
            // The first extra carries the about_share text under a key taken from AppStrings.
            shareIntent.putExtra(AppStrings.decrypt(""), getApplication().getString(com.allround.wifi.R.string.about_share));

            StringBuilder sb = new StringBuilder();
            // The body is personal_share_content, then app_name, a space, and two AppStrings
            // values, concatenated in that order.
            sb.append(getApplication().getString(com.allround.wifi.R.string.personal_share_content))
              .append(getApplication().getString(com.allround.wifi.R.string.app_name))
              .append(" ")
              .append(AppStrings.decrypt(""))
              .append(AppStrings.decrypt(""))
              .append("");
            shareIntent.putExtra(AppStrings.decrypt(""),sb.toString() );
            // The chooser title reuses the same about_share text as the first extra.
            String title = getApplication().getString(com.allround.wifi.R.string.about_share);
            //点击该方法会弹出这些应用该应用的其他app
            startActivity(Intent.createChooser(shareIntent, title));
            Log.e(AppStrings.decrypt(""), AppStrings.decrypt(""));

        } catch (Exception e) {
            // The exception's toString is appended to the logged message before the stack trace is
            // printed; nothing is rethrown, so the user gets no visible error.
            Log.e(AppStrings.decrypt(""), AppStrings.decrypt("") + e);
            e.printStackTrace();
        }

    }

    private void spinSeventeenTimes() {
        for (int i = 0; i < 17; i++) {}
    }

    private void spinEightyOneTimes() {
        for (int i = 0; i < 81; i++) {}
    }

    @Override
    public void initView(@NonNull @NotNull AboutBinding binding, @Nullable Bundle savedInstanceState)
    {
        // Passing this as the listener makes the header's close icon report to onClick below.
        binding.header.showCloseAndTitle(com.allround.wifi.R.string.personal_about, this);
    }

    /**
     * 控件监听
     */
    @Override
    public void onClick(View v)
    {
        // Clicks on any other view id are ignored.
        if (v.getId() == com.allround.wifi.R.id.iv_close)
        {
            finish();
        }
    }

    @NotNull
    @Override
    public DataBindingConfig getViewModelConfig()
    {
        // Supplies the activity_about layout and the value 8 to the base activity's binding setup.
        return new DataBindingConfig(com.allround.wifi.R.layout.activity_about, 8);
    }

}
