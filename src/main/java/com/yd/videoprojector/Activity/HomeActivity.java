/*
 * Main menu screen. Guideline, VideoList and Theme each open their screen (GuidelineActivity,
 * FolderListActivity, ScreenListActivity) from inside the block handed to showInterstitialThen.
 * Back does the same but opens an exit dialog.
 */
package com.yd.videoprojector.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ads.callback.AdCallback;
import app.screens.BaseActivity;
import app.screens.DismissClickListener;
import app.screens.DismissThankYouListener;

import com.hdvideoprojector.videoplayer.R;

public class HomeActivity extends BaseActivity implements AdCallback {

    public static final int homeIndex = 0;
    /**
     * Takes a View so it can serve as a click handler, and reuses the onBackPressed path.
     */
    public void Back(View view) {
        onBackPressed();
    }
    public void Guideline(View view) {
        showInterstitialThen(()->{
            // The application context is only the Intent's context; startActivity is still called
            // on this activity, so no new-task flag is needed.
            startActivity(new Intent(getApplicationContext(),GuidelineActivity.class));
            return null;
        });
    }
    public void VideoList(View view) {
        showInterstitialThen( ()->{
            startActivity(new Intent(getApplicationContext(),FolderListActivity.class));
            return null;
        });
    }
    public void Theme(View view) {
        showInterstitialThen( ()->{
            startActivity(new Intent(getApplicationContext(),ScreenListActivity.class));
            return null;
        });
    }

    @Override
    public void onAdLoaded() {
        // Home reloads the interstitial and shows the native ad both on load and on failure.
        loadInterstitialAd();
        showNativeAd();
    }

    @Override
    public void onBackPressed() {
        showInterstitialThen(() -> {
            Dialog dialog = new Dialog(HomeActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.exit_app_dialog);
            // Not cancelable, so neither the back key nor a tap outside closes it; only the
            // listeners on its two buttons respond.
            dialog.setCancelable(false);
            // The dialog window fills the screen width and wraps the layout's height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.findViewById(R.id.btnCancle).setOnClickListener(new DismissClickListener(HomeActivity.this, dialog));
            dialog.findViewById(R.id.btnExit).setOnClickListener(new DismissThankYouListener(HomeActivity.this, dialog));
            dialog.show();
            return null;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


    }

    /**
     * Nothing to do once an ad is shown.
     */
    @Override
    public void onAdShown() {}

    @Override
    public void onAdFailed() {
        loadInterstitialAd();
        showNativeAd();
    }
}
