/*
 * Entry screen whose one button leads onward. Depending on the API level, the tap either checks
 * storage permissions through Dexter and passes the outcome to PermissionResultListener, or goes
 * straight to showInterstitialThen with an OpenHomeCallable.
 */
package com.yd.videoprojector.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import app.ads.loader.AdLoader;
import app.ads.callback.AdCallback;
import app.screens.BaseActivity;
import app.screens.OpenHomeCallable;
import app.screens.PermissionResultListener;

import com.hdvideoprojector.videoplayer.R;
import com.karumi.dexter.Dexter;

public class LetsgoActivity extends BaseActivity implements AdCallback {

    public static final int letsgoIndex = 0;
    public TextView letsgoButton;

    @Override
    public void onAdLoaded() {
        loadInterstitialAd();
        // Unlike the other screens, this one places the native ad through a new AdLoader into this
        // layout's card view and container. findViewById returns null if the layout lacks those
        // ids.
        new AdLoader(this).showNativeAd(findViewById(R.id.native_ad_cardview), findViewById(R.id.native_ad_container));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_letsgo);
        letsgoButton = findViewById(R.id.iv_letsgo);

        letsgoButton.setOnClickListener(v -> {
            // storage permissions are requested at runtime from API 23 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getPermissions();
            } else {
                showInterstitialThen(new OpenHomeCallable(this));
            }

        });
    }

    private void getPermissions() {
        // Both permissions go in a single request, and the listener receives the combined result
        // together with this activity and the "1" argument.
        Dexter.withContext(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new PermissionResultListener(this,"1")).check();
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed() {
        // Failure repeats the onAdLoaded steps, building a fresh AdLoader for the same two views.
        loadInterstitialAd();
        new AdLoader(this).showNativeAd(findViewById(R.id.native_ad_cardview), findViewById(R.id.native_ad_container));
    }
}
