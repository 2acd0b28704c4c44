package c.i.d;

import android.app.Activity;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.a0): the interstitial activity holder. */
public class a0 {
    public static a0 b;
    public Activity a;

    /** Creates the one holder on first use. */
    public static synchronized void b() {
        if (b == null) {
            b = new a0();
        }
    }
}
