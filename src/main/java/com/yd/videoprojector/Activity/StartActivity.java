/*
 * Home screen with start, rate, policy and share actions. onCreate shows a native ad when an ad is
 * available and one is ready, provided access is allowed or the install is valid. When neither
 * holds, it opens WarningActivity and finishes. Start opens LetsgoActivity through
 * showInterstitialThen, and the other actions launch external Intents. Ad callbacks reload the
 * interstitial and refill the native ad cards.
 */
package com.yd.videoprojector.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import app.ads.callback.AdCallback;
import app.ads.loader.AdLoader;
import app.ads.manager.AdActivity;
import app.screens.BaseActivity;

import com.hdvideoprojector.videoplayer.R;

import java.util.concurrent.Callable;

public class StartActivity extends BaseActivity implements AdCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String ads_now = adConfig.getAdsNow();
        // The two branches differ only in requiring validInstall when access is not allowed; both
        // pass the configured ads_now value with "1.0" to checkAdsNow.
        if (adConfig.allowAccess()) {
            if (AdActivity.isAdAvailable(StartActivity.this)) {
                if (AdActivity.nativeAdReady) {
                    checkAdsNow(ads_now,"1.0");
                }
            }
        } else {
            if (AdActivity.validInstall) {
                if (AdActivity.isAdAvailable(StartActivity.this)) {
                    if (AdActivity.nativeAdReady) {
                        checkAdsNow(ads_now,"1.0");
                    }
                }
            }
        }
        // This check runs after the native ad logic, so without access and without a valid install
        // the screen is replaced by WarningActivity.
        if (!adConfig.allowAccess()) {
            Log.e("validation", "allowAccess false");
            if (!AdActivity.validInstall) {
                Log.e("validation", "isvalidInstall false");
                try {
                    startActivity(new Intent(StartActivity.this, WarningActivity.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onAdError() {
        loadInterstitialAd();
        // The native ad is refilled into the two card views of this layout each time an
        // interstitial fails or closes.
        new AdLoader(StartActivity.this).showNativeAd((CardView) findViewById(R.id.native_ad_cardview), (CardView) findViewById(R.id.native_ad_container));

    }

    @Override
    public void onAdDismissed() {
        loadInterstitialAd();
        new AdLoader(StartActivity.this).showNativeAd((CardView) findViewById(R.id.native_ad_cardview), (CardView) findViewById(R.id.native_ad_container));

    }

    @Override
    public void onAdShown() {

    }


    public void onStartClick(View view) {
        // StartActivity is not finished here, so it stays below LetsgoActivity on the back stack.
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                startActivity(new Intent(StartActivity.this, LetsgoActivity.class));

                return null;
            }
        });

    }

    public void onRateClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the market URI, the same listing is opened as a web page.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.hdvideoprojector.videoplayer")));
        }
    }


    public void onPolicyClick(View view) {
        Uri uri = Uri.parse(getString(R.string.privacypolicy_link));
        // Opens the policy link from resources; this call has no ActivityNotFoundException
        // handling.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void onShareClick(View view) {
        try {
            String shareBody = getResources().getString(R.string.share_text);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            // The share text is followed on a new line by the store listing address.
            intent.putExtra(Intent.EXTRA_TEXT, shareBody + "\nhttps://play.google.com/store/apps/details?id=com.hdvideoprojector.videoplayer");
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share this via"));

        } catch (Exception e) {

            // A failure to build or start the chooser is printed, and nothing else happens.
            e.printStackTrace();

        }
    }


}
