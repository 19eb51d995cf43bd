/*
 * Application subclass that starts AppSdk and sets its key before any activity is created.
 */
package com.yd.videoprojector.Activity;

import android.app.Application;

import app.sdk.AppSdk;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppSdk.init(this);
        AppSdk.setAppKey("YOUR_APP_ID"); // set your application Key
    }
}
