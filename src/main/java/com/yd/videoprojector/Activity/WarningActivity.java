package com.yd.videoprojector.Activity;

import android.os.Bundle;

import app.screens.BaseActivity;

import com.hdvideoprojector.videoplayer.R;

/**
 * Shown instead of the start screen when access is off and this install is not valid; the app
 * stops here.
 */
public class WarningActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);
    }
}
