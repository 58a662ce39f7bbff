package app.details;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;
import com.frame.base.ui.BaseVmActivity;

import app.core.AppStrings;

import app.wifi.detection.WifiDetectionFragment;

import app.wifi.result.ResultFragment;

import app.ui.viewmodel.WifiBoostFragment;

import app.databinding.DetailsBinding;

import h.a0_2;

import app.page.ActionHost;

import app.wifi.security.check.scan.ScanFragment;

import l6.e_2;

import app.binding.ViewModelConfig;

import r1.d_2;

import app.ui.speedtest.SpeedTestFragment;

@d_2(path = "/wifi/main/details")
public class DetailsActivity extends BaseVmActivity<DetailsBinding, DetailsViewModel> {

    private Fragment detailsFragment = null;
    private Fragment resultFragment;
    private ActionHost contentHandler;
    private String pagePath;

    private String doubledSimpleNameChecked() {
        doubledSimpleName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private String doubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 39; i++) {
                if (i == 10) {
                    doubledSimpleNameOuter();
                }
            }
        }
    }

    public String doubledSimpleNameOuter() {
        doubledSimpleNameChecked();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private void openPage(String tag, Bundle bundle) {
        // the hash code picks the candidate page, equals() confirms it
        int page = -1;
        switch (tag.hashCode()) {
            case -156994323:
                if (tag.equals(AppStrings.decrypt(""))) {
                    page = 3;
                }
                break;
            case 618946995:
                if (tag.equals(AppStrings.decrypt(""))) {
                    page = 2;
                }
                break;
            case 1163405854:
                if (tag.equals(AppStrings.decrypt(""))) {
                    page = 1;
                }
                break;
            case 1272133564:
                if (tag.equals(AppStrings.decrypt(""))) {
                    page = 0;
                }
                break;
            default:
                break;
        }
        BaseFragment fragment;
        switch (page) {
            case 0:
                WifiBoostFragment wifiBoostFragment = new WifiBoostFragment();
                contentHandler = wifiBoostFragment;
                fragment = wifiBoostFragment;
                break;
            case 1:
                WifiDetectionFragment wifiDetectionFragment = new WifiDetectionFragment();
                contentHandler = wifiDetectionFragment;
                fragment = wifiDetectionFragment;
                break;
            case 2:
                ScanFragment scanFragment = new ScanFragment();
                contentHandler = scanFragment;
                fragment = scanFragment;
                break;
            case 3:
                SpeedTestFragment speedTestFragment = new SpeedTestFragment();
                contentHandler = speedTestFragment;
                fragment = speedTestFragment;
                break;
            default:
                fragment = null;
        }
        if (null != fragment) {
            fragment.b2(bundle);
            detailsFragment = fragment;
        }
        if (null != detailsFragment) {
            replaceFragment(R.id.fl_details_content, null, detailsFragment, "");
        }
    }

    private void loadIntentPage() {
        pagePath = getIntent().getStringExtra(AppStrings.decrypt(""));
        if (TextUtils.isEmpty(pagePath)) {
            return;
        }
        openPage(pagePath, getIntent().getExtras());
    }

    private void waitBriefly() {
        for (int i = 0; i < 64; i++) {
        }
    }

    /**
     * Hide one fragment and add or show another
     *
     * @param from fragment to hide, may be null
     * @param to   fragment to add, or to show if already added
     */
    public void replaceFragment(int res, Fragment from, Fragment to, String tag) {
        u_2 transaction = J().j();
        if (from != null) {
            transaction.z(from);
        }
        if (!to.s0()) {
            transaction.h(res, to, tag);
        } else {
            transaction.U(to);
        }
        transaction.p(tag);
        transaction.s();
    }

    @Override
    public void initView(@a0_2 @l6.d_2 DetailsBinding binding, @e_2 Bundle savedInstanceState) {
        loadIntentPage();
    }

    public void showResultFragment(Bundle bundle) {
        if (null == resultFragment) {
            ResultFragment fragment = new ResultFragment();
            fragment.b2(bundle);
            contentHandler = fragment;
            resultFragment = fragment;
        }
        if (null != resultFragment) {
            getViewModel().setResultShown(false);
            getViewModel().setDetailShown(true);
            replaceFragment(R.id.fl_details_result, detailsFragment, resultFragment, "");
        }
    }

    @Override
    public void onBackPressed() {
        if (null != contentHandler) {
            if (contentHandler.canLeave()) {
                if (AppStrings.decrypt("").equals(pagePath)) {
                    com.alibaba.android.arouter.launcher.a_2.i().c(AppStrings.decrypt(""))
                            .L(this, new s1.b_2() {
                                @Override
                                public void b(q1.a_2 postcard) {
                                    // close this page once the target page is reached
                                    finish();
                                }
                            });
                } else {
                    finish();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    public void spinLong() {
        for (int i = 0; i < 76; i++) {
        }
    }

    @l6.d_2
    @Override
    public ViewModelConfig getViewModelConfig() {
        // layout and the id of its binding variable
        return new ViewModelConfig(R.layout.awq4laktxg, 2);
    }
}
