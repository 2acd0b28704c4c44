package c.d.a.r;

import android.os.Looper;

/** Stand-in for Glide's main-thread check (shrunk name c.d.a.r.j_2). */
public class j_2 {
    /** Throws unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
