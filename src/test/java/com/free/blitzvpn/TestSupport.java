/*
 * Holds the fixtures all tests share. A static initializer starts the backend on a free loopback
 * port serving the data folder, opens a remote socket that accepts and drops every connection, and
 * publishes the backend address as blitzvpn.backend. Tests write the files the backend serves with
 * write, writeServers and config, and reset the app's static state in setUp. They build activities
 * with start so that close can tear them down afterwards, and use waitFor or idleFor to run the
 * main looper while background threads answer.
 */
package com.free.blitzvpn;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.AppStartupFlags;
import backend.BackendServer;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

/**
 * Shared by the tests: the stand-in backend on a free loopback port serving a folder the tests
 * write, a listening tunnel remote, the app's static state reset, and the main looper run while
 * the network threads answer.
 */
public class TestSupport {
    /**
     * The folder the backend serves; write and writeServers put files here, and tests delete files
     * from it to make requests fail.
     */
    public static final File data = new File("target/test-backend");
    public static BackendServer backend;
    /** The remote the stand-in tunnel connects to. */
    public static ServerSocket remote;
    /**
     * Every controller that start built since the last close, in build order.
     */
    static final List<ActivityController<?>> controllers = new ArrayList<>();

    static {
        // Runs once, when the class is first used, so the tests share one backend and one remote
        // instead of each starting their own.
        try {
            data.mkdirs();
            backend = BackendServer.start(0, data);
            remote = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            // Accepts and immediately closes each connection, so a tunnel's connect to the remote
            // succeeds. The loop ends at the first accept failure, e.g. once the socket is closed.
            Thread accepter = new Thread(() -> {
                while (true) {
                    try {
                        remote.accept().close();
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            // Daemon, so this thread never keeps the JVM alive after the tests end.
            accepter.setDaemon(true);
            accepter.start();
            // Read once by AppDetailsUrlHolder, which loads after this.
            System.setProperty("blitzvpn.backend", "http://127.0.0.1:" + backend.port() + "/");
        } catch (Exception e) {
            // Any setup failure makes the class unusable, so tests that touch it error out rather
            // than run without a backend.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The app's shared state as a fresh process has it; the status hub, which replays its last
     * state to new listeners, says NOPROCESS. Robolectric's networks get the type names a device
     * gives them (hasNetwork reads them).
     */
    public static void reset() {
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        // Otherwise a profile saved by an earlier test would still be found by name.
        ProfileManager.getInstance(RuntimeEnvironment.getApplication()).profiles.clear();
        for (NetworkInfo info : RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Tests poll these statics, e.g. App.state == 2, so leftovers from an earlier test could
        // end a wait before the new test did anything.
        App.connected = false;
        App.state = 0;
        App.disconnectRequested = false;
        App.countdown = 0;
        AppStartupFlags.initialized = AppStartupFlags.dataLoaded = AppStartupFlags.configLoaded = false;
        AppStartupFlags.detailsLoaded = AppStartupFlags.detailsLoading = false;
    }

    /** Stops the activities the test built, so their listeners and refresh threads end. */
    public static void close() {
        for (ActivityController<?> controller : controllers) {
            try {
                // Only HomeActivity has a refresh thread to end; other activities just go through
                // pause, stop and destroy.
                if (controller.get() instanceof HomeActivity) {
                    ((HomeActivity) controller.get()).uiRefreshThread.interrupt();
                }
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        controllers.clear();
    }

    public static <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        // setup() brings the activity to the resumed state; a null intent gives it Robolectric's
        // default launch intent.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    public static void write(String name, String content) throws Exception {
        Files.write(new File(data, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** An OpenVPN config whose remote is the given loopback port. */
    public static String config(int port, String extra) {
        return "client\ndev tun\nproto tcp\n# comment\nremote 127.0.0.1 " + port + "\n" + extra
                + "<ca>\nCERT\n</ca>\n";
    }

    /** The server list and configs: a server in Germany (auth-less) and one in Japan (auth-user-pass). */
    public static void writeServers() throws Exception {
        write("servers.json", "{\"free\":["
                + "{\"id\":\"1\",\"file\":\"0\",\"city\":\"Frankfurt\",\"country\":\"Germany\",\"image\":\"germany\",\"ip\":\"127.0.0.1\",\"active\":\"1\",\"signal\":\"3\"},"
                + "{\"id\":\"2\",\"file\":\"1\",\"city\":\"Tokyo\",\"country\":\"Japan\",\"image\":\"japan\",\"ip\":\"127.0.0.1\",\"active\":\"1\",\"signal\":\"2\"}],"
                + "\"blocked\":[{\"app\":\"com.example.blocked\"}]}");
        // JSONObject.quote escapes the newlines so each multi-line config fits in one JSON string;
        // both configs point at the remote, so a connect reaches the accepter thread.
        write("files.json", "{\"ovpn_file\":[{\"id\":\"1\",\"file\":" + org.json.JSONObject.quote(config(remote.getLocalPort(), ""))
                + "},{\"id\":\"2\",\"file\":" + org.json.JSONObject.quote(config(remote.getLocalPort(), "auth-user-pass\n")) + "}]}");
    }

    /** Runs due main-looper tasks until the condition holds, for up to 10 s of real time. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 passes with a 10 ms sleep each, about 10 s; the condition is checked right
        // after each idle, so one that already holds costs no sleep.
        for (int i = 0; i < 1000; i++) {
            // idle() runs only tasks already due and leaves the clock where it is, unlike idleFor.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        // A timeout is no exception, so callers must check the result, as the asserting callers
        // do.
        return false;
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
