/*
 * Runs the connect path end to end inside Robolectric. HomeActivity is bound to a real
 * OpenVPNService instance and the connect button starts LaunchVPN. The service start that
 * LaunchVPN makes is captured and replayed into onStartCommand, so the tunnel reaches the
 * TestSupport remote. A StateListener records the last state string the VpnStatus hub reports,
 * which tests read alongside App's static state, countdown and flags, moving the main looper on
 * with TestSupport.idleFor to drive the countdown. The helpers mirror a user's steps: pick a
 * server, tap, let LaunchVPN finish, run the service, refresh the screen.
 */
package com.free.blitzvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.ui.AppStartupFlags;
import app.ui.ServerSelectedListener;
import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;
import e.a.a.h_2;

/** Connecting and disconnecting: LaunchVPN, the VPN service, the countdown and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    Application app;
    HomeActivity home;
    /** The service whose binder HomeActivity binds. */
    OpenVPNService service;
    /** The last state the status hub reported. */
    String state;
    /**
     * Registered in setUp and removed in tearDown; because the hub replays its last state, it
     * first receives the NOPROCESS that reset set.
     */
    final VpnStatus.StateListener states = new VpnStatus.StateListener() {
        @Override
        public void updateState(String s, String message, int resId, ConnectionStatus level) {
            // Only the state string is kept; tests set state to null first when they need to see a
            // fresh report.
            state = s;
        }

        @Override
        public void setConnectedVPN(String uuid) {
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        VpnStatus.addStateListener(states);
        // Set before HomeActivity starts, as though the splash had already loaded its data.
        AppStartupFlags.dataLoaded = true;
        // Two servers whose configs point at the accepting TestSupport remote.
        TestSupport.writeServers();
        // Created once per test; its binder is the one HomeActivity receives, so home.vpnService
        // talks to this instance.
        service = Robolectric.buildService(OpenVPNService.class).create().get();
        Intent bind = new Intent(app, OpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        // Robolectric answers a bindService for exactly this intent with the service's own binder;
        // the mapping has to exist before HomeActivity starts, since the activity may bind while
        // it starts.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, OpenVPNService.class), service.onBind(bind));
        home = TestSupport.start(HomeActivity.class, null);
    }

    @After
    public void tearDown() {
        VpnStatus.removeStateListener(states);
        TestSupport.close();
    }

    /** Chooses a server in the list dialog. */
    void pick(int row) throws Exception {
        home.findViewById(R.id.linearLayoutMainServers).performClick();
        // The list fills asynchronously; the two rows match the two servers in servers.json: row 0
        // is Frankfurt without auth, row 1 is Tokyo with auth-user-pass.
        assertTrue(TestSupport.waitFor(() -> home.serverRecycler.getChildCount() == 2));
        home.serverRecycler.getChildAt(row).performClick();
    }

    /** Taps the connect button; returns the activity it starts. */
    Intent tap() {
        home.connectButton.performClick();
        // Null when the tap started nothing, e.g. when the config could not be used.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for LaunchVPN to finish; returns the intent it started OpenVPNService with. */
    Intent launched(LaunchVPN launch) throws Exception {
        // LaunchVPN is finishing once it has started the service, so the started-service queue is
        // complete by then.
        assertTrue(TestSupport.waitFor(launch::isFinishing));
        Intent found = null;
        // Drains every started service and keeps the last one carrying a profile UUID; returns
        // null when none does.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.hasExtra(OpenVPNService.EXTRA_PROFILE_UUID)) {
                found = i;
            }
        }
        return found;
    }

    /** Taps Connect, runs LaunchVPN and then the service with what LaunchVPN starts it with. */
    void connect() throws Exception {
        // The start goes to the same instance HomeActivity is bound to, so binder and tunnel state
        // stay on one service.
        service.onStartCommand(launched(TestSupport.start(LaunchVPN.class, tap())), 0, 1);
    }

    /** Runs one screen refresh; returns the button's text. */
    String refresh() {
        new UiRefreshTask((UiRefreshThread) home.uiRefreshThread).run();
        return home.connectButton.getText().toString();
    }

    @Test
    public void connectCountsSavesProfileStartsServiceAndShowsDisconnect() throws Exception {
        pick(0);
        Intent start = tap();
        assertEquals(LaunchVPN.class.getName(), start.getComponent().getClassName());
        SharedPreferences usage = app.getSharedPreferences("daily_usage", Context.MODE_PRIVATE);
        // todayDate keys the daily counter, so one tap adds one for the day and one to the total.
        assertEquals(1, usage.getLong(home.todayDate + "_connections", 0));
        assertEquals(1, usage.getLong("total_connections", 0));
        h_2 profile = ProfileManager.getInstance(app).getProfileByName(Build.MODEL);
        assertTrue(profile.V.contains("com.example.blocked"));
        assertEquals(profile.g0.toString(), start.getStringExtra("de.blinkt.openvpn.shortcutProfileUUID"));
        // Half a second of looper time lets pending work run before FIRST_CONNECT is checked.
        TestSupport.idleFor(500);
        assertFalse(app.getSharedPreferences("app_details", Context.MODE_PRIVATE).getBoolean("FIRST_CONNECT", true));

        // LaunchVPN binds e.a.a.j.n; once bound it starts the service and finishes.
        Intent run = launched(TestSupport.start(LaunchVPN.class, start));
        assertEquals(profile.g0.toString(), run.getStringExtra(OpenVPNService.EXTRA_PROFILE_UUID));
        // A fresh service instance runs the start command; App.state reaching 2 is the state that
        // the Disconnect label and green colour go with.
        Robolectric.buildService(OpenVPNService.class, run).create().startCommand(0, 1);
        assertTrue(TestSupport.waitFor(() -> App.state == 2));
        assertEquals("Disconnect", refresh());
        assertEquals(app.getColor(R.color.colorGreen), home.connectButton.getCurrentTextColor());
    }

    @Test
    public void tapWhileConnectedStopsServiceAndDeadRemoteIsAbandoned() throws Exception {
        pick(0);
        connect();
        assertTrue(TestSupport.waitFor(() -> App.state == 2 && home.vpnService != null));
        // Cleared so the next assertion sees only what the disconnect tap reported.
        state = null;
        home.connectButton.performClick();
        assertEquals("NOPROCESS", state);
        assertEquals(0, App.state);
        assertFalse(App.connected);
        // Disconnecting also removes the profile saved under the device model name.
        assertNull(ProfileManager.getInstance(app).getProfileByName(Build.MODEL));
        assertEquals("Connect", refresh());

        // Nothing listens at the remote: the service gives up, then the countdown abandons at 1.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        // Replaces the selected server's config with one that points at the dead port, without
        // going through the list dialog.
        new ServerSelectedListener(home).onServerSelected(home.lstServers.get(0),
                TestSupport.config(closed.getLocalPort(), ""));
        state = null;
        connect();
        assertTrue(TestSupport.waitFor(() -> "NOPROCESS".equals(state) && App.state == 0));
        // The service has given up, but the profile stays until the countdown ends the attempt.
        assertNotNull(ProfileManager.getInstance(app).getProfileByName(Build.MODEL));
        state = null;
        // Moves looper time on one second at a time, 30 s at most, until the countdown has run
        // down to 1.
        for (int i = 0; i < 30 && App.countdown > 1; i++) {
            TestSupport.idleFor(1000);
        }
        assertEquals(1, App.countdown);
        // disconnectVpn stopped the service through the binder and removed the profile.
        assertEquals("NOPROCESS", state);
        assertNull(ProfileManager.getInstance(app).getProfileByName(Build.MODEL));
        assertFalse(App.connected);
        assertEquals(0, App.state);
        // Two more seconds show that the countdown stays at 1 once the attempt is abandoned.
        TestSupport.idleFor(2000);
        assertEquals(1, App.countdown);
        // This second connect's ad (and the disconnect's) showed nothing.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void credentialsDialogCancelsMasksAndSaves() throws Exception {
        pick(1);
        Intent start = tap();
        LaunchVPN cancelled = TestSupport.start(LaunchVPN.class, start);
        // Negative closes the credentials dialog without starting anything, and the hub reports
        // the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(TestSupport.waitFor(cancelled::isFinishing));
        assertEquals("USER_VPN_PASSWORD_CANCELLED", state);

        // The same start intent shows the dialog again for a second attempt.
        LaunchVPN launch = TestSupport.start(LaunchVPN.class, start);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText password = dialog.findViewById(R.id.password);
        CheckBox show = dialog.findViewById(R.id.show_password);
        // Each click on show_password toggles between a visible-text input type and a masked one.
        show.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        show.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        ((EditText) dialog.findViewById(R.id.username)).setText("user");
        password.setText("secret");
        ((CheckBox) dialog.findViewById(R.id.save_password)).setChecked(true);
        // The username and password typed above reach the service as intent extras.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent run = launched(launch);
        assertEquals("user", run.getStringExtra(OpenVPNService.EXTRA_USERNAME));
        assertEquals("secret", run.getStringExtra(OpenVPNService.EXTRA_PASSWORD));
        h_2 profile = ProfileManager.getInstance(app).getProfileByName(Build.MODEL);
        assertEquals("user", profile.w);
        assertEquals("secret", profile.v_2);
    }

    @Test
    public void fastConnectOpensRateDialogOnce() throws Exception {
        pick(0);
        connect();
        assertTrue(TestSupport.waitFor(() -> App.state == 2));
        // The countdown's next tick sees the connect with 28 left; the dialog follows a second later.
        TestSupport.idleFor(1000);
        // The latest dialog after the first tick has no bt_later, so it is some other dialog and
        // not the rate dialog yet.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_later));
        TestSupport.idleFor(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The rate choice is stored as the string "true" under "rate"; the last part of the test
        // relies on that entry being present.
        SharedPreferences settings = app.getSharedPreferences("settings_data", Context.MODE_PRIVATE);
        // Later closes the dialog without storing anything, so the dialog can come back on a later
        // connect.
        dialog.findViewById(R.id.bt_later).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(settings.contains("rate"));
        // Reopened so that the other buttons are tried on the same instance.
        dialog.show();
        dialog.findViewById(R.id.bt_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("true", settings.getString("rate", null));
        // commit writes synchronously, so the OK click starts with no stored choice and the value
        // it stores can be read back.
        settings.edit().remove("rate").commit();
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.free.blitzvpn",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("true", settings.getString("rate", null));

        // With "rate" stored, another fast connect opens nothing.
        home.connectButton.performClick();
        connect();
        assertTrue(TestSupport.waitFor(() -> App.state == 2));
        TestSupport.idleFor(2000);
        // No newer dialog was created in the 2 s after this connect.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedParseCountsStartsNothingAndDisconnectRequestSetsCountdownToOne() {
        // Text without a remote line fails to parse, yet the connection is still counted once.
        HomeActivity.connectToServer(home, "no remote here");
        assertEquals(1, app.getSharedPreferences("daily_usage", Context.MODE_PRIVATE).getLong("total_connections", 0));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The remote line parses but the <ca> block is never closed: no launch and no countdown.
        home.hasProfile = true;
        // hasProfile and configFile are set directly, bypassing the server list.
        home.configFile = "remote localhost 1194\n<ca>\n";
        assertNull(tap());
        assertEquals(0, App.state);
        assertFalse(App.connected);

        // With App.state at 1 and a disconnect requested, one refresh pass brings the countdown
        // down to 1 and clears the flag.
        App.state = 1;
        App.disconnectRequested = true;
        refresh();
        assertEquals(1, App.countdown);
        assertFalse(App.disconnectRequested);
    }
}
