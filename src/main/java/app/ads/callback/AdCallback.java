package app.ads.callback;

/**
 * What an ad-network listener or the loader tells a screen when the network answers. Each screen
 * overrides only the answers it acts on.
 */
public interface AdCallback {
    /** An interstitial finished loading. */
    default void onAdLoaded() {
    }

    /** An interstitial was shown. */
    default void onAdShown() {
    }

    /** An interstitial failed to load. */
    default void onAdFailed() {
    }

    /** An interstitial failed; reported together with onAdFailed. */
    default void onAdError() {
    }

    /** A shown interstitial was closed. */
    default void onAdDismissed() {
    }
}
