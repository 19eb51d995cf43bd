package com.facebook.ads;

/**
 * Stand-in for the listener type of Facebook's interstitial ad: the answers its network would give.
 */
public interface InterstitialAdListener {
    void onAdLoaded();

    void onError(String message);

    void onInterstitialDisplayed();

    void onInterstitialDismissed();
}
