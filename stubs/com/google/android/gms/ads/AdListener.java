package com.google.android.gms.ads;

/**
 * Stand-in for the listener type of Google's interstitial ad: the answers its network would give.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
