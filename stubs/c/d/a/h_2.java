package c.d.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import java.util.Collections;

/** Stand-in for Glide's request manager (shrunk name c.d.a.h_2); wraps a Glide 3.7.0 RequestManager. */
public class h_2 {
    public final b_2 a;
    public final Context b_4;
    /** Glide 3's manager, always started (built directly: Glide.with needs the support library). */
    final RequestManager r;

    h_2(b_2 glide, Context context) {
        a = glide;
        b_4 = context;
        // Always started here; Glide's manager pauses and resumes with its host's lifecycle.
        r = new RequestManager(context, listener -> listener.onStart(), Collections::emptySet);
    }
}
