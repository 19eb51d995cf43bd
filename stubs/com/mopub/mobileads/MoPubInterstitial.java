package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for MoPub's interstitial ad. There is no ad server here: a request gets no answer, so
 * the ad never loads and is never ready to show.
 */
public class MoPubInterstitial {
    public final String adUnitId;
    public InterstitialAdListener listener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
    }

    public boolean isReady() {
        return false;
    }

    public boolean show() {
        return false;
    }

    /** The answers MoPub's network would give. */
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, String error);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
