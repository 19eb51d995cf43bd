/*
 * Lists sixteen projector backdrops in a two-column grid through ScreenAdapter, with this activity
 * as its ScreenCallback. The Back view, the toolbar home button and the system back key all go
 * through onBackPressed, which shows an interstitial before the default back handling. A
 * successful result for request 1010 closes this screen and, when the result carries the exit
 * flag, passes RESULT_OK on to its caller. Ad callbacks reload the interstitial and show the
 * native ad.
 */
package com.yd.videoprojector.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callback.AdCallback;
import app.video.adapter.ScreenAdapter;
import app.screens.BaseActivity;

import com.hdvideoprojector.videoplayer.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ScreenListActivity extends BaseActivity implements ScreenAdapter.ScreenCallback, AdCallback {

    public static final int defaultIndex = 0;
    public GridLayoutManager gridLayoutManager;
    public ScreenAdapter screenAdapter;
    public ArrayList<Integer> screenImageIds;
    public RecyclerView screenList;

    /**
     * Layout click handler that goes through the ad-gated onBackPressed.
     */
    public void Back(View view) {
        onBackPressed();
    }


    @Override
    public void onAdError() {
        loadInterstitialAd();
        // After a failed interstitial, a new one is requested and the native ad is still shown.
        showNativeAd();
    }

    @Override
    public void onAdDismissed() {
        loadInterstitialAd();
        showNativeAd();
    }

    @Override
    public void onAdShown() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for request 1010 is handled; any other result leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {

            // RESULT_OK is set only when the returned Intent has isExit true, so the caller can
            // tell an exit from a plain close.
            if (data != null && data.getBooleanExtra("isExit", false)) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                // go straight to the back dispatcher of ComponentActivity
                getOnBackPressedDispatcher().onBackPressed();
                // Calling onBackPressed() here instead would re-enter this override and show the
                // interstitial again.
                return null;
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_screen_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Whether the action bar is present is checked below, so the up arrow is enabled only when
        // the toolbar was installed.
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        screenList = (RecyclerView) findViewById(R.id.rvScreen);
        // Two columns, vertical scrolling, not reversed.
        gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);

        screenImageIds = new ArrayList<>();
        // Sixteen ids, in the order the grid shows them.
        screenImageIds.add(R.drawable.img50);
        screenImageIds.add(R.drawable.img51);
        screenImageIds.add(R.drawable.img52);
        screenImageIds.add(R.drawable.img53);
        screenImageIds.add(R.drawable.img54);
        screenImageIds.add(R.drawable.img55);
        screenImageIds.add(R.drawable.img56);
        screenImageIds.add(R.drawable.img57);
        screenImageIds.add(R.drawable.img58);
        screenImageIds.add(R.drawable.img59);
        screenImageIds.add(R.drawable.img60);
        screenImageIds.add(R.drawable.img61);
        screenImageIds.add(R.drawable.img62);
        screenImageIds.add(R.drawable.img63);
        screenImageIds.add(R.drawable.img64);
        screenImageIds.add(R.drawable.img65);

        screenAdapter = new ScreenAdapter(this, this, screenImageIds);
        screenList.setLayoutManager(gridLayoutManager);
        screenList.setAdapter(screenAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow takes the same ad-gated back path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
