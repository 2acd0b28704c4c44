package c.i.d.e2;

import android.app.Activity;

import org.json.JSONObject;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.e2.h_2): device helpers. */
public class h_2 {
    /** Saves the user agent for ad requests; none is ever made, so it is kept nowhere. */
    public static void E(Activity activity, String userAgent) {
    }

    /** General event properties: none. */
    public static JSONObject r(boolean withSessionId) {
        return new JSONObject();
    }

    /** Whether AndroidX is present: it is not served here. */
    public static boolean y() {
        return false;
    }
}
