/*
 * Drives WelcomeActivity against the backend that TestSupport starts. setUp writes the ads.json
 * and details.json that backend serves. Each test starts the splash through TestSupport.start, and
 * runSplash advances the main looper until the splash starts an activity, reports an interrupted
 * connection or shows a dialog. Assertions then read the SharedPreferences the splash wrote, the
 * started intents and the dialogs' buttons. The served files and AppDetailsUrlHolder.url must be
 * changed before the activity starts, because the splash fetches during startup.
 */
package com.free.blitzvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

import app.ui.AdConfig;
import app.ui.AppDetailsUrlHolder;

/** The splash: config and details from the backend, its error paths, offline and update dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Every key the splash must copy into AdConfig's preferences; setUp serves each as its own
     * name plus -value, e.g. app_id as app_id-value.
     */
    static final String[] KEYS = {"ad_after_open", "banner_server", "banner_server_type", "interstitial_splash",
            "interstitial_splash_type", "interstitial_main", "interstitial_main_type", "native_main", "native_main_type",
            "native_close_dialog", "native_close_dialog_type", "app_id", "ironSource_apKey", "unityGame_id"};
    Application app;

    @Before
    public void setUp() throws Exception {
        // Static flags and VPN state outlive a test in the same JVM, so they go back to a
        // fresh-process state before anything is served.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // Builds {"admobe":[{...}]} with one pair per key; the loop leaves a trailing comma that
        // the extra pair closes, and no test reads that extra value back.
        StringBuilder ads = new StringBuilder("{\"admobe\":[{");
        for (String key : KEYS) {
            ads.append('"').append(key).append("\":\"").append(key).append("-value\",");
        }
        TestSupport.write("ads.json", ads.append("\"extra\":\"x\"}]}").toString());
        // Version code 10 lets the splash go on to HomeActivity; newerVersionOpensUpdateDialog
        // rewrites it to 11 before starting.
        details("10");
    }

    @After
    public void tearDown() {
        TestSupport.close();
    }

    /**
     * Overwrites details.json; version_code is served as a JSON string, not a number.
     */
    static void details(String versionCode) throws Exception {
        TestSupport.write("details.json", "{\"ad_active\":\"1\",\"ad_img\":\"img\",\"ad_title\":\"Title\","
                + "\"ad_dec\":\"Text\",\"ad_button_title\":\"Go\",\"version_code\":\"" + versionCode + "\"}");
    }

    static String text(WelcomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the splash until it starts an activity or gives up; returns that activity's intent. */
    Intent runSplash(WelcomeActivity activity) throws Exception {
        // Advances looper time by 2 s first so delayed splash steps fall due, then polls in real
        // time while the network threads answer.
        TestSupport.idleFor(2000);
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                || text(activity, R.id.tv_welcome_status).equals("CONNECTION INTERRUPTED")
                || ShadowDialog.getLatestDialog() != null);
        // waitFor's false on timeout is ignored; the result is simply null when no activity was
        // started, which the failure tests assert.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashSavesConfigAndDetailsThenOpensHome() throws Exception {
        WelcomeActivity activity = TestSupport.start(WelcomeActivity.class, null);
        assertEquals("Version 1.0.2", text(activity, R.id.tv_welcome_app));

        Intent next = runSplash(activity);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // AdConfig's prefs is where the splash keeps the ad keys; each must hold exactly the value
        // served for it.
        SharedPreferences config = new AdConfig(activity).prefs;
        for (String key : KEYS) {
            assertEquals(key + "-value", config.getString(key, null));
        }
        SharedPreferences details = activity.getSharedPreferences("app_details", Context.MODE_PRIVATE);
        assertEquals("1", details.getString("ad_active", null));
        assertEquals("Title", details.getString("ad_title", null));
        assertEquals("Go", details.getString("ad_button_title", null));
    }

    @Test
    public void serverDownOrDetailsMissingShowConnectionInterrupted() throws Exception {
        // AppDetailsUrlHolder.url is static and later tests rely on it, so it is restored in
        // finally even if an assertion fails.
        String url = AppDetailsUrlHolder.url;
        // Port 0 picks a free port; closing the socket leaves nothing listening there, so the
        // request to it is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        AppDetailsUrlHolder.url = "http://127.0.0.1:" + closed.getLocalPort() + "/ads.json";
        try {
            WelcomeActivity activity = TestSupport.start(WelcomeActivity.class, null);
            assertNull(runSplash(activity));
            assertEquals("CONNECTION INTERRUPTED", text(activity, R.id.tv_welcome_status));
        } finally {
            AppDetailsUrlHolder.url = url;
        }

        // The config loads, but the details request fails: nothing saved, no HomeActivity.
        new File(TestSupport.data, "details.json").delete();
        WelcomeActivity activity = TestSupport.start(WelcomeActivity.class, null);
        assertNull(runSplash(activity));
        assertEquals("CONNECTION INTERRUPTED", text(activity, R.id.tv_welcome_status));
        assertFalse(activity.getSharedPreferences("app_details", Context.MODE_PRIVATE).contains("ad_active"));
    }

    @Test
    public void offlineDialogOpensSettingsAndRetries() throws Exception {
        // With no active network, the splash shows its offline dialog during setup, before any
        // request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestSupport.start(WelcomeActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.bt_mobile).performClick();
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.bt_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Retry relaunches WelcomeActivity and dismisses the dialog; the two settings clicks
        // before it only start their settings screens.
        dialog.findViewById(R.id.bt_retry).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerVersionOpensUpdateDialog() throws Exception {
        // 11 is above the 10 that setUp serves and that lets the splash continue, so this run
        // stops at the update dialog and starts nothing.
        details("11");
        WelcomeActivity activity = TestSupport.start(WelcomeActivity.class, null);
        assertNull(runSplash(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Cancel shows the toast without finishing the activity, as the last assertion confirms.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertEquals("JUST CLOSED APP !!!", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.bt_ok).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.free.blitzvpn", store.getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backDoesNothingOnSplash() {
        WelcomeActivity activity = TestSupport.start(WelcomeActivity.class, null);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
