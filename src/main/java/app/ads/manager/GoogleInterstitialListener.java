/*
 * Keeps AdActivity's shared Google flag in step with the ad and forwards each answer to the
 * activity that built it.
 */
package app.ads.manager;

import com.google.android.gms.ads.AdListener;

/**
 * Hears Google's interstitial and passes its answers to the activity that built it.
 */
public class GoogleInterstitialListener extends AdListener {
    public final AdActivity activity;

    public GoogleInterstitialListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdActivity.googleInterstitialLoaded = true;
        activity.onInterstitialLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is not used; any failure counts as not loaded.
        AdActivity.googleInterstitialLoaded = false;
        activity.onInterstitialFailed();
    }

    @Override
    public void onAdOpened() {
        activity.onInterstitialShown();
    }

    @Override
    public void onAdClosed() {
        // Cleared on close so showReadyInterstitial does not pick this ad again before a new load
        // is reported.
        AdActivity.googleInterstitialLoaded = false;
        activity.onInterstitialClosed();
    }
}
