/*
 * A manual runner, not a check. The class-level setup fills the backend folder from the stubs,
 * turning each JSON template's ${base} and ${tunnel_port} into the live backend address and a
 * listening loopback port. It then publishes the address as blitzvpn.backend before the app reads
 * it. The single test alternates looper time with real sleep and prints each new splash status. It
 * then builds HomeActivity from the intent the splash started, prints what that screen shows and
 * draws both screens to PNG files in native graphics mode.
 */
package com.free.blitzvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;

/**
 * Starts the app as its host (Robolectric) would: the stand-in backend on a free loopback port
 * serving stubs/backend/data, then the launcher activity WelcomeActivity until it opens
 * HomeActivity. Prints what each screen shows and saves target/screen-welcome.png and
 * target/screen-home.png. Run: {@code mvn -q test -Dtest=StartApp}. Not a test: no assertions.
 * With {@code -Dblitzvpn.backend=<address>} already set, no backend is started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Stays null when blitzvpn.backend was preset, which is how stopBackend knows it has nothing
     * to stop.
     */
    static BackendServer backend;
    static ServerSocket tunnelRemote;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty("blitzvpn.backend") != null) {
            return;
        }
        // The stand-in tunnel's remote: the sample configs name this port.
        tunnelRemote = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Relative to the working directory; files from earlier runs are overwritten by name.
        File data = new File("target/backend-data");
        data.mkdirs();
        // Port 0 lets the server take any free port, read back through port().
        backend = BackendServer.start(0, data);
        String base = "http://127.0.0.1:" + backend.port() + "/";
        for (File f : new File("stubs/backend/data").listFiles()) {
            byte[] bytes = Files.readAllBytes(f.toPath());
            // Only JSON files are templated; every other file is copied byte for byte.
            if (f.getName().endsWith(".json")) {
                bytes = new String(bytes, StandardCharsets.UTF_8).replace("${base}", base)
                        .replace("${tunnel_port}", String.valueOf(tunnelRemote.getLocalPort()))
                        .getBytes(StandardCharsets.UTF_8);
            }
            Files.write(new File(data, f.getName()).toPath(), bytes);
        }
        // Set last, once every served file is in place.
        System.setProperty("blitzvpn.backend", base);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        if (backend != null) {
            backend.stop();
            tunnelRemote.close();
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + System.getProperty("blitzvpn.backend"));
        // setup() takes the activity through create, start and resume, which begins the splash's
        // startup work.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        System.out.println("splash version: " + text(welcome, R.id.tv_welcome_app));
        String status = "";
        Intent next = null;
        // Up to about 20 s: the looper's clock moves on while Volley's threads answer.
        for (int i = 0; i < 200 && next == null; i++) {
            if (!text(welcome, R.id.tv_welcome_status).equals(status)) {
                status = text(welcome, R.id.tv_welcome_status);
                System.out.println("splash status: " + status);
            }
            // Looper time and real time both move 100 ms per pass: delayed tasks fall due while
            // the sleep gives the network threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        screenshot(welcome, "target/screen-welcome.png");
        // Without a HomeActivity intent, the run still ends normally, after the welcome screenshot
        // has been taken.
        if (next == null) {
            System.out.println("splash status: " + text(welcome, R.id.tv_welcome_status)
                    + " (HomeActivity not started)");
            return;
        }
        // Built from the splash's own intent, so HomeActivity gets whatever extras the splash put
        // on it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // About 3 s, in both looper and real time, for the home screen's network answers and
        // refresh tasks before its views are read.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.out.println("home server: " + text(home, R.id.server_name_txt));
        System.out.println("home button: " + text(home, R.id.btn_connection));
        System.out.println("home house ad visible: "
                + (home.findViewById(R.id.myAd).getVisibility() == View.VISIBLE)
                + ", title: " + text(home, R.id.title_txt));
        screenshot(home, "target/screen-home.png");
    }

    static String text(Activity activity, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    static void screenshot(Activity activity, String path) {
        try {
            View view = activity.getWindow().getDecorView();
            // A window that was never laid out has width 0, and a zero-sized bitmap cannot be
            // created, so the view gets an exact 480 by 800 layout.
            if (view.getWidth() == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + path);
        } catch (Throwable e) {
            System.out.println("no screenshot (" + e + ")");
        }
    }
}
