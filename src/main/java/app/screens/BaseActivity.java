/*
 * On every creation, switches the window to full screen and then writes a fixed set of string,
 * boolean and int values into the private preference file "defaultsIdsPrefrence". Any screen
 * extending this class inherits both steps, and the values come from literals in the code, plus
 * one color resolved from resources. The defaultsSet flag is shared by all subclasses through the
 * process. The preference writes run whatever its value.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import app.ads.manager.AdActivity;
import com.hdvideoprojector.videoplayer.R;

public class BaseActivity extends AdActivity {
    /**
     * Static, so one value is shared by every instance of every subclass for the life of the
     * process; it is set to true on the first onCreate and never reset in this class.
     */
    public static boolean defaultsSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, so every subclass screen starts with the status bar
        // hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (!defaultsSet) {
            defaultsSet = true;
        }

        SharedPreferences appDefId = getSharedPreferences("defaultsIdsPrefrence", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = appDefId.edit();

        // Resolved to an ARGB int now, because preferences cannot store a resource reference; it
        // is written as the only int value in the batch.
        int tint_Mode = getResources().getColor(R.color.transparent);

        // Default ad configuration values
        SharedPreferences.Editor editor = appDefId.edit();

        // These puts run on every onCreate, so any value stored under these keys before is
        // replaced by the literals below each time a subclass screen is created.
        editor.putString("app_key", "YOUR_APP_KEY");

        // The ad1 to ad5 switches are stored as the strings "1" or "0", not as booleans, so
        // readers must use getString and compare text.
        editor.putString("ad1", "1");
        editor.putString("ad2", "1");
        editor.putString("ad3", "1");
        editor.putString("ad4", "0");
        editor.putString("ad5", "0");

        editor.putString("g_app_id", "YOUR_ADMOB_APP_ID");
        editor.putString("g_banner", "YOUR_ADMOB_BANNER_ID");
        editor.putString("g_inter1", "YOUR_ADMOB_INTERSTITIAL_ID");
        editor.putString("g_inter2", "YOUR_ADMOB_INTERSTITIAL_ID");
        editor.putString("g_native1", "YOUR_ADMOB_NATIVE_ID");
        editor.putString("g_native2", "YOUR_ADMOB_NATIVE_ID");
        editor.putString("g_rewarded", "YOUR_ADMOB_REWARDED_ID");
        editor.putString("fb_banner", "YOUR_FB_BANNER_ID");
        editor.putString("fb_inter1", "YOUR_PLACEMENT_ID");
        editor.putString("fb_inter2", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native1", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native2", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native_banner", "YOUR_PLACEMENT_ID");
        editor.putString("fb_rewarded", "YOUR_PLACEMENT_ID");

        editor.putString("an_ad_id", "000000");

        editor.putString("mp_banner", "YOUR_MP_BANNER_ID");
        editor.putString("mp_inter1", "YOUR_MP_INTERSTITIAL_ID");
        editor.putString("mp_inter2", "YOUR_MP_INTERSTITIAL_ID");
        editor.putString("mp_native1", "YOUR_PLACEMENT_ID");
        editor.putString("mp_native2", "YOUR_PLACEMENT_ID");
        editor.putString("mp_rewarded", "YOUR_MP_REWARDED_ID");

        editor.putString("is_app_id", "na");
        editor.putString("is_banner", "na");
        editor.putString("is_inter1", "na");
        editor.putString("is_inter2", "na");
        editor.putString("is_rewarded", "na");

        editor.putString("sa_app_id", "YOUR_SA_APP_ID");
        // The count is stored as a string, so any reader has to parse it before using it as a
        // number.
        editor.putString("sa_ad_count", "2");
        editor.putBoolean("disable_sa_splash", true);
        editor.putBoolean("show_notification", false);

        editor.putBoolean("show_loading", true);
        editor.putBoolean("u_test_mode", true);
        editor.putBoolean("allow_access", true);
        editor.putBoolean("mediation_status", false);

        editor.putString("extraPara1","1");
        editor.putString("extraPara2","1");
        editor.putString("extraPara3","1");
        editor.putString("extraPara4","1");

        editor.putInt("tint_Mode", tint_Mode);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process see the new values right away.
        editor.apply();
    }
}
