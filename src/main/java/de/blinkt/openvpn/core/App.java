package de.blinkt.openvpn.core;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

/** The application: holds the connection state the screens share. */
public class App extends Application {
    /** True while the VPN is connected. */
    public static boolean b = false;
    /** UI state: 0 Connect, 1 Connecting or Cancel, 2 Disconnect, 3 Remove VPN Apps. */
    public static int c = 0;
    /** A disconnect request, consumed by the next UI refresh. */
    public static boolean d = false;
    /** The connect countdown, in seconds left. */
    public static int e_4 = 0;
    /** The device id (Settings.Secure.ANDROID_ID), sent with every error report. */
    public static String f;
    /** The application context. */
    public static Context h;

    @Override
    public void onCreate() {
        super.onCreate();
        h = getApplicationContext();
        f = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i("webTag", "onCreate: device id is " + f);
    }
}
