package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook's interstitial ad. There is no ad server here: a request gets no answer,
 * so the ad never loads and is never ready to show.
 */
public class InterstitialAd {
    public final String placementId;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    /** Builds the request: the listener that hears this ad's answers. */
    public class LoadAdConfig {
        public LoadAdConfig withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
