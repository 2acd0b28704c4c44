/*
 * Robolectric tests that drive HomeActivity through real clicks, then check preference stores,
 * started intents, dialogs, log lines and drawables. Each test starts from a TestSupport reset
 * with dataLoaded already set. Server list tests depend on files written into TestSupport.data,
 * which a local server returns under AppDetailsUrlHolder.base, and they wait on the looper for
 * requests to end. Screen state is redrawn through a single UiRefreshTask pass called directly, so
 * each assertion checks a redraw the test itself triggered.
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
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.AdConfig;
import app.ui.AdInitTask;
import app.ui.AppDetailsUrlHolder;
import app.ui.AppStartupFlags;
import de.blinkt.openvpn.core.App;

/** The home screen: server list, refresh, offline dialog, drawer, house ad, ad banners and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The Robolectric application, used to reach the same preference stores and started-activity
     * queue that the activity uses.
     */
    Application app;

    @Before
    public void setUp() {
        // Resets static flags and stores first, so nothing from an earlier test leaks in.
        TestSupport.reset();
        // Set the way the splash leaves it before it opens the home screen.
        AppStartupFlags.dataLoaded = true;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.close();
    }

    static HomeActivity home() {
        // Starts a new activity with no intent on every call; calling it a second time acts as a
        // fresh launch that reads the saved stores again.
        return TestSupport.start(HomeActivity.class, null);
    }

    static void refresh(HomeActivity home) {
        // Runs one refresh pass at once, built on the activity's own uiRefreshThread, so the test
        // decides exactly when the screen redraws.
        new UiRefreshTask((UiRefreshThread) home.uiRefreshThread).run();
    }

    static int icon(ImageView view) {
        // Returns the resource id Robolectric recorded when it created the drawable, so icons are
        // compared by id rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps the view and runs the looper until the server list has loaded. */
    static void openServers(HomeActivity home, int id) throws Exception {
        home.findViewById(id).performClick();
        // The dialog must be showing at once, before loading has finished.
        assertTrue(home.serverDialog.isShowing());
        // Loading counts as finished when the progress dialog hides.
        assertTrue(TestSupport.waitFor(() -> !home.progressDialog.isShowing()));
    }

    @Test
    public void chosenServerIsSavedShownAndReadBack() throws Exception {
        // Writes the server list and config files for the local server to return.
        TestSupport.writeServers();
        HomeActivity home = home();
        openServers(home, R.id.linearLayoutMainServers);
        ViewGroup rows = home.serverDialog.findViewById(R.id.server_recycler);
        assertEquals(2, rows.getChildCount());

        // The tap goes through ServerAdapter's click handler, then ServerSelectedListener, then
        // the dialog dismiss.
        rows.getChildAt(0).performClick();

        assertFalse(home.serverDialog.isShowing());
        SharedPreferences data = app.getSharedPreferences("connection_data", Context.MODE_PRIVATE);
        // Builds the expected text with the same TestSupport.config call and the live port, so no
        // port is hard-coded.
        String config = TestSupport.config(TestSupport.remote.getLocalPort(), "");
        assertEquals("1", data.getString("file_id", null));
        // The stored value is Base64, so it is decoded before the comparison.
        assertEquals(config, new String(Base64.decode(data.getString("file", ""), Base64.DEFAULT)));
        assertEquals("Frankfurt", data.getString("city", null));
        assertEquals("germany", data.getString("image", null));
        // The header changes only after a refresh pass.
        refresh(home);
        assertEquals(R.drawable.ic_flag_germany, icon(home.serverFlagIcon));
        // server_name_txt shows the country, while the store keeps the city.
        assertEquals("Germany", text(home, R.id.server_name_txt));
        assertEquals("Connect", text(home, R.id.btn_connection));

        // A second launch shows that the choice is read back from connection_data and not only
        // kept in the first activity's fields.
        HomeActivity again = home();
        assertEquals("1", again.fileId);
        assertEquals("germany", again.imageName);
        assertEquals(config, again.configFile);
        assertTrue(again.hasProfile);
    }

    @Test
    public void offlineConnectOpensNetworkDialog() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = home();
        home.findViewById(R.id.btn_connection).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Retry relaunches HomeActivity and closes the dialog.
        dialog.findViewById(R.id.bt_retry).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerOpensClosesAndEachItemDoesItsPart() {
        HomeActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View menu = drawer.findDrawerWithGravity(GravityCompat.START);
        assertFalse(drawer.isDrawerOpen(menu));
        // homeIcon toggles the drawer: the first click opens it and the second closes it.
        home.homeIcon.performClick();
        assertTrue(drawer.isDrawerOpen(menu));
        home.homeIcon.performClick();
        assertFalse(drawer.isDrawerOpen(menu));

        home.homeIcon.performClick();
        // Support wraps a mailto send intent in a chooser through EXTRA_INTENT, and closes the
        // drawer that was reopened just before.
        home.supportNav.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertFalse(drawer.isDrawerOpen(menu));

        // Share and rate are tapped without reopening the drawer; only support is checked for
        // closing it.
        home.shareNav.performClick();
        chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        home.rateNav.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.free.blitzvpn", view.getDataString());
        home.privacyNav.performClick();
        view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The privacy link comes from a string resource, so the test reads that resource instead
        // of a literal.
        assertEquals(home.getString(R.string.pravicy_link), view.getDataString());

        home.aboutNav.performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // This literal must change whenever the version text in the about dialog changes.
        assertEquals("Version 1.0.2", ((TextView) about.findViewById(R.id.dialog_version)).getText().toString());

        home.helpLayout.performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), help.getComponent().getClassName());
        // Starts the FAQ screen from the recorded intent, as the system would.
        FAQActivity faq = TestSupport.start(FAQActivity.class, help);
        ViewGroup content = faq.findViewById(android.R.id.content);
        // Walks from content to its root layout, then to that layout's first child, then to its
        // first child, which is the title. Any layout change above the title breaks this path.
        View title = ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(faq.getString(R.string.faq_title), ((TextView) title).getText().toString());
    }

    @Test
    public void houseAdShowsItsDetailsAndLogoOnlyWhenActive() throws Exception {
        // An 8x8 PNG is enough for the logo to decode. It is saved as house.png, which the local
        // server returns under base.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(TestSupport.data, "house.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SharedPreferences details = app.getSharedPreferences("app_details", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the activity started next sees these values.
        details.edit().putString("ad_active", "1").putString("ad_img", AppDetailsUrlHolder.base + "house.png")
                .putString("ad_title", "Title").putString("ad_dec", "Text").putString("ad_button_title", "Go").commit();
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.myAd).getVisibility());
        assertEquals("Title", text(home, R.id.title_txt));
        assertEquals("Text", text(home, R.id.dec_txt));
        assertEquals("Go", text(home, R.id.dl_button));
        ImageView logo = home.findViewById(R.id.ad_logo_img);
        // The logo loads asynchronously, so the test polls until a drawable has been set.
        assertTrue(TestSupport.waitFor(() -> logo.getDrawable() != null));

        // Only ad_active changes; with "0", a fresh launch hides the whole ad block.
        details.edit().putString("ad_active", "0").commit();
        assertEquals(View.GONE, home().findViewById(R.id.myAd).getVisibility());
    }

    static long logged(String text) {
        // Counts every captured log message that contains the text; used to wait for one-time log
        // lines.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    @Test
    public void bannerTypePicksTheBannerAndAdsShowNothing() throws Exception {
        // Writes straight into the ad_config store that AdConfig opens.
        SharedPreferences config = new AdConfig(app).prefs;
        config.edit().putString("banner_server_type", "admob").commit();
        HomeActivity home = home();
        // The double space is part of the log text. Waiting for exactly one match shows the banner
        // type was read once for this launch.
        assertTrue(TestSupport.waitFor(() -> logged("loadBannerAd:adtyp is  admob") == 1));
        RelativeLayout adMobView = home.findViewById(R.id.adMobView);
        // Advances the clock so that delayed banner setup has run before the layout is checked.
        TestSupport.idleFor(2000);
        assertEquals(2, adMobView.getChildCount());
        assertTrue(adMobView.getChildAt(1) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.VISIBLE, adMobView.getVisibility());

        config.edit().putString("banner_server_type", "ironSource").commit();
        HomeActivity second = home();
        assertTrue(TestSupport.waitFor(() -> logged("loadBannerAd:adtyp is  ironSource") == 1));
        TestSupport.idleFor(2000);
        ViewGroup footer = second.findViewById(R.id.banner_footer);
        // The "ironSource" type fills banner_footer instead, with a c.i.d.j0 view as its first
        // child.
        assertTrue(footer.getChildAt(0) instanceof c.i.d.j0);

        // A second AdInitTask run must log this message one more time, so the repeated init is
        // seen to be refused.
        String multiple = "Multiple calls to init without ad units are not allowed";
        long before = logged(multiple);
        new AdInitTask(second).execute();
        assertTrue(TestSupport.waitFor(() -> logged(multiple) == before + 1));

        // Neither type may show a dialog or start an activity here.
        second.showAd("ironSource");
        second.showAd("admob");
        TestSupport.idleFor(1000);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backMovesTaskToBackWithoutFinishing() {
        HomeActivity home = home();
        // Only the not-finishing part is checked; where the task goes is not observed.
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void refreshDrawsEachStateAndTheUnknownFlag() {
        // A file_id alone is enough for hasProfile; no config or image is stored, which gives the
        // unknown flag later.
        app.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit().putString("file_id", "1").commit();
        HomeActivity home = home();
        assertTrue(home.hasProfile);
        // Each row holds App.state, canCancel, the expected button text and the expected icon.
        // State 1 reads Cancel only when canCancel is true.
        Object[][] states = {{0, false, "Connect", R.drawable.sh_ready}, {1, false, "Connecting", R.drawable.sh_connecting},
                {1, true, "Cancel", R.drawable.sh_connecting}, {2, true, "Disconnect", R.drawable.sh_connected},
                {3, true, "Remove VPN Apps", R.drawable.sh_found}};
        for (Object[] state : states) {
            App.state = (Integer) state[0];
            home.canCancel = (Boolean) state[1];
            refresh(home);
            assertEquals(state[2], home.connectButton.getText().toString());
            assertEquals(state[3], icon(home.vpnStateIcon));
            // Text colour is checked only for states 0 and 2.
            if (App.state == 0 || App.state == 2) {
                int colour = App.state == 0 ? R.color.colorDarkText : R.color.colorGreen;
                assertEquals(home.getResources().getColor(colour), home.connectButton.getCurrentTextColor());
            }
        }
        assertEquals(R.drawable.ic_flag_unknown_mali, icon(home.serverFlagIcon));

        // Without a profile, state 0 shows Remove VPN Apps instead of Connect.
        home.hasProfile = false;
        App.state = 0;
        refresh(home);
        assertEquals("Remove VPN Apps", home.connectButton.getText().toString());
    }

    @Test
    public void missingOrEmptyFileIdMeansNoProfileAndBadServerListsKeepOnlyEarlierEntries() throws Exception {
        // An empty file_id counts as no profile, the same as a missing one.
        app.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit().putString("file_id", "").commit();
        assertFalse(home().hasProfile);
        app.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit().clear().commit();
        // With the file deleted, the local server answers 404 for the server list.
        new File(TestSupport.data, "servers.json").delete();
        HomeActivity home = home();
        assertFalse(home.hasProfile);

        // With no server chosen yet, Connect opens the list; the server list is missing (404), so none.
        openServers(home, R.id.btn_connection);
        // The failed request leaves the literal string "NULL" in appDetails, not null, and no
        // servers are parsed from it.
        assertEquals("NULL", home.appDetails);
        assertTrue(home.lstServers.isEmpty());

        // The object is left open so each use can close it: the first copy adds a signal field and
        // the Berlin copy has none.
        String germany = "{\"id\":\"1\",\"file\":\"0\",\"city\":\"Frankfurt\",\"country\":\"Germany\",\"image\":\"germany\","
                + "\"ip\":\"127.0.0.1\",\"active\":\"1\"";
        TestSupport.write("servers.json", "{\"free\":[" + germany + ",\"signal\":\"3\"},"
                + germany.replace("Frankfurt", "Berlin") + "}],\"blocked\":[]}");
        // Reopening the list loads it again. Parsing stops at the Berlin entry, which lacks
        // signal, so only Frankfurt before it is kept.
        openServers(home, R.id.linearLayoutMainServers);
        assertEquals(1, home.lstServers.size());
        assertEquals("Frankfurt", home.lstServers.get(0).city);
    }
}
