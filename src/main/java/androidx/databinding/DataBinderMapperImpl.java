package androidx.databinding;

import android.view.View;

import com.allround.wifi.R;

import bindings.SplashBinding;
import databinding.ActivityInterstitialAdBinding;

/** The app's layouts and their bindings, as the data-binding compiler would map them. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        switch (layoutId) {
            case R.layout.awq4laktvq:
                return new SplashBinding(view);
            case R.layout.activity_interstitial_ad:
                return new ActivityInterstitialAdBinding(view);
            default:
                return null;
        }
    }
}
