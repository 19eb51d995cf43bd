/*
 * Shows the splash layout for four seconds, then opens StartActivity and, depending on the ad
 * configuration, may show an interstitial. With planD on or allowAccess off, it simply opens the
 * start screen. With mediation active, opening the start screen waits on showInterstitialThen.
 * Otherwise the start screen opens first, and the first ready network interstitial, in the order
 * checked, is shown. Ad callbacks reload the interstitial.
 */
package com.yd.videoprojector.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.ads.callback.AdCallback;
import app.ads.manager.AdActivity;
import app.ads.manager.FacebookInterstitialListener;
import app.ads.manager.GoogleInterstitialListener;
import app.ads.manager.IronSourceInterstitialListener;
import app.ads.manager.MoPubInterstitialListener;
import app.sdk.ironsource.interstitial.IronSourceInterstitial;
import app.screens.BaseActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.hdvideoprojector.videoplayer.R;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.concurrent.Callable;

public class SplashActivity extends BaseActivity implements AdCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // A Handler built with no arguments posts to the looper of the calling thread, which is
        // the main thread in onCreate, so the Runnable can start activities after 4000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdActivity activity = SplashActivity.this;
                // Opening StartActivity and finishing the splash are wrapped in one Callable, so
                // every branch below reuses the same step.
                Callable openStart = new Callable() {
                    @Override
                    public Object call() throws Exception {
                        startActivity(new Intent(SplashActivity.this, StartActivity.class));
                        finish();
                        return null;
                    }
                };
                // planD on, or allowAccess off, skips all ad logic and only opens the start
                // screen.
                if (!activity.adConfig.planD()) {
                    if (activity.adConfig.allowAccess()) {
                        if (!activity.adConfig.isMediationActive()) {
                            // open the start screen first, then show whichever interstitial is ready
                            try {
                                // Any exception from opening the start screen is printed, and the
                                // ad checks below still run.
                                openStart.call();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (AdActivity.isAdAvailable(activity)) {
                                // Under planA, Google is tried when showgInter1 is set and
                                // Facebook otherwise. Without planA, IronSource is tried first,
                                // then MoPub under planC. Each network needs both its loaded flag
                                // and the SDK's own ready check.
                                if (activity.adConfig.planA()) {
                                    if (activity.adConfig.showgInter1()) {
                                        if (AdActivity.googleInterstitialLoaded && AdActivity.googleInterstitial.isLoaded()) {
                                            InterstitialAd ad = AdActivity.googleInterstitial;
                                            if (ad != null) {
                                                ad.show();
                                                // The listener is attached after show, and it is
                                                // built with this activity.
                                                AdActivity.googleInterstitial.setAdListener(new GoogleInterstitialListener(activity));
                                            }
                                        }
                                    } else if (activity.adConfig.showfbInter1() && AdActivity.facebookInterstitialLoaded && AdActivity.facebookInterstitial.isAdLoaded()) {
                                        // The Facebook listener is supplied through the SDK's
                                        // load-config builder after show.
                                        AdActivity.facebookInterstitial.show();
                                        FacebookInterstitialListener listener = new FacebookInterstitialListener(activity);
                                        AdActivity.facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build();
                                    }
                                } else if (activity.adConfig.showisInter1()) {
                                    if (AdActivity.ironSourceInterstitialLoaded && IronSourceInterstitial.isReady()) {
                                        IronSourceInterstitial.show();
                                        IronSourceInterstitial.setListener(new IronSourceInterstitialListener(activity));
                                    }
                                } else if (activity.adConfig.planC() && activity.adConfig.showmpInter1() && AdActivity.moPubInterstitialLoaded) {
                                    MoPubInterstitial interstitial = AdActivity.moPubInterstitial;
                                    if (interstitial != null && interstitial.isReady()) {
                                        AdActivity.moPubInterstitial.show();
                                        AdActivity.moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(activity));
                                    }
                                }
                            }
                        } else {
                            // With mediation active, opening the start screen goes through
                            // showInterstitialThen instead of running first.
                            activity.showInterstitialThen(openStart);
                        }
                    } else {
                        try {
                            openStart.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        openStart.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 4000);
    }

    @Override
    public void onAdError() {
        // Reloads the interstitial after a failure, as onAdDismissed does after a close.
        loadInterstitialAd();
    }

    @Override
    public void onAdDismissed() {
        loadInterstitialAd();
    }

    @Override
    public void onAdShown() {

    }
}
