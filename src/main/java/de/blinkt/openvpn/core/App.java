/*
 * Holds the VPN connection state and the device identity for the whole process, filled in when the
 * application is created. All fields are plain statics, so code that reads deviceId or context
 * before onCreate gets null.
 */
package de.blinkt.openvpn.core;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

/** The application: holds the connection state the screens share. */
public class App extends Application {
    /** True while the VPN is connected or a connect is under way. */
    public static boolean connected = false;
    /** UI state: 0 Connect, 1 Connecting or Cancel, 2 Disconnect, 3 Remove VPN Apps. */
    public static int state = 0;
    /** A disconnect request, consumed by the next UI refresh. */
    public static boolean disconnectRequested = false;
    /** The connect countdown, in seconds left. */
    public static int countdown = 0;
    /** The device id (Settings.Secure.ANDROID_ID), sent with every error report. */
    public static String deviceId;
    /** The application context. */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the application context, which lives as long as the process, so keeping it in a
        // static field does not hold on to any activity.
        context = getApplicationContext();
        // ANDROID_ID is read only once per process and is reused for every error report.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i("webTag", "onCreate: device id is " + deviceId);
    }
}
