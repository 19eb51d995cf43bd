package app.sdk.ironsource.interstitial;

/**
 * Stand-in for IronSource's interstitial ad. There is no ad server here: a request gets no answer,
 * so the ad never loads and is never ready to show.
 */
public class IronSourceInterstitial {
    public static String placement;
    public static InterstitialListener listener;

    public static void setListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void load(String placementName) {
        placement = placementName;
    }

    public static boolean isReady() {
        return false;
    }

    public static void show() {
    }
}
