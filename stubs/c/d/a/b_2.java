package c.d.a;

import android.content.Context;

/** Stand-in for Glide's entry point (shrunk name c.d.a.b_2); loading is handed on to Glide 3.7.0. */
public class b_2 {
    /** The request manager for the application context. */
    public static h_2 d(Context context) {
        Context app = context.getApplicationContext();
        return new h_2(new b_2(), app);
    }
}
