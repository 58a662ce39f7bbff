/*
 * Stand-in for the ad SDK (com.adkit.core, not served by any registry reachable here): a plain stand-in that
 * loads and shows no ad. Only what this app uses: the interstitial ad's listener.
 */
package com.adkit.core;

public class AdLoader {
    /** Told what became of an interstitial ad. */
    public interface InterstitialAdListener {
        void close();

        void show();

        void fail(int code, String message);
    }
}
