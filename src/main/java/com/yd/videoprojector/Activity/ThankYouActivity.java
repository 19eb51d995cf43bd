package com.yd.videoprojector.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.listener.AdCallback;
import app.ads.loader.AdLoader;
import app.screens.BaseActivity;

import com.hdvideoprojector.videoplayer.R;

import java.util.concurrent.Callable;

public class ThankYouActivity extends BaseActivity  implements AdCallback {

    @Override
    public void loadAd() {
        new AdLoader(this).showNativeAd((CardView) findViewById(R.id.native_ad_cardview), (CardView) findViewById(R.id.native_ad_container));
    }

    @Override
    public void reloadAd() {
        new AdLoader(this).showNativeAd((CardView) findViewById(R.id.native_ad_cardview), (CardView) findViewById(R.id.native_ad_container));
    }


    @Override
    public void onAdClosed() {

    }

    @Override
    public void onBackPressed() {
        // Back waits for the ad step and then does nothing more, so this screen stays open after
        // back.
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                return null;
            }
        });


    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_thankyou);
        TextView okButton = this.findViewById(R.id.ok_btn);
        okButton.setOnClickListener((View view) -> {
            // leave the app by going to the home screen
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            // A launch from this listener needs a new task to open the home screen in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            this.finish();
        });

    }


}
