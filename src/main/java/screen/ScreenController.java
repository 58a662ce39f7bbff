package screen;

import com.adkit.core.AdLoader;

/** The caller's hooks into a clean screen and its interstitial ad. */
public interface ScreenController {
    /** The screen of {@code cleanType} finishes. */
    void onScreenFinish(String cleanType);

    /** Load the interstitial ad and report to {@code listener}. */
    void requestAd(AdLoader.InterstitialAdListener listener);

    /** The ad is over; the content page shows. */
    void onAdComplete();
}
