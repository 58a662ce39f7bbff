package androidx.databinding;

import android.view.View;

import com.allround.wifi.R;

import app.databinding.DetailsBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentSpeedTestBinding;
import app.databinding.HomeBinding;
import bindings.AboutBinding;
import bindings.FeedbackBinding;
import bindings.SplashBinding;
import databinding.ActivityInterstitialAdBinding;
import databinding.ActivityOtherConnectBinding;
import databinding.FragmentWifiDetailBinding;
import databinding.FragmentWifiHomeBinding;
import databinding.FragmentWifiListBinding;
import databinding.ResultFragmentBinding;
import databinding.ScanFragmentBinding;
import databinding.SettingsBinding;
import databinding.WifiBoostBinding;
import layouts.DetectionLayoutBinding;
import layouts.MainLayoutBinding;

/** The app's layouts and their bindings, as the data-binding compiler would map them. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        switch (layoutId) {
            case R.layout.awq4laktvq:
                return new SplashBinding(view);
            case R.layout.activity_interstitial_ad:
                return new ActivityInterstitialAdBinding(view);
            case R.layout.awq4laktxq:
                return new MainLayoutBinding(view);
            case R.layout.awq4laktwq:
                return new HomeBinding(view);
            case R.layout.awq4laktwn:
                return new FragmentWifiListBinding(view);
            case R.layout.awq4laktvb:
                return new SettingsBinding(view);
            case R.layout.awq4laktxg:
                return new DetailsBinding(view);
            case R.layout.awq4laktxl:
                return new WifiBoostBinding(view);
            case R.layout.awq4laktxh:
                return new DetectionLayoutBinding(view);
            case R.layout.awq4lakttw:
                return new ScanFragmentBinding(view);
            case R.layout.awq4laktvh:
                return new FragmentSpeedTestBinding(view);
            case R.layout.awq4laktvk:
                return new ResultFragmentBinding(view);
            case R.layout.awq4laktvm:
                return new ActivityOtherConnectBinding(view);
            case R.layout.activity_feedback:
                return new FeedbackBinding(view);
            case R.layout.activity_about:
                return new AboutBinding(view);
            case R.layout.awq4laktva:
                return new FragmentHomeBinding(view);
            case R.layout.awq4laktxk:
                return new FragmentSettingsBinding(view);
            case R.layout.awq4laktxd:
                return new FragmentWifiDetailBinding(view);
            case R.layout.awq4laktvs:
                return new FragmentWifiHomeBinding(view);
            default:
                return null;
        }
    }
}
