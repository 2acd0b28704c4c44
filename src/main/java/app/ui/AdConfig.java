/*
 * Saves the ad settings parsed from the config response into a private preferences store named
 * ad_config, and reads two of them back. saveConfig writes all fourteen values through one editor
 * and one apply(). Until a save has run, or after a key has been removed, getBannerId and
 * getAdType return an empty string.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The ad config saved by the splash screen, one shared-preferences store under two names.
 */
public class AdConfig {
    /**
     * Every instance opens the same store, because the name and mode are fixed, so tests can write
     * to it directly through this field.
     */
    public final SharedPreferences prefs;
    /** The same store as prefs. */
    public final SharedPreferences preferences;

    public AdConfig(Context context) {
        // Both fields get the single object returned here, so a write through one is seen through
        // the other.
        prefs = preferences = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    /**
     * Each value is saved under its JSON key name; apply() writes asynchronously.
     */
    public void saveConfig(String adAfterOpen, String bannerServer, String bannerServerType,
                           String interstitialSplash, String interstitialSplashType,
                           String interstitialMain, String interstitialMainType,
                           String nativeMain, String nativeMainType,
                           String nativeCloseDialog, String nativeCloseDialogType,
                           String appId, String ironSourceApKey, String unityGameId) {
        // A null argument removes its key, since putString treats null as remove, so the getters
        // below then fall back to "".
        prefs.edit()
                .putString("ad_after_open", adAfterOpen)
                .putString("banner_server", bannerServer)
                .putString("banner_server_type", bannerServerType)
                .putString("interstitial_splash", interstitialSplash)
                .putString("interstitial_splash_type", interstitialSplashType)
                .putString("interstitial_main", interstitialMain)
                .putString("interstitial_main_type", interstitialMainType)
                .putString("native_main", nativeMain)
                .putString("native_main_type", nativeMainType)
                .putString("native_close_dialog", nativeCloseDialog)
                .putString("native_close_dialog_type", nativeCloseDialogType)
                .putString("app_id", appId)
                .putString("ironSource_apKey", ironSourceApKey)
                .putString("unityGame_id", unityGameId)
                .apply();
        Log.i("webTag", "saveConfig: is run");
    }

    /**
     * Returns banner_server, or "" when nothing was saved.
     */
    public String getBannerId() {
        return prefs.getString("banner_server", "");
    }

    /**
     * Reads interstitial_main_type, not a banner type; it returns "" when that key is unset.
     */
    public String getAdType() {
        return prefs.getString("interstitial_main_type", "");
    }
}
