package c.i.d.z1;

import android.util.Log;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.z1.d_2): the logger; writes to the log under the tag "IronSource". */
public class d_2 {
    /** Log source tags. */
    public enum a_2 {
        API
    }

    /** Logs a message; level 3 and above is an error. */
    public void a(a_2 tag, String message, int level) {
        Log.println(level >= 3 ? Log.ERROR : Log.INFO, "IronSource", tag + ": " + message);
    }

    public void b(a_2 tag, String message, Throwable error) {
        Log.e("IronSource", tag + ": " + message, error);
    }
}
