package c.g.b.c;

import android.content.Context;
import android.content.SharedPreferences;

import c.i.d.z1.c_2;

/**
 * Stand-in for a merged static helper of shrunk libraries (shrunk name c.g.b.c.a_2): the VPN
 * library's default preferences and the IronSource ad SDK's init error and Kotlin checks.
 */
public class a_2 {
    /** The default shared preferences, as PreferenceManager names them. */
    public static SharedPreferences C(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** An ad unit init error. */
    public static c_2 e(String message, String adUnit) {
        return new c_2("Init error of " + adUnit + ": " + message);
    }

    /** Whether the app is written in Kotlin: no. */
    public static boolean Y() {
        return false;
    }

    /** The Kotlin version. */
    public static String v0() {
        return "none";
    }
}
