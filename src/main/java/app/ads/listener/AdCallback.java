package app.ads.listener;

/**
 * The older form of the ad answers: loadAd when an interstitial has loaded, reloadAd when it
 * failed to load, onAdClosed when a shown one was closed.
 */
public interface AdCallback {
    void loadAd();

    void reloadAd();

    void onAdClosed();
}
