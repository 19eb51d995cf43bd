package app.ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the ad configuration that app.screens.BaseActivity writes into "defaultsIdsPrefrence".
 * Values are read on each call, so a write made after this screen was created is seen.
 */
public class AdConfig {
    public final SharedPreferences preferences;

    public AdConfig(Context context) {
        preferences = context.getSharedPreferences("defaultsIdsPrefrence", Context.MODE_PRIVATE);
    }

    // The plan switches ad1..ad5 are stored as the strings "1" and "0".
    public boolean planA() {
        return "1".equals(preferences.getString("ad1", "0"));
    }

    public boolean planC() {
        return "1".equals(preferences.getString("ad3", "0"));
    }

    public boolean planD() {
        return "1".equals(preferences.getString("ad4", "0"));
    }

    public boolean allowAccess() {
        return preferences.getBoolean("allow_access", false);
    }

    public boolean isMediationActive() {
        return preferences.getBoolean("mediation_status", false);
    }

    public boolean showgInter1() {
        return hasId("g_inter1");
    }

    public boolean showfbInter1() {
        return hasId("fb_inter1");
    }

    public boolean showisInter1() {
        return hasId("is_inter1");
    }

    public boolean showmpInter1() {
        return hasId("mp_inter1");
    }

    public String getAdsNow() {
        return preferences.getString("extraPara1", "0");
    }

    public String id(String key) {
        return preferences.getString(key, "");
    }

    /** An ad unit is shown when its id is set; "na" marks a network that has none. */
    public boolean hasId(String key) {
        String id = id(key);
        return !id.isEmpty() && !id.equals("na");
    }
}
