/*
 * Hosts one feature page chosen by a string extra from the launching intent, and can later overlay
 * a result page. initView calls loadIntentPage, which hands the extra to openPage. openPage maps
 * the tag to one of four fragments, gives it the intent extras and adds it to the content
 * container. showResultFragment then hides that fragment and shows a ResultFragment in a second
 * container. The page created most recently is kept as contentHandler, which decides what the back
 * button does.
 */
package app.details;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;
import com.frame.base.ui.BaseVmActivity;

import app.core.AppStrings;

import app.wifi.detection.WifiDetectionFragment;

import app.wifi.result.ResultFragment;

import app.ui.viewmodel.WifiBoostFragment;

import app.databinding.DetailsBinding;

import androidx.annotation.NonNull;

import app.page.ActionHost;

import app.wifi.security.check.scan.ScanFragment;

import org.jetbrains.annotations.Nullable;

import config.DataBindingConfig;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.ui.speedtest.SpeedTestFragment;

@Route(path = "/wifi/main/details")
public class DetailsActivity extends BaseVmActivity<DetailsBinding, DetailsViewModel> {

    /**
     * The feature fragment from openPage. It is kept so showResultFragment can hide it, and so an
     * unmatched tag shows the earlier page again.
     */
    private Fragment detailsFragment = null;
    private Fragment resultFragment;
    /**
     * Receives back presses and points at the page created most recently, so after
     * showResultFragment it is the result page.
     */
    private ActionHost contentHandler;
    /**
     * Tag read from the intent. onBackPressed compares it with one value to choose between opening
     * another route and simply finishing.
     */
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
        // A page value of -1, left when no hash matched or equals() failed, falls to default and
        // creates no fragment.
        switch (page) {
            case 0:
                WifiBoostFragment wifiBoostFragment = new WifiBoostFragment();
                // Each page fragment is also its own ActionHost, so back handling goes to
                // whichever page was opened.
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
            // The whole intent extras bundle, including the tag extra itself, becomes the
            // fragment's arguments.
            fragment.setArguments(bundle);
            detailsFragment = fragment;
        }
        // When the tag matched nothing, detailsFragment still holds any earlier page, and that
        // page is shown again. On a first call it is null and nothing is added.
        if (null != detailsFragment) {
            replaceFragment(R.id.fl_details_content, null, detailsFragment, "");
        }
    }

    private void loadIntentPage() {
        pagePath = getIntent().getStringExtra(AppStrings.decrypt(""));
        // With a missing or empty extra, the content container stays empty.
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
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // Adding a fragment that is already added throws, so a fragment that is already added is
        // only shown again.
        if (!to.isAdded()) {
            transaction.add(res, to, tag);
        } else {
            transaction.show(to);
        }
        // Every call pushes a back-stack entry under the given tag; the callers here always pass
        // the empty string.
        transaction.addToBackStack(tag);
        // Commits even after the activity state was saved; the transaction can then be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView(@NonNull @org.jetbrains.annotations.NotNull DetailsBinding binding, @Nullable Bundle savedInstanceState) {
        loadIntentPage();
    }

    public void showResultFragment(Bundle bundle) {
        // The result fragment is created once. The bundle reaches it only on the first call, and
        // later calls reuse the same fragment.
        if (null == resultFragment) {
            ResultFragment fragment = new ResultFragment();
            fragment.setArguments(bundle);
            contentHandler = fragment;
            resultFragment = fragment;
        }
        if (null != resultFragment) {
            // Sets the view model's result visibility to GONE and its detail visibility to VISIBLE
            // before the swap.
            getViewModel().setResultShown(false);
            getViewModel().setDetailShown(true);
            // Hides the feature page and shows the result page in its own container.
            replaceFragment(R.id.fl_details_result, detailsFragment, resultFragment, "");
        }
    }

    @Override
    public void onBackPressed() {
        // The host decides: true means leave this activity, and false means the press is consumed
        // and nothing else happens.
        if (null != contentHandler) {
            if (contentHandler.onBackPressed()) {
                // For one particular page path, another route is opened first and this activity
                // finishes only when that navigation arrives. Any other path finishes at once.
                if (AppStrings.decrypt("").equals(pagePath)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(AppStrings.decrypt(""))
                            .navigation(this, new com.alibaba.android.arouter.facade.callback.NavCallback() {
                                @Override
                                public void onArrival(com.alibaba.android.arouter.facade.Postcard postcard) {
                                    // close this page once the target page is reached
                                    finish();
                                }
                            });
                } else {
                    finish();
                }
            }
        } else {
            // Without a host page, the default back handling applies.
            super.onBackPressed();
        }
    }

    public void spinLong() {
        for (int i = 0; i < 76; i++) {
        }
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public DataBindingConfig getViewModelConfig() {
        // layout and the id of its binding variable
        return new DataBindingConfig(R.layout.awq4laktxg, 2);
    }
}
