package app.sdk.ironsource.interstitial;

/**
 * Stand-in for the listener type of IronSource's interstitial ad: the answers its network would
 * give.
 */
public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(String error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
