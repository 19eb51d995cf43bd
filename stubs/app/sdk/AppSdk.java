package app.sdk;

import android.content.Context;

/**
 * Stand-in for the ad mediation SDK that App starts. It keeps what it is given; with no ad server
 * here it starts nothing.
 */
public class AppSdk {
    public static Context context;
    public static String appKey;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }
}
