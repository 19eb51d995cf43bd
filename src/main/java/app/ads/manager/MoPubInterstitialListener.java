/*
 * Turns MoPub interstitial answers into AdActivity's shared flag and the activity's onInterstitial
 * calls. Each answer updates the flag whichever MoPubInterstitial passed it.
 */
package app.ads.manager;

import com.mopub.mobileads.MoPubInterstitial;

/**
 * Hears MoPub's interstitial and passes its answers to the activity that built it.
 */
public class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public final AdActivity activity;

    public MoPubInterstitialListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Set before forwarding, so a screen that shows the ad from its onAdLoaded or loadAd
        // already finds it marked loaded.
        AdActivity.moPubInterstitialLoaded = true;
        activity.onInterstitialLoaded();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, String error) {
        AdActivity.moPubInterstitialLoaded = false;
        activity.onInterstitialFailed();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        activity.onInterstitialShown();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Cleared on dismissal so showReadyInterstitial skips this ad until a new load is
        // reported.
        AdActivity.moPubInterstitialLoaded = false;
        activity.onInterstitialClosed();
    }
}
