package app.ads.loader;

import android.app.Activity;
import android.view.View;

import app.ads.manager.AdActivity;

/**
 * Shows the native ad in a screen's two ad cards. Without a ready native ad the cards are hidden,
 * so the screen shows no empty ad space.
 */
public class AdLoader {
    public final Activity activity;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    public void showNativeAd(View adCard, View adContainer) {
        int visibility = AdActivity.nativeAdReady ? View.VISIBLE : View.GONE;
        for (View card : new View[]{adCard, adContainer}) {
            if (card != null) {
                card.setVisibility(visibility);
            }
        }
    }
}
