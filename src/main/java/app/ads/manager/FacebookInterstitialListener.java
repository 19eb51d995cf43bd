/*
 * Records Facebook's interstitial state in AdActivity's shared flag and forwards each answer to
 * the activity that built it. The flag is set before forwarding, so code that reacts to the answer
 * already sees it.
 */
package app.ads.manager;

import com.facebook.ads.InterstitialAdListener;

/**
 * Hears Facebook's interstitial and passes its answers to the activity that built it.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final AdActivity activity;

    public FacebookInterstitialListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdActivity.facebookInterstitialLoaded = true;
        activity.onInterstitialLoaded();
    }

    @Override
    public void onError(String message) {
        AdActivity.facebookInterstitialLoaded = false;
        activity.onInterstitialFailed();
    }

    @Override
    public void onInterstitialDisplayed() {
        activity.onInterstitialShown();
    }

    @Override
    public void onInterstitialDismissed() {
        // Cleared on dismiss so showReadyInterstitial does not pick this ad again before a new
        // load.
        AdActivity.facebookInterstitialLoaded = false;
        activity.onInterstitialClosed();
    }
}
