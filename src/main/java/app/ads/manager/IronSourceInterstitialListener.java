/*
 * Turns IronSource interstitial answers into AdActivity's shared flag and the activity's
 * onInterstitial calls. Showing an ad changes no flag; only loading, failing and closing do.
 */
package app.ads.manager;

import app.sdk.ironsource.interstitial.InterstitialListener;

/**
 * Hears IronSource's interstitial and passes its answers to the activity that built it.
 */
public class IronSourceInterstitialListener implements InterstitialListener {
    public final AdActivity activity;

    public IronSourceInterstitialListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        AdActivity.ironSourceInterstitialLoaded = true;
        activity.onInterstitialLoaded();
    }

    @Override
    public void onInterstitialAdLoadFailed(String error) {
        // The error text is dropped; the activity hears only that the load failed.
        AdActivity.ironSourceInterstitialLoaded = false;
        activity.onInterstitialFailed();
    }

    @Override
    public void onInterstitialAdOpened() {
        activity.onInterstitialShown();
    }

    @Override
    public void onInterstitialAdClosed() {
        // Cleared so that every screen waits for a new load before showing again.
        AdActivity.ironSourceInterstitialLoaded = false;
        activity.onInterstitialClosed();
    }
}
