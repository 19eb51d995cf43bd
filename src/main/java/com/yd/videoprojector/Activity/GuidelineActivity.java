/*
 * Shows seven lines of instructions and can read them aloud. onCreate binds the text views and the
 * sound icon, creates a TextToSpeech engine that sets UK English when it initializes, and makes
 * the icon speak all seven texts. onPause stops speech and onDestroy shuts the engine down.
 */
package com.yd.videoprojector.Activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.callback.AdCallback;
import app.screens.BaseActivity;

import com.hdvideoprojector.videoplayer.R;

import java.util.Locale;

public class GuidelineActivity extends BaseActivity implements AdCallback {


    public static final int defaultIndex = 0;
    public ImageView soundIcon;
    public TextView instructionText1,instructionText2,instructionText3,instructionText4,instructionText5,instructionText6,instructionText7;
    /**
     * Created in onCreate and shared by the init listener, the icon's click handler, onPause and
     * onDestroy.
     */
    public TextToSpeech textToSpeech;


    public void Back(View view) {
        onBackPressed();
    }

    @Override
    public void onAdLoaded() {
        loadInterstitialAd();
        showNativeAd();
    }

    @Override
    public void onBackPressed() {
        // The default back action runs inside the block handed to showInterstitialThen, so leaving
        // the screen depends on that helper invoking it.
        showInterstitialThen(() -> {
            getOnBackPressedDispatcher().onBackPressed();
            return null;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guideline);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        instructionText1 = findViewById(R.id.tv_1);
        instructionText2 = findViewById(R.id.tv_2);
        instructionText3 = findViewById(R.id.tv_3);
        instructionText4 = findViewById(R.id.tv_4);
        instructionText5 = findViewById(R.id.tv_5);
        instructionText6 = findViewById(R.id.tv_6);
        instructionText7 = findViewById(R.id.tv_7);
        soundIcon = findViewById(R.id.iv_sound);
        // Speech is set up when the screen is created; if init failed, the language is left unset.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        // The icon starts as muted and switches to on at the first tap; nothing here switches it
        // back.
        soundIcon.setImageResource(R.drawable.ic_sound_mute);
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundIcon.setImageResource(R.drawable.ic_sound_on);
                // The seven texts are joined in order from 1 to 7 with no separator between them.
                String textToPlay = instructionText1.getText().toString() + instructionText2.getText().toString() + instructionText3.getText().toString() + instructionText4.getText().toString() + instructionText5.getText().toString() + instructionText6.getText().toString() + instructionText7.getText().toString();
                // QUEUE_FLUSH drops whatever is still queued or playing, so repeated taps restart
                // from the first line instead of stacking copies.
                textToSpeech.speak(textToPlay, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
    }
    @Override
    public void onPause() {
        // Speech stops on pause; the engine is shut down only when the screen is destroyed, so
        // the sound icon still works after the user comes back.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Releases the engine, after which this instance can no longer speak.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
    @Override
    public void onAdShown() {

    }

    /**
     * Showing an ad does nothing; a failure gets the same reload and native ad display as a
     * successful load.
     */
    @Override
    public void onAdFailed() {
        loadInterstitialAd();
        showNativeAd();
    }
}
