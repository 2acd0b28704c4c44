package c.i.d.w1;

import android.util.Log;

import c.i.c.b_2;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.w1.g_2): the event logger; events only go to the log. */
public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 z() {
        return INSTANCE;
    }

    public void k(b_2 event) {
        Log.i("IronSource", "event " + event.a + " " + event.b);
    }
}
