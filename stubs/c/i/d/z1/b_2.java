package c.i.d.z1;

import android.util.Log;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.z1.b_2): internal log tags. */
public enum b_2 {
    INTERNAL;

    /** Logs a debug message. */
    public void d(String message) {
        Log.d("IronSource", name() + ": " + message);
    }
}
