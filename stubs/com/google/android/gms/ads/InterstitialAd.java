package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's interstitial ad. There is no ad server here: a request gets no answer, so
 * the ad never loads and is never ready to show.
 */
public class InterstitialAd {
    public final String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
