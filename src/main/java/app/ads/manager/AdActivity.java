/*
 * Shares interstitial state across every screen and runs an ad step before a screen's action. The
 * ad objects and their loaded flags are static, so an ad loaded on one screen can be shown from
 * another. loadInterstitialAd picks one network from AdConfig and requests an ad with a listener
 * bound to this activity. That listener sets the flag and calls the onInterstitial methods, which
 * forward to whichever AdCallback forms the screen implements. showInterstitialThen keeps an
 * action that runs at once when no ad is ready, or from onInterstitialClosed when the shown ad
 * closes. adConfig is set in onCreate, so the ad methods need onCreate to have run first.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.callback.AdCallback;
import app.ads.loader.AdLoader;
import app.sdk.ironsource.interstitial.IronSourceInterstitial;

import com.google.android.gms.ads.InterstitialAd;
import com.hdvideoprojector.videoplayer.R;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.concurrent.Callable;

/**
 * Base of every screen: the ad configuration, the shared interstitial state, and the ad step that
 * runs before a screen's action.
 */
public class AdActivity extends AppCompatActivity {
    /**
     * Each loaded flag is set true by its network's listener on load and false on failure or
     * close; showReadyInterstitial needs it true before it touches the ad object.
     */
    public static InterstitialAd googleInterstitial;
    public static boolean googleInterstitialLoaded;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    public static boolean facebookInterstitialLoaded;
    public static boolean ironSourceInterstitialLoaded;
    public static MoPubInterstitial moPubInterstitial;
    public static boolean moPubInterstitialLoaded;
    /**
     * Read by AdLoader to show or hide the native ad cards.
     */
    public static boolean nativeAdReady;
    /** True only when the store installed this app. */
    public static boolean validInstall;

    public AdConfig adConfig;
    /** The action that runs once the shown interstitial closes. */
    public Callable pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adConfig = new AdConfig(this);
        // Compared this way round, a null installer name from a sideloaded install gives false
        // instead of throwing.
        validInstall = "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));
    }

    /** Ads can be had only with a connected network. */
    public static boolean isAdAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which counts as no ads.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Shows the native ad when the configured ads level reaches the given one. */
    public void checkAdsNow(String adsNow, String minimum) {
        // Both strings are compared as numbers: for example, adsNow "2" and minimum "1.5" shows
        // the ad. A non-numeric string makes parseFloat throw NumberFormatException.
        if (Float.parseFloat(adsNow) >= Float.parseFloat(minimum)) {
            showNativeAd();
        }
    }

    public void showNativeAd() {
        // An id missing from the current layout gives null, which AdLoader skips.
        new AdLoader(this).showNativeAd(findViewById(R.id.native_ad_cardview), findViewById(R.id.native_ad_container));
    }

    /** Requests the interstitial of the network that the configuration picks. */
    public void loadInterstitialAd() {
        // Only one network is requested. Plan A tries Google and then Facebook; otherwise
        // IronSource is tried, then MoPub only under plan C. For example, ad1 "0", is_inter1 "na",
        // ad3 "1" and a set mp_inter1 request MoPub.
        if (adConfig.planA()) {
            if (adConfig.showgInter1()) {
                googleInterstitial = new InterstitialAd(this, adConfig.id("g_inter1"));
                googleInterstitial.setAdListener(new GoogleInterstitialListener(this));
                googleInterstitial.loadAd();
            } else if (adConfig.showfbInter1()) {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(this, adConfig.id("fb_inter1"));
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this)).build());
            }
        } else if (adConfig.showisInter1()) {
            IronSourceInterstitial.setListener(new IronSourceInterstitialListener(this));
            IronSourceInterstitial.load(adConfig.id("is_inter1"));
        } else if (adConfig.planC() && adConfig.showmpInter1()) {
            moPubInterstitial = new MoPubInterstitial(this, adConfig.id("mp_inter1"));
            moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(this));
            moPubInterstitial.load();
        }
    }

    /**
     * Shows the ready interstitial and runs the action when it closes; with none ready the action
     * runs at once.
     */
    public void showInterstitialThen(Callable action) {
        // Stored first because the listener's close report runs it through onInterstitialClosed;
        // with no network, showReadyInterstitial is not even tried.
        pendingAction = action;
        if (!isAdAvailable(this) || !showReadyInterstitial()) {
            runPendingAction();
        }
    }

    /** Same choice of network as the splash screen makes. */
    public boolean showReadyInterstitial() {
        if (adConfig.planA()) {
            if (adConfig.showgInter1()) {
                if (googleInterstitialLoaded && googleInterstitial.isLoaded()) {
                    // The ad may have been loaded by another screen, so its listener is pointed at
                    // this one; the close then runs this screen's pending action.
                    googleInterstitial.setAdListener(new GoogleInterstitialListener(this));
                    googleInterstitial.show();
                    return true;
                }
            } else if (adConfig.showfbInter1() && facebookInterstitialLoaded && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this)).build();
                facebookInterstitial.show();
                return true;
            }
        } else if (adConfig.showisInter1()) {
            if (ironSourceInterstitialLoaded && IronSourceInterstitial.isReady()) {
                IronSourceInterstitial.setListener(new IronSourceInterstitialListener(this));
                IronSourceInterstitial.show();
                return true;
            }
        } else if (adConfig.planC() && adConfig.showmpInter1() && moPubInterstitialLoaded && moPubInterstitial.isReady()) {
            moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(this));
            moPubInterstitial.show();
            return true;
        }
        // False lets the caller run the action at once, for example when the configured network's
        // ad has not loaded yet.
        return false;
    }

    /** Runs the waiting action once; its errors are printed, as the screens' own calls do. */
    public void runPendingAction() {
        Callable action = pendingAction;
        // Cleared before the call, so a repeated close report, or a call made by the action
        // itself, cannot run the same action twice.
        pendingAction = null;
        if (action != null) {
            try {
                action.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // The four interstitial listeners report their network's answers through these.

    public void onInterstitialLoaded() {
        // A screen may implement both AdCallback forms; each form it implements hears the answer.
        if (this instanceof AdCallback) {
            ((AdCallback) this).onAdLoaded();
        }
        if (this instanceof app.ads.listener.AdCallback) {
            ((app.ads.listener.AdCallback) this).loadAd();
        }
    }

    public void onInterstitialFailed() {
        // onAdFailed always comes before onAdError.
        if (this instanceof AdCallback) {
            ((AdCallback) this).onAdFailed();
            ((AdCallback) this).onAdError();
        }
        if (this instanceof app.ads.listener.AdCallback) {
            ((app.ads.listener.AdCallback) this).reloadAd();
        }
    }

    public void onInterstitialShown() {
        if (this instanceof AdCallback) {
            ((AdCallback) this).onAdShown();
        }
    }

    public void onInterstitialClosed() {
        // The pending action runs before the screen's own dismiss callbacks.
        runPendingAction();
        if (this instanceof AdCallback) {
            ((AdCallback) this).onAdDismissed();
        }
        if (this instanceof app.ads.listener.AdCallback) {
            ((app.ads.listener.AdCallback) this).onAdClosed();
        }
    }
}
